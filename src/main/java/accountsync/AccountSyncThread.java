/*
 * Background thread that, when given a non-null Context, raises itself to maximum priority and
 * then sleeps in 5-second steps until stopped is set; the context is only null-checked.
 */
package accountsync;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import logging.LogHelper;

/**
 * 账户同步线程
 */
public class AccountSyncThread extends Thread {
    // 同步间隔（5秒）
    public static final long SYNC_INTERVAL_MILLIS = TimeUnit.SECONDS.toMillis(5);
    public Context context;
    public volatile boolean stopped = false;

    public AccountSyncThread(Context context){
        super("account_sync");
        this.context = context;
    }

    @Override
    public void run() {
        if(context == null){
            return;
        }
        // 设置最高优先级
        setPriority(Thread.MAX_PRIORITY);

        while(!stopped){
            try {
                // 每隔5秒检查一次停止标志
                Thread.sleep(SYNC_INTERVAL_MILLIS);
            } catch (InterruptedException e) {
                // An interrupt is only logged; the loop keeps going and ends at most one sleep
                // after stopped becomes true.
                LogHelper.error("SyncThread sleep error", e);
            }
        }
    }
}
