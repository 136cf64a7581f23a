/*
 * Describes one ad slot in mutable, nullable fields; its container and activity are held only
 * through weak references.
 */
package app.ad.master.scope

import android.app.Activity
import android.view.ViewGroup
import java.lang.ref.WeakReference

data class AdSlotInfo(
    var code: String? = null,
    var tag: String? = null,
    var container: WeakReference<ViewGroup?>? = null,
    var activity: WeakReference<Activity?>? = null,
    var source: String? = null,
    var name: String? = null,
    var extra: String? = null
)
