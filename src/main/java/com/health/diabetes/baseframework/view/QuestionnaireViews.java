/*
 * Contracts for the screening, questionnaire, health-path, follow-up and health-analysis screens,
 * each extending BaseView. Several failure callbacks share a name across interfaces: submitFail in
 * both screen views, saveFail in the questionnaire and follow-up save views, and refreshFail in
 * the questionnaire-detail and health-analysis views. A class implementing two interfaces that
 * share a name handles both failures in a single method and cannot tell them apart.
 */
package com.health.diabetes.baseframework.view;

import com.health.diabetes.baseframework.activity.BaseView;
import com.health.diabetes.entity.Flup;
import com.health.diabetes.entity.HealthAnalysis;
import com.health.diabetes.entity.HealthPath;
import com.health.diabetes.entity.Questionnaire;
import com.health.diabetes.entity.QuestionnaireDetails;
import com.health.diabetes.entity.QuestionnaireRecords;
import com.health.diabetes.entity.Screen;

import java.util.List;

public interface QuestionnaireViews{

    /** 提交筛查信息*/
    interface ScreenSubmitView extends BaseView {
        /** 提交成功*/
        void submitScreenSuccess(Screen.ScreenResult result);
        /** 提交失败*/
        void submitFail();
    }
    /** 更新筛查信息详情*/
    interface ScreenDetailView extends BaseView {
        /** 更新筛查详情*/
        void updateScreenDetail(Screen.Detail result);
        /** 提交失败*/
        void submitFail();
    }

    /*问卷调查更新view接口*/
    interface QuestionnaireDetailView extends BaseView {
        /**
         * Takes QuestionnaireRecords entries, while refreshQuestionaireList1 takes history
         * ListBean items, so implementers handle the two list shapes separately.
         */
        void refreshQuestionaireList(List<QuestionnaireRecords> list);

        void refreshQuestionaireList1(List<Questionnaire.His.ListBean> list);

        /**
         * Receives the questions of one questionnaire as a list of QuestionnaireDetails.
         */
        void refreshQuestionaireDetails(List<QuestionnaireDetails> list);

        void refreshFail();
    }

    /*问卷保存view接口*/
    interface SaveQuestionnaireView extends BaseView {
        /** 保存问卷成功*/
        void saveQuestionnaireSuccess();
        /** 保存问卷失败*/
        void saveFail();
    }

    /** 健康路径更新视图接口*/
    interface HealthPathView extends BaseView {
        /** 更新健康路径历史信息*/
        void getHealthPathHis(HealthPath result);
        /** 更新健康路径失败*/
        void getHealthPathFail();
    }
    /** 更新随访更新视图接口*/
    interface FlupView extends BaseView {
        /** 更新随访历史信息*/
        void updateFlupHis(List<Flup.His.ListBean> list);
        /** 更新随访失败*/
        void updateFail();
    }

    /** 添加随访更新视图接口*/
    interface FlupSaveView extends BaseView {
        /** 添加随访成功*/
        void saveFlupSuccess(Object data);
        /** 添加随访失败*/
        void saveFail();
    }

    /** 健康分析更新视图接口*/
    interface HealthAnalysisView extends BaseView {
        /** 更新健康分析信息*/
        void refreshHealthAnalysis(HealthAnalysis result);
        /** 更新健康分析失败*/
        void refreshFail();

        /**
         * A success callback with no payload that sits on the health-analysis view and has no
         * matching failure callback.
         */
        void addSugarCircleSuccess();
    }
}
