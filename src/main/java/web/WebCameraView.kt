package web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File

/** Hands a photo taken for a web page back to the page that asked the camera for it. */
object WebCameraView {

    const val EXTRA_PHOTO_PATH = "photoPath"

    @JvmStatic
    fun onPhotoCaptured(activity: Activity, path: String) {
        activity.setResult(Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(File(path))).putExtra(EXTRA_PHOTO_PATH, path))
    }
}
