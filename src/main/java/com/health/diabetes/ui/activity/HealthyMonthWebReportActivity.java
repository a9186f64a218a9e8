/*
 * Shows a web page whose address comes from the launching Intent's "url" extra. The page loads
 * into a bound WebView that keeps every followed link in place and lets the back key step through
 * the page history. ButterKnife fills webView and title in bindView, and initData then configures
 * and loads the WebView, so bindView has to have run first. A click on the back button goes to
 * ClickAspect's around advice, together with an invoker built from the arguments of
 * onViewClicked_aroundBody0, whose body finishes the activity.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class HealthyMonthWebReportActivity extends BaseActivity {
    /**
     * Describes the execution of onViewClicked. ajc$preClinit fills it once, when the class loads,
     * and every click reuses it to build its JoinPoint.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R.id.web_month_report)
    WebView webView;
    @BindView(R.id.title)
    TextView title;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("HealthyMonthWebReportActivity.java", HealthyMonthWebReportActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.HealthyMonthWebReportActivity", "", "", "", "void"), 100);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_healthy_month_web_report;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // If the extra is missing, this gives null, and the null goes straight on to setupWebView
        // and loadUrl.
        String url = intent.getStringExtra("url");
        setupWebView(url);
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    private void setupWebView(String url) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        // With the cache off, each visit fetches the report from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // A wide viewport together with overview mode lays the page out at its own width and then
        // zooms out to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                webView.loadUrl(url);
                return true;
            }
        });
        webView.loadUrl(url);

        webView.setOnKeyListener(new View.OnKeyListener() {

            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only key-down events are checked here; every other action falls through to
                // return false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {  //表示按返回键 时的操作

                        webView.goBack();   //后退

                        return true;    //已处理

                    }

                }

                // Returning false leaves the key unhandled by this listener, so the activity's
                // normal back handling takes over when there is no page history.
                return false;

            }

        });

    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        try {
            // The join point records this activity as both the executing object and the target,
            // with no arguments. The array's order matches the parameters of
            // onViewClicked_aroundBody0.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            ClickAspect aspect = ClickAspect.aspectOf();
            Object[] args = {this, joinPoint};
            aspect.aroundClick(new HealthyMonthWebReportClickInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Anything the advice throws, checked or unchecked, leaves onViewClicked as the same
            // throwable by way of sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    // Original body of onViewClicked, run by the aspect's around advice
    static final void onViewClicked_aroundBody0(HealthyMonthWebReportActivity activity, JoinPoint joinPoint) {
        activity.finish();
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is thrown as it is. The method
        // never returns normally; its RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
