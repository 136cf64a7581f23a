package cmn.rcf.ffu.ad.mbactivity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.FrameLayout

/** The registered full-screen ad page: shows the rest of a placement's ads, then closes. */
class FullscreenAdActivity : MBBaseFullscreenActivity() {
    private var container: FrameLayout? = null

    override fun getContainer(): ViewGroup? = container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this)
        setContentView(container)
        if (!isFinishing) showAd()
    }

    override fun onIntentRefresh() {}
}
