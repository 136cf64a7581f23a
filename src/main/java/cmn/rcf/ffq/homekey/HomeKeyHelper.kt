/*
 * Forwards home-key listening, enabling, type and event requests to HomeKeyService, and @JvmStatic
 * lets Java callers invoke each method directly on the object.
 */
package cmn.rcf.ffq.homekey

import android.content.Context

import cmn.rcf.ffd.pl190.host668.HomeKey

import kotlin.jvm.JvmStatic

object HomeKeyHelper {

    @JvmStatic
    fun startListening(context: Context, callback: HomeKey.HomeKeyTypeCallback) {
        // This goes to registerCallback, while registerCallback below uses registerHomeKeyCallback
        // instead.
        HomeKeyService.registerCallback(context, callback)
    }

    @JvmStatic
    fun registerCallback(context: Context, callback: HomeKey.HomeKeyTypeCallback) {
        HomeKeyService.registerHomeKeyCallback(context, callback)
    }

    @JvmStatic
    fun setHomeKeyEnabled(context: Context, enabled: Boolean) {
        HomeKeyService.setHomeKeyEnabled(enabled)
    }

    @JvmStatic
    fun resetHomeKeyType(context: Context) {
        // Resets by passing 0 to the same setter that setHomeKeyType uses.
        HomeKeyService.setHomeKeyType(0)
    }

    @JvmStatic
    fun stopListening(context: Context) {
        HomeKeyService.stopListening(context)
    }

    // Only the second argument is forwarded.
    @JvmStatic
    fun dispatchEvent(tag: String, message: String) {
        HomeKeyService.handleReason(message)
    }

    @JvmStatic
    fun sendEvent(context: Context, event: String, delaySeconds: Int) {
        // The delayed counterpart of dispatchEvent, passing the event and its delay in seconds to
        // handleReasonLater.
        HomeKeyService.handleReasonLater(event, delaySeconds)
    }

    @JvmStatic
    fun setHomeKeyType(type: Int) {
        HomeKeyService.setHomeKeyType(type)
    }
}
