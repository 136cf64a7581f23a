/*
 * Fetches the city page's today weather, life indices and calendar through the inherited
 * weatherApi. Each call unwraps the envelope with handleEnvelope and runs inside requestSafely
 * with a fixed message naming what failed.
 */
package cmn.rcf.ffd.weather.repository

import cmn.rcf.ffd.base_api_net.base_api_bean.bean.BaseResult
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.CalendarBean
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.GuideToLifeBean
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.TodayWeatherBean

/** The city page's calls on the weather API, each turned into a BaseResult. */
class WeatherRepository : cmn.rcf.ffd.weather.base.WeatherRepository() {

    suspend fun fetchTodayWeather(areaCode: String): BaseResult<TodayWeatherBean> =
        requestSafely({ handleEnvelope(weatherApi.getTodayWeather(areaCode)) }, "today's weather failed")

    suspend fun fetchGuideToLife(areaCode: String): BaseResult<GuideToLifeBean> =
        requestSafely({ handleEnvelope(weatherApi.getGuideToLife(areaCode)) }, "life indices failed")

    /**
     * Keyed by a date, unlike the other two calls, which take an area code.
     */
    suspend fun fetchCalendar(date: String): BaseResult<CalendarBean> =
        requestSafely({ handleEnvelope(weatherApi.getCalendar(date)) }, "calendar failed")
}
