/*
 * Base class for one ad unit: it loads, shows, closes and reports an ad, and plugs into a bidding
 * chain as an interceptor. Subclasses provide doLoad, isAdReady and getType. They are expected to
 * call reportAndClose or onAdError when a load ends, and onAdShown, onAdClicked and onAdClosed as
 * display events happen. The loading flag in adapter, the listener stored by loadAd and the
 * delayed close tasks posted through HandleUtils are state that these methods share. When
 * autoClose is set, closing an ad starts a new load straight away.
 */
package cmn.rcf.ffu.pl190.host668;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import app.util.LogUtil;

import app.settings.Settings;
import cmn.rcf.ffd.ad_tj.ADTJ;
import cmn.rcf.ffd.base_api_net.base_api_bean.NATAdInfo;
import cmn.rcf.ffd.base_api_net.base_api_bean.NAdError;
import cmn.rcf.ffd.pl190.host668.GlobalConfig;
import cmn.rcf.ffd.pl190.host668.HandleUtils;
import cmn.rcf.ffd.pl190.host668.StrongContext;

import app.common.StringDecoder;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import sdk.ad.biding.AdObservable;
import sdk.ad.biding.BidConfig;
import cmn.rcf.ffu.ad.intercepter.AdInterceptor;
import cmn.rcf.ffu.pl190.host668.AdCallbacks.AdDisplay;
import cmn.rcf.ffu.pl190.host668.AdCallbacks.AdReportListener;
import cmn.rcf.ffu.pl190.host668.AdMeta.AdAdapter;

/**
 * Extends AdObservable so that load results can be sent out with emitSuccess and emitFailure.
 * Implements AdInterceptor so that a bid request can be passed from one slot to the next.
 */
public abstract class BaseAdSlot extends AdObservable implements cmn.rcf.ffu.ad.intercepter.AdInterceptor {

    public final String TAG = logging.LogTags.TAG;
    /**
     * Holds the loading flag and the ad id and position used for ADTJ events. It is volatile
     * because load callbacks and delayed tasks may read it from other threads.
     */
    public volatile AdAdapter adapter = new AdAdapter();
    /**
     * Set only in the cached branch of intercept, from the slot the incoming request already
     * carries.
     */
    private BaseAdSlot parent;
    /**
     * The listener from the latest loadAd call. Each call overwrites it, and load(Context, String)
     * sets it to null.
     */
    private AdReportListener callback;
    /**
     * Kept as a field so that cancelTimeouts can remove this exact Runnable from the handler
     * queue.
     */
    public Runnable showTask = this::showAd;

    private final String unitId;
    private AdDisplay adSpace;
    /**
     * When true, showing an ad records the show time, closing it starts a new load, and load
     * errors are also emitted as failures.
     */
    public boolean autoClose = true;

    /**
     * The last close task posted by startTimeout or startAutoClose. It is kept so that a later
     * call can cancel it before posting a new one.
     */
    private Runnable timeoutTask = null;
    public String placeId;


    /**
     * Cleared by onAdClosed, so a new show can start after every close.
     */
    public AtomicBoolean isShowing = new AtomicBoolean(false);

    public BaseAdSlot(String unitId) {
        this.unitId = unitId;
    }


    /**
     * Makes this slot the request's winner with price -1.0. In applyBidPrice, any later slot whose
     * getBidPrice is greater than -1.0 will replace it.
     */
    private BidConfig fillBidInfo(BidConfig request) {
        request.setEnabled(true);
        request.setSlot(this);
        request.setPrice(-1.0);
        return request;
    }

    private void showAd() {
        new StringBuilder().append(StringDecoder.xorDecrypt("", "")).append(isShowing.get());
        if (!isShowing.get()) {
            isShowing.set(true);
            StringDecoder.xorDecrypt("", "");
            onAdClosed(new NATAdInfo());
        }
    }

    public AdDisplay getAdView() {
        return this.adSpace;
    }


    protected abstract int getType();


    /**
     * Drops the view and the listener, so later results are not reported to an old caller.
     */
    public void reset() {
        this.adSpace = null;
        this.callback = null;
    }

    /**
     * Uses no listener, so any listener stored by an earlier loadAd call is replaced with null.
     */
    public void load(Context ctx, String placeId) {
        loadAd(ctx, placeId, null);
    }

    public boolean isLoading() {
        return adapter.isLoading();
    }


    public void loadDefault(Context ctx) {
        load(ctx, "");
    }

    public boolean isBlocked() {
        return false;
    }

    public boolean isCacheValid() {
        return false;
    }

    public void setReportIds(String adId, String adPosition) {
        adapter.setAdId(adId);
        adapter.setAdPosition(adPosition);
    }


    /**
     * A subclass calls this when a load succeeds. It clears the loading flag so that the next
     * loadAd can run, then reports success for the stored placeId.
     */
    public void reportAndClose() {
        LogUtil.logLong(TAG, StringDecoder.xorDecrypt("", ""));

        // Slot details are logged as JSON only when verbose logging is enabled.
        if (Settings.verboseLogging) {
            JSONObject obj = new JSONObject();
            try {
                obj.put(StringDecoder.xorDecrypt("", ""), getUnitId());
                obj.put(StringDecoder.xorDecrypt("", ""), getEcpmUnit());
                obj.put(StringDecoder.xorDecrypt("", ""), isAdReady());
                obj.put(StringDecoder.xorDecrypt("", ""), getBidPrice());
                LogUtil.logJson(TAG, StringDecoder.xorDecrypt("", ""), obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        StringDecoder.xorDecrypt("", "");
        getAdapter().setLoading(false);
        if (getCallback() != null) {
            StringDecoder.xorDecrypt("", "");
            getCallback().report(true, placeId);
        } else {
            new StringBuilder().append(StringDecoder.xorDecrypt("", "")).append(placeId);
        }
    }

    /**
     * Ends in one of three ways. If an ad is already ready, it reports at once. If a load is
     * already running, it returns and only the listener is replaced. Otherwise it marks the slot
     * as loading and calls doLoad.
     */
    public void loadAd(Context ctx, String placeId, AdReportListener reportListener) {
        LogUtil.logLong(TAG, StringDecoder.xorDecrypt("", "") + ctx + StringDecoder.xorDecrypt("", "") + placeId + StringDecoder.xorDecrypt("", "") + reportListener);
        this.callback = reportListener;
        this.placeId = placeId;
        LogUtil.logLong(TAG, StringDecoder.xorDecrypt("", ""));

        if (isAdReady()) {
            LogUtil.logLong(TAG, StringDecoder.xorDecrypt("", ""));
            if (this.callback != null) this.callback.report(true, placeId);
            return;
        }

        // While a load is in flight, a second caller gets no report of its own. The result goes to
        // whichever listener was stored last.
        if (isLoading()) {
            LogUtil.logLong(TAG, StringDecoder.xorDecrypt("", ""));
            return;
        }
        // The flag is set before doLoad so that a reentrant call sees that a load is running.
        // reportAndClose or onAdError must clear it later.
        getAdapter().setLoading(true);
        doLoad(ctx);
    }

    protected abstract void doLoad(Context ctx);

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    public void attachSpace(Activity activity, AdDisplay view) {
        LogUtil.logLong(TAG, StringDecoder.xorDecrypt("", "") + activity + StringDecoder.xorDecrypt("", "") + view + StringDecoder.xorDecrypt("", "") );
        this.adSpace = view;
    }

    public AdReportListener getCallback() {
        return this.callback;
    }

    /**
     * The AdObservable entry point. It turns the listener-style result into emitSuccess or
     * emitFailure for this slot's type.
     */
    @Override
    public void load() {
        StringDecoder.xorDecrypt("", "");
        if (this.isAdReady()) {
            emitSuccess(getType(), this);
        } else {
            // The load is only tried if the held context is still valid. Otherwise failure is
            // emitted right away, without calling doLoad.
            if (StrongContext.contextIsValid(getContextRef())) {
                loadWithCallback(getContextRef().get(), (isSuccess, msg) -> {
                    dispatchResult(isSuccess, msg);
                });
            } else {
                emitFailure(getType(), this);
            }
        }
    }

    public void loadWithCallback(Context ctx, AdReportListener callback) {
        loadAd(ctx, "", callback);
    }

    public BaseAdSlot getParent() {
        return parent;
    }

    private void dispatchResult(boolean success, String message) {
        if (success) {
            emitSuccess(getType(), this);
        } else {
            emitFailure(getType(), this);
        }
    }

    public void setParent(BaseAdSlot parent) {
        this.parent = parent;
    }

    public abstract boolean isAdReady();


    public void attachBanner(Activity activity, ViewGroup container, AdDisplay view) {
        LogUtil.logLong(TAG, StringDecoder.xorDecrypt("", "") + activity + StringDecoder.xorDecrypt("", "") + container + StringDecoder.xorDecrypt("", "") + view + StringDecoder.xorDecrypt("", ""));
        this.adSpace = view;
    }

    public String getEcpmUnit() {
        return "";
    }

    public double getBidPrice() {
        return 0;
    }

    /**
     * Removes both the pending showAd task and the last close task, so a timer posted earlier
     * cannot close a newer ad.
     */
    public void cancelTimeouts() {
        if (showTask != null) HandleUtils.remove(showTask);
        if (timeoutTask != null) HandleUtils.remove(timeoutTask);
    }

    /**
     * Posts a close task after cancelling any earlier one. The task also clears the ad activity
     * through StrongContext, which startAutoClose does not do.
     */
    public void startTimeout() {
        cancelTimeouts();
        long timeout;
        // The config value is read as seconds. For example, 3 gives 3000 ms, and 0 falls back to
        // 5000 ms.
        if (GlobalConfig.adAutoCloseTime != 0) {
            timeout = GlobalConfig.adAutoCloseTime * 1000L;
        } else {
            timeout = 5000;
        }

        new StringBuilder().append(StringDecoder.xorDecrypt("", "")).append(timeout);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                StringDecoder.xorDecrypt("", "");
                onAdClosed(new NATAdInfo());
                //如果timeaout触发则清除activity
                StrongContext.clearAdActivity();

            }
        };
        HandleUtils.postDelay(runnable, timeout);
        // Stored after posting so that the next cancelTimeouts call can remove it.
        timeoutTask = runnable;
    }


    public void onAdClicked(NATAdInfo info) {
        LogUtil.logLong(TAG, StringDecoder.xorDecrypt("", "") + info + StringDecoder.xorDecrypt("", ""));
        if (getAdView() != null) {
            getAdView().prepare();
        }
        ADTJ.onAdClick(adapter.getAdId(), adapter.getAdPosition(), info);
    }

    /**
     * Does the same as startTimeout but does nothing when autoClose is off, and it leaves the ad
     * activity in place.
     */
    public void startAutoClose() {
        if (!autoClose) {
            return;
        }
        cancelTimeouts();
        long timeout = 5000;
        if (GlobalConfig.adAutoCloseTime != 0) {
            timeout = GlobalConfig.adAutoCloseTime * 1000L;
        }

        new StringBuilder().append(StringDecoder.xorDecrypt("", "")).append(timeout);

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                StringDecoder.xorDecrypt("", "");
                onAdClosed(new NATAdInfo());
            }
        };
        HandleUtils.postDelay(runnable, timeout);
        timeoutTask = runnable;

    }

    /**
     * Runs on a user close and when a timeout task fires. It cancels pending timers, clears
     * isShowing, closes the attached view, and logs a close event.
     */
    public void onAdClosed(NATAdInfo info) {
        cancelTimeouts();
        isShowing.set(false);
        if (getAdView() != null) {
            getAdView().close();
        } else {
            Log.e(TAG, StringDecoder.xorDecrypt("", ""));
        }
        ADTJ.onAdClose(adapter.getAdId(), adapter.getAdPosition(), info);
        //关闭后继续load
        Log.e(TAG, StringDecoder.xorDecrypt("", "") + String.valueOf(AdSession.Holder.INSTANCE.getState().get()));
        // With autoClose on, it reloads right away using no listener, so the next show can find an
        // ad ready.
        if (autoClose) load(StrongContext.getContext(StrongContext.getContext()), "");
    }


    /* ---------- 核心拦截逻辑 ---------- */
    @Override
    public void intercept(AdInterceptor.Interaction request, AdInterceptor.Chain chain) {
        // Each branch forwards the request in one of two ways. In the not-loaded branch, it goes
        // through request.process with applyBidPrice. In the other branches, it goes through
        // chain.proceed. If the ad is not ready, a load is started first, and the same forwarding
        // runs in its callback whether the load succeeded or not.
        BidConfig data = request.request();
        if (!isLoaded()) {
            if (isAdReady()) {
                request.process(applyBidPrice(data), chain);
                return;
            }

            loadWithCallback(data.getContext(), (isSuccess, msg) -> {
                handleInterceptResult(request, data, chain, isSuccess, msg);
            });

        } else {
            // On a valid cache, this slot claims the request through fillBidInfo with price -1.0,
            // instead of bidding its own getBidPrice.
            if (isCacheValid()) {
                setParent(data.getSlot());
                if (isAdReady()) {
                    chain.proceed(fillBidInfo(data).getSlot());
                    return;
                }
                loadWithCallback(data.getContext(), (isSuccess, msg) -> {
                    onBidCallback(chain, data, isSuccess, msg);
                });
                return;
            }

            if (isAdReady()) {
                chain.proceed(applyBidPrice(data).getSlot());
                return;
            }
            loadWithCallback(data.getContext(), (isSuccess, msg) -> {
                onInterceptResult(chain, data, isSuccess, msg);
            });

        }
    }

    /**
     * The load's success flag and message are ignored here. The request moves on in every case,
     * with this slot's price applied.
     */
    private void onInterceptResult(AdInterceptor.Chain chain, BidConfig request, boolean isSuccess, String tips) {
        chain.proceed(applyBidPrice(request).getSlot());
    }

    private void onBidCallback(AdInterceptor.Chain chain, BidConfig request, boolean isSuccess, String tips) {
        chain.proceed(fillBidInfo(request).getSlot());
    }

    /**
     * Like onInterceptResult, but it hands the request back through request.process instead of
     * chain.proceed.
     */
    private void handleInterceptResult(AdInterceptor.Interaction request, BidConfig data, AdInterceptor.Chain chain, boolean isSuccess, String msg) {
        request.process(applyBidPrice(data), chain);
    }

    /**
     * 出价更高或请求未启用时由本广告位接管请求
     */
    private BidConfig applyBidPrice(BidConfig request) {
        onBidChecked(request);
        // An enabled request is taken over only if this slot bids strictly more. For example, at
        // 2.0 against 1.5 it takes over, but at 0 against 1.5 it does not. A disabled request is
        // always claimed at this slot's price.
        if (request.isEnabled()) {
            if (getBidPrice() > request.getPrice()) {
                request.setEnabled(true);
                request.setSlot(this);
                request.setPrice(getBidPrice());
            }
            return request;
        } else {
            request.setEnabled(true);
            request.setSlot(this);
            request.setPrice(getBidPrice());
        }
        return request;
    }

    public AdAdapter getAdapter() {
        return adapter;
    }

    /**
     * Clears the loading flag so the slot can be loaded again, then reports failure for the stored
     * placeId.
     */
    public void onAdError(NAdError error) {
        LogUtil.logLong(TAG, StringDecoder.xorDecrypt("", "") + error + StringDecoder.xorDecrypt("", "") + unitId);
        getAdapter().setLoading(false);
        if (getCallback() != null) {
            getCallback().report(false, placeId);
        }
        // The failure is emitted to observers only when autoClose is on. Otherwise only the
        // listener hears about the error.
        if (autoClose) emitFailure(getType(), this);

    }

    public int getAdType() {
        return getType();
    }

    private void onBidChecked(BidConfig request) {

    }

    /**
     * Shows the attached view and logs the show event before the autoClose check, so both happen
     * even when autoClose is off.
     */
    public void onAdShown(NATAdInfo info) {
        LogUtil.logLong(TAG, StringDecoder.xorDecrypt("", "") + info + StringDecoder.xorDecrypt("", ""));
        if (getAdView() != null) {
            getAdView().show();
        }
        ADTJ.onAdShow(adapter.getAdId(), adapter.getAdPosition(), info);

        if (!autoClose) return;

        // The show time is saved only for auto-closing slots.
        LastShowStore.getInstance().saveShowTime();


    }

    public String getUnitId() {
        return unitId;
    }
}
