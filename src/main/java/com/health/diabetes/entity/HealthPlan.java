/*
 * Groups nested types. HealthPlan itself has no fields, so only its nested Bean, QueryResult and
 * HealthPlanType hold values.
 */
package com.health.diabetes.entity;

import java.io.Serializable;

public class HealthPlan implements Serializable {

    public static class Bean {

        private String daiSli;
        private String diaBmi;
        private String diaHei;
        private String diaTyp;
        private String diaWei;
        private String manSli;

        public String getDaiSli() {
            return daiSli;
        }

        public String getDiaBmi() {
            return diaBmi;
        }

        public String getDiaHei() {
            return diaHei;
        }

        public String getDiaTyp() {
            return diaTyp;
        }

        public String getDiaWei() {
            return diaWei;
        }

        public String getManSli() {
            return manSli;
        }

        public void setDaiSli(String daiSli) {
            this.daiSli = daiSli;
        }

        public void setDiaBmi(String diaBmi) {
            this.diaBmi = diaBmi;
        }

        public void setDiaHei(String diaHei) {
            this.diaHei = diaHei;
        }

        public void setDiaTyp(String diaTyp) {
            this.diaTyp = diaTyp;
        }

        public void setDiaWei(String diaWei) {
            this.diaWei = diaWei;
        }

        public void setManSli(String manSli) {
            this.manSli = manSli;
        }
    }

    /**
     * A non-static inner class, so creating one needs an enclosing instance, as in plan.new
     * QueryResult(). Its accessors getBean and setBean expose the property as bean while the field
     * is named healthPlan, so accessor-based and field-based mapping see different names.
     */
    public class QueryResult {
        //健康计划bean
        private Bean healthPlan;
        //饮食方案
        private String dietPlan;

        public Bean getBean() {
            return healthPlan;
        }

        public String getDietPlan() {
            return dietPlan;
        }

        public void setBean(Bean healthPlan) {
            this.healthPlan = healthPlan;
        }

        public void setDietPlan(String dietPlan) {
            this.dietPlan = dietPlan;
        }
    }

    /**
     * Enum.name() returns the constant identifier, while getName returns the constructor argument.
     * The two are equal for all eight constants here. Enums serialize by constant name, so
     * renaming a constant breaks stored values.
     */
    public enum HealthPlanType implements Serializable {
        指标监测("指标监测"), 血糖("血糖"), 心理("心理"), 体重("体重"), 运动("运动"), 饮食("饮食"), 用药("用药"), 筛查("筛查");

        HealthPlanType(String name) {
            this.name = name;
        }

        String name;

        public String getName() {
            return name;
        }
    }
}
