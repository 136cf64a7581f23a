package cmn.rcf.ffy.dialog

import android.app.Dialog
import android.content.Context
import cn.rf.fhh.R

/** A spinner shown while the recognition service is asked. */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    init {
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
    }
}
