package ad.base;

import cmn.rcf.ffu.pl190.host668.handle.AdPlacementQueue;

/**
 * Follows one ad of a placement queue: its load starts, its load ends, and it is done with
 * (closed or not filled), when the queue moves on.
 */
public abstract class AbstractAdListener {
    private final AdPlacementQueue host;

    public AbstractAdListener(AdPlacementQueue host) {
        this.host = host;
    }

    public AdPlacementQueue getHost() {
        return host;
    }

    public void start() {
    }

    public void onLoaded() {
    }

    public abstract void onDone();
}
