package cmn.rcf.ffq.homekey.b.base_api_keep

import accountsync.AccountSyncThread
import android.app.Application
import android.os.Looper
import app.analytics.UmengSdk
import app.crash.CrashHandler
import cmn.rcf.ffd.pl190.host668.StrongContext
import cmn.rcf.ffq.pte9983.b.wifimaster.splash.BaseWelcomeActivity
import cmn.rcf.ffy.utils.GlobalUtils
import com.tencent.mmkv.MMKV
import java.lang.ref.WeakReference
import screen.monitor.ScreenStateHandler
import tracker.ActivityTracker

/** The app's Application: sets up what the rest of the code reads at start. */
open class BaseApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        StrongContext.init(this)
        GlobalUtils.init(this)
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(ActivityTracker.INSTANCE)
        UmengSdk.preInit(this)
        CrashHandler.contextRef = WeakReference(this)
        ScreenStateHandler(Looper.getMainLooper(), this).sendEmptyMessage(1002)
        AccountSyncThread(this).start()
    }

    companion object {
        /** The hours after install in which a welcome page the user leaves is closed. */
        private const val FIRST_HOURS = 24

        /**
         * Closes the welcome page the user left while it was still starting, so that coming back
         * starts it anew (launch config from the net, splash); posted 10 s after the welcome pauses.
         */
        @JvmField
        var closeWelcome: Runnable = Runnable {
            val activity = ActivityTracker.INSTANCE.activity.get()
            if (activity is BaseWelcomeActivity) {
                activity.finish()
            }
        }

        /** Whether the app is within its first hours after install. */
        fun isInFirstHours(): Boolean {
            val app = StrongContext.getApplication() ?: return false
            val installed = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
            return System.currentTimeMillis() - installed < FIRST_HOURS * 3600_000L
        }
    }
}
