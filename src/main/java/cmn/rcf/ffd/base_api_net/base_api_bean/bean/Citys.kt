/*
 * One province, city and district entry that also extends ApiEnvelope typed over an ArrayList of
 * Citys.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

import java.util.ArrayList

import base.ApiEnvelope

data class Citys(
    val id: Int,
    val province: String,
    val city: String,
    val district: String
) : ApiEnvelope<ArrayList<Citys>>()
