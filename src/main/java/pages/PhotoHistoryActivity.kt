/*
 * Shows every image path found in the app's external pictures folder as a grid of cropped
 * thumbnails. They appear in the reverse of the order the folder listing returns, with a notice
 * when there are none.
 */
package pages

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.camera.utils.DpUtils
import cn.rf.fhh.R
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide

/** The photos the recognition camera saved, newest first. */
class PhotoHistoryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_photo_history)
        findViewById<View>(R.id.back).setOnClickListener { finish() }
        val photos = DpUtils.getFilePaths(PathUtils.getExternalAppPicturesPath()).reversed()
        // The notice is shown only for an empty list; the grid stays in place either way.
        findViewById<TextView>(R.id.history_empty).visibility = if (photos.isEmpty()) View.VISIBLE else View.GONE
        // Each row is a third of the screen width tall, so a 1080 px wide screen gives 360 px
        // rows.
        val size = resources.displayMetrics.widthPixels / 3
        // Resource id 0 is passed because getView builds its own views and never inflates one.
        findViewById<GridView>(R.id.history_grid).adapter = object : ArrayAdapter<String>(this, 0, photos) {
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                // A recycled cell is reused as is; crop mode and height are set only when a new
                // ImageView is made.
                val view = convertView as ImageView? ?: ImageView(context).apply {
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size)
                }
                // Loading into a reused view replaces the earlier Glide request for it, so a
                // scrolled cell does not end up with an old photo.
                Glide.with(view).load(getItem(position)).into(view)
                return view
            }
        }
    }
}
