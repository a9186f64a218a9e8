/*
 * Shows the user's health record in a WebView, using a URL built from the "iden" and "name"
 * preferences. initData passes those values to loadRecordPage, which configures the WebView, keeps
 * every link inside it, loads the page and lets the back key step through page history. A click on
 * the back view goes through ClickAspect and ends in handleBackClick, which closes the activity.
 */
package com.health.diabetes.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HealthRecordActivity extends BaseActivity {

    /**
     * Written and logged by loadRecordPage just before the page is loaded.
     */
    private String recordUrl;

    @BindView(R.id.web_view)
    WebView webView;
    /**
     * Set once by the static block below. The block must stay after this declaration, because the
     * null initializer runs first in textual order.
     */
    private static JoinPoint.StaticPart onViewClickedSignature = null;

    static {
        initBackClickSignature();
    }

    /**
     * The empty parameter-type and parameter-name strings match onViewClicked taking no arguments.
     */
    private static void initBackClickSignature() {
        Factory factory = new Factory("HealthRecordActivity.java", HealthRecordActivity.class);
        onViewClickedSignature = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.HealthRecordActivity",
                        "", "", "", "void"), 82);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_health_record;
    }

    @Override
    protected void initData() {
        // Both values default to an empty string when missing, which still yields a URL, with
        // empty query values.
        loadRecordPage(mUserInfo.getString("iden", ""), mUserInfo.getString("name", ""));
    }

    /**
     * Wraps the call in a JoinPoint with no arguments and lets ClickAspect decide whether
     * handleBackClick runs. Exceptions pass through unchanged by way of rethrow.
     */
    @OnClick({R.id.back})
    public void onViewClicked() {
        try {
            JoinPoint joinPoint = Factory.makeJP(onViewClickedSignature, this, this);
            ClickAspect executor = ClickAspect.aspectOf();
            Object[] args = {this, joinPoint};
            executor.aroundClick(new HealthRecordActivityActionInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Throws t unchanged through an unchecked cast, so checked exceptions from the aspect need no
     * wrapping; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;
    }

    static final void handleBackClick(HealthRecordActivity healthRecordActivity, JoinPoint joinPoint) {
        healthRecordActivity.finish();
    }

    private void loadRecordPage(String iden, String name) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes every opening of this screen fetch the page from the network rather
        // than from a stored copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置 缓存模式
        webSettings.setUseWideViewPort(true);//将图片调整到适合WebView大小
        webSettings.setLoadWithOverviewMode(true);
        // Loading the URL here and returning true keeps every link inside this WebView instead of
        // handing it to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        // Uri.encode escapes the id and the name, so a name containing spaces or "&" cannot break
        // the query string; for example, "a b" becomes "a%20b".
        recordUrl = "https://records.example:8085/healthFileApp/index?idnum=" + Uri.encode(iden) + "&name=" + Uri.encode(name);
        Log.i("okgo 个人健康档案地址:", recordUrl);
        webView.loadUrl(recordUrl);
        // Fires only while the WebView holds focus. On the back key's down event, when there is
        // page history, it steps back one page and consumes the event; otherwise it returns false
        // so the activity gets the key.
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, android.view.KeyEvent event) {
                if ((keyCode == android.view.KeyEvent.KEYCODE_BACK)) {
                    if (webView.canGoBack() && event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }
}
