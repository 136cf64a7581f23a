/*
 * A singleton that pairs ad-show checks with recording. isTimeUp delegates to
 * AdTimeLimiter.shouldShowAd. recordShowTime stores the current millis in SharedPreUtils under the
 * unprefixed tag, which is the same key shouldShowAd reads as the previous time. Both methods
 * ignore empty or null tags.
 */
package cmn.rcf.ffq.pte9983.wifi4392.jump98001;

import android.text.TextUtils;

import cmn.rcf.ffd.base_api_net.utils.SharedPreUtils;

import app.common.StringDecoder;

public class AdShowRecorder {

    private final static String TAG = StringDecoder.decode("","");

    /** 外部可通过此方法判断是否到达广告展示时间 */
    public boolean isTimeUp(String showTag) {
        if(TextUtils.isEmpty(showTag)){
            StringDecoder.decode("","");
            return false;
        }
        return AdTimeLimiter.shouldShowAd(showTag);
    }



    public void recordShowTime(String showTag) {
        if(TextUtils.isEmpty(showTag)){
            return;
        }
        SharedPreUtils.getInstance().putLong(showTag,System.currentTimeMillis());
    }





    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely on the first getInstance
     * call.
     */
    static class SingletonHolder {
        public static AdShowRecorder INSTANCE = new AdShowRecorder();
    }

    public static AdShowRecorder getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AdShowRecorder() {

    }

}
