/*
 * Holds the two shapes of the self follow-up calls. His adds nothing to Flup1.His, so history rows
 * are read with that class's members. QueryParam is a mutable form of 23 String fields that the
 * caller sets one by one before sending. Every value, numbers included, is carried as text, and
 * nothing here checks or converts it.
 */
package com.health.diabetes.entity;

/**
 * Self follow-up: QueryParam is the form that addSelfFollow sends; His is the follow-up history,
 * the same answer as Flup1.His (one endpoint).
 */
public class Flup {

    /**
     * An empty subclass: it has exactly Flup1.His's members, and an instance can be used wherever
     * Flup1.His is expected.
     */
    public static class His extends Flup1.His {
    }

    /**
     * There is no constructor, so every field starts as null and stays null unless its setter is
     * called.
     */
    public static class QueryParam {
        private String pplIdn;
        private String folCod;
        private String folNam;
        private String folTyp;
        private String plaCod;
        private String plaSco;
        private String diaSym;
        private String diaNam;
        private String bldDia;
        private String bldSys;
        /**
         * diaHei, diaWei and diaBmi are separate strings. Nothing here derives diaBmi from the
         * other two, so the caller fills each one itself.
         */
        private String diaHei;
        private String diaWei;
        private String diaBmi;
        private String daySmk;
        private String dayDrk;
        private String sptTms;
        private String sptMin;
        private String dayEat;
        private String jstHrt;
        private String bldFst;
        private String medCom;
        private String bldLow;
        private String subVis;

        public String getPplIdn() {
            return pplIdn;
        }

        public void setPplIdn(String pplIdn) {
            this.pplIdn = pplIdn;
        }

        public void setFolCod(String folCod) {
            this.folCod = folCod;
        }

        public String getFolNam() {
            return folNam;
        }

        public void setFolNam(String folNam) {
            this.folNam = folNam;
        }

        public String getFolTyp() {
            return folTyp;
        }

        public void setFolTyp(String folTyp) {
            this.folTyp = folTyp;
        }

        public String getPlaCod() {
            return plaCod;
        }

        public void setPlaCod(String plaCod) {
            this.plaCod = plaCod;
        }

        public String getPlaSco() {
            return plaSco;
        }

        public void setPlaSco(String plaSco) {
            this.plaSco = plaSco;
        }

        public String getDiaSym() {
            return diaSym;
        }

        public void setDiaSym(String diaSym) {
            this.diaSym = diaSym;
        }

        public String getDiaNam() {
            return diaNam;
        }

        public void setDiaNam(String diaNam) {
            this.diaNam = diaNam;
        }

        public String getBldDia() {
            return bldDia;
        }

        public void setBldDia(String bldDia) {
            this.bldDia = bldDia;
        }

        public String getBldSys() {
            return bldSys;
        }

        public void setBldSys(String bldSys) {
            this.bldSys = bldSys;
        }

        public String getDiaHei() {
            return diaHei;
        }

        public void setDiaHei(String diaHei) {
            this.diaHei = diaHei;
        }

        public String getDiaWei() {
            return diaWei;
        }

        public void setDiaWei(String diaWei) {
            this.diaWei = diaWei;
        }

        public String getDiaBmi() {
            return diaBmi;
        }

        public void setDiaBmi(String diaBmi) {
            this.diaBmi = diaBmi;
        }

        public String getDaySmk() {
            return daySmk;
        }

        public void setDaySmk(String daySmk) {
            this.daySmk = daySmk;
        }

        public String getDayDrk() {
            return dayDrk;
        }

        public void setDayDrk(String dayDrk) {
            this.dayDrk = dayDrk;
        }

        public String getSptTms() {
            return sptTms;
        }

        public void setSptTms(String sptTms) {
            this.sptTms = sptTms;
        }

        public String getSptMin() {
            return sptMin;
        }

        public void setSptMin(String sptMin) {
            this.sptMin = sptMin;
        }

        public String getDayEat() {
            return dayEat;
        }

        public void setDayEat(String dayEat) {
            this.dayEat = dayEat;
        }

        public String getJstHrt() {
            return jstHrt;
        }

        public void setJstHrt(String jstHrt) {
            this.jstHrt = jstHrt;
        }

        public String getBldFst() {
            return bldFst;
        }

        public void setBldFst(String bldFst) {
            this.bldFst = bldFst;
        }

        public String getMedCom() {
            return medCom;
        }

        public void setMedCom(String medCom) {
            this.medCom = medCom;
        }

        public String getBldLow() {
            return bldLow;
        }

        public void setBldLow(String bldLow) {
            this.bldLow = bldLow;
        }

        public String getSubVis() {
            return subVis;
        }

        public void setSubVis(String subVis) {
            this.subVis = subVis;
        }
    }
}
