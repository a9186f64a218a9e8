/*
 * Third screen of a risk-screening questionnaire: the user picks one of three answers, and Next
 * writes it into the RiskScreenParam received from the previous screen as diaMed code "1", "2" or
 * "3", then passes that object to RiskScreeningActivity4 under the "params" extra. The three
 * answer buttons act as a radio group through their selected state, which onClick sets on each tap
 * and reads on Next. Previous finishes only this screen, while the header back control and the
 * system Back key both call AppActivityManager.finishAll. ButterKnife.bind wires the annotated
 * fields and click ids through RiskScreeningActivity3_ViewBinding.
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

public class RiskScreeningActivity3 extends AppCompatActivity {

    @BindView(R.id.btnAnswerHave)
    Button btnAnswerHave;
    @BindView(R.id.btnAnswerNone)
    Button btnAnswerNone;
    @BindView(R.id.btnAnswerDontKnow)
    Button btnAnswerDontKnow;

    /**
     * Answers gathered so far, read from the "params" extra and forwarded with this screen's
     * answer added.
     */
    private RiskScreenParam screenParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_screening3);
        ButterKnife.bind(this);
        // Registered with AppActivityManager, whose finishAll is what the back control and system
        // Back call.
        AppActivityManager.addActivity(this);

        // getParcelableExtra returns null when the extra is absent, and Next calls setDiaMed on
        // this without a check, so the launching screen must supply "params".
        screenParam = getIntent().getParcelableExtra("params");
    }

    @OnClick({R.id.back, R.id.btnPrevious, R.id.btnNext, R.id.btnAnswerHave,
            R.id.btnAnswerNone, R.id.btnAnswerDontKnow})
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
                boolean isDontKnowSelected = btnAnswerDontKnow.isSelected();

                // No answer chosen: the toast asks for a choice and the return keeps the user here
                // without touching screenParam.
                if (!isHaveSelected && !isNoneSelected && !isDontKnowSelected) {
                    ToastUtil.showToast("请选择一项结果！");
                    return;
                }

                // The answer handlers below clear each other, so at most one flag is true; for
                // example, after tapping Don't Know only the third branch runs and diaMed becomes
                // "3".
                if (isHaveSelected) {
                    screenParam.setDiaMed("1");
                }

                if (isNoneSelected) {
                    screenParam.setDiaMed("2");
                }

                if (isDontKnowSelected) {
                    screenParam.setDiaMed("3");
                }

                // This screen is not finished, so when the next screen's Previous calls finish()
                // the user lands back here with the chosen answer still selected.
                Intent next = new Intent(this, RiskScreeningActivity4.class);
                next.putExtra("params", screenParam);
                startActivity(next);
                overridePendingTransition(0, 0);
                break;

            case R.id.btnAnswerHave:
                // Each answer handler selects its own button and clears the other two, so Next
                // reads a single choice.
                btnAnswerHave.setSelected(true);
                btnAnswerNone.setSelected(false);
                btnAnswerDontKnow.setSelected(false);
                break;

            case R.id.btnAnswerNone:
                btnAnswerHave.setSelected(false);
                btnAnswerNone.setSelected(true);
                btnAnswerDontKnow.setSelected(false);
                break;

            case R.id.btnAnswerDontKnow:
                btnAnswerHave.setSelected(false);
                btnAnswerNone.setSelected(false);
                btnAnswerDontKnow.setSelected(true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen, then finishAll is called, so system Back acts
        // like the header back control rather than like Previous.
        AppActivityManager.finishAll();
    }
}
