/*
 * Fills one layout with a photo, a title and lines of text, built from three kinds of recognition
 * answer. Each public setter turns its input into a title and a list of lines and hands them to
 * setData, which loads the photo by path and joins the lines with newlines.
 */
package cmn.rcf.ffy.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cmn.rcf.ffy.bean.CurrencyInfoBean
import cmn.rcf.ffy.bean.DiscernInfoBean
import cn.rf.fhh.R
import com.bumptech.glide.Glide
import model.DiscernResult
import kotlin.math.roundToInt

/** The photo with what the recognition service found in it. */
class DiscernTipsDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    init {
        setContentView(R.layout.dialog_discern_tips)
        findViewById<View>(R.id.dialog_close).setOnClickListener { dismiss() }
    }

    fun setCurrencyInfo(info: CurrencyInfoBean, path: String) {
        // Detail lines appear only when hasDetail is 1; for any other value the content text is
        // left empty.
        val lines = if (info.hasDetail() == 1) listOf(
            "代码：${info.code()}", "面额：${info.denomination()}", "颜色：${info.color()}",
            "国家：${info.country()}", "发行：${info.issuer()}", info.intro()
        ) else emptyList()
        setData(path, info.name(), lines)
    }

    fun setDiscernResult(result: DiscernResult, path: String) {
        setData(path, result.name(), listOf("可信度：${percent(result.score())}", result.description()))
    }

    fun setDiscernInfoList(list: ArrayList<DiscernInfoBean>, path: String) {
        // An empty list gives the fallback title and empty content; otherwise the first entry's
        // keyword is the title and every entry becomes one line.
        setData(path, list.firstOrNull()?.keyword() ?: "未识别到内容",
            list.map { "${it.keyword()}（${it.root()}）：${percent(it.score())}" })
    }

    private fun setData(path: String, title: String, lines: List<String>) {
        val image = findViewById<ImageView>(R.id.dialog_image)
        Glide.with(image).load(path).into(image)
        findViewById<TextView>(R.id.dialog_title).text = title
        findViewById<TextView>(R.id.dialog_content).text = lines.joinToString("\n")
    }

    /**
     * Rounds the 0..1 score to a whole percent: 0.876 becomes 87.6, then "88%".
     */
    private fun percent(score: Double) = "${(score * 100).roundToInt()}%"
}
