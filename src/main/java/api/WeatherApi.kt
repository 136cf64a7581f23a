/*
 * Retrofit calls of the weather service: each suspend function sends one query parameter (an area
 * code, a date or a city) and returns the service's envelope around the parsed bean or list.
 */
package api

import cmn.rcf.ffd.base_api_net.base_api_bean.bean.AirCityInfoBean
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.AirCityQuality
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.CalendarBean
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.GuideToLifeBean
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.TodayWeatherBean
import envelope.ApiEnvelope
import retrofit2.http.GET
import retrofit2.http.Query

/** The weather HTTP API, at Settings.weatherApiUrl. */
interface WeatherApi {
    @GET("weather/today")
    suspend fun getTodayWeather(@Query("areaCode") areaCode: String): ApiEnvelope<TodayWeatherBean>

    @GET("weather/life")
    suspend fun getGuideToLife(@Query("areaCode") areaCode: String): ApiEnvelope<GuideToLifeBean>

    @GET("calendar/day")
    suspend fun getCalendar(@Query("date") date: String): ApiEnvelope<CalendarBean>

    /**
     * The two air calls take the same city query, and each answers a list rather than one bean.
     */
    @GET("air/city")
    suspend fun getCityInfo(@Query("city") city: String): ApiEnvelope<ArrayList<AirCityInfoBean>>

    @GET("air/pollutants")
    suspend fun getCityQualities(@Query("city") city: String): ApiEnvelope<ArrayList<AirCityQuality>>
}
