/*
 * Holds an ordered copy of one placement's ad entries and walks through them with a cursor guarded
 * by the queue's own lock. The static factories look the placement up in JWAdConfig, build a queue
 * from its ad list and register it in HandleCache under the placement or slot name. loadAd asks
 * AdViewFactory for a view. When that view reports done, the queue tells the listener
 * onResult(false) and onFinish, shows its current entry through AdLoader and, unless released,
 * dispatches a route intent carrying the entry's route key and the queue index. A cursor of -1
 * means there is no entry to serve.
 */
package cmn.rcf.ffu.pl190.host668.handle;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import ad.base.AbstractAdListener;
import adfactory.AdViewFactory;
import cmn.rcf.ffd.base_api_net.base_api_bean.AdListBean;
import cmn.rcf.ffd.base_api_net.base_api_bean.PlacementBean;
import cmn.rcf.ffd.pl190.host668.BFactory;
import cmn.rcf.ffd.pl190.host668.StrongContext;
import cmn.rcf.ffu.ad.adconfig.JWAdConfig;
import sdk.ad.adview.AdViewLoader;
import app.ad.master.scope.AdSlotInfo;
import cmn.rcf.ffu.pl190.host668.AdLoadListener;
import cmn.rcf.ffu.pl190.host668.AdLoader;
import cmn.rcf.ffu.pl190.host668.AdTypeConfig;
import app.common.StringDecoder;
import tracker.ActivityTracker;

import java.util.ArrayList;
import java.util.List;

public class AdPlacementQueue {

    public static final String TAG = StringDecoder.decode("", "");

    /**
     * The queue's own list, filled by copying the caller's references in the constructor, so later
     * changes to the caller's list do not change the queue.
     */
    private final List<AdListBean> adBeans = new ArrayList<>();

    private AdHostListener listener;

    /**
     * Cursor into adBeans. Only 0 to size-1 select an entry; -1 or any value at or past size means
     * nothing is served. Reads and writes go through the lock on this, except the direct read in
     * loadAd.
     */
    private int index = 0;

    /**
     * Set by release and checked when AdLoader answers, so a released queue dispatches no route.
     */
    private boolean released = false;

    public static final String KEY_INDEX = StringDecoder.decode("", "");

    public AdPlacementQueue(List<AdListBean> adListBeans) {
        adBeans.addAll(adListBeans);
        new StringBuilder().append(StringDecoder.decode("", "")).append(adListBeans);
    }

    /**
     * 根据占位 ID 创建 AdPlacementQueue
     */
    public static AdPlacementQueue createForPlacement(String placementId, int startIndex) {
        // Returns null for an empty id or a negative start, and below also when the config has no
        // such placement or no ad list.
        if (TextUtils.isEmpty(placementId) || startIndex < 0) {
            return null;
        }
        PlacementBean placement = JWAdConfig.getInstance().getPlacement(placementId);
        if (placement == null || placement.adListBeans == null) {
            return null;
        }
        AdPlacementQueue queue = new AdPlacementQueue(placement.adListBeans);
        // With 3 entries, startIndex 2 selects the third entry, while startIndex 3 sets -1, so
        // current and hasNext report nothing. The queue is registered in both cases.
        if (startIndex < placement.adListBeans.size()){
            queue.setIndex(startIndex);
        }else {
            queue.setIndex(-1);
        }
        HandleCache.getInstance().register(placementId, queue);
        return queue;
    }

    /**
     * 从 AdSlotInfo 创建 AdPlacementQueue
     */
    @Nullable
    public static AdPlacementQueue createForScope(AdSlotInfo scope) {
        // scope must not be null, since getName is called before any check. The cursor stays at
        // its initial 0.
        PlacementBean placement = JWAdConfig.getInstance().getPlacement(scope.getName());
        if (placement != null && placement.adListBeans != null) {
            new StringBuilder().append(StringDecoder.decode("", "")).append(placement.adListBeans.toString());
            AdPlacementQueue queue = new AdPlacementQueue(placement.adListBeans);
            HandleCache.getInstance().register(scope.getName(), queue);
            return queue;
        }
        StringDecoder.decode("", "");
        return null;
    }

    public void reset() {
        synchronized (this) {
            index = 0;
        }
    }

    /**
     * 获取当前需要展示的广告
     */
    public AdListBean current() {
        synchronized (this) {
            // Same bounds rule as hasNext, so an out-of-range or released cursor yields null
            // instead of an exception.
            if (index < 0 || index >= adBeans.size()) {
                return null;
            }
            return adBeans.get(index);
        }
    }

    public void loadAd(AdPlacementQueue queue, AdSlotInfo scope, AdListBean bean) {

        // The queue passed in becomes the listener's host. onDone reads the host's current entry,
        // which can differ from the bean used to build the view.
        AdViewLoader loader = AdViewFactory.showAd(scope,bean, new AbstractAdListener(queue) {

            @Override
            public void onDone() {
                StringDecoder.decode("", "");
                StringDecoder.decode("", "");
                if (getHost() != null) {
                    StringDecoder.decode("", "");
                    StringDecoder.decode("", "");
                    AdListBean currentBean = getHost().current();
                    if (currentBean != null) {
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        if (listener != null) {
                            StringDecoder.decode("", "");
                            StringDecoder.decode("", "");
                            listener.onResult(false);
                        }
                        StringDecoder.decode("", "");
                        StringDecoder.decode("", "");
                        notifyFinish();
                        Context context;
                        // Uses the tracked activity when it is still alive and falls back to
                        // StrongContext otherwise, so showBean always gets a context.
                        if (ActivityTracker.INSTANCE.getActivity().get() !=null) {
                            StringDecoder.decode("", "");
                            StringDecoder.decode("", "");
                            context = ActivityTracker.INSTANCE.getActivity().get();
                        }else {
                            StringDecoder.decode("", "");
                            StringDecoder.decode("", "");
                            context = StrongContext.getContext();
                        }
                        AdLoader.getInstance().showBean(context,currentBean, new AdLoadListener() {
                            @Override
                            public void onResult(AdTypeConfig bean) {
                                StringDecoder.decode("", "");
                                StringDecoder.decode("", "");
                                // Checked when the callback runs, not when the show started, so a
                                // release in between suppresses the route jump.
                                if (!released) {
                                    StringDecoder.decode("", "");
                                    StringDecoder.decode("", "");
                                    Intent intent = new Intent();
                                    intent.putExtra(StringDecoder.decode("", ""),currentBean.getRouteKey());
                                    intent.putExtra(StringDecoder.decode("", ""),queue.index);
                                    BFactory.getRouteJumpInterface().safeJumpDispatcherIntent(scope.getName(), intent);
                                }

                            }
                        });
                    }else {
                        // With no current entry the listener only gets onFinish, with no onResult
                        // and no show.
                        notifyFinish();
                    }
                }
            }

        });

        // A null loader ends the cycle at once; otherwise the listener receives the loader to
        // display.
        if (loader != null) {
            if (listener != null) {
                listener.onAdReady(loader);
            }
        } else {
            // 广告视图创建失败，通知结束
            notifyFinish();
        }
    }

    /**
     * Returns the entry at the cursor and then advances it. With 2 entries, calls return the
     * first, the second, then null, leaving the index at 2.
     */
    public AdListBean next() {
        synchronized (this) {
            if (index < 0 || index >= adBeans.size()) {
                return null;
            }
            AdListBean bean = adBeans.get(index);
            index++;
            return bean;
        }
    }

    /**
     * A null bean does nothing. A negative cursor is rewound to 0 before loading, so onDone finds
     * an entry again.
     */
    public void onBeanReady(AdPlacementQueue queue, AdSlotInfo scope, AdListBean bean) {
        if (bean != null) {
            if (queue.index < 0) {
                queue.reset(); // 索引无效时从头开始
            }
            loadAd(queue, scope, bean);
        }
    }

    public void setIndex(int index) {
        synchronized (this) {
            this.index = index;
        }
    }

    /**
     * After this call, current and next return null and hasNext returns false. The flag and the
     * list are changed outside the lock; only the cursor is set under it.
     */
    public void release() {
        released = true;
        if (adBeans != null) adBeans.clear();
        synchronized (this) {
            index = -1;
        }
    }

    public void setListener(AdHostListener listener) {
        this.listener = listener;
    }

    /**
     * Clears only when the same instance is passed, so an older caller cannot remove a newer
     * listener.
     */
    public void clearListener(AdHostListener listener) {
        if (this.listener == listener)
            this.listener = null;
    }

    private void notifyFinish() {
        if (listener != null) {
            listener.onFinish();
        }
    }

    public boolean hasNext() {
        synchronized (this) {
            return index >= 0 && index < adBeans.size();
        }
    }

    public int getIndex() {
        synchronized (this) {
            return index;
        }
    }
}
