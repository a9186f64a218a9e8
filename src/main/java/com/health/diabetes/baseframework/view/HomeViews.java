/*
 * Contracts for the home page, the knowledge list and the personal-info editor, each extending
 * BaseView. HomeView declares both refreshFail and refreshHomeFail, so implementers handle these
 * two failure callbacks separately.
 */
package com.health.diabetes.baseframework.view;

import com.health.diabetes.baseframework.activity.BaseView;
import com.health.diabetes.entity.Home;
import com.health.diabetes.entity.Knowledge;
import com.health.diabetes.entity.User;

import java.util.List;

public interface HomeViews {


    interface HomeView extends BaseView {
        /** 更新首页列表头数据*/

        void refreshHomeData(Home result);

        void refreshFail();
        /** 更新筛查总数*/
        void refreshScreenCount(int result);
        /** 更新知识库*/
        void refreshKonwledgeData(List<Knowledge.QueryResult> list);
        /** 更新首页数据失败*/
        void refreshHomeFail();
    }
    /** 知识列表更新视图接口*/
    interface KnowledgeListView extends BaseView {
        /** 更新知识列表*/
        void refreshKnowledgeList(List<Knowledge.QueryResult> result);

        void refreshFail();
    }

    /**
     * 个人信息编辑
     */
    interface SelfInfoView extends BaseView {

        /**
         * Receives the user's basic info after an edit has been saved.
         */
        void updateSelf(User.Basic userInfo);

        void updateFail();
    }

}
