/*
 * Decides whether an ad may be shown. shouldShowAd refuses when GlobalConfig.outPage is false or
 * the device is Vivo. For one specific delivery code it enforces a configurable interval in
 * minutes, and it allows every other code. The remaining methods use keys prefixed with
 * KEY_PREFIX. recordTimestamp and isIntervalExpired work as a pair in MMKV with a fixed 30-minute
 * window. saveState and loadState keep an on/off state in SharedPreUtils. shouldShowAd uses the
 * raw code as its key instead.
 */
package cmn.rcf.ffq.pte9983.wifi4392.jump98001;

import android.text.TextUtils;

import cmn.rcf.ffd.pl190.host668.GlobalConfig;
import cmn.rcf.ffd.pl190.host668.RomUtil;
import cmn.rcf.ffd.base_api_net.utils.SharedPreUtils;

import app.common.StringDecoder;

import com.tencent.mmkv.MMKV;

/**
 * 广告展示时间限制器
 * 根据配置判断广告是否允许展示
 */
public class AdTimeLimiter {

    /** 状态：关闭 */
    public static final int STATE_OFF = 0;
    /** 状态：开启 */
    public static final int STATE_ON  = 1;
    /** 状态：未设置 */
    public static final int STATE_UNSET = -1;

    /**
     * 默认拦截时间：30 分钟
     */
    public static final int DEFAULT_INTERVAL_MINUTES = 30;

    private static final String LOG_TAG = StringDecoder.decode("","");
    /**
     * Prefixing keeps these entries apart from the raw-code key that shouldShowAd and
     * AdShowRecorder use.
     */
    private static final String KEY_PREFIX = StringDecoder.decode("","");

    /** 判断是否允许展示广告 */
    public static boolean shouldShowAd(String deliveryCode) {
        boolean offPage = !isOutPage();
        if (offPage || RomUtil.isVivo()) {
            StringDecoder.decode("","");
            return false;
        }
        // Only this one code goes through the interval logic; every other code returns true.
        if(StringDecoder.decode("","").equals(deliveryCode)){
            StringDecoder.decode("","");
            // A value of -1 means no time has been recorded for this code yet.
            long preTime = SharedPreUtils.getInstance().getLong(deliveryCode,-1);
            if(preTime < 0){
                // 首次无记录：记录当前时间并允许展示
                StringDecoder.decode("","");
                // The first call stores now and allows the ad, so the interval is measured from
                // the first check even if nothing was recorded.
                SharedPreUtils.getInstance().putLong(deliveryCode,System.currentTimeMillis());
                return true;
            }
            // 当前时间减去原来记录的时间
            long intervalTime = System.currentTimeMillis() - preTime;
            // This check runs after the first-call branch, so the first check still allows the ad
            // while the feature is disabled, and later checks refuse it.
            if (!GlobalConfig.adHomeTime_enable) {
                // 不开启
                return false;
            }
            // 得到配置值（分钟）
            new StringBuilder().append(StringDecoder.decode("","")).append(intervalTime);
            // Stays 0 when the config is empty or not a number, so any non-negative elapsed time
            // passes.
            long setIntervalTime = 0;
            try{
                if (!TextUtils.isEmpty(GlobalConfig.adHomeTime_intvalTime)) {
                    setIntervalTime = Long.parseLong(GlobalConfig.adHomeTime_intvalTime);
                }
            }catch (Exception e){e.printStackTrace();}
            new StringBuilder().append(StringDecoder.decode("","")).append(setIntervalTime);

            // Minutes are converted to milliseconds. For example, a config of "15" gives 900000; a
            // record 10 minutes old (600000) gives false.
            boolean isPassed = intervalTime >= setIntervalTime * 60 * 1000;
            if(isPassed){
                StringDecoder.decode("","");
            }else {
                StringDecoder.decode("","");
            }
            return isPassed;
        }else {
            return true;
        }

    }

    /** 记录当前展示时间戳 */
    public static void recordTimestamp(String deliveryCode) {
        if(TextUtils.isEmpty(deliveryCode)){
            StringDecoder.decode("","");
            return;
        }
        // Written to MMKV, where isIntervalExpired reads the same prefixed key.
        MMKV.defaultMMKV().encode(KEY_PREFIX + deliveryCode, System.currentTimeMillis());
    }

    /** 保存当前广告开关状态 */
    public static void saveState(String deliveryCode, int state) {
        SharedPreUtils.getInstance().putInt(KEY_PREFIX + deliveryCode, state);
    }

    /** 读取当前广告开关状态 */
    public static int loadState(String deliveryCode) {
        // Returns STATE_ON when no state has been saved for this code.
        return SharedPreUtils.getInstance().getInt(KEY_PREFIX + deliveryCode, STATE_ON);
    }

    private static boolean isOutPage() {
        return GlobalConfig.outPage;
    }


    /**
     * 判断当前时间与上一次展示时间的间隔，是否不少于 30 分钟
     *
     * @param deliveryCode 广告 key
     * @return true-间隔不少于 30 分钟；false-不足
     */
    public static boolean isIntervalExpired(String deliveryCode) {
        if (TextUtils.isEmpty(deliveryCode)) {
            StringDecoder.decode("","");
            return false;
        }

        // MMKV 存取（默认 MMKV 实例）
        long lastShowTime = MMKV.defaultMMKV().decodeLong(KEY_PREFIX + deliveryCode, 0L);

        long now = System.currentTimeMillis();
        long intervalMillis = now - lastShowTime;

        new StringBuilder().append(StringDecoder.decode("","")).append(intervalMillis);
        // intervalMillis > 0 rejects a stored time that is now or in the future. The window is
        // 30*60*1000 = 1800000 ms; 20 minutes (1200000) gives false.
        if (intervalMillis > 0 && intervalMillis >= (DEFAULT_INTERVAL_MINUTES*60*1000)) {
            StringDecoder.decode("","");
            return true;
        } else {
            StringDecoder.decode("","");
        }
        return false;
    }
}
