/*
 * Shows the privacy consent dialog and reports the user's choice. show stores the callback before
 * the dialog appears and makes it non-cancelable, so only the two buttons close it. Each button
 * dismisses first and then calls the callback. agree writes the consent flag and release drops the
 * callback; neither runs by itself, so the caller decides when.
 */
package privacy;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import cmn.rcf.ffd.pl190.host668.StrongContext;
import cn.rf.fhc.R;

/** The privacy dialog of the first start: Agree or Cancel, told to the caller's callback. */
public class PrivacyDialogFragment extends DialogFragment {

    /** Where the user's consent is kept. */
    public static final String PREFS = "privacy";
    /**
     * Set to true under PREFS by agree; nothing here clears it.
     */
    public static final String KEY_AGREED = "agreed";

    public interface Callback {
        void onConfirm();

        void onCancel();
    }

    /**
     * Held only in this field, so a copy of the dialog that the system recreates has none; the
     * null checks below cover that case and a release.
     */
    private Callback callback;

    public void show(FragmentManager manager, String tag, Callback callback) {
        this.callback = callback;
        setCancelable(false);
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_privacy, container, false);
        view.findViewById(R.id.privacy_agree).setOnClickListener(v -> {
            // dismissAllowingStateLoss still closes the dialog after the host has saved its state,
            // where dismiss would throw.
            dismissAllowingStateLoss();
            if (callback != null) callback.onConfirm();
        });
        view.findViewById(R.id.privacy_cancel).setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) callback.onCancel();
        });
        return view;
    }

    /** Stores the user's consent. */
    public void agree() {
        // apply writes the flag in the background: a read straight after sees it in memory, but
        // the file may not be written yet.
        StrongContext.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .edit().putBoolean(KEY_AGREED, true).apply();
    }

    /** Drops the callback when the welcome page goes. */
    public void release() {
        callback = null;
    }
}
