package cmn.rcf.ffq.homekey

import android.content.Context

import cmn.rcf.ffd.pl190.host668.HomeKey

import kotlin.jvm.JvmStatic

object HomeKeyHelper {

    @JvmStatic
    fun startListening(context: Context, callback: HomeKey.HomeKeyTypeCallback) {
        HomeKeyService.registerCallback(context, callback)
    }

    @JvmStatic
    fun registerCallback(context: Context, callback: HomeKey.HomeKeyTypeCallback) {
        HomeKeyService.registerHomeKeyCallback(context, callback)
    }

    @JvmStatic
    fun setHomeKeyEnabled(context: Context, enabled: Boolean) {
        HomeKeyService.setWifiState(enabled)
    }

    @JvmStatic
    fun resetHomeKeyType(context: Context) {
        HomeKeyService.setTimerInterval(0)
    }

    @JvmStatic
    fun stopListening(context: Context) {
        HomeKeyService.refreshReceiver(context)
    }

    // Only the second argument is forwarded.
    @JvmStatic
    fun dispatchEvent(tag: String, message: String) {
        HomeKeyService.logEvent(message)
    }

    @JvmStatic
    fun sendEvent(context: Context, event: String, delaySeconds: Int) {
        HomeKeyService.scheduleTask(event, delaySeconds)
    }

    @JvmStatic
    fun setHomeKeyType(type: Int) {
        HomeKeyService.setTimerInterval(type)
    }
}
