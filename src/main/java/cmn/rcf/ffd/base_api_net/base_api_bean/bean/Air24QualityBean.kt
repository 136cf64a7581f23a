package cmn.rcf.ffd.base_api_net.base_api_bean.bean

/** One row of the air-quality lists: time, AQI, status text, colour and background. */
data class Air24QualityBean(
    val time: String,
    val quality: Int,
    val status: String,
    val color: Int,
    val bgResourceId: Int
)
