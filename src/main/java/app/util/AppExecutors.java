/*
 * Holds the app's shared executors: a fixed-size background pool, a cached thread pool, and an
 * executor that hands tasks to the main thread's Handler.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AppExecutors
{
    private static int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    /**
     * Between 2 and 5 threads, one below the processor count: 8 processors give min(7, 5) = 5, and
     * 2 processors give max(2, 1) = 2.
     */
    private static int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 5));

    private static int MAX_POOL_SIZE = CORE_POOL_SIZE;

    private static long KEEP_ALIVE_SECONDS = 5;

    /**
     * The queue is unbounded, so the pool never grows beyond its core size and extra tasks wait in
     * the queue.
     */
    public static ThreadPoolExecutor backgroundExecutor
        = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>(), Executors.defaultThreadFactory());

    public static ExecutorService cachedExecutor;
    public static Executor mainThreadExecutor;

    static
    {
        // Lets core threads end too after 5 idle seconds, so an idle app keeps no background
        // threads here.
        backgroundExecutor.allowCoreThreadTimeOut(true);

        cachedExecutor = Executors.newCachedThreadPool(Executors.defaultThreadFactory());

        // Runs tasks on the main (UI) thread
        mainThreadExecutor = new Executor()
            {
                Handler handler = new Handler(Looper.getMainLooper());

                @Override
                public void execute(Runnable task)
                {
                    handler.post(task);
                }
            };
    }
}
