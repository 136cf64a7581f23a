/*
 * Holds the current ad list and one shared position in it, which AdLoader uses to step through a
 * placement's entries. Index reads and changes lock on the instance, and the volatile field keeps
 * writes visible across threads.
 */
package ad.internal;

import cmn.rcf.ffd.base_api_net.base_api_bean.AdListBean;

import java.util.ArrayList;
import java.util.List;

public class AdQueue {
    private List<AdListBean> ads = new ArrayList<>();
    private volatile int index;

    public static AdQueue getInstance() {
        return Holder.INSTANCE;
    }

    private static class Holder {
        private static AdQueue INSTANCE = new AdQueue();
    }

    public void reset() {
        synchronized (this) {
            index = 0;
        }
    }

    /**
     * Copies the given entries into its own list and restarts at index 0.
     */
    public void setAds(List<AdListBean> ads) {
        this.ads.clear();
        this.ads.addAll(ads);
        reset();
    }

    /**
     * Past the last entry it wraps to 0 instead of growing: with two entries, index 1 goes back to
     * 0.
     */
    public void advance() {
        synchronized (this) {
            if (hasNext()) {
                index++;
            } else {
                reset();
            }
        }
    }

    public int getIndex() {
        synchronized (this) {
            return index;
        }
    }

    /**
     * For an empty list 1 < 0 is false, so hasNext is false and isLast is true.
     */
    public boolean hasNext() {
        synchronized (this) {
            return index + 1 < ads.size();
        }
    }

    public boolean isLast() {
        return !hasNext();
    }
}
