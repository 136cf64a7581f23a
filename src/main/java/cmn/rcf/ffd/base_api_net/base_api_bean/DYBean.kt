/*
 * Holds a nullable share command and deeplink, and @Keep keeps the fields for reflection-based
 * parsing.
 */
package cmn.rcf.ffd.base_api_net.base_api_bean

import androidx.annotation.Keep

@Keep
data class DYBean(
    var share_command: String?,
    var deeplink: String?,
)
