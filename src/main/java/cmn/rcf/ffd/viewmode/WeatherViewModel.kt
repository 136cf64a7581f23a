/*
 * Holds the latest weather text; postWeather publishes it from any thread through postValue.
 */
package cmn.rcf.ffd.viewmode

import androidx.lifecycle.MutableLiveData

class WeatherViewModel : BaseViewModel() {
    val weatherLiveData = MutableLiveData<String>();
    fun postWeather(weatherString: String) {
        weatherLiveData.postValue(weatherString)
    }
}
