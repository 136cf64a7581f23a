/*
 * Immutable record of city, AQI, quality and date; every field is required.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

data class CityNowBean(
    val city: String,
    val AQI: Int,
    val quality: String,
    val date: String
)
