/*
 * Hands clients that bind to this service the binder of an AccountAuthenticator, created on the
 * first bind and reused for every later bind, and asks the system to restart the service if it is
 * killed.
 */
package com.b.yg.rv

import android.app.Service
import android.content.Intent
import android.os.IBinder
import authenticator.AccountAuthenticator

open class ZqAccountBaseService : Service() {

    companion object {
        const val SERVICE_ACTION = "OH_AUTH_BASE_SERVICE"
    }

    var authenticator: AccountAuthenticator? = null

    override fun onBind(intent: Intent?): IBinder? {
        try {
            // 首次绑定时创建账户认证器
            if (authenticator == null) {
                authenticator = AccountAuthenticator(application.baseContext)
            }
            authenticator?.let {
                return it.iBinder
            }
        } catch (e: Exception) {
            // Any exception while creating the authenticator is printed and the bind gets no
            // binder.
            e.printStackTrace()
            return null
        }
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return START_STICKY
    }
}
