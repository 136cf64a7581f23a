/*
 * Pairs a CityNowBean with a LastTwoWeeks value, extending ApiEnvelope typed to itself.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

import base.ApiEnvelope

data class AirCityInfoBean(
    val citynow: CityNowBean,
    val lastTwoWeeks: LastTwoWeeks
): ApiEnvelope<AirCityInfoBean>()
