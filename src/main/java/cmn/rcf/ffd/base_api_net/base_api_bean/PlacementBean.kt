package cmn.rcf.ffd.base_api_net.base_api_bean

import androidx.annotation.Keep

/** One ad placement of the launch config: its name, whether it runs, and its ads in order. */
@Keep
class PlacementBean(
    @JvmField var name: String? = null,
    @JvmField var enable: Boolean = false,
    @JvmField var adListBeans: List<AdListBean>? = null
)
