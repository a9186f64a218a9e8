/*
 * Backs the knowledge detail and consult screen. loadKnowledgeDetail fetches one knowledge point
 * and reshapes it into a Consult.Detail. searchKnowledge looks up knowledge points that match a
 * question, and submitResult sends back a chosen knowledge point with its question and answer. All
 * three go through the scheduler and response transformers into SimpleObserver callbacks on the
 * KnowledgeDetailView. Only loadKnowledgeDetail shows progress in its own code, and only
 * submitResult checks for the "3" failure message that opens the login-invalidation dialog.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.KnowledgeViews;
import com.health.diabetes.entity.Consult;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import java.util.List;

public class KnowledgePresenter extends BasePresenter<KnowledgeViews.KnowledgeDetailView> {
    /**
     * question is not sent to the server; it is only copied into the Consult.Detail built on
     * success.
     */
    public void loadKnowledgeDetail(String knowledgePointId, String question)
    {
        ServerApi.checkKnowledge(knowledgePointId)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Knowledge.Detail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        getView().showProgress();
                    }

                    @Override
                    public void onSuccess(Knowledge.Detail resp) {
                        if(resp != null)
                        {
                            // The view gets a Consult.Detail rather than the Knowledge.Detail. Its
                            // question comes from the caller, its flow from getKnowledgeFlow and
                            // its answer from getContentText.
                            Consult.Detail bean = new Consult.Detail();
                            bean.setQuestion(question);
                            bean.setSelectFlow(resp.getKnowledgeFlow());
                            bean.setSelectAnswer(resp.getContentText());
                            getView().getKnowledgeDetailSuccess(bean);
                        }
                        else{
                            getView().getFail();
                        }
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        // Every failure, including "3", is shown as plain text; no login check is
                        // made here.
                        getView().hideProgress();
                        getView().showMsg(msgStr);

                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }


                });
    }


    /**
     * askContent is both the search term and the question handed back to refreshConsultList with
     * the results; name and iden say who asked.
     */
    public void searchKnowledge(String askContent, String name,String iden)
    {
        ServerApi.queryKnowledgeByImport(askContent,name,iden)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<List<Knowledge.Detail>>() {

                    @Override
                    public void onFailure(String msgStr) {
                        // The server's message is discarded, and a fixed no-results text is shown
                        // for any failure.
                        getView().showMsg("未查询到相关内容");
                    }

                    @Override
                    public void onSuccess(List<Knowledge.Detail> resp) {
                         if(resp != null){
                             getView().refreshConsultList(resp,askContent);
                         }
                         else{
                             getView().refreshFail();
                         }
                     }

                });
    }



    /**
     * type is not sent to editRecognition; it and knowledgeName are only passed back to
     * submitResultSuccess. Both are declared final because the anonymous observer reads them.
     */
    public void submitResult(String knowledgeId,final String knowledgeName, String flowNo, String question, String answer,final int type) {
        ServerApi.editRecognition(knowledgeId, knowledgeName, flowNo, question, answer)
                .compose(SchedulerTransformer.transformer())
                .compose(NewResponseTransformer.transformer())
                .subscribe(new SimpleObserver<Object>() {
                    @Override
                    public void onSuccess(Object resp) {
                              getView().submitResultSuccess(type,knowledgeName);
                    }

                    @Override
                    public void onFailure(String msgStr) {
                        if ("3".equals(msgStr)) {//3: 登录失效
                            getView().alertLoginInvalidationDialog();
                            return;
                        }
                       // Failures other than "3" pass the server's message on to subitFail.
                       getView().subitFail(msgStr);
                    }

                });
    }

}
