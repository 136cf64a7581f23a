/*
 * Wraps PermissionX runtime permission requests for an activity or a fragment and reports the
 * outcome through RequestCallback. The activity path explains the reason before asking, explains
 * again after a denial, and offers a settings dialog for permissions that can no longer be asked
 * for. The fragment path only requests. Both paths end in notifyResult.
 */
package app.weather

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.common.StringDecoder
import com.permissionx.guolindev.request.ExplainScope
import com.permissionx.guolindev.request.ForwardScope
import com.permissionx.guolindev.PermissionX

/**
 * 权限申请辅助类
 */
class PermissionHelper {

    companion object Launcher {

        /**
         * When beforeRequest is true, the caller's message is shown. After a denial, the dialog
         * text comes from StringDecoder instead, so the message is used only for the first
         * explanation.
         */
        private fun showRequestReason(message: String, scope: ExplainScope, permissions: List<String>, beforeRequest: Boolean) {
            if (beforeRequest) {
                scope.showRequestReasonDialog(permissions, message, StringDecoder.decode("", ""))
            } else {
                scope.showRequestReasonDialog(permissions, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
        }

        /**
         * PermissionX calls this for permissions that can only be granted from the system settings
         * screen.
         */
        private fun showForwardToSettings(scope: ForwardScope, permissions: List<String>) {
            scope.showForwardToSettingsDialog(permissions, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }

        /**
         * A partial grant counts as a denial. For example, two permissions with one granted give
         * allGranted false, so onDenied is called.
         */
        private fun notifyResult(callback: RequestCallback, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
            if (allGranted) callback.onGranted() else callback.onDenied()
        }

        private fun notifyGrantedOnly(callback: RequestCallback, allGranted: Boolean, grantedList: List<String>, deniedList: List<String>) {
            if (allGranted) callback.onGranted()
        }

        fun requestPermissions(activity: AppCompatActivity, permissions: ArrayList<String>, message: String, callback: RequestCallback) {
            PermissionX.init(activity).permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { scope, deniedList, beforeRequest -> showRequestReason(message, scope, deniedList, beforeRequest) }
                .onForwardToSettings { scope, deniedList -> showForwardToSettings(scope, deniedList) }
                .request { allGranted, grantedList, deniedList -> notifyResult(callback, allGranted, grantedList, deniedList) }
        }

        /**
         * No explanation or settings dialog is shown here, so any denial goes straight to
         * onDenied.
         */
        fun requestPermissionsFromFragment(fragment: Fragment, permissions: ArrayList<String>, message: String, callback: RequestCallback) {
            PermissionX.init(fragment)
                .permissions(permissions)
                .request { allGranted, grantedList, deniedList -> notifyResult(callback, allGranted, grantedList, deniedList) }
        }

        interface RequestCallback {
            fun onGranted()

            fun onDenied()
        }
    }
}
