/*
 * Models one ad slot entry that Gson reads, mapping the snake_case JSON keys placement_id and
 * gm_id onto fields.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AdListBean(
    var routeKey: String?,
    var enable: Boolean,
    val type: String?,
    @SerializedName("placement_id") val placementId: String?,
    @SerializedName("gm_id") val gmId: String?,
    var view_scene: String?,
    var key: String?,
) {
    // Copy of this bean carrying the same values
    fun copy(): AdListBean {
        return AdListBean(routeKey, enable, type, placementId, gmId, view_scene, key)
    }

    /**
     * Joins three fields with colons: routeKey home, key a and type b give home:a:b, and any null
     * field prints as null.
     */
    fun getFullKey(): String {
        return "$routeKey:$key:$type"
    }
}
