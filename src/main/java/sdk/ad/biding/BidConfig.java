package sdk.ad.biding;

import android.content.Context;

import cmn.rcf.ffu.pl190.host668.BaseAdSlot;

/** A bidding round: the context to load in, and the slot that bids highest so far with its price. */
public class BidConfig {
    private final Context context;
    private boolean enabled;
    private BaseAdSlot slot;
    private double price;

    public BidConfig(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public BaseAdSlot getSlot() {
        return slot;
    }

    public void setSlot(BaseAdSlot slot) {
        this.slot = slot;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }
}
