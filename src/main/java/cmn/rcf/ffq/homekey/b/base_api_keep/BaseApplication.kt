package cmn.rcf.ffq.homekey.b.base_api_keep

import accountsync.AccountSyncThread
import android.app.Application
import android.os.Looper
import app.analytics.UmengSdk
import app.crash.CrashHandler
import cmn.rcf.ffd.pl190.host668.StrongContext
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
}
