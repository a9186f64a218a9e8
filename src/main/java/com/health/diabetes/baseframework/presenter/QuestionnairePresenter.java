/*
 * Serves the questionnaire screens with three requests: the questionnaires returned by
 * getSelfQuestions for a user, the questions of one questionnaire for a patient, and a paged
 * questionnaire history. Each passes through SchedulerTransformer and NewResponseTransformer and
 * reports to the same QuestionnaireDetailView. Progress is shown from onStart and hidden in
 * onComplete and onFailure. A null payload goes to refreshFail, an error message of "3" opens the
 * login-invalidation dialog, and any other error goes to showMsg. The three methods share no state
 * of their own.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.Questionnaire;
import com.health.diabetes.entity.QuestionnaireDetails;
import com.health.diabetes.entity.QuestionnaireRecords;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import java.util.ArrayList;

public class QuestionnairePresenter extends BasePresenter<QuestionnaireViews.QuestionnaireDetailView> {

    /**
     * The user's questionnaire records arrive already unwrapped as an ArrayList and go to
     * refreshQuestionaireList. An empty list is still passed on.
     */
    public void queryQuestionnaires(String userId){
        ServerApi
                .getSelfQuestions(userId)
                .compose(SchedulerTransformer.<NewResponseData<ArrayList<QuestionnaireRecords>>>transformer())
                .compose(NewResponseTransformer.<ArrayList<QuestionnaireRecords>>transformer())
                .subscribe(new SimpleObserver<ArrayList<QuestionnaireRecords>>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        //显示progressDialog
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(ArrayList<QuestionnaireRecords> questionnaireRecords) {
                        if(questionnaireRecords != null){
                            getView().refreshQuestionaireList(questionnaireRecords);
                        }else {
                            getView().refreshFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        //隐藏progressDialog
                        getView().hideProgress();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        //提示失败
                        getView().hideProgress();
                        // hideProgress already ran, so returning early for "3" still leaves
                        // progress hidden.
                        if("3".equals(errorMsg)){
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        getView().showMsg(errorMsg);
                    }
                });
    }


    /**
     * quid is the only int parameter and is forwarded unchanged alongside patId. The questions
     * come back through refreshQuestionaireDetails.
     */
    public void queryQuestionnaireDetails(String patId, int quid){
        ServerApi
                .queryQuestions(patId,quid)
                .compose(SchedulerTransformer.<NewResponseData<ArrayList<QuestionnaireDetails>>>transformer())
                .compose(NewResponseTransformer.<ArrayList<QuestionnaireDetails>>transformer())
                .subscribe(new SimpleObserver<ArrayList<QuestionnaireDetails>>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        //显示progressDialog
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(ArrayList<QuestionnaireDetails> questionnaireDetails) {
                        // Only null is treated as failure; an empty question list still reaches
                        // refreshQuestionaireDetails.
                        if(questionnaireDetails != null){
                            getView().refreshQuestionaireDetails(questionnaireDetails);
                        }else {
                            getView().refreshFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        //隐藏progressDialog
                        getView().hideProgress();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        //提示失败
                        getView().hideProgress();
                        if("3".equals(errorMsg)){
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        getView().showMsg(errorMsg);
                    }
                });
    }


    /**
     * The date range, flag and paging values are forwarded as strings, without checks or
     * conversion, in the order getQuestionnaireHistory takes them.
     */
    public void queryQuestionnaireHis(String patid, String startTime, String endTime, String flag, String currentPage, String pageSize){
        ServerApi
                .getQuestionnaireHistory(patid,startTime,endTime,flag,currentPage,pageSize)
                .compose(SchedulerTransformer.<NewResponseData<Questionnaire.His>>transformer())
                .compose(NewResponseTransformer.<Questionnaire.His>transformer())
                .subscribe(new SimpleObserver<Questionnaire.His>() {
                    @Override
                    public void onStart(Disposable disposable) {
                        //显示progressDialog
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Questionnaire.His his) {
                        if(his != null){
                            // Only his.getList() reaches the view, and it goes to
                            // refreshQuestionaireList1 rather than refreshQuestionaireList. Any
                            // other field of Questionnaire.His is not used here.
                            getView().refreshQuestionaireList1(his.getList());
                        }else {
                            getView().refreshFail();
                        }
                    }

                    @Override
                    public void onComplete() {
                        //隐藏progressDialog
                        getView().hideProgress();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        //提示失败
                        getView().hideProgress();
                        // As in the other two methods, progress is hidden before the "3" check, so
                        // the early return leaves nothing showing.
                        if("3".equals(errorMsg)){
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        getView().showMsg(errorMsg);
                    }
                });
    }
}
