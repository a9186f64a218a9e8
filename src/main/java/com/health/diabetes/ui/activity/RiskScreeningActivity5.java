/*
 * Fifth questionnaire screen: the user picks one of three answers, and Next records it as heaHis
 * "1" (HaveWithA), "2" (HaveWithGD) or "3" (None) in the RiskScreenParam received from the
 * previous screen, then forwards the object to RiskScreeningActivity6 under "params". The three
 * buttons form a radio group through their selected state, set on each tap and read on Next.
 * Previous finishes only this screen; the back control and system Back go through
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

public class RiskScreeningActivity5 extends AppCompatActivity {

    @BindView(R.id.btnAnswerHaveWithA)
    Button btnAnswerHaveWithA;
    @BindView(R.id.btnAnswerHaveWithGD)
    Button btnAnswerHaveWithGD;
    @BindView(R.id.btnAnswerNone)
    Button btnAnswerNone;

    /**
     * Carries the answers from earlier screens; this screen adds heaHis and hands it on.
     */
    private RiskScreenParam screenParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_screening5);
        ButterKnife.bind(this);

        // Registered so that AppActivityManager.finishAll, called by the back control, covers this
        // screen as well.
        AppActivityManager.addActivity(this);

        // getParcelableExtra gives null without a "params" extra, and Next calls setHeaHis on it
        // unchecked, so the caller must supply it.
        screenParam = getIntent().getParcelableExtra("params");
    }

    @OnClick({R.id.back, R.id.btnPrevious, R.id.btnNext, R.id.btnAnswerHaveWithA,
            R.id.btnAnswerHaveWithGD, R.id.btnAnswerNone})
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
                boolean isHaveWithASelected = btnAnswerHaveWithA.isSelected();
                boolean isHaveWithGDSelected = btnAnswerHaveWithGD.isSelected();
                boolean isNoneSelected = btnAnswerNone.isSelected();

                // Nothing chosen: the toast asks for an answer and the return leaves heaHis
                // untouched and the user on this screen.
                if (!isHaveWithASelected && !isHaveWithGDSelected && !isNoneSelected) {
                    ToastUtil.showToast("请选择一项结果！");
                    return;
                }

                // The handlers below keep at most one button selected, so only one branch runs;
                // for example, choosing HaveWithGD sets heaHis to "2".
                if (isHaveWithASelected) {
                    screenParam.setHeaHis("1");
                }

                if (isHaveWithGDSelected) {
                    screenParam.setHeaHis("2");
                }

                if (isNoneSelected) {
                    screenParam.setHeaHis("3");
                }

                // No finish() here, so the next screen's Previous returns to this one with its
                // selection still shown.
                Intent next = new Intent(this, RiskScreeningActivity6.class);
                next.putExtra("params", screenParam);
                startActivity(next);
                overridePendingTransition(0, 0);
                break;

            case R.id.btnAnswerHaveWithA:
                // Each answer handler selects its own button and clears the other two, so the
                // selection stays a single choice.
                btnAnswerHaveWithA.setSelected(true);
                btnAnswerHaveWithGD.setSelected(false);
                btnAnswerNone.setSelected(false);
                break;

            case R.id.btnAnswerHaveWithGD:
                btnAnswerHaveWithA.setSelected(false);
                btnAnswerHaveWithGD.setSelected(true);
                btnAnswerNone.setSelected(false);
                break;

            case R.id.btnAnswerNone:
                btnAnswerHaveWithA.setSelected(false);
                btnAnswerHaveWithGD.setSelected(false);
                btnAnswerNone.setSelected(true);
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed has finished this screen, making system Back match the
        // header back control.
        AppActivityManager.finishAll();
    }
}
