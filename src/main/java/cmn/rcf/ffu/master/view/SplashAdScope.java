/*
 * Splash ad scope whose onLoad is empty. Its SplashAdManager listener turns both a skip and an
 * error into the callback's onComplete, while onAdShow and start do nothing.
 */
package cmn.rcf.ffu.master.view;

import app.ad.master.scope.AdLifecycle;
import app.ad.master.scope.AdSlotInfo;
import cmn.rcf.ffu.pl190.host668.handle.AdPlacementQueue;
import app.common.StringDecoder;

/**
 * 开屏广告
 */
public class SplashAdScope extends AdLifecycle {
    private static final String splashKey = StringDecoder.decode("", "");

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onLoad(AdSlotInfo scope, AdPlacementQueue host) {
    }

    //callback
    SplashAdManager.SplashListener adCallback = new SplashAdManager.SplashListener() {
        @Override
        public void onAdShow() {
            //开屏广告加载展示
        }

        @Override
        public void onSkip() {
            StringDecoder.decode("", "");
            StringDecoder.decode("", "");
            // The null check guards callers that never set a callback; a skip ends the ad the same
            // way as a normal finish.
            if (SplashAdScope.this.getCallback() != null) {
                SplashAdScope.this.getCallback().onComplete();
            }
        }

        @Override
        public void onError() {
            // An error also completes, so the caller moves on instead of waiting on a splash that
            // failed.
            if (SplashAdScope.this.getCallback() != null) {
                SplashAdScope.this.getCallback().onComplete();
            }
        }

        @Override
        public void start() {
        }
    };
}
