package com.b.yg.rf.selfBroadcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Receives the app's own USER_PRESENT broadcast, which ScreenStateHandler sends to this receiver
 * when the keyguard goes away. The unlock is the whole message; nothing in the app reacts to it yet.
 */
class SelfBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
    }
}
