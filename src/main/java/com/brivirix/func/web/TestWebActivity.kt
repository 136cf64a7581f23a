/*
 * Shows two lists of labels on one screen and, when a row is tapped, passes that row's label to
 * WebLauncher.open along with the activity. onCreate binds toolItems to list_view_1 and
 * referenceItems to list_view_2 through single-text array adapters. Each list's click listener
 * forwards to its matching companion handler. Each handler indexes the same array its list's
 * adapter was built from, so a tapped position always maps to the text shown in that row.
 */
package com.brivirix.func.web

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.appcompat.app.AppCompatActivity

class TestWebActivity : AppCompatActivity() {

    companion object {

        /**
         * Labels of the first list. Each string is both the text displayed and the value handed to
         * WebLauncher.open, so editing a label also changes what gets opened.
         */
        val toolItems = arrayOf(
            "发送加密文本(名字设计自己想)",
            "随机密码生成器",
            "垃圾分类查询",
            "IP地址查询",
            "中文转拼音",
            "汉语词典",
            "今天吃什么",
            "进制转换",
            "二十四节气",
            "历史朝代",
            "字数统计",
            "法定节假日",
            "2048",
            "像素鸟",
            "最强眼力",
            "全能进制转换",
            "艺术字体制作",
            "营销文案制作",
            "对联生成器",
            "文本差异比较",
            "简体字繁体字互转",
            "汉字转拼音",
            "温度单位转换", "压力单位转换", "重量单位换算", "体积单位转换", "速度单位转换", "力单位转换",
            "密度单位转换", "时间单位转换", "储存数据单位转换", "实时汇率转换", "功率单位转换", "长度单位转换", "面积单位转换",
            "Whois查询", "汉典",
            "格式转换神器",
            "XML转JSON",
            "正则大全",
            "全网音乐搜索",
            "GIF搜索",
            "彩虹屁生成器",
        )

        /**
         * position comes from list_view_1, whose adapter holds toolItems, so it stays within this
         * array's bounds. parent, view and id are not used.
         */
        private fun onToolItemClick(activity: TestWebActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            WebLauncher.open(activity, toolItems[position])
        }

        val referenceItems = arrayOf(
            "世界各国首都",
            "拼音字母表",
            "全国车牌号简称",
            "常用Linux命令",
        )

        /**
         * Same pattern as onToolItemClick, but for list_view_2 and referenceItems. Adding to or
         * reordering one array must not be mirrored in the other.
         */
        private fun onReferenceItemClick(activity: TestWebActivity, parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            WebLauncher.open(activity, referenceItems[position])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_web)

        // The adapter reads the companion array directly and renders each entry with the
        // platform's one-line text row layout.
        val arrayAdapter1 = ArrayAdapter(this, android.R.layout.simple_list_item_1, toolItems)
        val listView1 = findViewById<ListView>(R.id.list_view_1)
        listView1.adapter = arrayAdapter1

        listView1.onItemClickListener = AdapterView.OnItemClickListener {
                parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            onToolItemClick(this, parent, view, position, id)
        }

        val arrayAdapter2 = ArrayAdapter(this, android.R.layout.simple_list_item_1, referenceItems)
        val listView2 = findViewById<ListView>(R.id.list_view_2)
        listView2.adapter = arrayAdapter2

        listView2.onItemClickListener = AdapterView.OnItemClickListener {
                parent: AdapterView<*>?, view: View?, position: Int, id: Long ->
            onReferenceItemClick(this, parent, view, position, id)
        }
    }
}
