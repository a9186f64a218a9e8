/*
 * Holds one page of records as plain mutable data. The outer Flup1 declares no members and only
 * nests His, which pairs paging counters and flags with a list of ListBean rows. Every field goes
 * through its own setter and getter with no checks, conversion or derived values, so agreement
 * between counters such as total, pages and pageNum rests entirely on whatever fills the object.
 * Unset fields keep Java defaults: ints read 0, booleans false, Strings and lists null. No call
 * order is required.
 */
package com.health.diabetes.entity;

import java.util.List;

/**
 * Serves only as an enclosing name; His is a static nested class, so it is created without any
 * Flup1 instance, as in new Flup1.His().
 */
public class Flup1 {

    /**
     * Paging envelope in which the int and boolean fields describe where this page sits and list
     * carries its rows; none of the accessors compute anything from the other fields.
     */
    public static class His {

        /**
         * startRow and endRow are stored independently and are never checked against each other,
         * against size or against total.
         */
        private int endRow;
        private int firstPage;
        private boolean hasNextPage;
        private boolean hasPreviousPage;
        /**
         * Because this field and isLastPage already start with "is", their accessors become
         * isIsFirstPage/setIsFirstPage and isIsLastPage/setIsLastPage; under JavaBeans naming
         * those still map to properties named isFirstPage and isLastPage.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int lastPage;
        /**
         * navigateFirstPage, navigateLastPage and navigatePages stand apart from navigatepageNums,
         * and nothing keeps the first and last list entries equal to these two ints.
         */
        private int navigateFirstPage;
        private int navigateLastPage;
        private int navigatePages;
        /**
         * nextPage and prePage are stored values, not pageNum plus or minus one, and nothing keeps
         * them within 1..pages.
         */
        private int nextPage;
        /**
         * pageNum, pageSize and pages default to 0, so an object whose setters were never called
         * reports page 0 of 0 rather than failing.
         */
        private int pageNum;
        private int pageSize;
        private int pages;
        private int prePage;
        /**
         * size is held separately from list, so it can differ from list.size(); looping over the
         * list itself avoids reading past its end when the two disagree.
         */
        private int size;
        private int startRow;
        /**
         * total is an int, so a count above Integer.MAX_VALUE cannot be held here.
         */
        private int total;
        /**
         * Null until setList is called, so an unset list and an empty page are two different
         * states a reader has to tell apart.
         */
        private List<ListBean> list;
        /**
         * Holds boxed Integers, so an element can be null and unboxing it into an int throws
         * NullPointerException.
         */
        private List<Integer> navigatepageNums;

        /**
         * Getters and boolean is-accessors come first and setters after them, each group ordered
         * alphabetically by name rather than in field order.
         */
        public int getEndRow() {
            return endRow;
        }

        public int getFirstPage() {
            return firstPage;
        }

        public int getLastPage() {
            return lastPage;
        }

        /**
         * Returns the stored reference itself, so adding or removing rows through the result
         * changes this object's list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public int getNavigateFirstPage() {
            return navigateFirstPage;
        }

        public int getNavigateLastPage() {
            return navigateLastPage;
        }

        public int getNavigatePages() {
            return navigatePages;
        }

        public List<Integer> getNavigatepageNums() {
            return navigatepageNums;
        }

        public int getNextPage() {
            return nextPage;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getPrePage() {
            return prePage;
        }

        public int getSize() {
            return size;
        }

        public int getStartRow() {
            return startRow;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Reports only the stored flag; nothing here compares nextPage, pageNum or pages to decide
         * it, so it can be true while pageNum equals pages.
         */
        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public boolean isHasPreviousPage() {
            return hasPreviousPage;
        }

        public boolean isIsFirstPage() {
            return isFirstPage;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public void setEndRow(int endRow) {
            this.endRow = endRow;
        }

        public void setFirstPage(int firstPage) {
            this.firstPage = firstPage;
        }

        public void setHasNextPage(boolean hasNextPage) {
            this.hasNextPage = hasNextPage;
        }

        public void setHasPreviousPage(boolean hasPreviousPage) {
            this.hasPreviousPage = hasPreviousPage;
        }

        public void setIsFirstPage(boolean isFirstPage) {
            this.isFirstPage = isFirstPage;
        }

        public void setIsLastPage(boolean isLastPage) {
            this.isLastPage = isLastPage;
        }

        public void setLastPage(int lastPage) {
            this.lastPage = lastPage;
        }

        /**
         * Keeps the caller's list rather than a copy, so later changes the caller makes to that
         * list show through getList.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setNavigateFirstPage(int navigateFirstPage) {
            this.navigateFirstPage = navigateFirstPage;
        }

        public void setNavigateLastPage(int navigateLastPage) {
            this.navigateLastPage = navigateLastPage;
        }

        public void setNavigatePages(int navigatePages) {
            this.navigatePages = navigatePages;
        }

        /**
         * Stores the given list by reference, in the same way as setList.
         */
        public void setNavigatepageNums(List<Integer> navigatepageNums) {
            this.navigatepageNums = navigatepageNums;
        }

        public void setNextPage(int nextPage) {
            this.nextPage = nextPage;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPrePage(int prePage) {
            this.prePage = prePage;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setStartRow(int startRow) {
            this.startRow = startRow;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One row of the page; every field is a String with no parsing, so values such as tesDat,
         * craTim or ghb keep whatever text they were set with, and a caller that needs a number or
         * date must convert it and handle null or empty text itself.
         */
        public static class ListBean {

            private String taskId;
            private String folCod;
            private String pplIdn;
            private String tesDat;
            private String tesOth;
            private String bldSys;
            private String bldDia;
            private String bldFst;
            private String bldLow;
            /**
             * diaHei, diaWei and diaBmi are separate strings; nothing here derives diaBmi from the
             * other two, so the three can disagree.
             */
            private String diaHei;
            private String diaWei;
            private String diaBmi;
            private String ghb;
            private String remind;
            private String jstHrt;
            private String dorsPedis;
            /**
             * craTim/creator and updTim/updator are independent strings; setting updTim changes
             * neither updator nor craTim, and no ordering between the two times is checked.
             */
            private String craTim;
            private String creator;
            private String updTim;
            private String updator;
            /**
             * folTim and folNxt are both free text, and nothing compares them or checks that one
             * comes after the other.
             */
            private String folTim;
            private String folTyp;
            private String folNam;
            private String folWay;
            private String folDoc;
            private String folPlace;
            private String refRea;
            private String subVis;
            private String plaCod;
            private String resDocAdv;
            private String folNxt;
            private String plaSco;
            private String wdsflx;
            private String orgDiv;
            private String currentAli;
            /**
             * Read and written like every other field of the row, with no special handling in its
             * getter or setter.
             */
            private String token;
            private String insUse;
            private String symOth;
            private String symCod;
            private String diaNam;
            private String diaSym;
            /**
             * diaWei, diaWeiNow and diaWeiHope are three independent fields; setting any one of
             * them leaves the other two unchanged.
             */
            private String diaWeiNow;
            private String diaWeiHope;
            /**
             * bmiNow and bmiHope are not computed from diaWeiNow, diaWeiHope or diaHei; each holds
             * only what was set.
             */
            private String bmiNow;
            private String bmiHope;
            /**
             * The Now/Hope pairs here and below (dayFood, sptTms, sptMin, daySmk, dayDrk) and
             * their plain counterparts such as dayEat and sptTms have no link between them, and no
             * difference or target check is computed.
             */
            private String dayFoodNow;
            private String dayFoodHope;
            private String dayEat;
            private String sptTmsNow;
            private String sptTmsHope;
            private String sptTms;
            private String sptMinNow;
            private String sptMinHope;
            private String sptMin;
            private String daySmkNow;
            private String daySmkHope;
            private String daySmk;
            private String dayDrkNow;
            private String dayDrkHope;
            private String dayDrk;
            private String medUse;
            private String medCom;
            private String medLow;
            private String docAdv;
            private String signOth;

            /**
             * Accessors again run alphabetically by field name rather than in declaration order,
             * so a field's getter and setter are found by name.
             */
            public String getBldDia() {
                return bldDia;
            }

            public String getBldFst() {
                return bldFst;
            }

            public String getBldLow() {
                return bldLow;
            }

            public String getBldSys() {
                return bldSys;
            }

            public String getBmiHope() {
                return bmiHope;
            }

            public String getBmiNow() {
                return bmiNow;
            }

            public String getCraTim() {
                return craTim;
            }

            public String getCreator() {
                return creator;
            }

            public String getCurrentAli() {
                return currentAli;
            }

            public String getDayDrk() {
                return dayDrk;
            }

            public String getDayDrkHope() {
                return dayDrkHope;
            }

            public String getDayDrkNow() {
                return dayDrkNow;
            }

            public String getDayEat() {
                return dayEat;
            }

            public String getDayFoodHope() {
                return dayFoodHope;
            }

            public String getDayFoodNow() {
                return dayFoodNow;
            }

            public String getDaySmk() {
                return daySmk;
            }

            public String getDaySmkHope() {
                return daySmkHope;
            }

            public String getDaySmkNow() {
                return daySmkNow;
            }

            public String getDiaBmi() {
                return diaBmi;
            }

            public String getDiaHei() {
                return diaHei;
            }

            public String getDiaNam() {
                return diaNam;
            }

            public String getDiaSym() {
                return diaSym;
            }

            public String getDiaWei() {
                return diaWei;
            }

            public String getDiaWeiHope() {
                return diaWeiHope;
            }

            public String getDiaWeiNow() {
                return diaWeiNow;
            }

            public String getDocAdv() {
                return docAdv;
            }

            public String getDorsPedis() {
                return dorsPedis;
            }

            public String getFolCod() {
                return folCod;
            }

            public String getFolDoc() {
                return folDoc;
            }

            public String getFolNam() {
                return folNam;
            }

            public String getFolNxt() {
                return folNxt;
            }

            public String getFolPlace() {
                return folPlace;
            }

            public String getFolTim() {
                return folTim;
            }

            public String getFolTyp() {
                return folTyp;
            }

            public String getFolWay() {
                return folWay;
            }

            public String getGhb() {
                return ghb;
            }

            public String getInsUse() {
                return insUse;
            }

            public String getJstHrt() {
                return jstHrt;
            }

            public String getMedCom() {
                return medCom;
            }

            public String getMedLow() {
                return medLow;
            }

            public String getMedUse() {
                return medUse;
            }

            public String getOrgDiv() {
                return orgDiv;
            }

            public String getPlaCod() {
                return plaCod;
            }

            public String getPlaSco() {
                return plaSco;
            }

            public String getPplIdn() {
                return pplIdn;
            }

            public String getRefRea() {
                return refRea;
            }

            public String getRemind() {
                return remind;
            }

            public String getResDocAdv() {
                return resDocAdv;
            }

            public String getSignOth() {
                return signOth;
            }

            public String getSptMin() {
                return sptMin;
            }

            public String getSptMinHope() {
                return sptMinHope;
            }

            public String getSptMinNow() {
                return sptMinNow;
            }

            public String getSptTms() {
                return sptTms;
            }

            public String getSptTmsHope() {
                return sptTmsHope;
            }

            public String getSptTmsNow() {
                return sptTmsNow;
            }

            public String getSubVis() {
                return subVis;
            }

            public String getSymCod() {
                return symCod;
            }

            public String getSymOth() {
                return symOth;
            }

            public String getTaskId() {
                return taskId;
            }

            public String getTesDat() {
                return tesDat;
            }

            public String getTesOth() {
                return tesOth;
            }

            public String getToken() {
                return token;
            }

            public String getUpdTim() {
                return updTim;
            }

            public String getUpdator() {
                return updator;
            }

            public String getWdsflx() {
                return wdsflx;
            }

            /**
             * Setters follow all the getters, also alphabetically; each accepts any string,
             * including null or empty, with no trimming or validation.
             */
            public void setBldDia(String bldDia) {
                this.bldDia = bldDia;
            }

            public void setBldFst(String bldFst) {
                this.bldFst = bldFst;
            }

            public void setBldLow(String bldLow) {
                this.bldLow = bldLow;
            }

            public void setBldSys(String bldSys) {
                this.bldSys = bldSys;
            }

            public void setBmiHope(String bmiHope) {
                this.bmiHope = bmiHope;
            }

            public void setBmiNow(String bmiNow) {
                this.bmiNow = bmiNow;
            }

            public void setCraTim(String craTim) {
                this.craTim = craTim;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }

            public void setCurrentAli(String currentAli) {
                this.currentAli = currentAli;
            }

            public void setDayDrk(String dayDrk) {
                this.dayDrk = dayDrk;
            }

            public void setDayDrkHope(String dayDrkHope) {
                this.dayDrkHope = dayDrkHope;
            }

            public void setDayDrkNow(String dayDrkNow) {
                this.dayDrkNow = dayDrkNow;
            }

            public void setDayEat(String dayEat) {
                this.dayEat = dayEat;
            }

            public void setDayFoodHope(String dayFoodHope) {
                this.dayFoodHope = dayFoodHope;
            }

            public void setDayFoodNow(String dayFoodNow) {
                this.dayFoodNow = dayFoodNow;
            }

            public void setDaySmk(String daySmk) {
                this.daySmk = daySmk;
            }

            public void setDaySmkHope(String daySmkHope) {
                this.daySmkHope = daySmkHope;
            }

            public void setDaySmkNow(String daySmkNow) {
                this.daySmkNow = daySmkNow;
            }

            public void setDiaBmi(String diaBmi) {
                this.diaBmi = diaBmi;
            }

            public void setDiaHei(String diaHei) {
                this.diaHei = diaHei;
            }

            public void setDiaNam(String diaNam) {
                this.diaNam = diaNam;
            }

            public void setDiaSym(String diaSym) {
                this.diaSym = diaSym;
            }

            public void setDiaWei(String diaWei) {
                this.diaWei = diaWei;
            }

            public void setDiaWeiHope(String diaWeiHope) {
                this.diaWeiHope = diaWeiHope;
            }

            public void setDiaWeiNow(String diaWeiNow) {
                this.diaWeiNow = diaWeiNow;
            }

            public void setDocAdv(String docAdv) {
                this.docAdv = docAdv;
            }

            public void setDorsPedis(String dorsPedis) {
                this.dorsPedis = dorsPedis;
            }

            public void setFolCod(String folCod) {
                this.folCod = folCod;
            }

            public void setFolDoc(String folDoc) {
                this.folDoc = folDoc;
            }

            public void setFolNam(String folNam) {
                this.folNam = folNam;
            }

            public void setFolNxt(String folNxt) {
                this.folNxt = folNxt;
            }

            public void setFolPlace(String folPlace) {
                this.folPlace = folPlace;
            }

            public void setFolTim(String folTim) {
                this.folTim = folTim;
            }

            public void setFolTyp(String folTyp) {
                this.folTyp = folTyp;
            }

            public void setFolWay(String folWay) {
                this.folWay = folWay;
            }

            public void setGhb(String ghb) {
                this.ghb = ghb;
            }

            public void setInsUse(String insUse) {
                this.insUse = insUse;
            }

            public void setJstHrt(String jstHrt) {
                this.jstHrt = jstHrt;
            }

            public void setMedCom(String medCom) {
                this.medCom = medCom;
            }

            public void setMedLow(String medLow) {
                this.medLow = medLow;
            }

            public void setMedUse(String medUse) {
                this.medUse = medUse;
            }

            public void setOrgDiv(String orgDiv) {
                this.orgDiv = orgDiv;
            }

            public void setPlaCod(String plaCod) {
                this.plaCod = plaCod;
            }

            public void setPlaSco(String plaSco) {
                this.plaSco = plaSco;
            }

            public void setPplIdn(String pplIdn) {
                this.pplIdn = pplIdn;
            }

            public void setRefRea(String refRea) {
                this.refRea = refRea;
            }

            public void setRemind(String remind) {
                this.remind = remind;
            }

            public void setResDocAdv(String resDocAdv) {
                this.resDocAdv = resDocAdv;
            }

            public void setSignOth(String signOth) {
                this.signOth = signOth;
            }

            public void setSptMin(String sptMin) {
                this.sptMin = sptMin;
            }

            public void setSptMinHope(String sptMinHope) {
                this.sptMinHope = sptMinHope;
            }

            public void setSptMinNow(String sptMinNow) {
                this.sptMinNow = sptMinNow;
            }

            public void setSptTms(String sptTms) {
                this.sptTms = sptTms;
            }

            public void setSptTmsHope(String sptTmsHope) {
                this.sptTmsHope = sptTmsHope;
            }

            public void setSptTmsNow(String sptTmsNow) {
                this.sptTmsNow = sptTmsNow;
            }

            public void setSubVis(String subVis) {
                this.subVis = subVis;
            }

            public void setSymCod(String symCod) {
                this.symCod = symCod;
            }

            public void setSymOth(String symOth) {
                this.symOth = symOth;
            }

            public void setTaskId(String taskId) {
                this.taskId = taskId;
            }

            public void setTesDat(String tesDat) {
                this.tesDat = tesDat;
            }

            public void setTesOth(String tesOth) {
                this.tesOth = tesOth;
            }

            public void setToken(String token) {
                this.token = token;
            }

            public void setUpdTim(String updTim) {
                this.updTim = updTim;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }

            public void setWdsflx(String wdsflx) {
                this.wdsflx = wdsflx;
            }
        }
    }
}
