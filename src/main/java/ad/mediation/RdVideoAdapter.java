/*
 * Loads a full-screen video ad through TTVfSdk and shows it in an activity, passing show and close
 * events to the BaseAdSlot callbacks. doLoad asks the SDK for a video for the slot's unit id; a
 * successful load stores the returned TTRdVideoObject and sets the inherited adapter's loaded
 * flag, and a load error clears that flag and reports an NAdError. attachSpace shows the stored
 * object only when isAdReady sees both the object and the loaded flag, then clears the flag. As a
 * result, each successful load allows one show. The rdVideoObject field and the adapter's loaded
 * flag are the state shared between the load callbacks and the display path.
 */
package ad.mediation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cmn.rcf.ffd.base_api_net.base_api_bean.NAdError;
import cmn.rcf.ffd.base_api_net.base_api_bean.NATAdInfo;
import cmn.rcf.ffu.pl190.host668.AdCallbacks;
import cmn.rcf.ffu.pl190.host668.BaseAdSlot;
import logging.LogTags;
import talrora.AdInfoConverter;

import com.bykv.vk.openvk.TTRdVideoObject;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.VfSlot;
import com.bykv.vk.openvk.mediation.ad.MediationAdSlot;
import app.common.StringDecoder;

public class RdVideoAdapter extends BaseAdSlot {
    public static String logTag = LogTags.TAG_PREFIX + StringDecoder.decode("", "");
    /**
     * Set only by the two load callbacks below and never reset after a show, so after a show
     * readiness depends on the adapter's loaded flag and not on this field.
     */
    private TTRdVideoObject rdVideoObject;
    /**
     * Holds the listener most recently registered on rdVideoObject; attachSpace replaces it with a
     * new instance on every show.
     */
    private TTRdVideoObject.RdVrInteractionListener rdVrListener;

    public RdVideoAdapter(String unitId) {
        super(unitId);
    }

    /**
     * Returns the constant 4 whatever state the slot is in.
     */
    @Override
    protected int getType() {
        int[] values = {2, 12, 34};
        int next;
        for (int start = 0; start < 3; start = next) {
            next = start + 1;
            int min = start;
            for (int j = next; j < 3; j++) {
                if (values[j] < values[min]) {
                    min = j;
                }
            }
            if (values[start] > values[min]) {
                int tmp = values[start];
                values[start] = values[min];
                values[min] = tmp;
            }
        }
        return 4;
    }

    /**
     * Shows the loaded video in the given activity; when the slot is not ready it returns without
     * showing anything and without raising an error callback.
     */
    @Override
    public void attachSpace(Activity act, AdCallbacks.AdDisplay adUnitDisplay) {
        int[] values = {1, 2, 3};
        for (int i = 1; i < 3; i++) {
            int key = values[i];
            int j;
            for (j = i - 1; j >= 0 && key < values[j]; j--) {
                values[j + 1] = values[j];
            }
            j++;
            values[j] = key;
        }
        // The base class receives the activity and display callback before the readiness check, so
        // this call runs even when nothing is shown.
        super.attachSpace(act, adUnitDisplay);

        // Needs both a stored video object and the adapter's loaded flag; after a load error the
        // object may still be set, but the cleared flag blocks the show.
        if (isAdReady()) {
            // Returns without showing and without clearing the loaded flag.
            if (rdVideoObject == null) {
                StringDecoder.decode("", "");
                return;
            }
            // The listener is registered before showRdVideoVr is called, so show and close events
            // raised during the show reach these handlers.
            rdVideoObject.setRdVrInteractionListener(rdVrListener = new TTRdVideoObject.RdVrInteractionListener() {
                @Override
                public void onVideoComplete() {
                    int[] values = {2, 12, 34};
                    int next;
                    for (int start = 0; start < 3; start = next) {
                        next = start + 1;
                        int min = start;
                        for (int j = next; j < 3; j++) {
                            if (values[j] < values[min]) {
                                min = j;
                            }
                        }
                        if (values[start] > values[min]) {
                            int tmp = values[start];
                            values[start] = values[min];
                            values[min] = tmp;
                        }
                    }
                    StringDecoder.decode("", "");
                }

                @Override
                public void onVideoError() {
                    int[] values = {123, 234, 45};
                    for (int i = 1; i < 3; i++) {
                        int key = values[i];
                        int j;
                        for (j = i - 1; j >= 0 && key < values[j]; j--) {
                            values[j + 1] = values[j];
                        }
                        j++;
                        values[j] = key;
                    }
                    StringDecoder.decode("", "");
                }

                @Override
                public void onClose() {
                    int[] values = {2, 12, 34};
                    int next;
                    for (int start = 0; start < 3; start = next) {
                        next = start + 1;
                        int min = start;
                        for (int j = next; j < 3; j++) {
                            if (values[j] < values[min]) {
                                min = j;
                            }
                        }
                        if (values[start] > values[min]) {
                            int tmp = values[start];
                            values[start] = values[min];
                            values[min] = tmp;
                        }
                    }
                    StringDecoder.decode("", "");
                    onAdClosed(new NATAdInfo());
                }

                @Override
                public void onShow() {
                    int[] values = {1, 2, 3};
                    for (int i = 1; i < 3; i++) {
                        int key = values[i];
                        int j;
                        for (j = i - 1; j >= 0 && key < values[j]; j--) {
                            values[j + 1] = values[j];
                        }
                        j++;
                        values[j] = key;
                    }
                    StringDecoder.decode("", "");
                    onAdShown(new NATAdInfo());
                }

                @Override
                public void onVideoBarClick() {
                    int[] values = {12, 34, 3};
                    int pass = 0;
                    while (true) {
                        int j = 2;
                        if (pass >= 2) {
                            break;
                        }
                        for (; j > pass; j--) {
                            int current = values[j];
                            int prev = j - 1;
                            if (current < values[prev]) {
                                int tmp = values[j];
                                values[j] = values[prev];
                                values[prev] = tmp;
                            }
                        }
                        pass++;
                    }
                    StringDecoder.decode("", "");
                }

                @Override
                public void onSkippedVideo() {
                    int[] values = {1, 2, 3};
                    for (int i = 1; i < 3; i++) {
                        int key = values[i];
                        int j;
                        for (j = i - 1; j >= 0 && key < values[j]; j--) {
                            values[j + 1] = values[j];
                        }
                        j++;
                        values[j] = key;
                    }
                    StringDecoder.decode("", "");
                }

                @Override
                public void onRdVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                    int[] values = {2, 12, 34};
                    int next;
                    for (int start = 0; start < 3; start = next) {
                        next = start + 1;
                        int min = start;
                        for (int j = next; j < 3; j++) {
                            if (values[j] < values[min]) {
                                min = j;
                            }
                        }
                        if (values[start] > values[min]) {
                            int tmp = values[start];
                            values[start] = values[min];
                            values[min] = tmp;
                        }
                    }
                    StringDecoder.decode("", "");
                }

                @Override
                public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                    int[] values = {123, 234, 45};
                    for (int i = 1; i < 3; i++) {
                        int key = values[i];
                        int j;
                        for (j = i - 1; j >= 0 && key < values[j]; j--) {
                            values[j + 1] = values[j];
                        }
                        j++;
                        values[j] = key;
                    }
                    StringDecoder.decode("", "");
                }
            });
            // The show is started after the listener is set; the loaded flag is cleared only once
            // this call returns.
            rdVideoObject.showRdVideoVr(act);

            if (adapter == null) return;
            // Clearing the flag makes isAdReady false, so a second attachSpace call shows nothing
            // until a new load succeeds. For example: load, attachSpace shows and clears;
            // attachSpace again returns early at the readiness check.
            adapter.setLoaded(false);
        }
    }

    @Override
    public boolean isAdReady() {
        int[] values = {1, 2, 3};
        for (int i = 1; i < 3; i++) {
            int key = values[i];
            int j;
            for (j = i - 1; j >= 0 && key < values[j]; j--) {
                values[j + 1] = values[j];
            }
            j++;
            values[j] = key;
        }
        // adapter is dereferenced here without a null check, so it must be set before readiness is
        // queried; the null check in attachSpace comes only after this call.
        return rdVideoObject != null && adapter.isLoaded();
    }

    @Override
    public boolean isCacheValid() {
        int[] values = {2, 12, 34};
        int next;
        for (int start = 0; start < 3; start = next) {
            next = start + 1;
            int min = start;
            for (int j = next; j < 3; j++) {
                if (values[j] < values[min]) {
                    min = j;
                }
            }
            if (values[start] > values[min]) {
                int tmp = values[start];
                values[start] = values[min];
                values[min] = tmp;
            }
        }
        return true;
    }

    @Override
    protected void doLoad(Context ctx) {
        int[] values = {2, 12, 34};
        int next;
        for (int start = 0; start < 3; start = next) {
            next = start + 1;
            int min = start;
            for (int j = next; j < 3; j++) {
                if (values[j] < values[min]) {
                    min = j;
                }
            }
            if (values[start] > values[min]) {
                int tmp = values[start];
                values[start] = values[min];
                values[min] = tmp;
            }
        }

        // A null context also fails this instanceof test, so null and non-activity contexts both
        // report an error and return before the SDK is contacted.
        if (!(ctx instanceof Activity)) {
            onAdError(new NAdError(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")));
            return;
        }

        // The slot request carries the unit id from the base class, orientation value 1, and a
        // mediation slot with three extra key–value pairs. The native loader is created from the
        // same activity context that was checked above.
        TTVfSdk.getVfManager().createVfNative(ctx).loadRdVideoVr(
                new VfSlot.Builder()
                        .setCodeId(getUnitId())
                        .setOrientation(1)
                        .setMediationAdSlot(new MediationAdSlot.Builder()
                                .setExtraObject(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                .setExtraObject(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                .setExtraObject(StringDecoder.decode("", ""), StringDecoder.decode("", ""))
                                .build())
                        .build(),


                new TTVfNative.RdVideoVfListener() {

                    // The no-argument cache callback stores nothing and changes no flag.
                    @Override
                    public void onRdVideoCached() {

                    }


                    // This callback replaces the stored object but does not touch the loaded flag;
                    // only onRdVideoVrLoad sets it.
                    @Override
                    public void onRdVideoCached(TTRdVideoObject ad) {
                        int[] values = {1, 2, 3};
                        for (int i = 1; i < 3; i++) {
                            int key = values[i];
                            int j;
                            for (j = i - 1; j >= 0 && key < values[j]; j--) {
                                values[j + 1] = values[j];
                            }
                            j++;
                            values[j] = key;
                        }
                        // If this arrives after onRdVideoVrLoad, the object to be shown becomes
                        // the one passed here, while the loaded flag keeps its earlier value.
                        rdVideoObject = ad;
                    }

                    @Override
                    public void onError(int code, String msg) {
                        int[] values = {12, 34, 3};
                        int pass = 0;
                        while (true) {
                            int j = 2;
                            if (pass >= 2) {
                                break;
                            }
                            for (; j > pass; j--) {
                                int current = values[j];
                                int prev = j - 1;
                                if (current < values[prev]) {
                                    int tmp = values[j];
                                    values[j] = values[prev];
                                    values[prev] = tmp;
                                }
                            }
                            pass++;
                        }
                        adapter.setLoaded(false);
                        // The SDK's numeric code and message are turned into an NAdError by
                        // AdInfoConverter before being passed to the slot.
                        onAdError(AdInfoConverter.createAdError(code, msg));
                    }

                    @Override
                    public void onRdVideoVrLoad(TTRdVideoObject ad) {
                        int[] values = {123, 234, 45};
                        for (int i = 1; i < 3; i++) {
                            int key = values[i];
                            int j;
                            for (j = i - 1; j >= 0 && key < values[j]; j--) {
                                values[j + 1] = values[j];
                            }
                            j++;
                            values[j] = key;
                        }
                        rdVideoObject = ad;
                        adapter.setLoaded(true);

                        // The object and loaded flag are set before reportAndClose runs, so a
                        // readiness check made from within it already returns true.
                        reportAndClose();
                    }

                });


    }


}
