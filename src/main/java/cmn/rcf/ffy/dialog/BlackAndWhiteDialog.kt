package cmn.rcf.ffy.dialog

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cn.rf.fhh.R
import com.bumptech.glide.Glide

/** The photo and the recognised name in large white letters on black, easy to read. */
class BlackAndWhiteDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    init {
        setContentView(R.layout.dialog_black_and_white)
        findViewById<View>(R.id.dialog_close).setOnClickListener { dismiss() }
    }

    fun setData(path: String, name: String) {
        val image = findViewById<ImageView>(R.id.dialog_image)
        Glide.with(image).load(path).into(image)
        findViewById<TextView>(R.id.dialog_title).text = name
    }
}
