/*
 * Feeds the home screen from four independent requests: a knowledge list, the home page for a
 * patient, the notice list and the screen count. The first two go through NewResponseTransformer
 * and receive their payload directly. queryNotices and queryScreenCount skip that transformer,
 * read the NewResponseData code themselves and act only on code 1. Notices arrive as untyped Gson
 * maps and are copied into Home.SNoticeListBean objects, then passed to the same refreshHomeData
 * that queryHome uses. The methods share no state and report through getView().
 */
package com.health.diabetes.baseframework.presenter;

import io.reactivex.disposables.Disposable;

import com.google.gson.internal.LinkedTreeMap;
import com.health.diabetes.api.ServerApi;
import com.health.diabetes.baseframework.activity.BasePresenter;
import com.health.diabetes.baseframework.view.HomeViews;
import com.health.diabetes.entity.Home;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.rx.NewResponseTransformer;
import com.health.diabetes.rx.SchedulerTransformer;
import com.health.diabetes.rx.SimpleObserver;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeViews.HomeView> {

    /**
     * 获取首页知识列表
     * @param queryParm
     */
    public void queryKnowledge(Knowledge.QueryParm queryParm){
        // Uses getHomeKnowledgeList and reports through refreshKonwledgeData. A null list goes to
        // refreshFail, while an empty list is still passed on.
        ServerApi
                .getHomeKnowledgeList(queryParm)
                .compose(SchedulerTransformer.<NewResponseData<List<Knowledge.QueryResult>>>transformer())
                .compose(NewResponseTransformer.<List<Knowledge.QueryResult>>transformer())
                .subscribe(new SimpleObserver<List<Knowledge.QueryResult>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(List<Knowledge.QueryResult> queryResults) {
                        if(queryResults != null){
                            getView().refreshKonwledgeData(queryResults);
                        }else {
                            getView().refreshFail();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        // Progress is hidden here as well as in onComplete, so a failed request does not
                        // leave it showing.
                        getView().hideProgress();
                        getView().showMsg(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        getView().hideProgress();
                    }
                });
    }

    /**
     * 更新首页数据
     */
    public void queryHome(String patId){
        // This subscriber overrides neither onSubscribe nor onComplete and never touches the
        // progress indicator.
        ServerApi
                .getHomePage(patId)
                .compose(SchedulerTransformer.<NewResponseData<Home>>transformer())
                .compose(NewResponseTransformer.<Home>transformer())
                .subscribe(new SimpleObserver<Home>() {
                    @Override
                    public void onSuccess(Home home) {
                        if(home != null){
                            getView().refreshHomeData(home);
                        }else {
                            getView().refreshHomeFail();
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                    	// An error message of "3" opens the login-invalidation dialog instead of
                    	// going to showMsg.
                    	if("3".equals(errorMsg)){
                    		getView().alertLoginInvalidationDialog();
                    		return;
                    	}
                        getView().showMsg(errorMsg);
                    }

                });
    }

    /**
     * 更新首页通知列表
     */
    public void queryNotices(){
        ServerApi
                .getNoticeList()
                .compose(SchedulerTransformer.<NewResponseData<Object>>transformer())
                .subscribe(new SimpleObserver<NewResponseData<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // This only delegates to SimpleObserver's own handler, so it behaves
                        // exactly as if it were not overridden.
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(NewResponseData<Object> response) {
                        // Only code 1 does anything. Code 0, and any other code since there is no
                        // default branch, leaves the view untouched.
                        switch (response.getCode()){
                            // The payload is typed Object, so Gson returns the record list as a
                            // list of LinkedTreeMap, one map per JSON object. Fields are therefore
                            // read by key and cast.
                            case 1:
                                //获取记录
                                ArrayList<LinkedTreeMap> records = (ArrayList<LinkedTreeMap>) response.getResultData();
                                // A null list goes to refreshHomeFail. An empty list still builds
                                // an empty noticeList and calls refreshHomeData with it.
                                if(records != null){
                                    ArrayList<Home.SNoticeListBean> noticeList = new ArrayList<Home.SNoticeListBean>();
                                    for(int i=0;i<records.size();i++){
                                        LinkedTreeMap record = records.get(i);
                                        Home.SNoticeListBean notice = new Home.SNoticeListBean();
                                        // Each value is cast to String. A key missing from the map
                                        // yields null for that field, because Map.get returns null
                                        // for an absent key.
                                        notice.setNotTyp((String) record.get("notTyp"));
                                        notice.setNotCod((String) record.get("notCod"));
                                        notice.setEveUrl((String) record.get("eveUrl"));
                                        notice.setImgPat((String) record.get("imgPat"));
                                        noticeList.add(notice);
                                    }
                                    // This Home carries only the notice list set here, so the view
                                    // receives a Home in which this method set nothing else.
                                    Home mHome = new Home();
                                    mHome.setSNoticeList(noticeList);
                                    getView().refreshHomeData(mHome);
                                }else {
                                    getView().refreshHomeFail();
                                }
                                break;
                            case 0:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        getView().showMsg(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    /**
     * 更新屏的个数
     */
    public void queryScreenCount(){
        ServerApi
                .getScreenCount()
                .compose(SchedulerTransformer.<NewResponseData<Object>>transformer())
                .subscribe(new SimpleObserver<NewResponseData<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onSuccess(NewResponseData<Object> response) {
                        switch (response.getCode()){
                            case 1:
                                // The untyped payload is parsed through its string form into a
                                // double and truncated toward zero. A result printed as "4.0"
                                // gives 4, and 2.9 would give 2.
                                int count = (int) Double.valueOf(response.getResultData().toString()).doubleValue();
                                getView().refreshScreenCount(count);
                                break;
                            case 0:
                                break;
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        getView().showMsg(errorMsg);
                    }

                    @Override
                    public void onComplete() {
                        // This only delegates to SimpleObserver's own handler, so it behaves as if
                        // it were not overridden.
                        super.onComplete();
                    }
                });
    }

}
