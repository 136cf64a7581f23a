/*
 * Keeps a process-wide, thread-safe map of activities keyed by integer id, and tells whether an
 * activity is a full-screen ad SDK page. Callers add and drop entries with putActivity and
 * removeActivity, and hasActivities and checkEmpty then report whether any entries remain. Entries
 * are strong references and stay in the map until removeActivity is called with their id.
 */
package cmn.rcf.ffu.pl190.host668

import android.app.Activity
import android.util.Log

import app.common.StringDecoder
import cmn.rcf.ffu.ad.mbactivity.RouteActivity
import logging.LogTags

import java.util.concurrent.ConcurrentHashMap

object PortraitActivityTracker {
    private var tag = LogTags.TAG
    private val activities = ConcurrentHashMap<Int, Activity>()

    // Whether the activity is one of the ad SDKs' full-screen pages
    @JvmStatic
    fun isPortraitAd(activity: Activity?): Boolean {
        // The check goes by type only, so subclasses of these activities also count and a null
        // activity returns false.
        return activity is com.qq.e.ads.RewardvideoPortraitADActivity || activity is com.bykv.vk.openvk.stub.activity.Stub_Standard_Portrait_Activity ||
                activity is com.kwad.sdk.api.proxy.app.FeedDownloadActivity || activity is com.qq.e.ads.PortraitADActivity
                || activity is com.kwad.sdk.api.proxy.app.AdWebViewActivity || activity is RouteActivity
                || activity is com.baidu.mobads.sdk.api.MobRewardVideoActivity || activity is com.octopus.ad.AdActivity
    }
    private fun logActivities(){
        for ((key, value) in activities) {
            StringBuilder().append(StringDecoder.decode("", "")).append(key).append(StringDecoder.decode("", "")).append(value)
        }
    }

    fun removeActivity(activityId: Int) {
        activities.remove(activityId)
    }

    fun putActivity(activityId: Int, activity: Activity) {
        // Putting an id that is already present replaces its earlier activity.
        activities[activityId] = activity
    }

    fun hasActivities(): Boolean {
        val hasActivities: Boolean = activities.isNotEmpty()
        StringBuilder().append(StringDecoder.decode("", "")).append(hasActivities)
        logActivities()
        return hasActivities
    }

    fun checkEmpty(tag: String) : Boolean {
        val size = activities.size
        Log.e(StringDecoder.decode("", ""), StringDecoder.decode("", "") + tag + StringDecoder.decode("", "") + size)
        logActivities()
        // Returns true only when the map is empty, judged from the size read above.
        return size <= 0
    }
}
