/*
 * Holds one city's pollutant readings, with AQI and quality as text.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

import com.google.gson.annotations.SerializedName

data class AirCityQuality(
    val city: String,
    @SerializedName("PM2.5")
    val PM2: Float,
    val AQI: String,
    val quality: String,
    val PM10: Float,
    val CO: Float,
    val NO2: Float,
    val O3: Float,
    val SO2: Float,
    val time: String
)
