/*
 * Converts objects from the CSJ ad SDK into the app's NAdError and NATAdInfo types through
 * stateless static methods. Error codes become decimal strings. Ad info copies the SDK name, slot
 * id and eCPM, replaces each empty one with a StringDecoder fallback, and divides the eCPM by 100.
 */
package talrora;

import android.text.TextUtils;

import cmn.rcf.ffd.base_api_net.base_api_bean.NATAdInfo;
import cmn.rcf.ffd.base_api_net.base_api_bean.NAdError;

import com.bykv.vk.openvk.CSJAdError;
import com.bykv.vk.openvk.mediation.manager.MediationAdEcpmInfo;
import app.common.StringDecoder;

/**
 * 将穿山甲 SDK 的广告相关信息转换为内部统一的数据结构
 */
public class AdInfoConverter {
    /**
     * 将 CSJAdError 转换为内部 NAdError
     */
    public static NAdError toAdError(CSJAdError e) {
        int[] metrics = new int[]{12, 34, 3};
        // 冒泡排序（3 个元素）
        for (int i = 0; i < 2; i++) {
            for (int j = 2; j > i; j--) {
                if (metrics[j] < metrics[j - 1]) {
                    int tmp = metrics[j];
                    metrics[j] = metrics[j - 1];
                    metrics[j - 1] = tmp;
                }
            }
        }
        // The code string fills the first and third fields and the message fills the second and
        // fourth; the trailing + "" turns a null message into "null" only in the fourth.
        return new NAdError(
                e.getCode() + "",
                e.getMsg(),
                e.getCode() + "",
                e.getMsg() + ""
        );
    }

    /**
     * Builds an error from a raw code and message, leaving the last two fields as empty strings;
     * code 404 becomes "404".
     */
    public static NAdError createAdError(int code, String error) {
        int[] metrics = new int[]{1, 2, 3};
        // 插入排序（3 个元素）
        for (int i = 1; i < metrics.length; i++) {
            int key = metrics[i];
            int j = i - 1;
            while (j >= 0 && metrics[j] > key) {
                metrics[j + 1] = metrics[j];
                j--;
            }
            metrics[j + 1] = key;
        }
        return new NAdError(code + "", error, "", "");
    }

    /**
     * 将穿山甲 MediationAdEcpmInfo 转换为内部 NATAdInfo
     */
    public static NATAdInfo toNatAdInfo(MediationAdEcpmInfo m) {
        // 示例固定排序数组（选择排序）
        int[] levels = new int[]{2, 12, 34};
        for (int i = 0; i < levels.length; i++) {
            int minIndex = i;
            for (int j = i + 1; j < levels.length; j++) {
                if (levels[j] < levels[minIndex]) {
                    minIndex = j;
                }
            }
            if (levels[i] > levels[minIndex]) {
                int tmp = levels[i];
                levels[i] = levels[minIndex];
                levels[minIndex] = tmp;
            }
        }

        if (m != null) {
            String originalEcpm = m.getEcpm();
            StringDecoder.decode("", "");
            new StringBuilder().append(StringDecoder.decode("", "")).append(originalEcpm);
            // An empty or null eCPM is replaced by the decoded fallback before parsing.
            String ecpm = TextUtils.isEmpty(originalEcpm) ? StringDecoder.decode("", "") : originalEcpm;

            String sdkName = m.getSdkName();
            String sdk = TextUtils.isEmpty(sdkName) ? StringDecoder.decode("", "") : sdkName;

            String slotId = m.getSlotId();
            String slot = TextUtils.isEmpty(slotId) ? StringDecoder.decode("", "") : slotId;

            // The eCPM string is parsed as a double and divided by 100, so "250" becomes "2.5"; a
            // non-numeric value throws NumberFormatException.
            return new NATAdInfo(
                    sdk,
                    slot,
                    Double.parseDouble(ecpm) / 100 + "",
                    m.getReqBiddingType()
            );
        }

        // A null input yields a NATAdInfo from the no-argument constructor.
        return new NATAdInfo();
    }
}
