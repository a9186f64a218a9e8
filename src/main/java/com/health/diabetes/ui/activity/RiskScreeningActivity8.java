/*
 * Next screening step, built the same way as the one before it, except that Next records the
 * two-button answer as diaSym and forwards the RiskScreenParam to RiskScreeningActivity9. The
 * buttons carry the answer only as their selected state, and Next refuses to proceed while neither
 * is selected. Previous closes only this screen, which uncovers the earlier step still on the
 * stack. back and the system Back key close every screen registered with AppActivityManager.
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
 * 糖尿病风险筛查8
 */
public class RiskScreeningActivity8 extends AppCompatActivity {
    @BindView(R.id.btnAnswerHave)
    Button btnAnswerHave;
    @BindView(R.id.btnAnswerNone)
    Button btnAnswerNone;

    /**
     * Taken from the "params" extra in onCreate. The Next branch assumes it is non-null, so any
     * screen that starts this one must supply it.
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
        setContentView(R.layout.activity_risk_screening8);
        ButterKnife.bind(this);
        // Adds this screen to the set that AppActivityManager.finishAll closes.
        AppActivityManager.addActivity(this);
        params = getIntent().getParcelableExtra("params");
    }

    /**
     * Clicks from the five bound views arrive here, routed through the binding class by view id.
     */
    @OnClick({R.id.btnAnswerHave, R.id.btnAnswerNone, R.id.back, R.id.btnPrevious, R.id.btnNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppActivityManager.finishAll();
                break;
            case R.id.btnPrevious:
                finish();
                // A zero enter and exit animation makes the return to the earlier step instant.
                overridePendingTransition(0, 0);
                break;
            case R.id.btnNext:
                boolean isSelect1 = btnAnswerHave.isSelected();
                boolean isSelect2 = btnAnswerNone.isSelected();
                // When neither answer is selected, the toast is shown and nothing is written to
                // params.
                if (!isSelect1 && !isSelect2) {
                    ToastUtil.showToast("请选择一项结果！");
                    return;
                }
                // Have maps to "1" and None maps to "2". The answer cases keep the buttons
                // mutually exclusive, so at most one setter runs.
                if (isSelect1) {
                    params.setDiaSym("1");
                }
                if (isSelect2) {
                    params.setDiaSym("2");
                }
                // The same params object, with this step's answer added, moves on to the next
                // screen. This activity stays on the stack.
                Intent intent = new Intent(RiskScreeningActivity8.this, RiskScreeningActivity9.class);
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
