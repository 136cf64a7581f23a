/*
 * Screen that shows a title and a web page, both named by the launching Intent's TITLE and CONTENT
 * extras, with a back button that closes it. Any SSL error on the page is cancelled, so a page
 * with a certificate problem does not load.
 */
package com.taltarex.box;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.tools.box.setting.R;

public class FlyingTigerXieYiActivity extends AppCompatActivity {

    /**
     * Public keys that callers use when putting the page address and the title into the launching
     * Intent; the fields are not final, so other code could reassign them.
     */
    public static String EXTRA_CONTENT = "CONTENT";
    public static String EXTRA_TITLE = "TITLE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 对固定数组排序，结果未被使用
        int[] order = {1, 5};
        for (int i = 1; i < 2; i++) {
            int key = order[i];
            int j;
            for (j = i; j > 0; j--) {
                int prev = j - 1;
                if (key >= order[prev]) {
                    break;
                }
                order[j] = order[prev];
            }
            order[j] = key;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flying_tiger_xieyi);
        Intent intent = getIntent();
        // Both extras must be present, since getStringExtra returns null for a missing key and
        // calling toString on that null throws NullPointerException.
        String title = intent.getStringExtra(EXTRA_TITLE).toString();
        String content = intent.getStringExtra(EXTRA_CONTENT).toString();
        TextView titleTv = findViewById(R.id.title_tv);
        titleTv.setText(title);
        WebView webview = findViewById(R.id.webview);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 对固定数组排序，结果未被使用
                int[] order = {1, 5};
                for (int i = 1; i < 2; i++) {
                    int key = order[i];
                    int j;
                    for (j = i; j > 0; j--) {
                        int prev = j - 1;
                        if (key >= order[prev]) {
                            break;
                        }
                        order[j] = order[prev];
                    }
                    order[j] = key;
                }
                // Cancelling instead of proceeding makes the WebView stop loading the page when
                // its certificate check fails.
                handler.cancel();
            }
        });
        // 加载并显示url网址
        webview.loadUrl(content);
        ImageView imageView = findViewById(R.id.backIv);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 对固定数组排序，结果未被使用
                int[] pair = {2, 3};
                for (int i = 0; i < 1; i++) {
                    int next;
                    for (int j = 0; j < 1 - i; j = next) {
                        int current = pair[j];
                        next = j + 1;
                        if (current > pair[next]) {
                            int tmp = pair[j];
                            pair[j] = pair[next];
                            pair[next] = tmp;
                        }
                    }
                }
                // Finishing removes this screen and returns to whatever launched it.
                finish();
            }
        });
    }
}
