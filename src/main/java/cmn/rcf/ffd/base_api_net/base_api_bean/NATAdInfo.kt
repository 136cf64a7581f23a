/*
 * Mutable ad record; Gson maps JSON key networkPlacementId to adNetworkRitId, and every property
 * has a default value.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean

import app.common.StringDecoder

import com.google.gson.annotations.SerializedName

class NATAdInfo(
    var adNetworkPlatformName: String = "",

    @SerializedName("networkPlacementId")
    var adNetworkRitId: String = "",

    var ecpm: String = StringDecoder.decode("", ""),

    var biddingType: Int = 0
)
