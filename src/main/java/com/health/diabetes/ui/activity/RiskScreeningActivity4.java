/*
 * Fourth questionnaire screen: a choice between two answer buttons that Next stores as diaTre "1"
 * or "2" in the RiskScreenParam received from the previous screen, then forwards to
 * RiskScreeningActivity5 under "params". The chosen answer lives only in the buttons' selected
 * state. Previous finishes this screen alone, while the back control and system Back call
 * AppActivityManager.finishAll.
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

public class RiskScreeningActivity4 extends AppCompatActivity {

    @BindView(R.id.btnAnswerHave)
    Button btnAnswerHave;
    @BindView(R.id.btnAnswerNone)
    Button btnAnswerNone;

    private RiskScreenParam screenParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_screening4);
        ButterKnife.bind(this);
        AppActivityManager.addActivity(this);

        // Null if the launching Intent lacks the "params" extra; Next uses it without a check.
        screenParam = getIntent().getParcelableExtra("params");
    }

    @OnClick({R.id.back, R.id.btnPrevious, R.id.btnNext, R.id.btnAnswerHave, R.id.btnAnswerNone})
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.back:
                AppActivityManager.finishAll();
                break;
            // 上一页
            case R.id.btnPrevious:
                finish();
                overridePendingTransition(0, 0);
                break;
            // 下一页
            case R.id.btnNext:
                boolean isHaveSelected = btnAnswerHave.isSelected();
                boolean isNoneSelected = btnAnswerNone.isSelected();

                // Neither button selected: prompt and stay, leaving diaTre unchanged.
                if (!isHaveSelected && !isNoneSelected) {
                    ToastUtil.showToast("请选择一项结果！");
                    return;
                }

                // After the answer handlers run, at most one flag is true: Have gives "1", None
                // gives "2".
                if (isHaveSelected) {
                    screenParam.setDiaTre("1");
                }

                if (isNoneSelected) {
                    screenParam.setDiaTre("2");
                }

                // This screen stays below the next one, so the next screen's Previous returns
                // here.
                Intent next = new Intent(this, RiskScreeningActivity5.class);
                next.putExtra("params", screenParam);
                startActivity(next);
                overridePendingTransition(0, 0);
                break;

            case R.id.btnAnswerHave:
                // Mutually exclusive pair: selecting one answer clears the other.
                btnAnswerHave.setSelected(true);
                btnAnswerNone.setSelected(false);
                break;

            case R.id.btnAnswerNone:
                btnAnswerHave.setSelected(false);
                btnAnswerNone.setSelected(true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Makes system Back behave like the header back control.
        AppActivityManager.finishAll();
    }
}
