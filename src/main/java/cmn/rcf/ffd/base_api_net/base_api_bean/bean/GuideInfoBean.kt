/*
 * Pairs a value string v with a description, and toString prints them after decoded label pieces.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

import app.common.StringDecoder

data class GuideInfoBean(
    val v: String,

    val des: String
) {
    override fun toString(): String {
        return StringDecoder.decode("", "") + v +
                StringDecoder.decode("", "") + des + ')'
    }
}
