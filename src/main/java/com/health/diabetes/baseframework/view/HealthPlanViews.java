/*
 * Contracts for the health-plan screens: the plan list with its delete, reminder-update and
 * alarm-history callbacks, the alarm add and update screen, and the daily-task screen. All three
 * extend BaseView.
 */
package com.health.diabetes.baseframework.view;

import com.health.diabetes.baseframework.activity.BaseView;
import com.health.diabetes.entity.Alarm;
import com.health.diabetes.entity.DailyTask;
import com.health.diabetes.entity.HealthPlan;

import java.util.List;

public interface HealthPlanViews {

    interface HealthPlanView extends BaseView {
        void deleteSuccess();
        /** 获取用药计划列表*/
        void getHealthPlanSuccess(HealthPlan.QueryResult result);

        /** 获取用药计划失败*/
        void getFail();
        /** 删除用药计划*/
        void deleteFail();
        /** 修改用药计划提醒状态*/
        void updateFail();

        /**
         * Receives only the alarm history entries as a list of Alarm.His.ListBean, not the whole
         * Alarm.His object.
         */
        void updateAlarmHis(List<Alarm.His.ListBean> list);

    }

    /**
     * Both AlarmView and HealthPlanView declare updateFail, so a class implementing both handles
     * the two failures in one method.
     */
    interface AlarmView extends BaseView {
        void addSuccess();
        void updateFail();
        void updateSuccess();

    }
    /** 每日任务更新视图接口*/
    interface DailyTaskView extends BaseView {
        /** 更新每日任务信息*/
        void updateDailyTask(DailyTask result);
        /** 更新每日任务失败*/
        void updateFail();
    }
}
