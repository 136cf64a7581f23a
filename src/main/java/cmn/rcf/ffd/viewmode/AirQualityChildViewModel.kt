/*
 * Loads a city's AQI info and its pollutant list as two independent requests and exposes each
 * through read-only LiveData. Each request runs its repository call on the IO dispatcher. post
 * then puts a success into the matching LiveData and an error into the errors LiveData that
 * BaseViewModel provides.
 */
package cmn.rcf.ffd.viewmode

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.AirCityInfoBean
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.AirCityQuality
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.BaseResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Air quality of one city: its AQI with the last days, and its pollutants. */
class AirQualityChildViewModel : BaseViewModel() {
    private val cityInfo = MutableLiveData<ArrayList<AirCityInfoBean>>()
    private val pollutants = MutableLiveData<ArrayList<AirCityQuality>>()
    private val repository = AirQualityRepository()

    fun getCityInfo(): LiveData<ArrayList<AirCityInfoBean>> = cityInfo

    fun getPollutants(): LiveData<ArrayList<AirCityQuality>> = pollutants

    fun requestData(cityName: String) {
        launchRequest {
            post(withContext(Dispatchers.IO) { repository.fetchCityInfo(cityName) }, cityInfo)
        }
        launchRequest {
            post(withContext(Dispatchers.IO) { repository.fetchCityQualities(cityName) }, pollutants)
        }
    }

    /**
     * postValue lets this run off the main thread. A result that is neither Success nor Error is
     * dropped.
     */
    private fun <T> post(res: BaseResult<T>, into: MutableLiveData<T>) {
        if (res is BaseResult.Success) {
            into.postValue(res.data)
        } else if (res is BaseResult.Error) {
            errors.postValue(res.exception)
        }
    }
}
