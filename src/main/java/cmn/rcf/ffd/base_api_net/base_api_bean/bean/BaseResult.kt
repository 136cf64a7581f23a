/*
 * Holds an outcome as Success with nullable data or as Error with an Exception; covariance lets
 * Error, typed Nothing, fit any BaseResult.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

import app.common.StringDecoder

sealed class BaseResult<out T>{
    data class Success<out R>(val data: R?): BaseResult<R>()
    data class Error(val exception: Exception): BaseResult<Nothing>()

    /**
     * The when needs no else because the class is sealed; each case prints its value between a
     * decoded prefix and "]".
     */
    override fun toString(): String {
        return when (this) {
            is Success<*> -> StringDecoder.decode("", "") + data + "]"
            is Error -> StringDecoder.decode("", "") + exception + "]"
        }
    }
}
