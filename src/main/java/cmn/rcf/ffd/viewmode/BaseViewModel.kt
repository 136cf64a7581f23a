/*
 * A base ViewModel that runs caller blocks as coroutines in viewModelScope, so they are cancelled
 * when the ViewModel is cleared. The launchOn helpers place each block between beginLoading and
 * releaseResources, and two of them switch to the IO dispatcher for those two calls. launch,
 * launchRequest and launchLocal go through launchCatching, which sends any Exception to errors
 * instead.
 */
package cmn.rcf.ffd.viewmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cmn.rcf.ffy.dialog.LoadingDialog
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : ViewModel() {

    private var loadingDialog: LoadingDialog? = null

    val errors: MutableLiveData<Exception> = MutableLiveData<Exception>()

    /**
     * Declared with the MutableLiveData type, so callers see only that API, while the instance is
     * a SingleLiveEvent.
     */
    val events: MutableLiveData<Exception> = SingleLiveEvent<Exception>()


    override fun onCleared() {
        releaseResources()
        super.onCleared()
    }

    fun bindLoadingDialog(dialog: LoadingDialog) {
        loadingDialog = dialog
    }

    /**
     * 协程主线程
     */
    fun launchOnMain(block: suspend CoroutineScope.() -> Unit) {

        viewModelScope.launch(Dispatchers.Main) {
            // block starts only after beginLoading returns, since withContext suspends until it
            // completes; releaseResources runs only if block ends without throwing.
            withContext(Dispatchers.IO) { beginLoading() }

            block()

            withContext(Dispatchers.IO) { releaseResources() }
        }
    }

    /**
     * 协程IO线程
     */
    fun launchOnIo(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            beginLoading()
            block()
            releaseResources()
        }
    }

    /**
     * 协程耗时线程
     */
    fun launchOnDefault(block: suspend CoroutineScope.() -> Unit) {

        viewModelScope.launch(Dispatchers.Default) {
            withContext(Dispatchers.IO) { beginLoading() }
            block()
            withContext(Dispatchers.IO) { releaseResources() }
        }
    }

    /**
     * 协程主线程，出错时交给 errors
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) = launchRequest(block)

    fun launchRequest(block: suspend CoroutineScope.() -> Unit) = launchCatching(Dispatchers.Main, block)

    /**
     * 本地读取（资产文件），IO线程
     */
    fun launchLocal(block: suspend CoroutineScope.() -> Unit) = launchCatching(Dispatchers.IO, block)

    private fun launchCatching(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(context) {
            try {
                block()
            } catch (e: Exception) {
                // postValue is used so delivery works from launchLocal's IO dispatcher as well as
                // Main; the exception is not rethrown.
                errors.postValue(e)
            }
        }
    }

    private fun beginLoading() {

    }

    private fun releaseResources() {
    }
}
