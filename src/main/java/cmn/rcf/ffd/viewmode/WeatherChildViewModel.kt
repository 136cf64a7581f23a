/*
 * Exposes weather-screen data as LiveData for observers. loadWeatherForCity starts three
 * independent jobs: today's weather and the life guide come from the repository on the IO
 * dispatcher, and articles are parsed from a local JSON file. loadCalendar fetches calendar data
 * for the current formatted date. Each repository BaseResult is routed the same way: Success data
 * goes to its own LiveData, and Error exceptions go to the inherited errors LiveData.
 */
package cmn.rcf.ffd.viewmode

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.MutableLiveData
import app.common.StringDecoder
import cmn.rcf.ffd.base_api_net.base_api_bean.WeatherHour
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.BaseResult
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.CalendarBean
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.GoodArticle
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.GuideToLifeBean
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.TodayWeatherBean
import cmn.rcf.ffd.pl190.host668.StrongContext
import cmn.rcf.ffd.weather.repository.WeatherRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fileutil.JsonFileReader
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WeatherChildViewModel : BaseViewModel() {
    val todayWeather = MutableLiveData<TodayWeatherBean>()

    val hourlyWeather = MutableLiveData<WeatherHour>()
    val guideToLife = MutableLiveData<GuideToLifeBean>()
    val calendar = MutableLiveData<CalendarBean>()
    val goodArticles = MutableLiveData<List<GoodArticle>>()

    /**
     * A single repository instance is shared by every load started from this view model.
     */
    private val repository = WeatherRepository()

    /**
     * The three jobs complete in no fixed order and each fills only its own LiveData, so observers
     * cannot assume one arrives before another.
     */
    fun loadWeatherForCity(areaCode: String) {
        launchRequest {
            val res = withContext(Dispatchers.IO) {
                repository.fetchTodayWeather(areaCode)
            }
            // A result that is neither Success nor Error posts nothing.
            if (res is BaseResult.Success) {
                todayWeather.postValue(res.data)
            } else if (res is BaseResult.Error) {
                errors.postValue(res.exception)
            }
        }

        launchRequest {
            val res = withContext(Dispatchers.IO) {
                repository.fetchGuideToLife(areaCode)
            }
            if (res is BaseResult.Success) {
                guideToLife.postValue(res.data)
            } else if (res is BaseResult.Error) {
                errors.postValue(res.exception)
            }
        }
        launchLocal {
            // The file path comes from StringDecoder, and the file is read with the context held
            // by StrongContext.
            val json = JsonFileReader.readJson(StringDecoder.decode("", ""), StrongContext.getContext())
            //convert json to list of GoodArticle
            val type = object : TypeToken<List<GoodArticle>>() {}.type
            val goodArticlesList: List<GoodArticle> = Gson().fromJson(json, type)
            //then update goodArticles livedata
            goodArticles.postValue(goodArticlesList)
        }
    }

    /**
     * Builds a new SimpleDateFormat on every call, using the default locale and time zone.
     */
    fun getCurrentDate(): String? {
        val current = System.currentTimeMillis()
        val date = Date(current)
        val sdf = SimpleDateFormat(StringDecoder.decode("", ""))
        return sdf.format(date)
    }

    @RequiresApi(Build.VERSION_CODES.N)
    fun loadCalendar() {
        launchRequest {
            val res = withContext(Dispatchers.IO) {
                // The date is computed inside the IO block just before the request, so it reflects
                // when the job runs.
                val date = getCurrentDate()
                repository.fetchCalendar(date!!)
            }

            if (res is BaseResult.Success) {
                calendar.postValue(res.data)
            } else if (res is BaseResult.Error) {
                errors.postValue(res.exception)
            }
        }
    }
}
