package com.brivirix.func.web

import android.app.Activity
import android.content.Intent

/** Opens the page the app holds for a tool's title in WebBrowserActivity. */
object WebLauncher {

    // The pages the app ships, the same ones the home screen opens; other titles have no page.
    private val pages = mapOf(
        "二十四节气" to "file:///android_asset/game/ershisijieqi/index.html",
        "历史朝代" to "file:///android_asset/game/lishichaodai/index.html",
        "字数统计" to "file:///android_asset/game/zishutongji/index.html",
    )

    @JvmStatic
    fun open(activity: Activity, title: String) {
        val url = pages[title] ?: return
        val intent = Intent(activity, WebBrowserActivity::class.java)
        intent.putExtra("网址", url)
        intent.putExtra("isShowTitleBar", 1)
        intent.putExtra("title", title)
        activity.startActivity(intent)
    }
}
