package envelope

/** The weather API's answer: {error_code, reason, result}. */
open class ApiEnvelope<T> {
    var error_code: String? = null
    var reason: String? = null
    var result: T? = null
}
