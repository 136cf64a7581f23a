/*
 * Callbacks an intercept flow uses to report finishing, a boolean result, a ready ad view loader,
 * closing and errors.
 */
package ad.intercept;

import sdk.ad.adview.AdViewLoader;

public interface InterceptListener {

    void onFinish();

    void onResult(boolean result);

    void onAdViewReady(AdViewLoader adViewLoader);

    void onClose();

    void onError();
}
