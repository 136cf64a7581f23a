// Stand-in for the CSJ (Pangle) ad SDK, "vk" edition (com.bykv.vk.openvk): a loaded splash ad whose
// view is the plain placeholder.
package com.bykv.vk.openvk;

import android.content.Context;
import android.view.View;

import standin.AdStandIn;

public class TTSphObject {
    private final Context context;
    private VfInteractionListener listener;
    private AdStandIn.Placeholder view;

    public interface VfInteractionListener {
        void onClicked(View view, int type);

        void onShow(View view, int type);

        void onSkip();

        void onTimeOver();
    }

    TTSphObject(Context context) {
        this.context = context;
    }

    public void setSplashInteractionListener(VfInteractionListener listener) {
        this.listener = listener;
    }

    public View getSplashView() {
        if (view == null) {
            view = new AdStandIn.Placeholder(context, new AdStandIn.Events() {
                @Override
                public void onShow(View v) {
                    // The type argument is always 0 in this stub, where the CSJ SDK passes the
                    // ad's interaction type.
                    if (listener != null) listener.onShow(v, 0);
                }

                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onClicked(v, 0);
                }

                @Override
                public void onClose(boolean timedOut) {
                    if (listener == null) return;
                    if (timedOut) {
                        listener.onTimeOver();
                    } else {
                        listener.onSkip();
                    }
                }
            });
        }
        return view;
    }
}
