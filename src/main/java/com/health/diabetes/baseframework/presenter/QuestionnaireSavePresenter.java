/*
 * Sends questionnaire answers to the server and tells the SaveQuestionnaireView whether they were
 * stored. Both save methods follow the same flow: progress on subscribe, then
 * saveQuestionnaireSuccess once a response reaches onSuccess. On failure they call hideProgress,
 * then either the login-invalidation dialog for "3" or saveFail. The Object payload the server
 * returns is never read, so success carries no data to the view.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.QuestionnaireViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.QuestionParams;
import com.health.diabetes.entity.Questionnaire;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import java.util.List;

/**
 * Saves a questionnaire in one of two ways: a whole QueryParam through addSelfQuestion, or a list
 * of answers through submitQuestion. Both report to SaveQuestionnaireView.
 */
public class QuestionnaireSavePresenter extends BasePresenter<QuestionnaireViews.SaveQuestionnaireView> {

    /**
     * The whole QueryParam goes to addSelfQuestion in a single request.
     */
    public void saveQuestionnaire(Questionnaire.QueryParam queryParam){
        ServerApi
                .addSelfQuestion(queryParam)
                .compose(SchedulerTransformer.<NewResponseData<Object>>transformer())
                .compose(NewResponseTransformer.<Object>transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    //显示progressDialog
                    	getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        // The response body is not read; reaching onSuccess is what counts as a
                        // completed save.
                        getView().saveQuestionnaireSuccess();
                    }

					@Override
					public void onFailure(String errorMsg) {
						//隐藏progressDialog
                    	getView().hideProgress();
                    	if("3".equals(errorMsg)){
                    	    getView().alertLoginInvalidationDialog();
                    	    return;
                    	}
                    	// The error text is dropped; the view only learns that saving failed.
                    	getView().saveFail();
					}

					@Override
					public void onComplete() {
						getView().hideProgress();
					}
                });
    }

    /**
     * The list is handed to submitQuestion as is, with no check for null or emptiness here.
     */
    public void saveQuestionParams(List<QuestionParams> questionParamses){
        // NewResponseTransformer checks the response code, so only an accepted response counts as saved.
        ServerApi
                .submitQuestion(questionParamses)
                .compose(SchedulerTransformer.<NewResponseData<Object>>transformer())
                .compose(NewResponseTransformer.<Object>transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //显示progressDialog
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Object response) {
                        getView().saveQuestionnaireSuccess();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        //隐藏progressDialog
                        getView().hideProgress();
                        // Progress was hidden on the line above, so the early return for "3" still
                        // clears it.
                        if("3".equals(errorMsg)){
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                        getView().saveFail();
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }
}
