package cmn.rcf.ffd.base_api_net.base_api_bean.bean

//今日天气与未来天气
data class TodayWeatherBean(
    val realtime: RealtimeInfo,
    val future: List<FutureInfo>
)

//实时天气
data class RealtimeInfo(
    val temperature: String,
    val info: String,
    val wid: String
)
