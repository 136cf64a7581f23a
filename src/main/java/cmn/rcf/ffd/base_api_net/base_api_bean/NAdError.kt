package cmn.rcf.ffd.base_api_net.base_api_bean

/** An ad load or render error: the code and message, and those the ad network gave. */
data class NAdError(
    var code: String?,
    var message: String?,
    var platformCode: String?,
    var platformMessage: String?
)
