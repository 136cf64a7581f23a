/*
 * Callbacks for completion, a success flag and a ready ad view.
 */
package cmn.rcf.ffu.pl190.host668.handle;

import sdk.ad.adview.AdViewLoader;

public interface AdHostListener {
    void onFinish();

    void onResult(boolean success);

    void onAdReady(AdViewLoader adView);
}
