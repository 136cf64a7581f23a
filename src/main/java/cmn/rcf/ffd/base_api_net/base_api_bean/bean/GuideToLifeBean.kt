/*
 * Holds a city name and its LifeInfo index details, extending ApiEnvelope with this same type as
 * its parameter.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

import base.ApiEnvelope
import app.common.StringDecoder

//指数详情
data class GuideToLifeBean(
    val city: String,

    val life: LifeInfo
) : ApiEnvelope<GuideToLifeBean>() {
    /**
     * Replaces the data-class default text form.
     */
    override fun toString(): String {
        return StringDecoder.decode("", "") + city +
                StringDecoder.decode("", "") + life + ')'
    }
}
