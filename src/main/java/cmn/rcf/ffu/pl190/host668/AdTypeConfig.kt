/*
 * Pairs an ad type number with a BaseAdSlot payload and an enabled flag.
 */
package cmn.rcf.ffu.pl190.host668

data class AdTypeConfig(
    var type: Int?,
    var payload: BaseAdSlot?,
    var enabled: Boolean?
)
