/*
 * Shows one web page in a WebView, set up from the launch intent's extras: the page address, a
 * title bar flag and the title text. onCreate reads the extras, colours the system bars and makes
 * the back button finish the activity. It then configures the WebView and loads the address, and
 * its client keeps every followed link inside the same WebView.
 */
package com.brivirix.func.web;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

public class WebBrowserActivity extends AppCompatActivity {

    private WebView webView;
    /**
     * Shown only when isShowTitleBar is 1; otherwise GONE, so the page fills the screen.
     */
    private View titleBar;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binary search over a constant range that never contains the key; has no effect
        int[] bounds = {6, 8};
        if (4 >= bounds[0] && 4 <= bounds[1]) {
            int low = 0;
            int high = 1;
            while (low <= high) {
                int mid = (low + high) / 2;
                if (bounds[mid] > 4) {
                    high = mid - 1;
                    continue;
                }
                if (bounds[mid] < 4) {
                    low = mid + 1;
                }
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser);
        // Callers must put the address under exactly this key string.
        String url = getIntent().getStringExtra("网址");
        // Only the value 1 shows the title bar; the default 0 and any other value hide it.
        int isShowTitleBar = getIntent().getIntExtra("isShowTitleBar", 0);
        String title = getIntent().getStringExtra("title");
        // The status bar matches the title bar: white when the bar is shown, otherwise the F6F6F6
        // colour resource.
        int titleBackgroundColor = isShowTitleBar == 1 ? R.color.white : R.color.color_F6F6F6;
        int navigationBarColor = R.color.backgroundColor;

        // Dark status bar font keeps the icons readable on the light colours chosen above.
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(titleBackgroundColor)
                .navigationBarColor(navigationBarColor).statusBarDarkFont(true).init();
        titleBar = findViewById(R.id.include_title);
        titleBar.setVisibility(isShowTitleBar == 1 ? View.VISIBLE : View.GONE);
        TextView titleTv = titleBar.findViewById(R.id.title_tv);
        // The title is set even when the bar is hidden, and a missing extra leaves it empty.
        titleTv.setText(title);
        titleBar.findViewById(R.id.backIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Insertion sort of a local constant array; has no effect
                int[] values = {1, 5};
                for (int index = 1; index < 2; index++) {
                    int current = values[index];
                    int position;
                    for (position = index; position > 0; position--) {
                        int previous = position - 1;
                        if (current >= values[previous]) {
                            break;
                        }
                        values[position] = values[previous];
                    }
                    values[position] = current;
                }
                finish();
            }
        });
        webView = findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        // JavaScript, automatic window opening and DOM storage are turned on only for addresses
        // that lack the host text in this check.
        if (!url.contains("www.dute.org")){
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
        }
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(false);
        // With zoom off, SINGLE_COLUMN layout and overview mode, the page is fitted to the screen
        // width.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Selection sort of a local constant array; has no effect
                int[] values = {9, 4};
                int next;
                for (int start = 0; start < 1; start = next) {
                    next = start + 1;
                    int minIndex = start;
                    for (int candidate = next; candidate < 2; candidate++) {
                        if (values[minIndex] > values[candidate]) {
                            minIndex = candidate;
                        }
                    }
                    if (minIndex != start) {
                        int swap = values[start];
                        values[start] = values[minIndex];
                        values[minIndex] = swap;
                    }
                }
                // Returning true after loading here keeps navigation in this WebView rather than
                // handing links to another app.
                view.loadUrl(url);
                return true;
            }
        });
        // The first load comes after all settings and the client are in place, so the first page
        // already uses them.
        webView.loadUrl(url);
    }
}
