/*
 * Runs five requests for the SugarCircle list view: delete, load detail, like, cancel like, and
 * reload the list. Each method stands alone and stores nothing. giveLike and refreshList2 unwrap
 * NewResponseData with NewResponseTransformer. deleteSugarCircle reads a DeleteBean's code itself.
 * selectGlucoseFriendsDetail and cancelLike use a plain Observer that casts each item to
 * NewResponseData. No method shows or hides progress, and in every method the failure message "3"
 * opens the login-invalidation dialog.
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.SugarCircleViews;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.SugarCircle;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import java.util.List;

public class SugarCirclePresenter extends BasePresenter<SugarCircleViews.SugarCircleListView> {


    /**
     * No NewResponseTransformer is applied here. The DeleteBean arrives whole, and its code
     * decides the outcome.
     */
    public void deleteSugarCircle(String id) {

        ServerApi.deleteGlucoseFriends(id)
                .compose(SchedulerTransformer.<SugarCircle.DeleteBean>transformer())
                .subscribe(new SimpleObserver<SugarCircle.DeleteBean>() {
                    @Override
                    public void onSuccess(SugarCircle.DeleteBean deleteBean) {

                        // A null bean or code 0 calls deleteSugarCircleFail, and code 1 calls
                        // deleteSugarCircleSuccess. Any other code, for example 2, calls neither.
                        if (deleteBean == null || deleteBean.getCode() == 0) {
                            getMvpView().deleteSugarCircleFail();
                        }

                        if (deleteBean != null && deleteBean.getCode() == 1) {
                            getMvpView().deleteSugarCircleSuccess(deleteBean);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                        if ("3".equals(msg)) {
                            getMvpView().alertLoginInvalidationDialog();
                        } else {
                            getMvpView().showMsg(msg);
                        }
                    }
                });
    }

    /**
     * Uses a raw Observer, so the stream must emit NewResponseData. onNext casts each item to it
     * before calling the view.
     */
    public void selectGlucoseFriendsDetail(String id, String patientId) {

        ServerApi.getGlucoseFriendDetail(id, patientId)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new Observer() {

                    public void handleSuccess(NewResponseData<Object> result) {

                        // The result goes to the view without a null check.
                        getMvpView().selectGlucoseFriendsDetailSuccess(result);
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSuccess((NewResponseData) o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                        // Any error other than "3" shows a fixed message instead of the error
                        // text.
                        if ("3".equals(e.getMessage())) {
                            getMvpView().alertLoginInvalidationDialog();
                        } else {
                            getMvpView().showMsg("查看糖圈失败");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * position is final so the callback can return it to the view unchanged, together with the new
     * list.
     */
    public void giveLike(String patientId, String glucoseFriendId, final int position) {

        ServerApi.likeGlucoseFriends(patientId, glucoseFriendId)
                .compose(SchedulerTransformer.<NewResponseData<SugarCircle.Info>>transformer())
                .compose(NewResponseTransformer.<SugarCircle.Info>transformer())
                .subscribe(new SimpleObserver<SugarCircle.Info>() {
                    @Override
                    public void onSuccess(SugarCircle.Info info) {
                        // A null payload calls giveLikeFail. Otherwise the payload's list, which
                        // may itself be null, goes to giveLikeSuccess.
                        if (info != null) {
                            List<SugarCircle.Info.ListBean> list = info.getList();
                            getMvpView().giveLikeSuccess(list, position);
                        } else {
                            getMvpView().giveLikeFail();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failures never call giveLikeFail. They open the login-invalidation
                        // dialog for "3" and otherwise show the message.
                        if ("3".equals(msg)) {
                            getMvpView().alertLoginInvalidationDialog();
                        } else {
                            getMvpView().showMsg(msg);
                        }
                    }
                });
    }

    /**
     * Same raw-Observer shape as selectGlucoseFriendsDetail: onNext casts each item to
     * NewResponseData. patientId and glucoseFriendId go to the server, and position is passed back
     * to the view.
     */
    public void cancelLike(final String patientId, String glucoseFriendId, final int position) {


        ServerApi.cancelLikeGlucoseFriends(patientId, glucoseFriendId)
                .compose(SchedulerTransformer.transformer())
                .subscribe(new Observer() {

                    public void handleSuccess(NewResponseData<Object> result) {

                        // A null result and an error other than "3" both end in cancleLikeFailed,
                        // so the view gets the same callback for either.
                        if (result != null) {

                            getMvpView().cancleLikeSuccess(result, position);

                        } else {

                            getMvpView().cancleLikeFailed();
                        }
                    }

                    @Override
                    public void onNext(Object o) {
                        handleSuccess((NewResponseData) o);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if ("3".equals(e.getMessage())) {
                            getMvpView().alertLoginInvalidationDialog();
                        } else {
                            getMvpView().cancleLikeFailed();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The six filters go to ServerApi.getGlucoseFriends unchanged. A non-null payload's list,
     * possibly null, goes to refreshList, and a null payload calls refreshFail.
     */
    public void refreshList2(String day, String type, String ceaselessEnd, String exerciseNumber, String powderNumber, String patientId) {

        ServerApi.getGlucoseFriends(day, type, ceaselessEnd, exerciseNumber, powderNumber, patientId)
                .compose(SchedulerTransformer.<NewResponseData<SugarCircle.Info>>transformer())
                .compose(NewResponseTransformer.<SugarCircle.Info>transformer())
                .subscribe(new SimpleObserver<SugarCircle.Info>() {
                    @Override
                    public void onSuccess(SugarCircle.Info info) {
                        if (info != null) {
                            List<SugarCircle.Info.ListBean> list = info.getList();
                            getMvpView().refreshList(list);
                        } else {
                            getMvpView().refreshFail();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Errors never call refreshFail. Message "3" opens the login-invalidation
                        // dialog, and any other message is shown.
                        if ("3".equals(msg)) {
                            getMvpView().alertLoginInvalidationDialog();
                        } else {
                            getMvpView().showMsg(msg);
                        }
                    }
                });
    }


}
