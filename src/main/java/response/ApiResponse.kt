package response

import com.google.gson.annotations.SerializedName

/** The weather API's answer read with a camel-case code field. */
class ApiResponse<T> {
    @SerializedName("error_code")
    var errorCode: String? = null
    var reason: String? = null
    var result: T? = null
}
