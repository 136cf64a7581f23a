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

        private fun requestWithRationale(message: String, chain: ExplainScope, permissions: List<String>, canJump: Boolean) {
            if (canJump) {
                chain.showRequestReasonDialog(permissions, message, StringDecoder.decode("", ""))
            } else {
                chain.showRequestReasonDialog(permissions, StringDecoder.decode("", ""), StringDecoder.decode("", ""))
            }
        }

        private fun showRationale(chainRequest: ForwardScope, permissions: List<String>) {
            chainRequest.showForwardToSettingsDialog(permissions, StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""))
        }

        private fun notifyResult(callback: RequestCallback, needToRequest: Boolean, deniedList: List<String>, partialDeniedList: List<String>) {
            if (needToRequest) callback.onGranted() else callback.onDenied()
        }

        private fun notifyGrantedOnly(callback: RequestCallback, needToRequest: Boolean, deniedList: List<String>, partialDeniedList: List<String>) {
            if (needToRequest) callback.onGranted()
        }

        fun requestPermissions(act: AppCompatActivity, permissions: ArrayList<String>, pMsg: String, rc: RequestCallback) {
            PermissionX.init(act).permissions(permissions)
                .explainReasonBeforeRequest()
                .onExplainRequestReason { chain, prs, canJump -> requestWithRationale(pMsg, chain, prs, canJump) }
                .onForwardToSettings { chainRequest, prs -> showRationale(chainRequest, prs) }
                .request { p1, p2, p3 -> notifyResult(rc, p1, p2, p3) }
        }

        fun requestPermissionsFromFragment(fragment: Fragment, permissions: ArrayList<String>, pMsg: String, rc: RequestCallback) {
            PermissionX.init(fragment)
                .permissions(permissions)
                .request { p1, p2, p3 -> notifyResult(rc, p1, p2, p3) }
        }

        interface RequestCallback {
            fun onGranted()

            fun onDenied()
        }
    }
}
