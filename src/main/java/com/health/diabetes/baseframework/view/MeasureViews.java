/*
 * Contracts for recording and reviewing health measurements: blood pressure, blood sugar, sports,
 * weight, food and medicine, plus food recommendations. Most measurement types come in pairs: a
 * submit view whose success callback takes no arguments, and a history view that receives the
 * matching Measure history object. Submit views report failure through submitFail and history
 * views through updateDataFail. A screen class that implements both a submit view and a history
 * view therefore gets two separate failure callbacks, while one that implements several views of
 * the same kind shares a single callback for them.
 */
package com.health.diabetes.baseframework.view;

import com.health.diabetes.baseframework.activity.BaseView;
import com.health.diabetes.entity.Food;
import com.health.diabetes.entity.Measure;

import java.util.List;

public interface MeasureViews{

    /**血压提交接口*/
    interface BldPressureSubmitView extends BaseView {
        /** 血压数据提交成功*/
        void submitBldPressureSuccess();
        /** 血压数据提交失败*/
        void submitFail();
    }
    /** 血压数据历史记录接口*/
    interface BldPressureHisView extends BaseView {
        /** 血压数据历史记录成功*/
        void updateBldPressureHis(Measure.BldPressureHis result);
        /** 血压数据历史记录失败*/
        void updateDataFail();
    }
    /** 血糖提交接口*/
    interface BldSugarSubmitView extends BaseView {
        /**血糖数据提交成功*/
        void submitBldSugarSuccess();
        /**血糖数据提交失败*/
        void submitFail();
    }
    /**血糖数据历史记录接口*/
    interface BldSugarHisView extends BaseView {
        /**血糖数据历史记录成功*/
        void updateBldSugarHis(Measure.BldSugarHis result);
        /**血糖数据历史记录失败*/
        void updateDataFail();
    }
    /**运动提交数据接口*/
    interface SportSubmitView extends BaseView {
        /**运动数据提交成功*/
        void submitSportSuccess();
        /**运动数据提交失败*/
        void submitFail();
    }
    /**运动数据历史记录接口*/
    interface SportsHisView extends BaseView {
        /**运动数据历史记录成功*/
        void updateSportsHis(Measure.SportsHis result);
        /**运动数据历史记录失败*/
        void updateDataFail();
    }
    /**体重提交数据接口*/
    interface WeightSubmitView extends BaseView {
        /**体重提交数据成功*/
        void submitWeightSuccess();
        /**体重提交数据失败*/
        void submitFail();
    }
    /**体重历史记录接口*/
    interface WeightHisView extends BaseView {
        /**体重历史记录成功*/
        void updateWeightHis(Measure.WeightHis result);
        /**体重历史记录失败*/
        void updateDataFail();
    }
    /** 饮食历史记录接口*/
    interface FoodHisView extends BaseView {

        /**
         * Food has a history view and a recommendation view here, but no submit view.
         */
        void updateFoodHis(Measure.FoodHis result);

        /**
         * Carries the same name as in the other history views, so a class implementing several of
         * them receives every history failure through this one method.
         */
        void updateDataFail();
    }
    /** 服药历史记录接口*/
    interface MedicineHisView extends BaseView {

        /**
         * Receives the whole Measure.MedicineHis object, as the other history views do.
         */
        void updateMedicineHis(Measure.MedicineHis result);

        void updateDataFail();
    }
    /**服药提交视图接口*/
    interface MedicineSubmitView extends BaseView {

        //服药提交成功
        void submitMedicineSuccess();

    }
    /** 食物推荐记录接口*/
    interface FoodRecommendView extends BaseView {
        /** 食物推荐列表*/
        void updateFoodRecommend(List<Food.Recommend> result);
        /** 食物推荐列表失败*/
        void updateDataFail();
    }

}
