// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): a self-rendered native ad's material.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.List;

public interface NativeResponse {

    enum MaterialType { NORMAL, VIDEO }

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();
    }

    String getTitle();

    String getImageUrl();

    String getIconUrl();

    String getBrandName();

    String getVideoUrl();

    String getAdLogoUrl();

    String getBaiduLogoUrl();

    int getMainPicWidth();

    int getMainPicHeight();

    int getStyleType();

    MaterialType getMaterialType();

    String getAppPackage();

    String getAppVersion();

    String getPublisher();

    String getAppPrivacyLink();

    String getAppPermissionLink();

    String getECPMLevel();

    boolean isAdAvailable(Context context);

    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);
}
