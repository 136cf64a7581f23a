package cmn.rcf.ffq.homekey

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

import cmn.rcf.ffd.pl190.host668.HandleUtils
import cmn.rcf.ffd.pl190.host668.HomeKey

import java.util.concurrent.CopyOnWriteArrayList

/**
 * While it runs, listens to the system's close-system-dialogs broadcast and tells the registered
 * callbacks of each home or recent-apps key press.
 */
class HomeKeyService : Service() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            handleReason(intent.getStringExtra("reason") ?: return)
        }
    }

    override fun onCreate() {
        super.onCreate()
        registerReceiver(receiver, IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }

    override fun onDestroy() {
        unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        private val callbacks = CopyOnWriteArrayList<HomeKey.HomeKeyTypeCallback>()

        @Volatile
        private var enabled = true

        // The key type the callbacks are told of; 0 tells them of every type.
        @Volatile
        private var homeKeyType = 0

        /** Adds the callback and starts listening. */
        @JvmStatic
        fun registerCallback(context: Context, callback: HomeKey.HomeKeyTypeCallback) {
            registerHomeKeyCallback(context, callback)
            context.startService(Intent(context, HomeKeyService::class.java))
        }

        @JvmStatic
        fun registerHomeKeyCallback(context: Context, callback: HomeKey.HomeKeyTypeCallback) {
            callbacks.addIfAbsent(callback)
        }

        /** Turns the telling of key presses on or off. */
        @JvmStatic
        fun setHomeKeyEnabled(enabled: Boolean) {
            this.enabled = enabled
        }

        @JvmStatic
        fun setHomeKeyType(type: Int) {
            homeKeyType = type
        }

        /** Stops listening and drops the callbacks. */
        @JvmStatic
        fun stopListening(context: Context) {
            callbacks.clear()
            context.stopService(Intent(context, HomeKeyService::class.java))
        }

        /** Handles a close-system-dialogs reason: tells the callbacks if it names a key. */
        @JvmStatic
        fun handleReason(reason: String) {
            val type = HomeKey.typeOf(reason)
            if (!enabled || type == 0 || (homeKeyType != 0 && homeKeyType != type)) {
                return
            }
            callbacks.forEach { it.onHomeKey(type) }
        }

        /** Handles the reason after the delay, on the main thread. */
        @JvmStatic
        fun handleReasonLater(reason: String, delaySeconds: Int) {
            HandleUtils.postDelay({ handleReason(reason) }, delaySeconds * 1000L)
        }
    }
}
