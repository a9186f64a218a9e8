/*
 * Shows a web page whose URL arrives in the "data" extra, plus an optional "type" extra that swaps
 * the heading. start builds the Intent, and initData reads it and calls loadContent. loadContent
 * configures the WebView, keeps link navigation inside it and makes the back key walk page history
 * before leaving. The back button's click passes through ClickAspect's around advice before
 * onViewClickedBody finishes the activity.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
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

import cn.aop.aspect.ClickAspect;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class KnowledgeDetailActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.title)
    TextView title;

    /**
     * Launches without a "type" extra, so initData falls back to 0 and the layout's own title
     * stays.
     */
    public static void start(Activity context, String content) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra("data", content);
        context.startActivityForResult(intent, 0);
    }
    /**
     * Both overloads use request code 0. A type of 1 selects the announcement heading.
     */
    public static void start(Activity context, String content, int type) {
        Intent intent = new Intent(context, KnowledgeDetailActivity.class);
        intent.putExtra("data", content);
        intent.putExtra("type", type);
        context.startActivityForResult(intent, 0);
    }

    @Override protected int getLayoutId() {
        return R.layout.activity_knowledge_detail;
    }

    @Override protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override protected void initData() {
        Intent intent = getIntent();
        String contentUrl = intent.getStringExtra("data");
        int type = intent.getIntExtra("type",0);
        // Only 1 changes the title. Any other value, including the default 0, leaves it as set in
        // the layout.
        if (type == 1) {
            title.setText("公告资讯");
        }
        loadContent(contentUrl);
    }

    private static void initPointcuts(){
        Factory factory = new Factory("KnowledgeDetailActivity.java", KnowledgeDetailActivity.class);
        pointcut = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.KnowledgeDetailActivity", "", "", "",
                "void"), 102);
    }
    /**
     * Must stay above the static block. Static initializers run in textual order, so this
     * assignment to null happens first and initPointcuts then fills the field.
     */
    private static JoinPoint.StaticPart pointcut = null;

    static {
        initPointcuts();
    }

    // Runs the click through the aspect's around advice; the actual work is in onViewClickedBody.
    @OnClick(R.id.back) public void onViewClicked() {
        try {
            JoinPoint joinPoint = Factory.makeJP(pointcut, this, this);
            ClickAspect executor = ClickAspect.aspectOf();
            Object[] args = new Object[] { this, joinPoint };
            executor.aroundClick(new KnowledgeDetailActivityActionInvoker(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    static final void onViewClickedBody(KnowledgeDetailActivity knowledgeDetailActivity, JoinPoint joinPoint) {
        knowledgeDetailActivity.finish();
    }

    private void loadContent(String url) {
        WebSettings webSettings = webView.getSettings();
        // JavaScript is enabled and network images are not blocked, so the remote page can run its
        // scripts and show its images.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes every load go to the network instead of reusing cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Wide viewport plus overview mode lays the page out at its declared width and zooms out
        // to fit the screen.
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
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only ACTION_DOWN is handled, so one back press steps back one page. When there
                // is no history, returning false lets the activity's normal back handling close
                // it.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && keyCode == KeyEvent.KEYCODE_BACK) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    // Rethrows whatever the advice throws without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
