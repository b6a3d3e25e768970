/*
 * Shows a web page in a full-size WebView built in code. Its title and address come from the
 * "WEB_TITLE" and "WEB_URL" extras set by start. initView builds and configures the view, and
 * loadData then loads the URL, so it relies on the webView field being set first. The back key
 * steps through page history before leaving, download links are handed to an outside activity, and
 * onDestroy tears the view down.
 */
package com.ralrora.v6.activity.home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.WebViewBinding;

@Route(path = "/v6/app/web")
public class WebViewActivity extends AppBaseCompatActivity<WebViewBinding> {

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("WEB_TITLE", title);
        intent.putExtra("WEB_URL", url);
        context.startActivity(intent);
    }

    private WebView webView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        String title = getIntent().getStringExtra("WEB_TITLE");
        getBinding().titleText.setText(title);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Created with the application context and added to the container by code rather than
        // declared in the layout, so onDestroy has to detach it from its parent itself.
        webView = new WebView(getApplicationContext());
        WebView.setWebContentsDebuggingEnabled(false);

        webView.setLayoutParams(layoutParams);
        getBinding().webViewContainer.addView(webView);

        //支持js
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);// 是否显示缩放按钮，默认false
        webSettings.setSupportZoom(false);//是否支持缩放，默认为true
        webSettings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient());
        // With a plain WebViewClient set, clicked links load inside this WebView instead of being
        // passed to another app.
        webView.setWebViewClient(new WebViewClient());
        /**监听下载功能，当用户点击下载链接的时候，会调用系统的浏览器来下载*/
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri uri = Uri.parse(url);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(uri);
            context.startActivity(intent);
        });
    }

    @Override
    public void loadData() {
        String url = getIntent().getStringExtra("WEB_URL");
        webView.loadUrl(url);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through web history while there is some. Only when canGoBack is false does the
        // key reach the default handling, which leaves the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        if (webView != null) {

            // Loads a blank page, clears history, detaches, then destroys, in that order, so
            // nothing is still rendering when the native view is freed. Setting the field to null
            // makes onKeyDown's null check skip it afterwards.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }
}
