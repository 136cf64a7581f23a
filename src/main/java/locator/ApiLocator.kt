package locator

import app.settings.Settings
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Hands out the HTTP services, built on the address Settings holds when asked. */
class ApiLocator private constructor() {

    fun <T> get(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(Settings.weatherApiUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(service)

    companion object {
        val instance = ApiLocator()
    }
}
