/*
 * Polls the power and keyguard services every two seconds on the given looper and turns state
 * changes into broadcasts. Screen off and screen on are sent as implicit intents, and keyguard
 * release is sent as an explicit intent to SelfBroadcastReceiver. The loop starts only after
 * message 1002 is sent, and stops once the context has been collected.
 */
package screen.monitor

import android.app.KeyguardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.PowerManager

import com.b.yg.rf.selfBroadcast.SelfBroadcastReceiver

import java.lang.ref.WeakReference

class ScreenStateHandler(looper: Looper, context: Context) : Handler(looper) {

    @JvmField
    val contextRef: WeakReference<Context> = WeakReference(context)
    @JvmField
    var wasKeyguardLocked = false
    /**
     * This starts true, so a first poll with the screen on sends nothing, while a screen that is
     * off sends SCREEN_OFF.
     */
    @JvmField
    var wasScreenOn = true

    override fun handleMessage(msg: Message) {
        if (msg.what == 1002) {
            val context = contextRef.get() ?: return
            //=====屏幕亮灭计算=====
            val screenOn = (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isScreenOn
            if (wasScreenOn && !screenOn) {
                //屏幕灭状态
                context.sendBroadcast(Intent("com.flying.tiger.tool.kit.action.SCREEN_OFF"))
                wasScreenOn = screenOn
            } else if (!wasScreenOn && screenOn) {
                //屏幕亮状态
                context.sendBroadcast(Intent("com.flying.tiger.tool.kit.action.SCREEN_ON"))
                wasScreenOn = screenOn
            }
            //=====解锁计算=====
            val inKeyguardRestrictedInputMode = (context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager).inKeyguardRestrictedInputMode()
            if (wasKeyguardLocked && !inKeyguardRestrictedInputMode) {
                val intent = Intent("com.flying.tiger.tool.kit.action.USER_PRESENT")
                intent.component = ComponentName(context, SelfBroadcastReceiver::class.java)
                context.sendBroadcast(intent)
            }
            // This is updated on every poll, so USER_PRESENT fires once per change from locked to
            // unlocked. It never fires on the first poll, because the starting value is false.
            wasKeyguardLocked = inKeyguardRestrictedInputMode
            sendEmptyMessageDelayed(1002, 2000L)
        }
    }
}
