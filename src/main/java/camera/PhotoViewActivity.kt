/*
 * Shows one image full screen in a bare ImageView. Glide loads the last file
 * FileUtils.listMatchingFiles returns for the DCIM path, or the built-in camera icon is shown when
 * that list is empty.
 */
package camera

import android.os.Bundle
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import app.common.R
import app.watermark.FileUtils

import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide

/**
 * 查看相机保存的最新照片（与 CameraActivity 缩略图同一文件夹、同一取法）。
 */
class PhotoViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val photoView = ImageView(this)
        setContentView(photoView)
        val photos = FileUtils.listMatchingFiles(PathUtils.getExternalDcimPath())
        if (photos.isNotEmpty()) {
            // Which file counts as newest rests on the order listMatchingFiles returns.
            // Glide.with(this) ties the load to this activity's lifecycle.
            Glide.with(this).load(photos[photos.size - 1]).into(photoView)
        } else {
            photoView.setImageResource(R.drawable.camera_ic_photo)
        }
    }
}
