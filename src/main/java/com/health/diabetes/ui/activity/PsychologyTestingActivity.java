/*
 * Runs a multiple-choice psychology questionnaire one question at a time. initData reads the
 * questionnaire type from the launching intent, and loadQuestions fetches the question list for
 * that type. showQuestion draws the entry at currentIndex onto the number label, the title and up
 * to four answer buttons. onClick records choices by writing "1"/"0" flags straight into the
 * fetched question beans, so those beans are the only store of answers and are what submitAnswers
 * later reads. Moving forward needs a choice on the current question; on the last question the
 * answers are posted and the result screen opens with the returned id.
 */
package com.health.diabetes.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.entity.PsychologyQuestionBean;
import com.health.diabetes.entity.PsychologyResultBean;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;
import com.health.diabetes.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PsychologyTestingActivity extends BaseActivity
{

    @BindView(R.id.psychology_testing_number)
    TextView tv_Psychology_number;

    @BindView(R.id.psychology_testing_title)
    TextView tv_Psychology_title;

    @BindView(R.id.btnAnswerHaveWithA)
    Button btnAnswerHaveWithA;

    @BindView(R.id.btnAnswerHaveWithB)
    Button btnAnswerHaveWithB;

    @BindView(R.id.btnAnswerHaveWithC)
    Button btnAnswerHaveWithC;

    @BindView(R.id.btnAnswerHaveWithD)
    Button btnAnswerHaveWithD;

    @BindView(R.id.btnPrevious)
    Button btnPrevious;

    @BindView(R.id.btnNext)
    Button btnNext;

    /**
     * Zero-based position in questions of the question on screen; only onClick changes it, and it
     * stays within 0..size-1.
     */
    private int currentIndex;

    /**
     * Starts as an empty list so onClick's isEmpty guard holds before the fetch returns; it is
     * replaced by the server's list on success.
     */
    private ArrayList<PsychologyQuestionBean> questions;
    /**
     * Questionnaire type from the "type" intent extra; it is sent with the fetch, with every
     * answer and to the result screen.
     */
    String questionType;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_psychology_testing;
    }

    @Override
    protected void initData()
    {
        super.initData();

        questions = new ArrayList<>();
        currentIndex = 0;
        // A missing extra yields null, which is then used as the type everywhere below.
        questionType = getIntent().getStringExtra("type");
        // 载入所有试题
        loadQuestions();
    }

    // 载入试题
    private void loadQuestions()
    {
        // The progress indicator is shown before subscribing and hidden in both callbacks.
        showProgress();
        ServerApi.getPsychologySubjects(questionType)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<ArrayList<PsychologyQuestionBean>>()
                {
                    @Override
                    public void onFailure(String msg)
                    {
                        hideProgress();
                        showMsg("数据加载错误，请稍后重试");
                    }

                    @Override
                    public void onSuccess(ArrayList<PsychologyQuestionBean> psychologyQuestionBeans)
                    {
                        hideProgress();
                        questions = psychologyQuestionBeans;
                        // An empty list is treated like a failure: nothing is drawn, so onClick
                        // keeps ignoring every button but back.
                        if (questions.isEmpty()) {
                            showMsg("数据加载错误，请稍后重试");
                            return;
                        }
                        // currentIndex is still 0 from initData here, so the first question is
                        // shown.
                        showQuestion(currentIndex);
                        System.out.println("获取的题目值:"+questions);
                    }
                });
    }

    /**
     * Answer buttons highlight exactly one button and mirror that choice into the bean's flags, so
     * showQuestion can restore the highlight when the user comes back to a question.
     */
    @OnClick({ R.id.btnAnswerHaveWithA, R.id.btnAnswerHaveWithB, R.id.btnAnswerHaveWithC,
            R.id.btnAnswerHaveWithD, R.id.btnPrevious, R.id.btnNext,R.id.ivBack })
    public void onClick(View view)
    {
        // 试题未载入时只处理返回
        if (questions.isEmpty() && view.getId() != R.id.ivBack) {
            return;
        }
        // question is null only for an empty list, and the guard above lets that through solely
        // for ivBack, so the answer cases always get a bean.
        PsychologyQuestionBean question = questions.isEmpty() ? null : questions.get(currentIndex);
        switch (view.getId()) {
            case R.id.btnAnswerHaveWithA:
                btnAnswerHaveWithA.setSelected(true);
                btnAnswerHaveWithB.setSelected(false);
                btnAnswerHaveWithC.setSelected(false);
                btnAnswerHaveWithD.setSelected(false);
                selectChoice(question, 0);
                break;

            case R.id.btnAnswerHaveWithB:
                btnAnswerHaveWithA.setSelected(false);
                btnAnswerHaveWithB.setSelected(true);
                btnAnswerHaveWithC.setSelected(false);
                btnAnswerHaveWithD.setSelected(false);
                selectChoice(question, 1);
                break;

            case R.id.btnAnswerHaveWithC:
                btnAnswerHaveWithA.setSelected(false);
                btnAnswerHaveWithB.setSelected(false);
                btnAnswerHaveWithC.setSelected(true);
                btnAnswerHaveWithD.setSelected(false);
                selectChoice(question, 2);
                break;

            case R.id.btnAnswerHaveWithD:
                btnAnswerHaveWithA.setSelected(false);
                btnAnswerHaveWithB.setSelected(false);
                btnAnswerHaveWithC.setSelected(false);
                btnAnswerHaveWithD.setSelected(true);
                selectChoice(question, 3);
                break;

            case R.id.btnPrevious:
                // At the first question the click is ignored; otherwise step back one and redraw,
                // with the earlier choice restored from its flags.
                if (currentIndex <= 0) {
                    return;
                }
                currentIndex--;
                btnPrevious.setEnabled(true);
                showQuestion(currentIndex);
                break;

            case R.id.btnNext:
                // 判断当前试题是否选择了结果
                PsychologyQuestionBean question2 = questions.get(currentIndex);
                // Any choice flagged "1" counts: for a three-choice question where the second was
                // picked, the flags are 0,1,0 and the check passes.
                boolean isSelected = false;
                for (int i = 0; i < question2.getChioceList().size(); i++) {
                    if ("1".equals(question2.getChioceList().get(i).getIsSelected())) {
                        isSelected = true;
                    }
                }
                // Three outcomes: no choice shows a toast and stays; a choice on the last index (9
                // when there are 10 questions) submits; otherwise advance one question.
                if (!isSelected) {
                    ToastUtil.showToast("请选择一项结果！");
                    return;
                } else if (currentIndex == questions.size() - 1) {
                    // 提交结果
                    submitAnswers();
                } else {
                    currentIndex++;
                    showQuestion(currentIndex);
                }
                break;
            case R.id.ivBack:
                // Back hands RESULT_OK with an empty intent to the caller before closing, even in
                // the middle of the test.
                setResult(RESULT_OK, new Intent());
                finish();
                break;

            default:
                break;
        }
    }

    // 将选项设置为“已选择”
    private void selectChoice(PsychologyQuestionBean question, int choiceIndex)
    {
        // The chosen index gets "1" and every other choice "0", so at most one flag is set per
        // question; an index at or past the list size leaves all of them "0".
        for (int i = 0; i < question.getChioceList().size(); i++) {
            if (i == choiceIndex) {
                question.getChioceList().get(i).setIsSelected("1");
            } else {
                question.getChioceList().get(i).setIsSelected("0");
            }
        }
    }

    // 显示试题
    private void showQuestion(int index)
    {
        // The caller must pass an index in 0..size-1, or get throws.
        PsychologyQuestionBean question = questions.get(index);
        int questionNum = questions.size();
        // index + 1 is added as ints before the string is joined, so index 0 of 10 shows "1/10".
        tv_Psychology_number.setText(index + 1 + "/" + questionNum);
        tv_Psychology_title.setText(question.getQuestion() + "?");
        // The last question relabels Next with the finish text, matching onClick submitting on
        // that index.
        if(index == questions.size()-1){
            btnNext.setText("完成");
        }else {
            btnNext.setText("下一题");
        }
        int choiceCount = question.getChioceList().size();
        // Buttons past the choice count are made invisible but keep their layout space; with 3
        // choices A to C show and D is hidden, so choice index 3 cannot be clicked.
        btnAnswerHaveWithA.setVisibility(choiceCount > 0 ? View.VISIBLE : View.INVISIBLE);
        btnAnswerHaveWithB.setVisibility(choiceCount > 1 ? View.VISIBLE : View.INVISIBLE);
        btnAnswerHaveWithC.setVisibility(choiceCount > 2 ? View.VISIBLE : View.INVISIBLE);
        btnAnswerHaveWithD.setVisibility(choiceCount > 3 ? View.VISIBLE : View.INVISIBLE);
        // Choices past the fourth are never shown; each of the first four sets its button text and
        // restores the selected state from its flag, which also clears highlights left from the
        // previous question.
        for (int i = 0; i < question.getChioceList().size(); i++) {
            if (i == 0) {
                btnAnswerHaveWithA.setText(question.getChioceList().get(i).getChioce());
                if ("1".equals(question.getChioceList().get(i).getIsSelected())) {
                    btnAnswerHaveWithA.setSelected(true);
                } else {
                    btnAnswerHaveWithA.setSelected(false);
                }
            } else if (i == 1) {
                btnAnswerHaveWithB.setText(question.getChioceList().get(i).getChioce());
                if ("1".equals(question.getChioceList().get(i).getIsSelected())) {
                    btnAnswerHaveWithB.setSelected(true);
                } else {
                    btnAnswerHaveWithB.setSelected(false);
                }
            } else if (i == 2) {
                btnAnswerHaveWithC.setText(question.getChioceList().get(i).getChioce());
                if ("1".equals(question.getChioceList().get(i).getIsSelected())) {
                    btnAnswerHaveWithC.setSelected(true);
                } else {
                    btnAnswerHaveWithC.setSelected(false);
                }
            } else if (i == 3) {
                btnAnswerHaveWithD.setText(question.getChioceList().get(i).getChioce());
                if ("1".equals(question.getChioceList().get(i).getIsSelected())) {
                    btnAnswerHaveWithD.setSelected(true);
                } else {
                    btnAnswerHaveWithD.setSelected(false);
                }
            }
        }
    }

    // 提交结果
    private void submitAnswers()
    {
        // Builds one map per question, in question order, holding questionId, type, pplIdn and
        // userAnswer (the choice's mark) taken from the choice flagged "1"; a question with no
        // flagged choice adds an empty map.
        ArrayList<Map> answers = new ArrayList<>();
        // User id read from mUserInfo under "iden", with "" as the default.
        String pplIdn = mUserInfo.getString("iden", "");

        for (int i = 0; i < questions.size(); i++) {
            PsychologyQuestionBean question = questions.get(i);
            Map answer = new HashMap<>();
            for (int j = 0; j < question.getChioceList().size(); j++) {
                PsychologyQuestionBean.ChioceListBean choice = question.getChioceList().get(j);
                if ("1".equals(choice.getIsSelected())) { // 已选答案
                    answer.put("questionId", choice.getQuestionId());
                    answer.put("type", questionType);
                    answer.put("pplIdn", pplIdn);
                    answer.put("userAnswer", choice.getMark());
                }
            }
            answers.add(answer);
        }

        showProgress();
        ServerApi.submitPsychology(answers)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<PsychologyResultBean>()
                {

                    @Override
                    public void onSuccess(PsychologyResultBean psychologyResultBean)
                    {
                        hideProgress();
                        // The returned id goes to PsychologyTestResultActivity as "questionid"
                        // with the type as "typeId"; RESULT_OK is set first so the caller receives
                        // it when this screen finishes.
                        String result = psychologyResultBean.getId();
                        Intent intent = new Intent();
                        PsychologyTestingActivity.this.setResult(RESULT_OK, intent);
                        // 跳转到测试结果页面
                        Intent intent2 = new Intent(PsychologyTestingActivity.this, PsychologyTestResultActivity.class);
                        intent2.putExtra("questionid", result);
                        intent2.putExtra("typeId", questionType);
                        startActivity(intent2);
                        finish();
                    }

                    @Override
                    public void onFailure(String msg)
                    {
                        hideProgress();
                        // On failure the answers stay in the beans and the screen stays open, so
                        // pressing Next on the last question again resubmits them.
                        ToastUtil.showToast(getString(R.string.net_error_msg));
                    }
                });
    }

    @Override
    protected void bindView(Bundle view)
    {
        // Binds the annotated views and the click handler; onClick depends on this having run.
        ButterKnife.bind(this);
    }
}
