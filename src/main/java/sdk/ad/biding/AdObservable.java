/*
 * Emits one AdTypeConfig per load: subscribing stores the observer and calls the subclass's load.
 * The subclass reports through emitSuccess or emitFailure, which send a single item flagged TRUE
 * or FALSE and then complete. Only the latest subscriber is kept, and an emit with no observer
 * does nothing.
 */
package sdk.ad.biding;

import android.content.Context;

import cmn.rcf.ffu.pl190.host668.AdTypeConfig;
import cmn.rcf.ffu.pl190.host668.BaseAdSlot;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

public abstract class AdObservable extends Observable<AdTypeConfig> {
    private Observer observer;
    /**
     * Changed only through setLoaded; the emit methods leave it as it is.
     */
    boolean loaded = false;
    private WeakReference<Context> contextRef;

    @Override
    protected void subscribeActual(@NonNull Observer observer) {
        this.observer = observer;
        observer.onSubscribe(Disposable.fromRunnable(() -> {
            // The identity check stops the disposal of an older subscription from clearing a newer
            // observer.
            if (this.observer == observer) this.observer = null;
        }));
        this.load();
    }

    // Starts loading; called when an observer subscribes.
    public abstract void load();

    public void emitFailure(int type, BaseAdSlot slot) {
        if (this.observer != null) {
            observer.onNext(new AdTypeConfig(type, slot, Boolean.FALSE));
            observer.onComplete();
        }
    }


    public boolean isLoaded() {
        return loaded;
    }

    public Observer getObserver() {
        return observer;
    }

    public void setObserver(Observer observer) {
        this.observer = observer;
    }

    /**
     * Returns this so it can be chained before subscribing; the context is held weakly.
     */
    public Observable<AdTypeConfig> withContext(Context context) {
        contextRef = new WeakReference<>(context);
        return this;
    }

    public void emitSuccess(int type, BaseAdSlot slot) {
        if (this.observer != null) {
            observer.onNext(new AdTypeConfig(type, slot, Boolean.TRUE));
            observer.onComplete();
        }
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public WeakReference<Context> getContextRef() {
        return contextRef;
    }

}
