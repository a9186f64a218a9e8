/*
 * Opens the hospital selection page for booking in a JavaScript-enabled WebView when the screen
 * binds its views. Followed links stay in the same view. The hardware back key walks back through
 * page history until none is left, and ivBack leaves immediately. onDestroy removes the WebView's
 * children and destroys it.
 */
package com.health.diabetes.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;

public class OnlineRegistrationActivity extends BaseActivity {
    @BindView(R.id.wvWbView)
    WebView mWebView;
    private String registrationUrl="http://hospital-portal.example/wx12320/select_hospital";

    @OnClick({R.id.ivBack})
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.ivBack:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(registrationUrl);
        // Returning true after loading the URL here means navigation never leaves this WebView.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_registration;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy; once destroyed, the WebView cannot be reused.
        mWebView.removeAllViews();
        mWebView.destroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back while history exists, so only the first page lets the key close the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
