/*
 * Shows one of two web pages in a WebView, chosen by the integer "type" extra of the launching
 * intent, and closes when back is tapped. onCreate sets the layout, binds views, then picks the
 * title text and page address from the type; only types 0 and 1 load anything.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;

public class AgreementPrivacyActivity extends AppCompatActivity {
  @BindView(R.id.title) TextView tilte;

  @BindView(R.id.wvContent) WebView wvContent;

  private String pageUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_agreement_privacy);
    // Binding must follow setContentView, because the bound ids exist only once the layout is
    // inflated.
    ButterKnife.bind(this);
    // A missing "type" extra reads as 0, so case 0 is also the fallback; any other value, such as
    // 2, returns before loadUrl and leaves the layout's own title and an empty WebView.
    switch (getPageType()) {
      case 0:
        tilte.setText("用户协议");
        pageUrl = "https://diabetes-app.example:8085/diabetes/agreement.html";
        break;
      case 1:
        tilte.setText("隐私政策");
        pageUrl = "https://diabetes-app.example:8085/diabetes/privacy.html";
        break;
      default:
        return;
    }
    wvContent.loadUrl(pageUrl);
  }

  private int getPageType() {
    Intent intent = getIntent();
    int type = intent.getIntExtra("type", 0);
    return type;
  }

  @OnClick(R.id.back)
  public void onViewClicked(View view) {
    // Only the back id is bound to this method, so the default case does nothing.
    switch (view.getId()) {
      case R.id.back:
        finish();
        break;
      default:
    }
  }
}
