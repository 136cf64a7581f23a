/*
 * Does its HTTP work on one OkHttp client. The client's callbacks run on background threads, so
 * every result goes out with postValue. fetchConfig chains the config read and the token request.
 * Each discern method encodes a photo and posts it to one recognition address. Every answer passes
 * through call, which separates error answers from good ones before the method's handler turns the
 * result member into a bean or a list.
 */
package app.net.http

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.magnify.MagnifyActivity
import cmn.rcf.ffy.bean.CurrencyInfoBean
import cmn.rcf.ffy.bean.DiscernInfoBean
import cmn.rcf.ffy.bean.DiscernTokenBean
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import model.DiscernResult
import model.WineInfoBean
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Gets a token for a group of modes and sends photos to the recognition service. Answers come out
 * through the LiveData below; an error answer or a failed call comes out as its message.
 */
class DiscernViewMode : ViewModel() {

    private val client = OkHttpClient()
    private val gson = Gson()
    private val token = MutableLiveData<DiscernTokenBean>()
    private val dialog = MutableLiveData<DiscernResult?>()
    private val currency = MutableLiveData<CurrencyInfoBean?>()
    private val detail = MutableLiveData<WineInfoBean?>()
    private val discernResult = MutableLiveData<ArrayList<DiscernInfoBean>?>()
    private val error = MutableLiveData<String?>()

    fun tokenLiveData(): LiveData<DiscernTokenBean> = token
    fun dialogLiveData(): LiveData<DiscernResult?> = dialog
    fun currencyLiveData(): LiveData<CurrencyInfoBean?> = currency
    fun detailLiveData(): LiveData<WineInfoBean?> = detail
    fun discernResultLiveData(): LiveData<ArrayList<DiscernInfoBean>?> = discernResult
    fun errorLiveData(): LiveData<String?> = error

    /** Reads the client id and secret at configUrl, then trades them for a token at tokenUrl. */
    fun fetchConfig(configUrl: String, tokenUrl: String) {
        // The token request runs only inside the first call's handler. A config without client_id
        // or client_secret throws in that handler, and call turns that into an error message, so
        // no token is requested.
        call(Request.Builder().url(configUrl).build()) { config ->
            val form = FormBody.Builder()
                .add("grant_type", "client_credentials")
                .add("client_id", config.get("client_id").asString)
                .add("client_secret", config.get("client_secret").asString)
                .build()
            call(Request.Builder().url(tokenUrl).post(form).build()) {
                token.postValue(gson.fromJson(it, DiscernTokenBean::class.java))
            }
        }
    }

    fun discernBanknote(token: String, path: String, type: Int) =
        discern(DiscernConfig.getBanknoteUrl(), token, path) { currency.postValue(result(it, CurrencyInfoBean::class.java)) }

    fun discernCurrency(token: String, path: String, type: Int) =
        discern(DiscernConfig.getCurrencyUrl(), token, path) { currency.postValue(result(it, CurrencyInfoBean::class.java)) }

    fun discernCurrencyInfo(token: String, path: String, type: Int) =
        discern(DiscernConfig.getCurrencyInfoUrl(), token, path) { currency.postValue(result(it, CurrencyInfoBean::class.java)) }

    /** The wine label mode answers a wine; the other label modes answer one result. */
    fun discernLabel(token: String, path: String, type: Int, url: String) =
        discern(url, token, path) {
            if (type == MagnifyActivity.MODE_LABEL) {
                detail.postValue(result(it, WineInfoBean::class.java))
            } else {
                dialog.postValue(result(it, DiscernResult::class.java))
            }
        }

    fun discernPedestrian(token: String, path: String, type: Int) =
        discern(DiscernConfig.getPedestrianUrl(), token, path) { discernResult.postValue(list(it)) }

    fun discernPic(token: String, path: String, type: Int) =
        discern(DiscernConfig.getPicUrl(), token, path) { discernResult.postValue(list(it)) }

    /**
     * Gson returns null when the answer has no result member, so observers can get a null bean
     * from a good answer.
     */
    private fun <T> result(answer: JsonObject, type: Class<T>): T? = gson.fromJson(answer.get("result"), type)

    private fun list(answer: JsonObject): ArrayList<DiscernInfoBean>? =
        gson.fromJson(answer.get("result"), object : TypeToken<ArrayList<DiscernInfoBean>>() {}.type)

    /** Posts the photo, Base64 in a form, with the token in the query. */
    private fun discern(url: String, token: String, path: String, onAnswer: (JsonObject) -> Unit) {
        // The file is read and encoded on the calling thread before any request is made; a read
        // failure posts its message and nothing is sent.
        val image = try {
            Base64.encodeToString(File(path).readBytes(), Base64.NO_WRAP)
        } catch (e: IOException) {
            error.postValue(e.message)
            return
        }
        // The token goes in the access_token query parameter; toHttpUrl throws on an address it
        // cannot parse, and that exception reaches the caller instead of error.
        val address = url.toHttpUrl().newBuilder().addQueryParameter("access_token", token).build()
        call(Request.Builder().url(address).post(FormBody.Builder().add("image", image).build()).build(), onAnswer)
    }

    private fun call(request: Request, onAnswer: (JsonObject) -> Unit) {
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A transport failure with no message falls back to the exception's text, so the
                // error posted here is never null.
                error.postValue(e.message ?: e.toString())
            }

            // use closes the response after the body is read. A body that is not a JSON object
            // throws a RuntimeException, which is posted as an error; an empty or missing body
            // does the same. So does any exception the handler throws, since onAnswer runs inside
            // this try.
            override fun onResponse(call: Call, response: Response) {
                try {
                    val answer = response.use { JsonParser.parseString(it.body!!.string()).asJsonObject }
                    // An answer with error_msg counts as a failure even if it also holds a result,
                    // and the handler is not called.
                    if (answer.has("error_msg")) {
                        error.postValue(answer.get("error_msg").asString)
                    } else {
                        onAnswer(answer)
                    }
                } catch (e: RuntimeException) {
                    error.postValue(e.toString())
                } catch (e: IOException) {
                    error.postValue(e.toString())
                }
            }
        })
    }
}
