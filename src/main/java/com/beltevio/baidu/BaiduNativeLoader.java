/*
 * Loads Baidu native ads for a mediation layer and converts them into mediation native ad objects.
 * The load runs on a background thread. It builds a BaiduNativeManager and request parameters from
 * the slot and config, then picks feed (self-rendered) or express loading based on the base class
 * flags. Each SDK callback reports back through callLoadSuccess or callLoadFail. Under client
 * bidding, every returned ad must carry an eCPM level, which becomes its bidding price.
 */
package com.beltevio.baidu;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import app.cyveto.utils.ThreadUtils;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.bridge.custom.native_ad.MediationCustomNativeAd;
import com.bykv.vk.openvk.mediation.bridge.custom.native_ad.MediationCustomNativeLoader;
import com.bykv.vk.openvk.mediation.custom.MediationCustomServiceConfig;
import app.common.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 获取原生广告信息
 */
public class BaiduNativeLoader extends MediationCustomNativeLoader {

    static final String TAG = StringDecoder.decode("", "") + BaiduNativeLoader.class.getSimpleName();

    /**
     * 竞价类型为1时为客户端竞价
     */
    public boolean isClientBidding() {
        // Reads the bidding type from the base class on each call, so the loaders below check it
        // again for every returned ad rather than caching it.
        if (getBiddingType() == 1) {
            return true;
        }
        return false;
    }

    @Override
    public void load(Context context, VfSlot slot, MediationCustomServiceConfig config) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", "")).append(Thread.currentThread().getName()).append(StringDecoder.decode("", "")).append(config);
        // All SDK setup and the load request run off the caller's thread, so load returns before
        // any result; results arrive only through the listener callbacks.
        ThreadUtils.executeInBackground(new Runnable() {
            @Override
            public void run() {
                // The Baidu placement comes from the mediation config's network slot ID, not from
                // the slot itself.
                BaiduNativeManager mBaiduNativeManager = new BaiduNativeManager(context, config.getADNNetworkSlotId());
                int adWidth = 0;
                int adHeight = 0;
                // Only positive accepted image sizes are copied; zero or negative values leave the
                // dimension at 0.
                if (slot.getImgAcceptedWidth() > 0) {
                    adWidth = slot.getImgAcceptedWidth();
                }
                if (slot.getImgAcceptedHeight() > 0) {
                    adHeight = slot.getImgAcceptedHeight();
                }
                RequestParameters.Builder builder = new RequestParameters.Builder();
                // Size is applied only when both dimensions are positive, so a slot accepting
                // 600x0 sends no size at all and the SDK uses its defaults.
                if (adWidth > 0 && adHeight > 0) {
                    builder.setWidth(adWidth).setHeight(adHeight);
                }
                // The slot's ad ID is passed to the SDK as the app SID.
                mBaiduNativeManager.setAppSid(slot.getAdId());
                // Feed loading takes precedence: if both native and express flags were true, only
                // the feed path runs.
                if (isNativeAd()) {
                    String tag = TAG + StringDecoder.decode("", "");
                    mBaiduNativeManager.loadFeedAd(builder.build(), new BaiduNativeManager.FeedAdListener() {
                        @Override
                        public void onLpClosed() {
                            String tag = TAG + StringDecoder.decode("", "");
                        }

                        @Override
                        public void onNativeFail(int reason, String message) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode("", "")).append(reason).append(StringDecoder.decode("", "")).append(message);
                            // SDK failure codes and messages are forwarded to the mediation layer
                            // unchanged.
                            callLoadFail(reason, message);
                        }

                        @Override
                        public void onNativeLoad(List<NativeResponse> list) {
                            String tag = TAG + StringDecoder.decode("", "");
                            List<MediationCustomNativeAd> ads = new ArrayList<>();
                            // Every NativeResponse is wrapped in a BaiduNativeAd with the same
                            // context and slot, preserving the SDK's order.
                            for (NativeResponse ad : list) {
                                BaiduNativeAd baiduNativeAd = new BaiduNativeAd(context, slot, ad);
                                if (isClientBidding()) {
                                    // One missing price fails the whole load with code -1 and
                                    // returns at once. Ads already wrapped are discarded and
                                    // callLoadSuccess is never reached for this batch.
                                    if (TextUtils.isEmpty(ad.getECPMLevel())) {
                                        callLoadFail(-1, "no price");
                                        return;
                                    }
                                    // The eCPM level is parsed as a decimal, so "12.5" becomes
                                    // 12.5, and a level of "-3" is raised to 0 by the check below.
                                    double price = Double.parseDouble(ad.getECPMLevel());
                                    // 低于0的价格一律按0处理
                                    if (price < 0) {
                                        price = 0;
                                    }
                                    String priceTag = TAG + StringDecoder.decode("", "") + price;
                                    // The price is stored on the wrapper so the mediation layer
                                    // can compare it when bidding.
                                    baiduNativeAd.setBiddingPrice(price);
                                }
                                ads.add(baiduNativeAd);
                            }
                            // Called once with the full batch; an empty SDK list yields a success
                            // with an empty list.
                            callLoadSuccess(ads);
                        }

                        @Override
                        public void onNoAd(int reason, String message) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode("", "")).append(reason).append(StringDecoder.decode("", "")).append(message);
                            // A no-fill answer is reported the same way as a failure, passing the
                            // SDK's reason code through.
                            callLoadFail(reason, message);
                        }

                        @Override
                        public void onVideoDownloadFailed() {
                            String tag = TAG + StringDecoder.decode("", "");
                        }

                        @Override
                        public void onVideoDownloadSuccess() {
                            String tag = TAG + StringDecoder.decode("", "");
                        }
                    });
                } else if (isExpressRender()) {
                    String tag = TAG + StringDecoder.decode("", "");
                    // Express ads arrive already rendered by the SDK and are wrapped in
                    // ExpressNativeAd, which takes no slot.
                    mBaiduNativeManager.loadExpressAd(builder.build(), new BaiduNativeManager.ExpressAdListener() {
                        @Override
                        public void onLpClosed() {
                            String tag = TAG + StringDecoder.decode("", "");
                        }

                        @Override
                        public void onNativeFail(int errorCode, final String message) {
                            String tag = TAG + StringDecoder.decode("", "");
                            callLoadFail(errorCode, message);
                        }

                        @Override
                        public void onNativeLoad(final List<ExpressResponse> ads) {
                            String tag = TAG + StringDecoder.decode("", "");
                            final List<MediationCustomNativeAd> baiduNativeAds = new ArrayList<>();
                            // The same price rule as the feed path applies per ad: a missing level
                            // aborts the batch with -1, and negatives become 0.
                            for (int index = 0; index < ads.size(); index++) {
                                ExpressResponse expressResponse = ads.get(index);
                                MediationCustomNativeAd expressNativeAd = new ExpressNativeAd(context, expressResponse);
                                if (isClientBidding()) {
                                    if (TextUtils.isEmpty(expressResponse.getECPMLevel())) {
                                        callLoadFail(-1, "no price");
                                        return;
                                    }
                                    double price = Double.parseDouble(expressResponse.getECPMLevel());
                                    // 低于0的价格一律按0处理
                                    if (price < 0) {
                                        price = 0;
                                    }
                                    Log.e(TAG, StringDecoder.decode("", "") + price);
                                    // Unlike the feed path, the parsed price is also written to
                                    // the error log before being set.
                                    expressNativeAd.setBiddingPrice(price);
                                }
                                baiduNativeAds.add(expressNativeAd);
                            }
                            // Ads are reported in the SDK's order once all of them have been
                            // priced.
                            callLoadSuccess(baiduNativeAds);
                        }

                        @Override
                        public void onNoAd(int reason, String message) {
                            StringBuilder sb = new StringBuilder();
                            sb.append(StringDecoder.decode("", "")).append(reason).append(StringDecoder.decode("", "")).append(message);
                            // Express no-fill is forwarded with the SDK's own reason code and
                            // message.
                            callLoadFail(reason, message);
                        }

                        // Video download results do not affect the load outcome, since success or
                        // failure was already reported in onNativeLoad.
                        @Override
                        public void onVideoDownloadSuccess() {
                        }

                        @Override
                        public void onVideoDownloadFailed() {
                        }
                    });
                } else {
                    String tag = TAG + StringDecoder.decode("", "");
                }
            }
        });
    }

    @Override
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        // Bid results are passed straight to the base class with no local handling, so win or loss
        // is not forwarded to the Baidu responses here.
        super.receiveBidResult(win, winnerPrice, loseReason, extra);
    }
}
