/*
 * Wraps weather API calls in BaseResult values. requestSafely turns anything a request block
 * throws into an Error. handleResponse and handleEnvelope map an error code to Success or Error,
 * running the matching optional callback first; they differ only in the response type they read.
 */
package cmn.rcf.ffd.weather.base

import android.text.TextUtils
import cmn.rcf.ffd.base_api_net.base_api_bean.bean.BaseResult
import app.common.StringDecoder
import response.ApiResponse
import envelope.ApiEnvelope
import api.WeatherApi
import locator.ApiLocator
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

open class WeatherRepository {
    /**
     * Looked up from ApiLocator once per repository instance.
     */
    val weatherApi = ApiLocator.instance.get(WeatherApi::class.java)

    // Runs the block and turns anything it throws into BaseResult.Error
    suspend fun <T> requestSafely(block: suspend () -> BaseResult<T>, errorMessage: String): BaseResult<T> {
        return try {
            block()
        } catch (e: Throwable) {
            // A null or empty message falls back to errorMessage; either way the throwable is kept
            // as the cause.
            if (TextUtils.isEmpty(e.message))
                BaseResult.Error(IOException(errorMessage, e))
            else
                BaseResult.Error(IOException(e.message, e))
        }
    }

    suspend fun <T> handleResponse(
        response: ApiResponse<T>,
        block: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): BaseResult<T> {
        // coroutineScope returns only after any coroutines the callbacks launch have finished.
        return coroutineScope {
            // Only an exact match with the decoded code counts as success.
            if (response.errorCode == StringDecoder.decode("", "")) {
                block?.invoke(this)
                BaseResult.Success(response.result)
            } else {
                errorBlock?.invoke(this)
                BaseResult.Error(IOException(response.reason))
            }
        }
    }

    suspend fun <T> handleEnvelope(
        envelope: ApiEnvelope<T>,
        block: (suspend CoroutineScope.() -> Unit)? = null,
        errorBlock: (suspend CoroutineScope.() -> Unit)? = null
    ): BaseResult<T> {
        return coroutineScope {
            if (envelope.error_code == StringDecoder.decode("", "")) {
                block?.invoke(this)
                BaseResult.Success(envelope.result)
            } else {
                errorBlock?.invoke(this)
                // Any other code yields Error carrying the envelope's reason.
                BaseResult.Error(IOException(envelope.reason))
            }
        }
    }
}
