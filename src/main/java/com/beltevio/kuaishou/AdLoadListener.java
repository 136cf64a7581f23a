/*
 * Handles the ad SDK's reward-video load callbacks for one load task and reports the result to
 * that task's loader. On success it stores the first returned ad on the loader, attaches the
 * interaction listener for the task's slot, and reports success. Under client bidding the success
 * call also carries the ad's eCPM.
 */
package com.beltevio.kuaishou;

import android.util.Log;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import app.common.StringDecoder;

import java.util.List;

class AdLoadListener implements KsLoadManager.RewardVideoAdListener {

    final LoadTask loadTask;

    AdLoadListener(LoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onError(int code, String message) {
        StringDecoder.decode("", "");
        loadTask.loader.callLoadFail(code, message);
    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
        StringDecoder.decode("", "");
        // A null or empty result is reported as failure code -1, and nothing is stored on the
        // loader.
        if (adList == null || adList.isEmpty()) {
            loadTask.loader.callLoadFail(-1, "no ad");
            return;
        }
        StringDecoder.decode("", "");

        // Only the first ad is kept. It is stored before the enable check, so a disabled ad stays
        // on the loader, but the readiness check then reports it not ready.
        loadTask.loader.rewardVideoAd = adList.get(0);
        if (loadTask.loader.rewardVideoAd == null || !loadTask.loader.rewardVideoAd.isAdEnable()) {
            loadTask.loader.callLoadFail(-1, "no ad");
            return;
        }
        loadTask.loader.bindAdListener(loadTask.slot, loadTask.loader.rewardVideoAd);

        if (loadTask.loader.isClientBidding()) {
            double ecpm = loadTask.loader.rewardVideoAd.getECPM();
            // A negative eCPM is clamped, so -1 becomes 0.0 before it is passed as the bid price.
            if (ecpm < 0) {
                ecpm = 0.0;
            }
            Log.e(KsRewardVideoLoader.TAG, StringDecoder.decode("", "") + ecpm);
            loadTask.loader.callLoadSuccess(ecpm);
        } else {
            loadTask.loader.callLoadSuccess();
        }
    }
}
