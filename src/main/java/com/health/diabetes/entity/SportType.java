/*
 * Holds a sportLevel, its sportLevelDesc and a list of DataListBean entries, each of which repeats
 * a sportLevel field of its own. Nothing here checks that an entry's sportLevel matches the
 * enclosing one, so code that groups entries by level must decide which value to use. Both classes
 * override toString to print all their fields.
 */
package com.health.diabetes.entity;

import java.util.List;

public class SportType {

    private String sportLevel;
    private String sportLevelDesc;
    /**
     * Null until setDataList is called; getDataList returns this same list, not a copy.
     */
    private List<DataListBean> dataList;

    public String getSportLevel() {
        return sportLevel;
    }

    public void setSportLevel(String sportLevel) {
        this.sportLevel = sportLevel;
    }

    public String getSportLevelDesc() {
        return sportLevelDesc;
    }

    public void setSportLevelDesc(String sportLevelDesc) {
        this.sportLevelDesc = sportLevelDesc;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {

        private String imgPath;
        /**
         * An int, so it reads 0 when never set, which cannot be told apart from a real page 0.
         */
        private int pageNo;
        private String spoCod;
        private String sportLevel;
        private String sptNam;
        private String status;

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public String getSpoCod() {
            return spoCod;
        }

        public void setSpoCod(String spoCod) {
            this.spoCod = spoCod;
        }

        public String getSportLevel() {
            return sportLevel;
        }

        public void setSportLevel(String sportLevel) {
            this.sportLevel = sportLevel;
        }

        public String getSptNam() {
            return sptNam;
        }

        public void setSptNam(String sptNam) {
            this.sptNam = sptNam;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * String concatenation prints an unset field as the text null, so this method does not
         * throw on unset values.
         */
        @Override
        public String toString() {
            return "DataListBean{" +
                    "imgPath='" + imgPath + '\'' +
                    ", pageNo=" + pageNo +
                    ", spoCod='" + spoCod + '\'' +
                    ", sportLevel='" + sportLevel + '\'' +
                    ", sptNam='" + sptNam + '\'' +
                    ", status='" + status + '\'' +
                    '}';
        }
    }

    /**
     * Concatenating dataList uses the list's own toString, which prints each entry through
     * DataListBean's override, e.g. SportType{sportLevel='1', sportLevelDesc='x',
     * dataList=[DataListBean{...}]}; a null list prints as null.
     */
    @Override
    public String toString() {
        return "SportType{" +
                "sportLevel='" + sportLevel + '\'' +
                ", sportLevelDesc='" + sportLevelDesc + '\'' +
                ", dataList=" + dataList +
                '}';
    }
}
