/*
 * Groups food records under a day and month label: FoodHistory holds the two labels and a list of
 * FoodBean rows, each a record made only of Strings. FoodBean is an inner, non-static class, so
 * every instance holds a reference to an enclosing FoodHistory and, outside this class, is created
 * with an expression such as history.new FoodBean().
 */
package com.health.diabetes.entity;

import java.util.List;

public class FoodHistory {

    /**
     * day and month are free text; nothing checks that the rows in list fall on that day or in
     * that month.
     */
    private String day;
    private String month;
    /**
     * Null until setList is called, and getList and setList pass the list by reference with no
     * copy.
     */
    private List<FoodBean> list;

    public String getDay() {
        return day;
    }

    public List<FoodBean> getList() {
        return list;
    }

    public String getMonth() {
        return month;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setList(List<FoodBean> list) {
        this.list = list;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    /**
     * Being non-static means no FoodBean can exist without an outer FoodHistory, even though none
     * of its methods use the outer fields.
     */
    public class FoodBean {

        private String recordId;
        private String pplIdn;
        /**
         * kcal and dietWei are Strings, so a daily total has to parse each row and handle null or
         * empty values.
         */
        private String kcal;
        private String dietWei;
        private String dietName;
        private String dietId;
        /**
         * dietTime and craTim are separate strings; nothing here orders or compares them.
         */
        private String dietTime;
        private String craTim;
        private String  imgPath;

        public String getCraTim() {
            return craTim;
        }

        public String getDietId() {
            return dietId;
        }

        public String getDietName() {
            return dietName;
        }

        public String getDietTime() {
            return dietTime;
        }

        public String getDietWei() {
            return dietWei;
        }

        public String getImgPath() {
            return imgPath;
        }

        public String getKcal() {
            return kcal;
        }

        public String getPplIdn() {
            return pplIdn;
        }

        public String getRecordId() {
            return recordId;
        }

        public void setCraTim(String craTim) {
            this.craTim = craTim;
        }

        public void setDietId(String dietId) {
            this.dietId = dietId;
        }

        public void setDietName(String dietName) {
            this.dietName = dietName;
        }

        public void setDietTime(String dietTime) {
            this.dietTime = dietTime;
        }

        public void setDietWei(String dietWei) {
            this.dietWei = dietWei;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public void setKcal(String kcal) {
            this.kcal = kcal;
        }

        public void setPplIdn(String pplIdn) {
            this.pplIdn = pplIdn;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }
    }
}
