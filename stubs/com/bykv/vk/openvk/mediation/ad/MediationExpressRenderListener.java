// Stand-in for the CSJ mediation SDK (com.bykv.vk.openvk.mediation): render callbacks of an express ad.
package com.bykv.vk.openvk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onRenderSuccess(View view, float width, float height, boolean isExpress);

    void onRenderFail(View view, String msg, int code);

    void onAdClick();

    void onAdShow();
}
