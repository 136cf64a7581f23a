/*
 * Groups eight GuideInfoBean entries, one per property, and renders them in declaration order as a
 * single string.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

import app.common.StringDecoder

/**
 * As a data class, equals and hashCode compare all eight entries; only toString is replaced below.
 */
data class LifeInfo(val kongtiao:GuideInfoBean,val guomin:GuideInfoBean,val shushidu:GuideInfoBean,
                    val chuanyi:GuideInfoBean,val diaoyu:GuideInfoBean,val ganmao:GuideInfoBean,
                    val ziwaixian:GuideInfoBean,val xiche:GuideInfoBean)
{
    override fun toString(): String {
        // Builds the text by alternating a StringDecoder segment with each entry's own toString,
        // ending with a literal closing parenthesis.
        return StringDecoder.decode("", "") + kongtiao +
                StringDecoder.decode("", "") + guomin +
                StringDecoder.decode("", "") + shushidu +
                StringDecoder.decode("", "") + chuanyi +
                StringDecoder.decode("", "") + diaoyu +
                StringDecoder.decode("", "") + ganmao +
                StringDecoder.decode("", "") + ziwaixian +
                StringDecoder.decode("", "") + xiche + ")"
    }
}
