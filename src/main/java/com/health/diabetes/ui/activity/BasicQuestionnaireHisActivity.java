/*
 * Shows a basic questionnaire the user already filled in. initData reads the user's identity from
 * stored user info and asks QuestionnairePresenter for question details; the presenter's callbacks
 * then copy the answers into eight display text views. Two result shapes are accepted: a list of
 * per-question details matched by question id, and a list of records whose first entry fills the
 * views by position. A click on back is wrapped with a join point in a closure and handed to
 * ClickAspect.aroundClick, and the closure's handling finishes the activity.
 */
package com.health.diabetes.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.health.diabetes.R;
import com.health.diabetes.baseframework.activity.BaseActivity;
import com.health.diabetes.baseframework.factory.CreatePresenter;
import com.health.diabetes.baseframework.presenter.QuestionnairePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.Questionnaire;
import com.health.diabetes.entity.QuestionnaireDetails;
import com.health.diabetes.entity.QuestionnaireRecords;
import com.health.diabetes.util.ToastUtil;

import cn.aop.aspect.ClickAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

@CreatePresenter(QuestionnairePresenter.class)
public class BasicQuestionnaireHisActivity extends BaseActivity<QuestionnaireViews.QuestionnaireDetailView, QuestionnairePresenter>
    implements QuestionnaireViews.QuestionnaireDetailView {
    /**
     * Static description of onViewClicked, built once in the class initializer and reused for
     * every click's join point.
     */
    private static JoinPoint.StaticPart joinPoint = null;
    /**
     * Read from mUserInfo in initData, with an empty-string default, and passed to the presenter
     * query.
     */
    private String iden;
    private String queCode;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birth)
    TextView tvBirth;
    @BindView(R.id.tv_nationality)
    TextView tvNationality;
    @BindView(R.id.tv_marriage)
    TextView tvMarriage;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_hospital_count)
    TextView tvHospitalCount;
    @BindView(R.id.tv_expenditure)
    TextView tvExpenditure;

    static {
        initJoinPoint();
    }

    private static void initJoinPoint() {
        Factory factory = new Factory("BasicQuestionnaireHisActivity.java", BasicQuestionnaireHisActivity.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onViewClicked", "com.health.diabetes.ui.activity.BasicQuestionnaireHisActivity", "android.view.View", "view", "", "void"), 80);
    }

    // Original click handling, invoked through the aspect's closure
    static final void onViewClicked_aroundBody0(BasicQuestionnaireHisActivity activity, View view, JoinPoint joinPoint) {
        // Only the back id is handled; any other view id does nothing.
        switch (view.getId()) {
            case R.id.back:
                activity.finish();
                break;
        }
    }

    /**
     * Starts this screen for a result with request code 0; the questionnaire code goes in the
     * "code" extra that initData reads.
     */
    public static void starFor(Activity activity, String code) {
        Intent intent = new Intent(activity, BasicQuestionnaireHisActivity.class);
        intent.putExtra("code", code);
        activity.startActivityForResult(intent, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_questionnaire_his;
    }

    @Override
    protected void bindView(Bundle savedInstanceState) {
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        queCode = getIntent().getStringExtra("code");
        iden = mUserInfo.getString("iden", "");
        // Answers come back through the refresh callbacks below, which write into the views bound
        // in bindView.
        getMvpPresenter().queryQuestionnaireDetails(iden, 1);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        // The activity is both this and target of the join point; the closure carries the
        // activity, the view and that join point to the aspect.
        try {
            JoinPoint proJoinPoint = Factory.makeJP(joinPoint, this, this, view);
            ClickAspect.aspectOf().aroundClick(new BasicQuestionnaireHisActivityViewClick(new Object[]{this, view, proJoinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any throwable from the aspect, checked or not, propagates unchanged; rethrow only
            // keeps it out of the compiler's checked-exception rules.
            throw rethrow(throwable);
        }
    }

    @Override
    public void refreshQuestionaireList(List<QuestionnaireRecords> questionnaireRecords) {

    }

    @Override
    public void refreshQuestionaireList1(List<Questionnaire.His.ListBean> listBeanList) {
        // A null or empty list leaves the views as they were. Only the first record is shown, with
        // QueQ1 to QueQ8 going to sex, birth, nationality, marriage, education, profession,
        // hospital count and expenditure in that order.
        if (listBeanList != null && listBeanList.size() > 0) {
            Questionnaire.His.ListBean listBean = listBeanList.get(0);
            tvSex.setText(listBean.getQueQ1());
            tvBirth.setText(listBean.getQueQ2());
            tvNationality.setText(listBean.getQueQ3());
            tvMarriage.setText(listBean.getQueQ4());
            tvEducation.setText(listBean.getQueQ5());
            tvProfession.setText(listBean.getQueQ6());
            tvHospitalCount.setText(listBean.getQueQ7());
            tvExpenditure.setText(listBean.getQueQ8());
        }
    }

    @Override
    public void refreshQuestionaireDetails(List<QuestionnaireDetails> questionnaireDetails) {
        // Details are applied in list order, so if two entries share a question id, the later
        // answer is the one left on screen.
        for (QuestionnaireDetails detail : questionnaireDetails) {
            setPageValue(detail);
        }
    }

    /**
     * Maps a question id to a view: id 5 writes its user answer into tvEducation, while an id of 0
     * or 9 returns without touching any view.
     */
    public void setPageValue(QuestionnaireDetails details) {
        int id = details.getQuestionId();
        String value = details.getUserAnswer();
        TextView textView;
        switch (id) {
            case 1:
                textView = tvSex;
                break;
            case 2:
                textView = tvBirth;
                break;
            case 3:
                textView = tvNationality;
                break;
            case 4:
                textView = tvMarriage;
                break;
            case 5:
                textView = tvEducation;
                break;
            case 6:
                textView = tvProfession;
                break;
            case 7:
                textView = tvHospitalCount;
                break;
            case 8:
                textView = tvExpenditure;
                break;
            default:
                return;
        }
        textView.setText(value);
    }

    @Override
    public void refreshFail() {
        // Every failed query shows the same network error string.
        ToastUtil.showToast(getString(R.string.net_error_msg));
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // that branch end.
        throw (T) thrown;
    }
}
