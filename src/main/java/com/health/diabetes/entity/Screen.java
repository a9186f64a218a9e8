/*
 * Groups data types as static nested classes of an otherwise empty Screen. Detail and His each
 * wrap a list of PrListBean rows that share thirteen field names but differ in field types.
 * ScreenResult pairs a DiagnosisBean with a PSelfGlucoseBean, and QueryParam carries seventeen
 * String values. No class here has logic beyond get and set: every setter stores its argument as
 * given, with no null or format checks, and every getter returns the stored field.
 */
package com.health.diabetes.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Implementing Serializable here does not carry over to nested classes. A static nested class is
 * serializable only if it declares the interface itself, as ScreenResult and its two beans do;
 * Detail, His and QueryParam do not declare it.
 */
public class Screen implements Serializable {

    /**
     * Wraps rows whose fields are all Strings. prList is null until setPrList is called, so a
     * caller that iterates getPrList must handle null first.
     */
    public static class Detail{

        private List<PrListBean> prList;

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this Detail.
         */
        public List<PrListBean> getPrList() {
            return prList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list are
         * visible here as well.
         */
        public void setPrList(List<PrListBean> prList) {
            this.prList = prList;
        }

        /**
         * One row with every value as a String, so each value goes out as the same text it came in
         * as, and an unset field is null rather than zero. His.PrListBean uses the same thirteen
         * names with int and double types, so moving a row between the two needs explicit parsing
         * or formatting.
         */
        public static class PrListBean {

            private String diaWei;
            private String manSli;
            /**
             * pplIdn is the only name present in both PrListBean types, both ScreenResult beans
             * and QueryParam. Nothing in this file ties those values together, so matching rows to
             * results is up to callers.
             */
            private String pplIdn;
            private String waiFlg;
            /**
             * Held as text, so numeric use needs parsing; for example, Double.parseDouble("5.6")
             * gives 5.6. Non-numeric text throws NumberFormatException and null throws
             * NullPointerException.
             */
            private String bldFst;
            private String tasDec;
            private String diaCod;
            private String bldPst;
            private String tesDat;
            private String bldWar;
            private String diaHei;
            private String diaSli;
            private String diaBmi;

            public String getDiaWei() {
                return diaWei;
            }

            public void setDiaWei(String diaWei) {
                this.diaWei = diaWei;
            }

            public String getManSli() {
                return manSli;
            }

            public void setManSli(String manSli) {
                this.manSli = manSli;
            }

            public String getPplIdn() {
                return pplIdn;
            }

            public void setPplIdn(String pplIdn) {
                this.pplIdn = pplIdn;
            }

            public String getWaiFlg() {
                return waiFlg;
            }

            public void setWaiFlg(String waiFlg) {
                this.waiFlg = waiFlg;
            }

            public String getBldFst() {
                return bldFst;
            }

            public void setBldFst(String bldFst) {
                this.bldFst = bldFst;
            }

            public String getTasDec() {
                return tasDec;
            }

            public void setTasDec(String tasDec) {
                this.tasDec = tasDec;
            }

            public String getDiaCod() {
                return diaCod;
            }

            public void setDiaCod(String diaCod) {
                this.diaCod = diaCod;
            }

            public String getBldPst() {
                return bldPst;
            }

            public void setBldPst(String bldPst) {
                this.bldPst = bldPst;
            }

            public String getTesDat() {
                return tesDat;
            }

            public void setTesDat(String tesDat) {
                this.tesDat = tesDat;
            }

            public String getBldWar() {
                return bldWar;
            }

            public void setBldWar(String bldWar) {
                this.bldWar = bldWar;
            }

            public String getDiaHei() {
                return diaHei;
            }

            public void setDiaHei(String diaHei) {
                this.diaHei = diaHei;
            }

            public String getDiaSli() {
                return diaSli;
            }

            public void setDiaSli(String diaSli) {
                this.diaSli = diaSli;
            }

            public String getDiaBmi() {
                return diaBmi;
            }

            public void setDiaBmi(String diaBmi) {
                this.diaBmi = diaBmi;
            }
        }
    }

    /**
     * Same shape as Detail, but its PrListBean is a separate class, so a list from one cannot be
     * assigned to the other. Rows must be copied field by field, converting the numeric ones.
     */
    public static class His {

        private List<PrListBean> prList;

        /**
         * Returns the stored list itself, which is null until setPrList runs.
         */
        public List<PrListBean> getPrList() {
            return prList;
        }

        public void setPrList(List<PrListBean> prList) {
            this.prList = prList;
        }

        /**
         * Types diaWei and diaHei as int and bldFst, bldPst and diaBmi as double. Fields of those
         * types start at 0 or 0.0 and can never be null, so an unset value reads the same as a
         * real zero, unlike the null of the String fields in Detail.PrListBean.
         */
        public static class PrListBean {

            /**
             * An int holds whole numbers only, so a value such as 62.5 cannot be stored here,
             * whereas Detail.PrListBean keeps the text "62.5" unchanged.
             */
            private int diaWei;
            private String manSli;
            private String pplIdn;
            private String waiFlg;
            /**
             * A double keeps fractions. When shown as text, String.valueOf(5.0) gives "5.0", not
             * "5", which can differ from the text held in the String version of this field.
             */
            private double bldFst;
            private String tasDec;
            private String diaCod;
            private double bldPst;
            private String tesDat;
            private String bldWar;
            private int diaHei;
            private String diaSli;
            /**
             * Stored exactly as set; no code here derives it from diaWei and diaHei, so it can
             * disagree with them.
             */
            private double diaBmi;

            public int getDiaWei() {
                return diaWei;
            }

            public void setDiaWei(int diaWei) {
                this.diaWei = diaWei;
            }

            public String getManSli() {
                return manSli;
            }

            public void setManSli(String manSli) {
                this.manSli = manSli;
            }

            public String getPplIdn() {
                return pplIdn;
            }

            public void setPplIdn(String pplIdn) {
                this.pplIdn = pplIdn;
            }

            public String getWaiFlg() {
                return waiFlg;
            }

            public void setWaiFlg(String waiFlg) {
                this.waiFlg = waiFlg;
            }

            public double getBldFst() {
                return bldFst;
            }

            public void setBldFst(double bldFst) {
                this.bldFst = bldFst;
            }

            public String getTasDec() {
                return tasDec;
            }

            public void setTasDec(String tasDec) {
                this.tasDec = tasDec;
            }

            public String getDiaCod() {
                return diaCod;
            }

            public void setDiaCod(String diaCod) {
                this.diaCod = diaCod;
            }

            public double getBldPst() {
                return bldPst;
            }

            public void setBldPst(double bldPst) {
                this.bldPst = bldPst;
            }

            public String getTesDat() {
                return tesDat;
            }

            public void setTesDat(String tesDat) {
                this.tesDat = tesDat;
            }

            public String getBldWar() {
                return bldWar;
            }

            public void setBldWar(String bldWar) {
                this.bldWar = bldWar;
            }

            public int getDiaHei() {
                return diaHei;
            }

            public void setDiaHei(int diaHei) {
                this.diaHei = diaHei;
            }

            public String getDiaSli() {
                return diaSli;
            }

            public void setDiaSli(String diaSli) {
                this.diaSli = diaSli;
            }

            public double getDiaBmi() {
                return diaBmi;
            }

            public void setDiaBmi(double diaBmi) {
                this.diaBmi = diaBmi;
            }
        }
    }


    /**
     * Holds one DiagnosisBean and one PSelfGlucoseBean, either of which may be null when not set.
     * All three classes declare Serializable and hold only Strings, so a whole result can go
     * through Java serialization. None declares a serialVersionUID, so the JVM computes one from
     * each class's shape; adding or removing a field stops older serialized copies from reading
     * back.
     */
    public static class ScreenResult implements Serializable {

        private DiagnosisBean diagnosis;
        private PSelfGlucoseBean pSelfGlucose;

        public DiagnosisBean getDiagnosis() {
            return diagnosis;
        }

        public void setDiagnosis(DiagnosisBean diagnosis) {
            this.diagnosis = diagnosis;
        }

        public PSelfGlucoseBean getPSelfGlucose() {
            return pSelfGlucose;
        }

        public void setPSelfGlucose(PSelfGlucoseBean pSelfGlucose) {
            this.pSelfGlucose = pSelfGlucose;
        }

        /**
         * Sixteen String fields, none parsed or checked. It shares pplIdn, diaCod, diaSli, manSli
         * and tasDec with the PrListBean rows, and the rest, such as docNam and hosNam, appear in
         * no other type in this file.
         */
        public static class DiagnosisBean implements Serializable{

            private String craTim;
            private String creator;
            private String diaBef;
            private String diaCod;
            private String diaDat;
            private String diaSli;
            private String diaTyp;
            private String docIdn;
            private String docNam;
            private String hosCod;
            private String hosNam;
            private String manSli;
            private String pplIdn;
            private String tasDec;
            private String updTim;
            private String updator;

            public String getCraTim() {
                return craTim;
            }

            public void setCraTim(String craTim) {
                this.craTim = craTim;
            }

            public String getCreator() {
                return creator;
            }

            public void setCreator(String creator) {
                this.creator = creator;
            }


            public String getDiaBef() {
                return diaBef;
            }

            public void setDiaBef(String diaBef) {
                this.diaBef = diaBef;
            }

            public String getDiaCod() {
                return diaCod;
            }

            public void setDiaCod(String diaCod) {
                this.diaCod = diaCod;
            }

            public String getDiaDat() {
                return diaDat;
            }

            public void setDiaDat(String diaDat) {
                this.diaDat = diaDat;
            }

            public String getDiaSli() {
                return diaSli;
            }

            public void setDiaSli(String diaSli) {
                this.diaSli = diaSli;
            }

            public String getDiaTyp() {
                return diaTyp;
            }

            public void setDiaTyp(String diaTyp) {
                this.diaTyp = diaTyp;
            }

            public String getDocIdn() {
                return docIdn;
            }

            public void setDocIdn(String docIdn) {
                this.docIdn = docIdn;
            }

            public String getDocNam() {
                return docNam;
            }

            public void setDocNam(String docNam) {
                this.docNam = docNam;
            }


            public String getHosCod() {
                return hosCod;
            }

            public void setHosCod(String hosCod) {
                this.hosCod = hosCod;
            }

            public String getHosNam() {
                return hosNam;
            }

            public void setHosNam(String hosNam) {
                this.hosNam = hosNam;
            }

            public String getManSli() {
                return manSli;
            }

            public void setManSli(String manSli) {
                this.manSli = manSli;
            }

            public String getPplIdn() {
                return pplIdn;
            }

            public void setPplIdn(String pplIdn) {
                this.pplIdn = pplIdn;
            }

            public String getTasDec() {
                return tasDec;
            }

            public void setTasDec(String tasDec) {
                this.tasDec = tasDec;
            }

            public String getUpdTim() {
                return updTim;
            }

            public void setUpdTim(String updTim) {
                this.updTim = updTim;
            }

            public String getUpdator() {
                return updator;
            }

            public void setUpdator(String updator) {
                this.updator = updator;
            }

        }

        /**
         * Seven String fields: pplIdn, bldFst, bldPst, bldWar, tesDat and waiFlg also appear in
         * the PrListBean rows, and tesTim appears only here. Because His.PrListBean types bldFst
         * and bldPst as double, copying between them needs parsing one way and formatting the
         * other.
         */
        public static class PSelfGlucoseBean implements Serializable{

            private String bldFst;
            private String bldPst;
            private String bldWar;
            private String pplIdn;
            private String tesDat;
            private String tesTim;
            private String waiFlg;

            public String getBldFst() {
                return bldFst;
            }

            public void setBldFst(String bldFst) {
                this.bldFst = bldFst;
            }

            public String getBldPst() {
                return bldPst;
            }

            public void setBldPst(String bldPst) {
                this.bldPst = bldPst;
            }

            public String getBldWar() {
                return bldWar;
            }

            public void setBldWar(String bldWar) {
                this.bldWar = bldWar;
            }

            public String getPplIdn() {
                return pplIdn;
            }

            public void setPplIdn(String pplIdn) {
                this.pplIdn = pplIdn;
            }

            public String getTesDat() {
                return tesDat;
            }

            public void setTesDat(String tesDat) {
                this.tesDat = tesDat;
            }

            public String getTesTim() {
                return tesTim;
            }

            public void setTesTim(String tesTim) {
                this.tesTim = tesTim;
            }

            public String getWaiFlg() {
                return waiFlg;
            }

            public void setWaiFlg(String waiFlg) {
                this.waiFlg = waiFlg;
            }
        }
    }

    /**
     * Seventeen String values, with getters listed before setters. pplIdn, bldFst, bldPst, diaHei,
     * diaWei and diaBmi share names with the PrListBean fields, while heaHis and the ten names
     * after it appear nowhere else in this file.
     */
    public static class QueryParam{
        private String pplIdn;
        private String bldFst;
        private String bldPst;
        private String diaHei;
        private String diaWei;
        private String diaBmi;
        private String heaHis;
        private String diaAnt;
        private String diaSym;
        private String diaMed;
        private String diaTra;
        private String diaPat;
        private String disFot;
        private String disFre;
        private String disUri;
        private String disPhy;
        private String disVis;

        public String getBldFst() {
            return bldFst;
        }

        public String getBldPst() {
            return bldPst;
        }

        public String getDiaAnt() {
            return diaAnt;
        }

        public String getDiaBmi() {
            return diaBmi;
        }

        public String getDiaHei() {
            return diaHei;
        }

        public String getDiaMed() {
            return diaMed;
        }

        public String getDiaPat() {
            return diaPat;
        }

        public String getDiaSym() {
            return diaSym;
        }

        public String getDiaTra() {
            return diaTra;
        }

        public String getDiaWei() {
            return diaWei;
        }

        public String getDisFot() {
            return disFot;
        }

        public String getDisFre() {
            return disFre;
        }

        public String getDisPhy() {
            return disPhy;
        }

        public String getDisUri() {
            return disUri;
        }

        public String getDisVis() {
            return disVis;
        }

        public String getHeaHis() {
            return heaHis;
        }

        public String getPplIdn() {
            return pplIdn;
        }

        /**
         * Takes text, so a value from His.PrListBean must be formatted first; for example,
         * String.valueOf(6.1) gives "6.1". Passing null stores null.
         */
        public void setBldFst(String bldFst) {
            this.bldFst = bldFst;
        }

        public void setBldPst(String bldPst) {
            this.bldPst = bldPst;
        }

        public void setDiaAnt(String diaAnt) {
            this.diaAnt = diaAnt;
        }

        public void setDiaBmi(String diaBmi) {
            this.diaBmi = diaBmi;
        }

        public void setDiaHei(String diaHei) {
            this.diaHei = diaHei;
        }

        public void setDiaMed(String diaMed) {
            this.diaMed = diaMed;
        }

        public void setDiaPat(String diaPat) {
            this.diaPat = diaPat;
        }

        public void setDiaSym(String diaSym) {
            this.diaSym = diaSym;
        }

        public void setDiaTra(String diaTra) {
            this.diaTra = diaTra;
        }

        public void setDiaWei(String diaWei) {
            this.diaWei = diaWei;
        }

        public void setDisFot(String disFot) {
            this.disFot = disFot;
        }

        public void setDisFre(String disFre) {
            this.disFre = disFre;
        }

        public void setDisPhy(String disPhy) {
            this.disPhy = disPhy;
        }

        public void setDisUri(String disUri) {
            this.disUri = disUri;
        }

        public void setDisVis(String disVis) {
            this.disVis = disVis;
        }

        public void setHeaHis(String heaHis) {
            this.heaHis = heaHis;
        }

        public void setPplIdn(String pplIdn) {
            this.pplIdn = pplIdn;
        }
    }
}
