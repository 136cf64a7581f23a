/*
 * Base activity for pages entered through a route. It reads two page-identifying extras on
 * creation and again on every new intent, and reports them with a decoded event tag each time. On
 * creation it may also store the current time in the default MMKV store when the source starts
 * with a decoded prefix. Subclasses implement onIntentRefresh, which runs after the extras are
 * re-read for a new intent.
 */
package cmn.rcf.ffu.ad.mbactivity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import app.util.LogUtil
import cmn.rcf.ffd.pl190.host668.otj.JEventTj
import app.ad.master.scope.AdLifecycle
import com.tencent.mmkv.MMKV
import app.common.StringDecoder
import logging.LogTags

/**
 * 节点流入Activity
 */
abstract class RouteActivity : AppCompatActivity() {

    var pageSource: String? = null
    var pageRef: String? = null

    abstract fun onIntentRefresh()

    open fun onPageExit() {}


    /**
     * 从 Intent 中重新读取页面标识参数
     */
    private fun readIntentExtras() {
        // Both fields are overwritten on each call, so an extra missing from a new intent sets its
        // field to null.
        intent?.let {
            pageSource = it.getStringExtra(
                StringDecoder.decode("", "")
            )
            pageRef = it.getStringExtra(
                StringDecoder.decode("", "")
            )
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.logLong(
            LogTags.TAG, StringDecoder.decode("", "")
        )
        readIntentExtras()
        JEventTj.onCreateTj(
            pageSource,
            pageRef,
            StringDecoder.decode("", "")
        )
        // A null or empty source skips the write, and the stored value is in milliseconds.
        if (!TextUtils.isEmpty(pageSource) && pageSource?.startsWith(
                StringDecoder.decode("", "")
            ) == true
        ) {
            val kv = MMKV.defaultMMKV()
            kv.encode(
                StringDecoder.decode("", ""), System.currentTimeMillis()
            )
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent must come first so that readIntentExtras, which reads the activity's intent,
        // sees the new intent and not the launch one.
        setIntent(intent)
        intent?.let {
            readIntentExtras()
            JEventTj.onCreateTj(
                pageSource,
                pageRef,
                StringDecoder.decode("", "")
            )
            onIntentRefresh()
        }
    }

    open fun onPostCreate() {}

    open fun safeFinish() {
        if (isFinishing) return
        finish()
    }

    open fun addAd(ad: AdLifecycle?): AdLifecycle? {
        ad?.also {
            // Registering the ad as an observer ties it to this activity's lifecycle; the same
            // object, or null, is returned.
            this.lifecycle.addObserver(ad)
        }
        return ad
    }
}
