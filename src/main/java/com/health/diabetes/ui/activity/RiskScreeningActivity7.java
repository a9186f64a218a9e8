/*
 * One step of a multi-screen screening questionnaire. The user taps one of two answer buttons, and
 * Next writes that choice as diaAnt into the RiskScreenParam received from the previous screen,
 * then passes the same object to RiskScreeningActivity8 under the "params" key. Until Next is
 * pressed, the answer exists only as the selected state of the two buttons. Previous closes just
 * this screen, while back and the system Back key close every activity registered with
 * AppActivityManager.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.manager.AppActivityManager;
import com.health.diabetes.entity.RiskScreenParam;
import com.health.diabetes.util.ToastUtil;

/**
 * 糖尿病风险筛查7
 */
public class RiskScreeningActivity7 extends AppCompatActivity {
    @BindView(R.id.btnAnswerHave)
    Button btnAnswerHave;
    @BindView(R.id.btnAnswerNone)
    Button btnAnswerNone;

    /**
     * Read once in onCreate from the "params" extra. The Next branch calls setters on it, so the
     * launching Intent must carry that extra.
     */
    private RiskScreenParam params;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AppActivityManager.finishAll();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_screening7);
        ButterKnife.bind(this);
        // Registering here lets AppActivityManager.finishAll close this screen together with the
        // rest of the chain.
        AppActivityManager.addActivity(this);
        params = getIntent().getParcelableExtra("params");
    }

    /**
     * The two answer cases keep the buttons as an exclusive pair: selecting one always deselects
     * the other, so at most one is selected at a time.
     */
    @OnClick({R.id.btnAnswerHave, R.id.btnAnswerNone, R.id.back, R.id.btnPrevious, R.id.btnNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppActivityManager.finishAll();
                break;
            case R.id.btnPrevious:
                finish();
                // Passing 0 for both animation resources replaces the default transition, so the
                // screens swap without animation.
                overridePendingTransition(0, 0);
                break;
            case R.id.btnNext:
                boolean isSelect1 = btnAnswerHave.isSelected();
                boolean isSelect2 = btnAnswerNone.isSelected();
                // If the user never tapped an answer, both flags are false. A toast is shown and
                // the method returns before params is touched or the next screen starts.
                if (!isSelect1 && !isSelect2) {
                    ToastUtil.showToast("请选择一项结果！");
                    return;
                }
                // Because the answer cases deselect the opposite button, only one of these
                // branches runs: Have stores "1" and None stores "2".
                if (isSelect1) {
                    params.setDiaAnt("1");
                }
                if (isSelect2) {
                    params.setDiaAnt("2");
                }
                // This screen is not finished before the next one starts, so Previous on the next
                // screen returns here.
                Intent intent = new Intent(RiskScreeningActivity7.this, RiskScreeningActivity8.class);
                intent.putExtra("params", params);
                startActivity(intent);
                overridePendingTransition(0, 0);
                break;
            case R.id.btnAnswerHave:
                btnAnswerHave.setSelected(true);
                btnAnswerNone.setSelected(false);
                break;
            case R.id.btnAnswerNone:
                btnAnswerHave.setSelected(false);
                btnAnswerNone.setSelected(true);
                break;
        }
    }
}
