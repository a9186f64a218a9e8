/*
 * Contract for the sugar-circle list screen, with separate callbacks for list refresh, like and
 * unlike, delete, and detail lookup.
 */
package com.health.diabetes.baseframework.view;

import com.health.diabetes.baseframework.activity.BaseView;
import com.health.diabetes.entity.NewResponseData;
import com.health.diabetes.entity.SugarCircle;

import java.util.List;

public interface SugarCircleViews {

    interface SugarCircleListView extends BaseView {

        void refreshList(List<SugarCircle.Info.ListBean> infoList);

        void refreshFail();

        /**
         * Like success passes back the list together with the index of the affected item.
         */
        void giveLikeSuccess(List<SugarCircle.Info.ListBean> listBeans,int position);

        void giveLikeFail();

        /**
         * Unlike success passes the raw NewResponseData wrapper and the position, where
         * giveLikeSuccess passes the list instead.
         */
        void cancleLikeSuccess(NewResponseData<Object> objectNewResponseData,int position);

        void cancleLikeFailed();

        void deleteSugarCircleSuccess(SugarCircle.DeleteBean objectNewResponseData);

        void deleteSugarCircleFail();

        /**
         * Has no matching failure callback, and the detail result arrives still wrapped as
         * NewResponseData<Object>.
         */
        void selectGlucoseFriendsDetailSuccess(NewResponseData<Object> glucoseInfoReturnNewResponseData);
    }
}
