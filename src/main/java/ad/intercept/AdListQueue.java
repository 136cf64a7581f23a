/*
 * Holds an ordered copy of one placement's ad entries with a cursor, and sends each entry down one
 * of three paths by its type: a fullscreen activity looked up from its view scene, a welcome-page
 * jump, or an ad view request through AdViewFactory. The two factory methods look the placement up
 * in JWAdConfig, build the queue and register it with InterceptManager under the placement name.
 * An attached InterceptListener hears onResult, onAdViewReady and onFinish as each path launches
 * something or gives up. The cursor is read and written under the instance lock, and -1 marks a
 * queue that is inactive or cleared.
 */
package ad.intercept;

import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import ad.base.AbstractAdListener;

import app.util.LogUtil;

import cmn.rcf.ffd.base_api_net.base_api_bean.AdListBean;
import cmn.rcf.ffd.base_api_net.base_api_bean.PlacementBean;
import cmn.rcf.ffd.pl190.host668.BFactory;
import cmn.rcf.ffd.pl190.host668.StrongContext;
import cmn.rcf.ffu.ad.adconfig.JWAdConfig;
import sdk.ad.adview.AdViewLoader;
import ad.mb.ActivityRegistry;
import cmn.rcf.ffu.ad.mbactivity.MBBaseFullscreenActivity;
import app.ad.master.scope.AdSlotInfo;
import cmn.rcf.ffu.pl190.host668.AdLoader;
import cmn.rcf.ffu.pl190.host668.handle.AdPlacementQueue;

import app.common.StringDecoder;

import adfactory.AdViewFactory;
import logging.LogTags;
import app.settings.Settings;
import tracker.ActivityTracker;

import java.util.ArrayList;
import java.util.List;

public class AdListQueue {

    private static final String KEY_ADS = StringDecoder.decode("", "");
    /**
     * Public extra keys put on the fullscreen intent, carrying the scope name and the host queue's
     * index.
     */
    public static final String KEY_PLACEMENT_ID = StringDecoder.decode("", "");
    public static final String KEY_INDEX = StringDecoder.decode("", "");

    /**
     * Owned copy of the placement's entries; the field is final, so clearAll empties it rather
     * than replacing it.
     */
    private final List<AdListBean> adList = new ArrayList<>();
    /**
     * Cursor into adList: 0 to size-1 points at an entry, -1 means inactive, and size means nextAd
     * has used every entry.
     */
    private int index = 0;
    /**
     * Set only by clearAll; the showBean callback in requestAd checks it before routing.
     */
    private boolean cancelled = false;
    private InterceptListener listener;
    /**
     * Set only when a fullscreen activity is launched while a listener is attached.
     */
    private boolean jumped;

    private AdListQueue(List<AdListBean> adList) {
        // Copies the entries so later changes to the config's list do not shift this queue's
        // cursor.
        this.adList.addAll(adList);
        new StringBuilder().append(StringDecoder.decode("", "")).append(adList);
    }

    @Nullable
    public static AdListQueue createFromScope(AdSlotInfo scope) {
        // Returns null for a missing scope or empty name, and when the placement or its list is
        // absent; otherwise the cursor starts at 0.
        if (scope == null || TextUtils.isEmpty(scope.getName())) {
            StringDecoder.decode("", "");
            return null;
        }
        PlacementBean placement = JWAdConfig.getInstance().getPlacement(scope.getName());
        if (placement != null && placement.adListBeans != null) {
            new StringBuilder().append(StringDecoder.decode("", "")).append(placement.adListBeans.toString());
            AdListQueue queue = new AdListQueue(placement.adListBeans);
            InterceptManager.getInstance().register(scope.getName(), queue);
            return queue;
        }
        StringDecoder.decode("", "");
        return null;
    }

    public static AdListQueue createForPlacement(String placementId, int index) {
        new StringBuilder().append(StringDecoder.decode("", "")).append(placementId).append(StringDecoder.decode("", "")).append(index).append(StringDecoder.decode("", ""));
        // An empty id or a negative index gives null, while an index past the end still builds a
        // queue.
        if (TextUtils.isEmpty(placementId) || index < 0) {
            StringDecoder.decode("", "");
            return null;
        }

        PlacementBean placement = JWAdConfig.getInstance().getPlacement(placementId);
        if (placement != null && placement.adListBeans != null) {
            AdListQueue adListQueue = new AdListQueue(placement.adListBeans);
            // With 3 entries, index 2 sets the cursor to 2; index 5 sets -1, so the returned queue
            // reports isActive false.
            if (index < placement.adListBeans.size()) {
                adListQueue.setIndex(index);
            } else {
                adListQueue.setIndex(-1);
            }
            InterceptManager.getInstance().register(placementId, adListQueue);
            return adListQueue;
        }
        StringDecoder.decode("", "");
        return null;
    }

    private void startFullscreenActivity(AdPlacementQueue queue,AdSlotInfo scope , AdListBean bean) {
        new StringBuilder().append(StringDecoder.decode("", "")).append(queue).append(StringDecoder.decode("", "")).append(scope).append(StringDecoder.decode("", "")).append(bean).append(StringDecoder.decode("", ""));

        // An entry without a view scene cannot be routed, so the flow ends with onFinish.
        if (TextUtils.isEmpty(bean.getView_scene())){
            if(listener != null){
                listener.onFinish();
            }
            return;
        }

        Class<MBBaseFullscreenActivity> activityClass = ActivityRegistry.INSTANCE.getActivityClass(bean.getView_scene());
        new StringBuilder().append(StringDecoder.decode("", "")).append(activityClass);

        // A scene not known to ActivityRegistry also ends with onFinish instead of a launch.
        if (activityClass != null) {
            if (listener != null) {
                jumped = true;
                // The listener hears onResult(true) before the launch is requested.
                listener.onResult(true);
            }
            Intent intent = new Intent(StrongContext.getApplication(), activityClass);
            intent.putExtra(KEY_PLACEMENT_ID, scope.getName());
            // The index comes from the host queue passed in, not from this queue's cursor.
            intent.putExtra(KEY_INDEX, queue.getIndex());
            BFactory.getRouteJumpInterface().safeJumpByIntent(scope.getName()+StringDecoder.decode("", "")+bean.getView_scene(), intent);
        } else {
            finishListener();
        }
    }


    private void finishListener() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    private void jumpWelcomePage(AdPlacementQueue queue, AdSlotInfo scope, AdListBean bean) {
        // Needs a scope, an entry and a view scene; when any is missing, the flow ends with
        // onFinish.
        if (scope==null || bean == null || TextUtils.isEmpty(bean.getView_scene())){
           finishListener();
           return;
        }
        BFactory.getRouteJumpInterface().jumpWelcomeInPageByKey(scope.getActivity().get(),bean.getView_scene());
    }

    /**
     * Shows the current entry only when the previous entry has the same placement id; at index 0
     * the previous entry is null, so nothing is shown.
     */
    private void dispatchPendingAd() {
        StringDecoder.decode("", "");

        AdListBean currentAd = getCurrentAd();
        AdListBean previousAd = getPreviousAd();

        if (Settings.verboseLogging) {
            new StringBuilder().append(StringDecoder.decode("", "")).append(currentAd);
            new StringBuilder().append(StringDecoder.decode("", "")).append(previousAd);
        }

        if (currentAd != null && (previousAd != null && TextUtils.equals(previousAd.getPlacementId(), currentAd.getPlacementId()))) {
            AdLoader.getInstance().show(StrongContext.getContext(StrongContext.getContext()), currentAd.getView_scene(), null);
        }
    }

    public boolean isActive() {
        // Any value but -1 counts, including size after nextAd has used every entry.
        return index != -1;
    }

    public boolean isLastAd() {
        // With an empty list, size-1 is -1, so a cleared queue also reports being on its last ad.
        return adList == null || index == adList.size()-1;
    }

    public void removeListener(InterceptListener listener) {
        // Clears only when the same instance is passed, so a listener set later by another caller
        // is kept.
        if (this.listener == listener) {
            this.listener = null;
        }
    }
    public void showAd(AdPlacementQueue queue, AdSlotInfo scope, AdListBean bean) {
        LogUtil.logLong(LogTags.TAG, StringDecoder.decode("", "") + scope.toString());
        LogUtil.logLong(LogTags.TAG, StringDecoder.decode("", "") + bean.toString());

        // A host queue with a negative index is reset before the entry is routed.
        if( queue.getIndex() < 0){
            queue.reset();
        }

        new StringBuilder().append(StringDecoder.decode("", "")).append(bean.getType());
        // The first type is compared case-sensitively and the second ignoring case; any other type
        // goes to requestAd.
        if (TextUtils.equals(bean.getType(), StringDecoder.decode("", ""))) {
            startFullscreenActivity(queue, scope, bean);
        } else if (StringDecoder.decode("", "").equalsIgnoreCase(bean.getType())) {
            jumpWelcomePage(queue, scope, bean);
        }else {
            requestAd(queue, scope, bean);
        }
    }

    public AdListBean getPreviousAd() {
        synchronized (this) {
            // With 3 entries, index 0 and index 3 both return null, and index 2 returns entry 1.
            if (index <= 0 || index >= adList.size()) {
                return null;
            }
            return adList.get(index - 1);
        }
    }

    public boolean hasAds() {
        return adList != null && adList.size() > 0;
    }

    public void clearAll() {
        // Setting cancelled first lets a pending showBean callback drop its dispatcher jump.
        cancelled = true;
        if (adList != null) adList.clear();
        synchronized (this) {
            // With the list empty and index -1, every getter returns null and isActive is false.
            index = -1;
        }
    }

    public void setListener(InterceptListener listener) {
        this.listener = listener;
    }

    public boolean hasCurrentAd() {
        synchronized (this) {
            return index >= 0 && index < adList.size();
        }
    }

    // Requests the ad view for the entry and handles the host queue's next entry once it is sorted
    public void requestAd(AdPlacementQueue queue, AdSlotInfo scope, AdListBean adListBean) {
        new StringBuilder().append(StringDecoder.decode("", "")).append(queue).append(StringDecoder.decode("", "")).append(scope).append(StringDecoder.decode("", "")).append(adListBean).append(StringDecoder.decode("", ""));
        AdViewLoader adView;
        // The listener wraps the host queue; onDone later reads that queue's current entry to pick
        // the next step.
        AbstractAdListener listener = new AbstractAdListener(queue) {

            @Override
            public void start() {
                super.start();
                if (AdListQueue.this.listener != null) {
                    AdListQueue.this.listener.onError();
                }
            }

            @Override
            public void onLoaded() {

                super.onLoaded();
                if (AdListQueue.this.listener != null) {
                    AdListQueue.this.listener.onClose();
                }
                // After the load, the current entry is shown when its predecessor shares its
                // placement id.
                AdListQueue.this.dispatchPendingAd();
            }

            @Override
            public void onDone() {
                if (getHost() != null) {
                    //获取host中当前管理队列config信息
                    AdListBean info = getHost().current();
                    LogUtil.logLong(LogTags.TAG, StringDecoder.decode("", "") + getHost().getIndex() + StringDecoder.decode("", ""));
                    if (info != null) {
                        new StringBuilder().append(StringDecoder.decode("", "")).append(info.getType());
                        if (StringDecoder.decode("", "").equalsIgnoreCase(info.getType())) {
                            startFullscreenActivity(getHost(), scope, info);
                        } else if (StringDecoder.decode("", "").equalsIgnoreCase(info.getType())) {
                            jumpWelcomePage(getHost(), scope, info);
                        } else {
                            if (AdListQueue.this.listener != null) {
                                // The ad path reports onResult(false) and onFinish before showBean
                                // runs, so the listener is done before the ad appears.
                                AdListQueue.this.listener.onResult(false);
                            }
                            StringDecoder.decode("", "");
                            finishListener();
                            AdLoader.getInstance().showBean(ActivityTracker.INSTANCE.getActivity().get(), info, (config -> {
                                // A queue cleared while the ad was showing skips the dispatcher
                                // jump.
                                if (AdListQueue.this.cancelled) {
                                    StringDecoder.decode("", "");
                                    return;
                                }
                                Intent intent1 = new Intent();
                                intent1.putExtra(StringDecoder.decode("", ""), info.getRouteKey());
                                // queue.getIndex() is read when the callback runs, not when the
                                // request was made.
                                intent1.putExtra(StringDecoder.decode("", ""), queue.getIndex());
                                BFactory.getRouteJumpInterface().safeJumpDispatcherIntent(scope.getName(), intent1);
                                new StringBuilder().append(StringDecoder.decode("", "")).append(queue.getIndex());
                            }));                        }
                    }else{
                        finishListener();
                        StringDecoder.decode("", "");

                    }
                }
            }
        };
        String type = adListBean.getType();
        adView = AdViewFactory.showAd(scope,adListBean, listener);

        // When the factory returns no view, the flow ends with onFinish.
        if (adView == null) {
            new StringBuilder().append(StringDecoder.decode("", "")).append(type).append(StringDecoder.decode("", ""));
            finishListener();
            return;
        }

        if (this.listener != null) {
            // The listener receives the view so it can be displayed.
            this.listener.onAdViewReady(adView);
        }
    }

    /*
     * 获取当前的配置
     * */
    public AdListBean getCurrentAd() {
        synchronized (this) {
            new StringBuilder().append(StringDecoder.decode("", "")).append(index);
            // Returns null both at -1 and once the cursor has passed the last entry.
            if (index < 0 || index >= adList.size()) {
                return null;
            }
            return adList.get(index);
        }
    }

    public boolean isJumped() {
        return jumped;
    }

    public void resetIndex() {
        synchronized (this) {
            // After clearAll this makes isActive true again, but the list is empty, so every
            // getter still returns null.
            index = 0;
        }
    }

    public int getIndex() {
        synchronized (this) {
            return index;
        }
    }

    public AdListBean nextAd() {
        synchronized (this) {
            // Returns the entry under the cursor, then advances: with 2 entries, calls return
            // entry 0 and entry 1, then null while the cursor stays at 2.
            if (index < 0 || index >= adList.size()) {
                return null;
            }
            AdListBean next = adList.get(index);
            index++;
            new StringBuilder().append(StringDecoder.decode("", "")).append(index);
            return next;
        }
    }

    public void setIndex(int index) {
        synchronized (this) {
            // No bounds check; createForPlacement relies on this to store -1.
            this.index = index;
        }
    }
}
