package cmn.rcf.ffd.base_api_net.base_api_bean.bean

//万年历一天
data class PerCalendar(
    val lunar: String,
    val lunarYear: String,
    val yearMonth: String,
    val weekday: String,
    val date: String,
    val suit: String,
    val avoid: String,
    val holiday: String,
    val desc: String
)
