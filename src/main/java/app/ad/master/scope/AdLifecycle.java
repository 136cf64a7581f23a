/*
 * Base for ad placements that follow an Android lifecycle. A request names a placement, and that
 * placement's enable flag in the ad config decides whether the subclass's onLoad runs. The three
 * public entry points all go through start and pass a queue, a callback or neither. A disabled
 * placement with no queue skips onLoad and only reports completion to the callback.
 */
package app.ad.master.scope;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.util.LogUtil;

import cmn.rcf.ffd.base_api_net.base_api_bean.PlacementBean;
import cmn.rcf.ffu.ad.adconfig.JWAdConfig;
import cmn.rcf.ffu.master.view.AdViewCallback;
import cmn.rcf.ffu.pl190.host668.handle.AdPlacementQueue;

import app.common.StringDecoder;

import logging.LogTags;

public abstract class AdLifecycle implements LifecycleObserver {
    private boolean enabled;
    private AdSlotInfo request;
    private AdViewCallback callback;

    /**
     * When the config has no placement of that name, enabled keeps its earlier value, which is
     * false on a new object.
     */
    private void loadConfig(AdSlotInfo request) {
        PlacementBean placement = JWAdConfig.getInstance().getPlacement(request.getName());
        if (placement != null) {
            this.enabled = placement.enable;
        }
    }

    /**
     * Runs only when this observer is added to a Lifecycle; clearing the callback stops later
     * completions from reaching a destroyed screen.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.callback = null;
    }

    public void load(AdSlotInfo request) {
        start(request, null, null);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void start(AdSlotInfo request, AdPlacementQueue queue, AdViewCallback callback) {
        if (request == null) {
            LogUtil.logLong(LogTags.TAG, StringDecoder.decode("", ""));
            return;
        }
        loadConfig(request);
        this.request = request;
        this.callback = callback;
        LogUtil.logLong(LogTags.TAG, StringDecoder.decode("", "") + enabled);
        // a disabled placement without a queue completes right away
        if (enabled || queue != null) {
            onLoad(request, queue);
        } else if (getCallback() != null) {
            getCallback().onComplete();
        }
    }

    protected abstract void onLoad(AdSlotInfo request, AdPlacementQueue queue);

    public void loadWithCallback(AdSlotInfo request, AdViewCallback callback) {
        start(request, null, callback);
    }

    public AdViewCallback getCallback() {
        return callback;
    }

    public void loadWithQueue(AdSlotInfo request, AdPlacementQueue queue) {
        start(request, queue, null);
    }

}
