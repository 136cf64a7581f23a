/*
 * Models an object whose JSON keys "1" through "7" each hold a CityNowBean, and renders all seven
 * entries in key order as one string.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean.bean

import app.common.StringDecoder
import com.google.gson.annotations.SerializedName

/**
 * Gson binds each numeric key to the matching indexN property through SerializedName, so the
 * Kotlin property names need not match the JSON keys.
 */
data class LastTwoWeeks(@SerializedName("1") val index1:CityNowBean, @SerializedName("2") val index2:CityNowBean, @SerializedName("3") val index3:CityNowBean,
                        @SerializedName("4") val index4:CityNowBean, @SerializedName("5") val index5:CityNowBean, @SerializedName("6") val index6:CityNowBean,
                        @SerializedName("7") val index7:CityNowBean)
{
    override fun toString(): String {
        // Each entry's own toString follows a StringDecoder segment, and a literal ")" closes the
        // text.
        return StringDecoder.decode("", "") + index1 +
                StringDecoder.decode("", "") + index2 +
                StringDecoder.decode("", "") + index3 +
                StringDecoder.decode("", "") + index4 +
                StringDecoder.decode("", "") + index5 +
                StringDecoder.decode("", "") + index6 +
                StringDecoder.decode("", "") + index7 + ")"
    }
}
