/*
 * Fetches a city's AQI info and pollutant qualities through weatherApi from the base
 * WeatherRepository. Each public fetch wraps its private request in requestSafely and passes a
 * message from StringDecoder.decode. Each private request unwraps the API envelope into a
 * BaseResult.
 */
package cmn.rcf.ffd.viewmode

import cmn.rcf.ffd.base_api_net.base_api_bean.bean.AirCityInfoBean
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.AirCityQuality
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.BaseResult
import app.common.StringDecoder
import cmn.rcf.ffd.weather.base.WeatherRepository

class AirQualityRepository : WeatherRepository() {
    // Turns the raw API response into a BaseResult via the base class
    private suspend fun requestCityInfo(city: String): BaseResult<ArrayList<AirCityInfoBean>> {
        return handleEnvelope(weatherApi.getCityInfo(city))
    }

    private suspend fun requestCityQualities(city: String): BaseResult<ArrayList<AirCityQuality>> {
        return handleEnvelope(weatherApi.getCityQualities(city))
    }

    /**
     * Runs on whatever dispatcher the caller picks; AirQualityChildViewModel calls it on
     * Dispatchers.IO.
     */
    suspend fun fetchCityInfo(city: String): BaseResult<ArrayList<AirCityInfoBean>> {
        return requestSafely(
            { requestCityInfo(city) },
            StringDecoder.decode("", "")
        )
    }

    suspend fun fetchCityQualities(city: String): BaseResult<ArrayList<AirCityQuality>> {
        return requestSafely(
            { requestCityQualities(city) },
            StringDecoder.decode("", "")
        )
    }
}
