/*
 * Builds a feedback screen where the back icon closes the activity and the submit label hides the
 * input layout and shows the post-submit layout. The submit handler does not read the text field.
 */
package com.taltarex.box

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tools.box.setting.R

class FlyingTigerFeedBackActivity : AppCompatActivity() {
    var feedbackInput: EditText? = null

    /**
     * This must run after setContentView, because findViewById finds nothing before the layout is
     * set and the listener setup would then throw.
     */
    private fun initView() {
        feedbackInput = findViewById(R.id.input_feed_back)

        findViewById<ImageView>(R.id.leftBack).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.commit_feed).setOnClickListener {
            showSubmittedLayout()
        }
    }

    // 隐藏输入布局，显示提交后的布局
    private fun showSubmittedLayout() {
        findViewById<LinearLayout>(R.id.feed_back_layout_1).visibility = View.GONE
        findViewById<LinearLayout>(R.id.feed_back_layout_2).visibility = View.VISIBLE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flying_tiger_feed_back)

        initView()
    }

}
