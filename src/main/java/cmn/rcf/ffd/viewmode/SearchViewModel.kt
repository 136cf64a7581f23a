/*
 * Reads a city JSON file inside launch, parses it into Citys and publishes it on cityLiveData.
 */
package cmn.rcf.ffd.viewmode

import androidx.lifecycle.MutableLiveData

import cmn.rcf.ffd.base_api_net.base_api_bean.bean.Citys
import cmn.rcf.ffd.pl190.host668.StrongContext
import cmn.rcf.ffd.weather.repository.WeatherRepository

import com.google.gson.Gson

import app.common.StringDecoder

class SearchViewModel : BaseViewModel() {
    val cityLiveData = MutableLiveData<Citys>()
    val cityListLiveData = MutableLiveData<ArrayList<Citys>>()
    private val weatherRepository: WeatherRepository  = WeatherRepository()
    fun loadCity() {
            launch {
                // If Gson cannot parse the file it throws inside the launched block, and nothing
                // is posted.
                val city: Citys =
                    Gson().fromJson(
                    fileutil.JsonFileReader.readJson(StringDecoder.decode("", ""), StrongContext.getContext()),
                    Citys::class.java
                )
                // postValue can be called from any thread, whatever thread launch runs on.
                cityLiveData.postValue(city);
            }
        }

}
