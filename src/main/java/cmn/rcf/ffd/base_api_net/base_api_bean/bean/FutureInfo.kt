/*
 * Holds one forecast day: the date, temperature, weather and wind direction strings, plus a
 * WidInfo value, all printable through toString.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

import app.common.StringDecoder

//未来天气
data class FutureInfo(
    //天气日期
    val date: String,

    //未来天气温度
    val temperature: String,

    //未来天气
    val weather: String,

    //天气的唯一标识符
    val wid: WidInfo,

    //风向
    val direct: String,
) {
    override fun toString(): String {
        // Joins pieces from StringDecoder.decode with each field in declared order, prints wid
        // through its own toString, and closes with ')'.
        return StringDecoder.decode("", "") + date +
                StringDecoder.decode("", "") + temperature +
                StringDecoder.decode("", "") + weather +
                StringDecoder.decode("", "") + wid +
                StringDecoder.decode("", "") + direct + ')'
    }
}
