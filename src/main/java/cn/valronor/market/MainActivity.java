/*
 * Loads a web page whose URL ends with a login token obtained through UphoneSdk. onCreate
 * registers a listener and asks the SDK to start its token activity. The result comes back through
 * onActivityResult to UphoneSdk.handleOnResult, which calls the listener; the listener appends the
 * token to webUrl and loads it. A loading overlay shows while the page loads, and the back key
 * walks the WebView history before closing.
 */
package cn.valronor.market;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.unicom.xiaowo.uphonesdk.UphoneSdk;
import com.unicom.xiaowo.uphonesdk.UphoneSdkListener;

public class MainActivity extends AppCompatActivity {

    private WebView mWebview;
    private FrameLayout loadingLayout;
    /**
     * The URL ends with an empty token parameter, and the listener appends whatever it receives. A
     * failed lookup, whether the string "null" or a null reference, therefore gives a URL ending
     * in token=null.
     */
    private String webUrl = "https://backward.bol.wo.cn/market#/?channel=ysj&channelName=ysj&token=";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // 状态栏文字图标为深色，设置状态栏背景色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_color));
        }

        loadingLayout = findViewById(R.id.loading_frame_layout);

        mWebview = findViewById(R.id.webview);
        // The listener must be set before cloudPhoneGetToken, because a failure to start the token
        // activity is reported straight to the listener during that call.
        UphoneSdk.setUphoneSdkListener(new UphoneSdkListener() {
            @Override
            public void onResultListener(String data) {
                webUrl = webUrl + data;
                loadUrl();
            }
        });
        UphoneSdk.cloudPhoneGetToken(MainActivity.this);  //启动云手机获取token的login页面


    }

    @Override
    protected void onDestroy() {
        // The SDK keeps its listener in a static field; clear it so this activity is not kept alive.
        UphoneSdk.setUphoneSdkListener(null);
        super.onDestroy();
    }

    /**
     * Called only from the SDK listener, so nothing loads until some token result arrives, even
     * the "null" fallback.
     */
    private void loadUrl() {
        //通过WebSettings设置webview属性
        final WebSettings settings = mWebview.getSettings();
        settings.setSavePassword(false);//设置是否记住密码
        settings.setJavaScriptEnabled(true);//使用js
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);//兼容模式下允许http图片等被动内容与https混合使用
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowUniversalAccessFromFileURLs(false);

        //加载新的页面后仍然用本界面打开
        mWebview.setWebViewClient(new MyWebViewClient());

        mWebview.loadUrl(webUrl);
        // The overlay stays visible until MyWebViewClient hides it in onPageFinished or
        // onReceivedError.
        loadingLayout.setVisibility(View.VISIBLE);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // 页面加载完成后隐藏进度对话框
            super.onPageFinished(view, url);
            loadingLayout.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // 页面加载失败后隐藏进度对话框
            super.onReceivedError(view, request, error);
            loadingLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 在intent中获取token
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the SDK. For a request code other than 1001 it still calls the
        // listener with "null", which triggers a page load.
        UphoneSdk.handleOnResult(requestCode, resultCode, data, MainActivity.this);
    }

    /**
     * 返回上一页面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 是否退出
                if (mWebview.canGoBack()) {               //点击返回按钮的时候判断有没有上一页
                    mWebview.goBack();                    // goBack()表示返回上一个页面
                } else {
                    finish();
                }
                // Returning true consumes the back key in both branches, so default handling runs
                // only for other keys.
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
