/*
 * Double-checked locking on this holder runs create() for the first get(). The volatile field
 * publishes the result to other threads, and a null result makes the next get() call create()
 * again.
 */
package app.util;

/** Creates its instance on first use, once. */
public abstract class SingletonHolder<T> {
    private volatile T instance;

    protected abstract T create();

    public T get() {
        if (instance == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
            }
        }
        return instance;
    }
}
