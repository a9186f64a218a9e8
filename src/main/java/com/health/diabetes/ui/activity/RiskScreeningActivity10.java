/*
 * Takes the answer to one multiple-choice question and submits the accumulated RiskScreenParam
 * through ServerApi.addRiskScreen. Four boolean fields track the answers, while the separate
 * "none" choice lives only in the selected state of its button; the toggle handlers keep the two
 * kinds mutually exclusive. A five-second guard on lastSaveTime limits repeated submits. On
 * success the result screen is opened, several values are stored in the "Diabetes" shared
 * preferences, and AppActivityManager.finishAll is called.
 */
package com.health.diabetes.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.manager.AppActivityManager;
import com.health.diabetes.entity.RiskScreenParam;
import com.health.diabetes.entity.Screen;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.util.ToastUtil;

public class RiskScreeningActivity10 extends AppCompatActivity {
    /**
     * These answer flags are mirrored to the selected state of btnAnswer1 to btnAnswer4, and they
     * decide which codes go into the submitted string.
     */
    private boolean answer1Selected;
    private boolean answer2Selected;
    private boolean answer3Selected;
    private boolean answer4Selected;
    @BindView(R.id.btnAnswer1)
    Button btnAnswer1;
    @BindView(R.id.btnAnswer2)
    Button btnAnswer2;
    @BindView(R.id.btnAnswer3)
    Button btnAnswer3;
    @BindView(R.id.btnAnswer4)
    Button btnAnswer4;
    @BindView(R.id.btnAnswerNone)
    Button btnAnswerNone;
    /**
     * Filled by earlier screens and received through the "params" extra in onCreate; this screen
     * adds only the answer string.
     */
    RiskScreenParam screenParam;
    /**
     * Time of the last accepted submit, in milliseconds. The value 0 lets the next submit through
     * at once.
     */
    private long lastSaveTime = 0;

    @Override public void onBackPressed() {
        super.onBackPressed();
        AppActivityManager.finishAll();
    }

    @OnClick({R.id.back, R.id.btnPrevious, R.id.btnNext, R.id.btnAnswer1, R.id.btnAnswer2,
            R.id.btnAnswer3, R.id.btnAnswer4, R.id.btnAnswerNone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                AppActivityManager.finishAll();
                break;
            case R.id.btnPrevious:
                // Previous only finishes this screen, so it returns to the screen below without
                // calling finishAll.
                finish();
                overridePendingTransition(0, 0);
                break;
            case R.id.btnNext:
                // ignore repeated submits within five seconds
                if (System.currentTimeMillis() - lastSaveTime > 5000) {
                    // The timestamp is taken before the answers are checked. An empty selection
                    // clears it again below, so it does not block the next submit.
                    lastSaveTime = System.currentTimeMillis();
                } else {
                    ToastUtil.showToast("正在保存，请稍后重试");
                    return;
                }
                // The "none" choice has no flag of its own, so the button's selected state is read
                // instead.
                boolean none = btnAnswerNone.isSelected();
                if (answer1Selected || answer2Selected || answer3Selected || answer4Selected || none) {
                    // Every code except 1 is added with a leading comma. For example, answers 2
                    // and 4 give ",2,4", which is trimmed below to "2,4"; answers 1 and 3 give
                    // "1,3".
                    StringBuffer buffer = new StringBuffer();
                    if (answer1Selected)
                        buffer.append("1");
                    if (answer2Selected)
                        buffer.append(",2");
                    if (answer3Selected)
                        buffer.append(",3");
                    if (answer4Selected)
                        buffer.append(",4");
                    if (none)
                        buffer = new StringBuffer("5");
                    String pathology = String.valueOf(buffer);
                    if (pathology.startsWith(","))
                        pathology = pathology.substring(1);
                    screenParam.setDisFot(pathology);

                    Log.d("Answer10", screenParam.toString());

                    // The two transformers turn the NewResponseData stream into
                    // Screen.ScreenResult values for the observer below.
                    ServerApi.addRiskScreen(screenParam).compose(SchedulerTransformer.<NewResponseData<Screen.ScreenResult>>transformer())
                            .compose(NewResponseTransformer.<Screen.ScreenResult>transformer()).subscribe(new SimpleObserver<Screen.ScreenResult>() {
                        @Override public void onSuccess(Screen.ScreenResult screenResult) {
                            // The result screen is started with the diagnosis code. Height,
                            // weight, BMI and laborType from the parameters, plus the diagnosis's
                            // diaSli value, are then saved, each with its own edit and apply,
                            // before finishAll.
                            ScreeningResultActivity.starFor(RiskScreeningActivity10.this, screenResult.getDiagnosis().getDiaCod());
                            SharedPreferences preferences = getSharedPreferences("Diabetes", Context.MODE_PRIVATE);
                            preferences.edit().putString("srcTyp", "3").apply();
                            preferences.edit().putString("height", screenParam.getDiaHei()).apply();
                            preferences.edit().putString("weight", screenParam.getDiaWei()).apply();
                            preferences.edit().putString("diaBmi", screenParam.getDiaBmi()).apply();
                            preferences.edit().putString("laborType", screenParam.getLaborType()).apply();
                            preferences.edit().putString("scrCon", screenResult.getDiagnosis().getDiaSli()).apply();
                            AppActivityManager.finishAll();
                        }

                        // The server's message is not shown; a fixed network error string is used
                        // instead. lastSaveTime stays set, so a retry within five seconds of the
                        // submit gets the wait toast.
                        @Override public void onFailure(String message) {
                            ToastUtil.showToast(getString(R.string.net_error_msg));
                        }
                    });
                } else {
                    lastSaveTime = 0;
                    ToastUtil.showToast("请选择一项结果！");
                }
                break;
            case R.id.btnAnswer1:
                // Repeated taps toggle each answer on and off, and every tap clears the "none"
                // button, so choosing any answer cancels "none".
                answer1Selected = !answer1Selected;
                btnAnswer1.setSelected(answer1Selected);
                btnAnswerNone.setSelected(false);
                break;
            case R.id.btnAnswer2:
                answer2Selected = !answer2Selected;
                btnAnswer2.setSelected(answer2Selected);
                btnAnswerNone.setSelected(false);
                break;
            case R.id.btnAnswer3:
                answer3Selected = !answer3Selected;
                btnAnswer3.setSelected(answer3Selected);
                btnAnswerNone.setSelected(false);
                break;
            case R.id.btnAnswer4:
                answer4Selected = !answer4Selected;
                btnAnswer4.setSelected(answer4Selected);
                btnAnswerNone.setSelected(false);
                break;
            case R.id.btnAnswerNone:
                // "None" clears all four flags and their buttons, and it stays selected on a
                // second tap. It is left only by picking an answer.
                answer1Selected = answer2Selected = answer3Selected = answer4Selected = false;
                btnAnswerNone.setSelected(true);
                btnAnswer1.setSelected(answer1Selected);
                btnAnswer2.setSelected(answer2Selected);
                btnAnswer3.setSelected(answer3Selected);
                btnAnswer4.setSelected(answer4Selected);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_risk_screening10);
        ButterKnife.bind(this);
        AppActivityManager.addActivity(this);
        // The parameters are read after binding, and the submit handler writes into this object,
        // so it must arrive under "params".
        screenParam = getIntent().getParcelableExtra("params");
    }
}
