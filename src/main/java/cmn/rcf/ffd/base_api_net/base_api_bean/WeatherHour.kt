/*
 * Bundles hourly forecasts, a last-update string and an Android Location.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean

import android.location.Location

data class WeatherHour(
    val hourly_fcsts: List<HourlyFcst>,
    val last_update: String,
    val location: Location
)
