/*
 * Checks a list of Android permissions and, if any is missing, shows an explanatory dialog near
 * the top of the screen while requesting them through XXPermissions. requestPermissions stores the
 * hint in the shared hintMessage field, building one with buildHintMessage when none is given. It
 * then either reports success immediately or shows the dialog and starts the request. The request
 * callback closes the dialog and forwards the result to the caller's PermissionListener. Because
 * hintMessage lives on a singleton, each call overwrites the text left by the previous one.
 */
package com.zalbevan.util

import android.Manifest
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

object XPermissionUtil {

    private const val TAG = "XPermissionUtil"

    /**
     * Builds a new mutable list on every call, so one caller changing it does not affect another
     * caller's copy.
     */
    fun getAllPermissions() = arrayListOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    val storagePermissions = listOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )

    val cameraPermissions = listOf(
        Manifest.permission.CAMERA,
    )

    /**
     * Singleton state that every requestPermissions call overwrites and that is read when filling
     * the dialog text.
     */
    private var hintMessage: String? = null


    /**
     * Starts from a fixed heading and appends one line for each permission not yet granted. Only
     * WRITE_EXTERNAL_STORAGE and CAMERA have text, so READ_EXTERNAL_STORAGE adds nothing. For
     * example, storagePermissions with nothing granted yields the heading plus one storage line,
     * and a list that is fully granted yields only the heading.
     */
    private fun buildHintMessage(activity: AppCompatActivity, permissions: List<String>): String {
        var message = "需要申请以下权限："

        for (permission in permissions) {
            val isGranted = XXPermissions.isGranted(activity, permission)
            if (isGranted) {
                //拥有该权限，不提示
                continue
            }

            if (permission == Manifest.permission.WRITE_EXTERNAL_STORAGE) {
                message += "\n▪存储权限:" + "读取存储空间信息，用于文件读取和数据缓存"
            } else if (permission == Manifest.permission.CAMERA) {
                message += "\n▪相机权限:" + "读取相机和相册信息，用于拍摄照片、保存照片以及图片扫描"
            }
        }

        return message
    }

    /*
     * 权限已全部开启时直接回调；否则显示权限说明弹框并申请权限。
     */
    fun requestPermissions(activity: AppCompatActivity, permissions: List<String>,  hintMessage: String? = null, listener: PermissionListener) {
        "permissions:${permissions}"
        "hintMessage:${hintMessage}"
        this.hintMessage = hintMessage
        // Both null and an empty string fall back to the generated text.
        if (this.hintMessage.isNullOrEmpty()) {
            this.hintMessage = buildHintMessage(activity, permissions)
        }
        "mHintMessages:\n${this.hintMessage}"

        // Checks the whole list at once. On this path the listener receives onGranted(true) and no
        // dialog or request is made.
        if (XXPermissions.isGranted(activity, permissions)) {
            //所有权限都已开启
            Log.e(TAG, "permissions isGranted all")
            listener.onGranted(true)
        } else {
            Log.e(TAG, "permissions isDenied showDialog")
            //有权限未开启
            val layout = activity.layoutInflater.inflate(R.layout.layout_dialog_xpermission, null, false)
            val titleView = layout.findViewById<TextView>(R.id.title)
            val messageView = layout.findViewById<TextView>(R.id.message)
            messageView.text = this.hintMessage

            val builder = AlertDialog.Builder(activity)
            builder.setView(layout)
            val dialog = builder.create()
            val window = dialog.window
            if (window != null) {
                //去除窗口默认背景
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val params = window.attributes
                //修改窗口位置
                params.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

                // Vertical offset from the top edge chosen by the TOP gravity above.
                params.y = 48
                //更新设置
                window.attributes = params
            }
            // The dialog is put on screen before the permission request begins.
            dialog.show()

            //申请权限
            XXPermissions.with(activity)
                .permission(permissions)
                .request(object : OnPermissionCallback {

                    // all may be false when only part of the list was granted. The dialog closes
                    // either way, and the caller receives that flag unchanged.
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        "onGranted all:${all} permissions:${permissions}".apply {
                            Log.e(TAG, "${this}")
                        }
                        dialog.dismiss()

                        listener.onGranted(all)
                    }

                    // never is forwarded unchanged to listener.onDenied once the dialog has been
                    // closed.
                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        super.onDenied(permissions, never)
                        "onDenied never:${never} permissions:${permissions}".apply {
                            Log.e(TAG, "${this}")
                        }
                        dialog.cancel()
                        dialog.dismiss()

                        listener.onDenied(never)
                    }
                })
        }
    }

    /**
     * onGranted receives true on the already-granted path, or the library's all flag otherwise.
     * onDenied receives the library's never flag.
     */
    interface PermissionListener {
        fun onGranted(all: Boolean)
        fun onDenied(never: Boolean)
    }

}
