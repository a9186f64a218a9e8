/*
 * Contracts for the knowledge-detail and knowledge-search screens, both extending BaseView.
 */
package com.health.diabetes.baseframework.view;

import com.health.diabetes.baseframework.activity.BaseView;
import com.health.diabetes.entity.Consult;
import com.health.diabetes.entity.Knowledge;

import java.util.List;

public interface KnowledgeViews {

    interface KnowledgeDetailView extends BaseView {

        void refreshFail();

        /**
         * Delivers one page of knowledge details together with its page number, passed as a String
         * rather than an int.
         */
        void refreshConsultList(List<Knowledge.Detail> knowledgeQueryDetailList,String pageNum);

        void subitFail(String desc);

        /**
         * Reports a successful submission with an int liked value and a description text.
         */
        void submitResultSuccess(int liked, String desc);

        void getFail();

        void getKnowledgeDetailSuccess(Consult.Detail consultDetails);
    }


    /**
     * Search results arrive as the inner ListBean list, not the whole SearchInfo object.
     */
    interface KnowledgeSearchView extends BaseView {
        /**更新搜索结果列表*/
        void searchSuccess(List<Knowledge.SearchInfo.ListBean> listBeans);

        void searchFail();
    }
}
