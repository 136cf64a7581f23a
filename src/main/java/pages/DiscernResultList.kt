/*
 * Shows a photo together with the results a recognition returned for it. Callers open it through
 * show, which puts the result list and the image path into the intent under the companion's two
 * keys. onCreate reads both back, loads the image with Glide and turns each result into one plain
 * text row.
 */
package pages

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity
import cmn.rcf.ffy.bean.DiscernInfoBean
import cn.rf.fhh.R
import com.bumptech.glide.Glide
import kotlin.math.roundToInt

/** The photo with the list of what the recognition service found in it. */
class DiscernResultList : AppCompatActivity() {

    companion object {
        private const val EXTRA_RESULTS = "results"
        private const val EXTRA_IMAGE_PATH = "imagePath"

        @JvmStatic
        fun show(activity: Activity, results: ArrayList<DiscernInfoBean>, imagePath: String) {
            activity.startActivity(Intent(activity, DiscernResultList::class.java)
                .putExtra(EXTRA_RESULTS, results)
                .putExtra(EXTRA_IMAGE_PATH, imagePath))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_discern_result_list)
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        val image = findViewById<ImageView>(R.id.result_image)
        Glide.with(this).load(intent.getStringExtra(EXTRA_IMAGE_PATH)).into(image)
        // The list must come from show: if the extra is missing, casting null to the non-null list
        // type throws and the page fails to open.
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val results = intent.getSerializableExtra(EXTRA_RESULTS) as ArrayList<DiscernInfoBean>
        // Each row is the keyword, then the root in full-width brackets, then the score as a
        // percent: a score of 0.874 gives 87.4, rounded to 87%.
        findViewById<ListView>(R.id.result_list).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            results.map { "${it.keyword()}（${it.root()}）  ${(it.score() * 100).roundToInt()}%" })
    }
}
