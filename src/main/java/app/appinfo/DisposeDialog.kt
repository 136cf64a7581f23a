/*
 * A dialog that inflates its layout once during construction and exposes three text views from it,
 * so callers can set the message and configure the save and delete views.
 */
package app.appinfo

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import cn.rf.fhh.R
import cn.rf.fhh.databinding.DisposeDialogLayoutBinding

class DisposeDialog : Dialog {

    private var binding: DisposeDialogLayoutBinding? = null

    private var context: Context? = null

    constructor(context: Context) : super(context) {
        this.context = context
        initViews()
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        this.context = context
        initViews()
    }

    constructor(
        context: Context,
        cancelable: Boolean,
        cancelListener: DialogInterface.OnCancelListener?
    ) : super(context, cancelable, cancelListener) {
        this.context = context
        initViews()
    }

    /**
     * Called from every constructor after the context field is set, since inflation reads that
     * field; the layout is inflated without a parent and bound before becoming the content view.
     */
    private fun initViews() {
        binding = DataBindingUtil.bind(
            LayoutInflater.from(context).inflate(
                R.layout.dispose_dialog_layout, null
            )
        )
        setContentView(binding!!.root)
    }

    /**
     * Each getter returns a view from the binding and throws if the binding is null.
     */
    fun getTextSave(): TextView {
        return binding?.textSave!!
    }

    fun getTextDelete(): TextView {
        return binding?.textDelete!!
    }

    fun getTxtMsg(): TextView {
        return binding?.txtMsg!!
    }
}
