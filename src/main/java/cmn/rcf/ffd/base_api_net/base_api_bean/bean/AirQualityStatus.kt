package cmn.rcf.ffd.base_api_net.base_api_bean.bean

/** What an AQI value reads as: colour, status text and background. */
data class AirQualityStatus(val color: Int, val status: String, val bgResource: Int)
