/*
 * Adapts a banner view from an ad SDK to the mediation custom banner loader. load builds the view
 * on the main thread, and its listener turns the view's callbacks into the loader's load, show,
 * click and close reports. The one field, mUnifiedBannerView, is shared by getAdView,
 * isReadyCondition, bid-result reporting and onDestroy. It stays null until load has run on the
 * main thread with an Activity context. In bidding mode the received eCPM goes with the success
 * call, and win or loss results are passed on through NRFEventUpload.
 */
package com.evbeto.mn;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import app.cyveto.utils.ThreadUtils;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.MediationConstant;
import com.bykv.vk.openvk.mediation.bridge.custom.banner.MediationCustomBannerLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import app.common.StringDecoder;

import java.util.Map;

public class NRFBanner extends MediationCustomBannerLoader {
    private static final String TAG = "5"+NRFBanner.class.getSimpleName();

    /**
     * Set inside the posted load task and cleared by onDestroy, so it is null before load runs,
     * after destroy, or when the context was not an Activity; getAdView can therefore return null.
     */
    private UnifiedBannerView mUnifiedBannerView;

    @Override
    public View getAdView() {
        return mUnifiedBannerView;
    }

    /**
     * Only bidding type 1 counts as bidding; any other value takes the plain callLoadSuccess path
     * in onADReceive.
     */
    public boolean isBidding() {
        return getBiddingType()==1;
    }

    @Override
    public MediationConstant.AdIsReadyStatus isReadyCondition() {
        // The null check comes first, so before load or after destroy this reports not ready
        // without touching the view.
        if(mUnifiedBannerView != null && mUnifiedBannerView.isValid()){
            return MediationConstant.AdIsReadyStatus.AD_IS_READY;
        }
        return MediationConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    @Override
    public void load(final Context context, VfSlot adSlot, final MediationCustomServiceConfig mediationCustomServiceConfig) {
        // All view creation and loading is posted to the main thread, so the field may still be
        // null when load returns.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The banner view constructor needs an Activity; any other Context fails the load
                // at once with NRFConst.LOAD_ERROR and builds no view.
                if (!(context instanceof Activity)) {
                    callLoadFail(NRFConst.LOAD_ERROR,StringDecoder.logLong("",""));
                    return;
                }

                mUnifiedBannerView = new UnifiedBannerView((Activity) context, mediationCustomServiceConfig.getADNNetworkSlotId(), new UnifiedBannerADListener() {
                    @Override
                    public void onNoAD(AdError error) {
                        // A null error is reported with the generic LOAD_ERROR code; otherwise the
                        // SDK's own code and message are passed through unchanged.
                        if(error != null){
                            String message = StringDecoder.logLong("","")+error.getErrorCode()+StringDecoder.logLong("","")+error.getErrorMsg();
                            callLoadFail(error.getErrorCode(),error.getErrorMsg());
                        } else {
                            callLoadFail(NRFConst.LOAD_ERROR,StringDecoder.logLong("",""));
                        }
                    }

                    @Override
                    public void onADReceive() {
                        StringDecoder.logLong("","");
                        if(isBidding()){
                            double ecpm = mUnifiedBannerView.getECPM();
                            // A negative eCPM is clamped before reporting, e.g. -1 becomes 0.0, so
                            // the bid price is never below zero.
                            if(ecpm < 0){
                                ecpm = 0;
                            }
                            Log.e(TAG,StringDecoder.logLong("","")+ecpm);

                            callLoadSuccess(ecpm);
                        }else {
                            callLoadSuccess();
                        }
                    }

                    @Override
                    public void onADExposure() {
                        StringDecoder.logLong("","");
                        callBannerAdShow();
                    }

                    @Override
                    public void onADClosed() {
                        StringDecoder.logLong("","");
                        callBannerAdClosed();
                    }

                    @Override
                    public void onADLeftApplication() {
                        StringDecoder.logLong("","");
                    }

                    @Override
                    public void onADClicked() {
                        StringDecoder.logLong("","");
                        callBannerAdClick();
                    }
                });
                mUnifiedBannerView.setRefresh(0);//设置不自动切换
                mUnifiedBannerView.loadAD();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        StringDecoder.logLong("","");
        // The view is destroyed on the main thread, where it was created, and the field is nulled
        // so later isReadyCondition calls report not ready.
        ThreadUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if(mUnifiedBannerView != null){
                    mUnifiedBannerView.destroy();
                    mUnifiedBannerView = null;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        StringDecoder.logLong("","");
    }

    @Override
    public void onResume() {
        super.onResume();
        StringDecoder.logLong("","");
    }

    @Override
    public void receiveBidResult(boolean isWin, double winPrice, int lossReason, Map<String, Object> extra) {
        super.receiveBidResult(isWin, winPrice, lossReason, extra);
        // The current view is passed even if destroy has already nulled it; NRFEventUpload then
        // skips the notification but still logs. Losses always name winner id 1.
        if (isWin){
            NRFEventUpload.getInstance().successEventReport(mUnifiedBannerView,winPrice);
        }else {
            NRFEventUpload.getInstance().lossEventReport(mUnifiedBannerView,winPrice,1,lossReason);
        }
    }
}
