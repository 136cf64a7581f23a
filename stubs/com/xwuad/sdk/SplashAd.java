// Stand-in for the xwuad ad SDK (com.xwuad.sdk): a splash ad, shown in the given container.
package com.xwuad.sdk;

import android.view.ViewGroup;

public class SplashAd extends PijAd {

    public SplashAd(OnEventListener<?> listener) {
        super(listener);
    }

    public void show(ViewGroup container) {
        container.addView(placeholder(container.getContext()), new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
