/*
 * Models a tree of string values: the top level holds four values and a list of CurrentListBean,
 * and each CurrentListBean holds its own values and a list of ListBean rows. Every value,
 * including the kcal fields and isRecord, is a String, so callers parse them before doing
 * arithmetic or tests. No level computes one field from another. The toString methods nest, so
 * printing a ScientificDiet also prints every CurrentListBean and ListBean under it.
 */
package com.health.diabetes.entity;

import java.util.List;

/**
 * Every field starts as null, and each setter stores its argument without checks.
 */
public class ScientificDiet {
    /**
     * currentDayKcal : 今天已经吃了多少卡路里
     * dailyIntake : 每天可以吃的卡路里
     * isRecord : 今天是否记录了饮食
     * surplus : 今天还可以吃多少卡路里
     * currentList : 数据
     */

    private String currentDayKcal;
    /**
     * Stored as given. With dailyIntake 1800 and currentDayKcal 600, surplus still reads whatever
     * was last set rather than 1200, because no method subtracts.
     */
    private String dailyIntake;
    /**
     * A String rather than a boolean, so checks must compare text, and the value is null when
     * unset.
     */
    private String isRecord;
    private String surplus;
    /**
     * Null until set. In that case getCurrentList returns null and toString prints
     * currentList=null, so callers that iterate must check for null first.
     */
    private List<CurrentListBean> currentList;

    public String getCurrentDayKcal() {
        return currentDayKcal;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it reach this object.
     */
    public List<CurrentListBean> getCurrentList() {
        return currentList;
    }

    public String getDailyIntake() {
        return dailyIntake;
    }

    public String getIsRecord() {
        return isRecord;
    }

    public String getSurplus() {
        return surplus;
    }

    public void setCurrentDayKcal(String currentDayKcal) {
        this.currentDayKcal = currentDayKcal;
    }

    public void setCurrentList(List<CurrentListBean> currentList) {
        this.currentList = currentList;
    }

    public void setDailyIntake(String dailyIntake) {
        this.dailyIntake = dailyIntake;
    }

    public void setIsRecord(String isRecord) {
        this.isRecord = isRecord;
    }

    public void setSurplus(String surplus) {
        this.surplus = surplus;
    }

    /**
     * String concatenation calls List.toString on currentList, which calls
     * CurrentListBean.toString on each element, so the output grows with the number of entries and
     * rows.
     */
    @Override
    public String toString() {
        return "ScientificDiet{" +
                "currentDayKcal='" + currentDayKcal + '\'' +
                ", dailyIntake='" + dailyIntake + '\'' +
                ", isRecord='" + isRecord + '\'' +
                ", surplus='" + surplus + '\'' +
                ", currentList=" + currentList +
                '}';
    }

    /**
     * One entry of currentList with its own values and a list of ListBean rows. Its pplIdn,
     * dietTime and recordId are not kept equal to the fields of the same name in its rows.
     */
    public static class CurrentListBean {
        /**
         * currentTime : 记录的时间
         * dietTime : 时间段:早餐/中餐/晚餐/加餐
         * pplIdn : 身份证
         * recomKcal : 建议卡路里摄入量
         * recordId : 记录id
         * totalKcal : 总摄入量
         */

        private String currentTime;
        private String dietTime;
        private String pplIdn;
        private String recomKcal;
        private String recordId;
        /**
         * Not summed from the kcal of the rows in list. Rows with kcal 200 and 350 leave totalKcal
         * at whatever was set, not 550.
         */
        private String totalKcal;
        /**
         * Null until set. getList returns the stored reference, and toString prints it through
         * each ListBean's own toString.
         */
        private List<ListBean> list;

        public String getCurrentTime() {
            return currentTime;
        }

        public String getDietTime() {
            return dietTime;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getPplIdn() {
            return pplIdn;
        }

        public String getRecomKcal() {
            return recomKcal;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getTotalKcal() {
            return totalKcal;
        }

        public void setCurrentTime(String currentTime) {
            this.currentTime = currentTime;
        }

        public void setDietTime(String dietTime) {
            this.dietTime = dietTime;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPplIdn(String pplIdn) {
            this.pplIdn = pplIdn;
        }

        public void setRecomKcal(String recomKcal) {
            this.recomKcal = recomKcal;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public void setTotalKcal(String totalKcal) {
            this.totalKcal = totalKcal;
        }

        /**
         * Prints list through List.toString, which in turn calls ListBean.toString on each row.
         */
        @Override
        public String toString() {
            return "CurrentListBean{" +
                    "currentTime='" + currentTime + '\'' +
                    ", dietTime='" + dietTime + '\'' +
                    ", pplIdn='" + pplIdn + '\'' +
                    ", recomKcal='" + recomKcal + '\'' +
                    ", recordId='" + recordId + '\'' +
                    ", totalKcal='" + totalKcal + '\'' +
                    ", list=" + list +
                    '}';
        }

        /**
         * Has the same fields as SaveFoodsBean plus craTim and recordId, so one can be filled from
         * the other one field at a time. Its recordId and the parent's recordId are separate
         * values with no link enforced.
         */
        public static class ListBean {
            private String craTim;
            private String dietId;
            private String dietName;
            private String dietTime;
            private String dietWei;
            private String imgPath;
            private String kcal;
            private String pplIdn;
            private String recordId;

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

            /**
             * The innermost level of the nested output; it prints fields in declaration order, and
             * null fields show as the text null.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "craTim='" + craTim + '\'' +
                        ", dietId='" + dietId + '\'' +
                        ", dietName='" + dietName + '\'' +
                        ", dietTime='" + dietTime + '\'' +
                        ", dietWei='" + dietWei + '\'' +
                        ", imgPath='" + imgPath + '\'' +
                        ", kcal='" + kcal + '\'' +
                        ", pplIdn='" + pplIdn + '\'' +
                        ", recordId='" + recordId + '\'' +
                        '}';
            }
        }
    }
}
