// Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api): the native ad the stand-in serves - a
// plain picture-less ad titled "Ad". Registered views report its exposure once on screen, and clicks.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import standin.AdStandIn;

/**
 * Every getter here returns a fixed value (title "Ad", no picture or link, price from
 * AdStandIn.price), where the Baidu SDK returns the material its server sent.
 */
public class XAdNativeResponse implements NativeResponse {
    private boolean exposed;

    @Override
    public String getTitle() {
        return "Ad";
    }

    @Override
    public String getImageUrl() {
        return null;
    }

    @Override
    public String getIconUrl() {
        return null;
    }

    @Override
    public String getBrandName() {
        return "standin";
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }

    @Override
    public String getBaiduLogoUrl() {
        return null;
    }

    @Override
    public int getMainPicWidth() {
        return 0;
    }

    @Override
    public int getMainPicHeight() {
        return 0;
    }

    @Override
    public int getStyleType() {
        return 0;
    }

    @Override
    public MaterialType getMaterialType() {
        return MaterialType.NORMAL;
    }

    @Override
    public String getAppPackage() {
        return null;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getPublisher() {
        return null;
    }

    @Override
    public String getAppPrivacyLink() {
        return null;
    }

    @Override
    public String getAppPermissionLink() {
        return null;
    }

    @Override
    public String getECPMLevel() {
        return String.valueOf(AdStandIn.price);
    }

    @Override
    public boolean isAdAvailable(Context context) {
        return !exposed;
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           AdInteractionListener listener) {
        List<View> clickable = new ArrayList<>();
        if (clickViews != null) clickable.addAll(clickViews);
        if (creativeViews != null) clickable.addAll(creativeViews);
        for (View v : clickable) {
            // Any click or creative view reports onAdClick in this stub; onAdUnionClick and
            // onADStatusChanged are never called, while the Baidu SDK also reports status changes.
            v.setOnClickListener(view -> listener.onAdClick());
        }
        Runnable expose = () -> {
            if (!exposed) {
                exposed = true;
                listener.onADExposed();
            }
        };
        if (container.isAttachedToWindow()) {
            AdStandIn.onMain(expose);
        } else {
            container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    expose.run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
    }
}
