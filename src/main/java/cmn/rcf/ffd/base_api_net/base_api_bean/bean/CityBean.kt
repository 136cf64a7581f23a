/*
 * Mutable city record whose defaults allow no-argument construction; Serializable permits Java
 * serialization.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

import java.io.Serializable

data class CityBean(
    var areaCode: String = "",
    var cityName: String = "",
    var isLocal: Boolean = false,
    var lonlat: String = ""
):Serializable
