/*
 * Adapts an interstitial ad from the xwuad SDK to the mediation framework's custom interstitial
 * loader. load starts a background request through PijAdLoader for the configured slot id. Its
 * listener keeps the returned ad in interstitialAd and reports success back to the framework,
 * passing an eCPM when client bidding is on, or reports failure. Status events (exposed, clicked,
 * closed, error) become the matching framework callbacks. showAd, receiveBidResult and onDestroy
 * later act on that stored ad, and destroyAd clears it.
 */
package com.beltevio.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.util.LogUtil;

import app.cyveto.utils.ThreadUtils;

import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.bridge.custom.interstitial.MediationCustomInterstitialLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import app.common.StringDecoder;
import com.xwuad.sdk.InterstitialAd;
import com.xwuad.sdk.OnEventListener;
import com.xwuad.sdk.Status;
import com.xwuad.sdk.client.PijAdLoader;

import java.util.HashMap;
import java.util.Map;

public class PijInterstitialLoader extends MediationCustomInterstitialLoader {

  /**
   * Set in onLoaded and reset to null by destroyAd; showInterstitial and destroyAd skip their work
   * while it is null.
   */
  private InterstitialAd interstitialAd;

  //获取Tag
  private static final String TAG = StringDecoder.decode("", "") + PijInterstitialLoader.class.getSimpleName();

  //------------------------------------------------
  // 广告逻辑代码 开始
  // -----------------------------------------------
  @Override
  public void load(Context context, VfSlot adSlot, MediationCustomServiceConfig serviceConfig) {

    //日志打印
    LogUtil.logLong(TAG, StringDecoder.decode("", "") + context + StringDecoder.decode("", "") + serviceConfig.getADNNetworkSlotId() + StringDecoder.decode("", "") + serviceConfig +  StringDecoder.decode("", ""));

    //获取广告
    ThreadUtils.executeInBackground(() -> loadInterstitial(serviceConfig, context));
  }

  /**
   * The activity argument is not passed on; the ad is shown through showInterstitial via
   * executeThenPostToMain.
   */
  @Override
  public void showAd(Activity activity) {
    StringDecoder.decode("", "");
    //展示到底层广告
    ThreadUtils.executeThenPostToMain(() -> showInterstitial());
  }

  @Override
  public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
    super.receiveBidResult(win, winnerPrice, loseReason, extra);
    new StringBuilder().append(StringDecoder.decode("", "")).append(win).append(StringDecoder.decode("", "")).append(winnerPrice).append(StringDecoder.decode("", "")).append(loseReason).append(StringDecoder.decode("", "")).append(extra).append(StringDecoder.decode("", ""));
    // A win passes winnerPrice under key 1; a loss passes winnerPrice under key 1 and loseReason
    // under key 3, the key numbers being those the SDK's bidding maps read.
    if (win) {
    	    Map<Integer, Object> params = new HashMap<>();
		params.put(1, winnerPrice);
	        interstitialAd.biddingSuccess(params);
    } else {
    	    Map<Integer, Object> params = new HashMap<>();
		params.put(1, winnerPrice);
		params.put(3, loseReason);
	        interstitialAd.biddingFailed(params);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    //销毁广告
    StringDecoder.decode("", "");
    ThreadUtils.executeInBackground(()-> destroyAd());
  }

   //------------------------------------------------
  // 广告逻辑代码 结束
  // -----------------------------------------------
  /**
   * 加载插屏广告
   */
  private void loadInterstitial(MediationCustomServiceConfig serviceConfig,Context context) {
    // The context is cast to Activity, so a load started with any other kind of Context throws
    // ClassCastException on the background thread.
    PijAdLoader.newBuilder(serviceConfig.getADNNetworkSlotId()).attachContext((Activity) context).loadInterstitialAd(new OnEventListener<InterstitialAd>() {
      @Override
      public void onLoaded(@NonNull InterstitialAd ad) {
        interstitialAd = ad;
        StringDecoder.decode("", "");
        // With client bidding the framework needs a price to compare, so the ad's eCPM is passed
        // to callLoadSuccess; otherwise success is reported without a price.
        if (isClientBidding()) {
          //得到ecpm,返回加载结果
          double ecpm = interstitialAd.getECPM();
          // A negative eCPM is floored to zero, so -1.0 is reported as 0.
          if (ecpm < 0) {
            ecpm = 0;
          }
          Log.e(TAG, StringDecoder.decode("", "") + ecpm);
          callLoadSuccess(ecpm);
        } else {
          //返回加载结果
          callLoadSuccess();
        }
      }

      @Override
      public void onLoadFailed(int code, String message) {
        callLoadFail(code, message);
      }

      @Override
      public void onStatusChanged(Status status) {
        StringDecoder.decode("", "");
        // Statuses not listed here are ignored.
        switch (status) {
          case EXPOSED:
            // 展示
            StringDecoder.decode("", "");
            callInterstitialShow();
            break;
          case CLICKED:
            // 点击
            StringDecoder.decode("", "");
            callInterstitialAdClick();
            break;
          case CLOSED:
            // 关闭广告
            StringDecoder.decode("", "");
            callInterstitialClosed();
            break;
          case ERROR:
            StringDecoder.decode("", "");
            // An ERROR status, even one arriving after loading, is reported to the framework as a
            // load failure with code -1.
            callLoadFail(-1, StringDecoder.decode("", ""));
            break;
          default:
            break;
        }
      }
    });

  }

  /**
   * 销毁广告
   */
  private void destroyAd() {
    if (interstitialAd != null) {
      interstitialAd.destroy();
      // Clearing the reference makes a later show or destroy call do nothing instead of acting on
      // a destroyed ad.
      interstitialAd = null;
    }
  }

  /**
   * 展示插屏广告
   */
  private void showInterstitial() {
    if (interstitialAd != null) {
      interstitialAd.show();
    }
  }

  /**
   * 当前广告类型是否为客户端bidding
   */
  public boolean isClientBidding() {
    StringDecoder.decode("", "");
    // getBiddingType comes from the framework base class; only type 1 counts as client bidding
    // here.
    return getBiddingType() == 1;
  }
}
