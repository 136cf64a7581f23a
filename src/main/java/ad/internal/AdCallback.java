/*
 * Single callback AdLoader fires through finishCallback when a placement's ad sequence ends or
 * cannot start.
 */
package ad.internal;

public interface AdCallback {
    void onComplete();
}
