/*
 * Runs work on a shared fixed-size thread pool and moves work onto the Android main thread through
 * one Handler bound to the main Looper.
 */
package app.cyveto.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * At least five threads; for example, 8 cores give 8 core and 8 maximum threads, while 2 cores
     * give 5.
     */
    private static final int POOL_SIZE = Math.max(CPU_COUNT, 5);
    private static final int KEEP_ALIVE_SECONDS = 30;
    /**
     * The bounded queue holds 128 tasks; with all threads busy and the queue full, execute and
     * submit throw RejectedExecutionException under the default policy.
     */
    private static final int QUEUE_CAPACITY = 128;

    /**
     * Core size equals maximum size, so the 30-second keep-alive has no effect, since core threads
     * do not time out by default.
     */
    private static ThreadPoolExecutor executor = new ThreadPoolExecutor(
            POOL_SIZE,
            POOL_SIZE,
            KEEP_ALIVE_SECONDS,
            TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(QUEUE_CAPACITY)
    );
    public static void executeInBackground(Runnable task) {
        executor.execute(task);
    }

    public static <T> Future<T> submit(Callable<T> callable) {
        return executor.submit(callable);
    }

    public static void runOnMainThread(Runnable r) {
        // On the main thread r runs inline and finishes before this returns; from any other thread
        // it is queued and runs later.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    // Goes through the pool first, then hands the task to the main thread.
    public static void executeThenPostToMain(final Runnable r) {
        // The pool thread only posts r, so r itself always runs later on the main thread, even
        // when this is called from the main thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                mainHandler.post(r);
            }
        });
    }


}
