package app.weather

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import androidx.appcompat.app.AppCompatActivity
import app.common.StringDecoder
import cmn.rcf.ffd.common.databinding.ActivityWeatherWebViewBinding

class WeatherWebViewActivity : AppCompatActivity() {
    private var binding: ActivityWeatherWebViewBinding? = null

    /**
     * Initializes the WebView settings.
     *
     * This method enables JavaScript (including opening windows automatically) and DOM storage,
     * disables zoom and wide viewport support, uses the single-column layout algorithm
     * and loads content in overview mode.
     */
    fun initView() {
        val webSettings = binding!!.webView.settings
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        //设置与Js交互的权限
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        //支持缩放，默认为true。是下面那个的前提。
        webSettings.setSupportZoom(false)
        //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.builtInZoomControls = false
        //让webview读取网页宽度
        webSettings.useWideViewPort = false

        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        //let WebView load pages in overview mode
        webSettings.loadWithOverviewMode = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWeatherWebViewBinding.inflate(
            layoutInflater
        )
        setContentView(binding!!.root)

        initView()
        bindListeners()

        loadIntentData()
    }

    fun loadIntentData() {
        val url = intent.getStringExtra(StringDecoder.decode("", ""))
        val title = intent.getStringExtra(StringDecoder.decode("", ""))
        binding!!.layoutTitle.tvTitle.text = title
        if (url != null) binding!!.webView.loadUrl(url)
    }

    fun bindListeners() {
        binding!!.layoutTitle.ivBack.setOnClickListener { view: View? -> finish() }
    }
}
