/*
 * Holds one analysis result as a tree of plain value holders: two lists of per-record beans and
 * one summary bean. Each is filled through setters and read back through getters, with no checks
 * or conversion in between. Every leaf value is a String, so a reader that needs a number must
 * parse it. Both lists are kept by reference, so changes made through a returned list are seen by
 * every holder of this object.
 */
package com.health.diabetes.entity;

import java.io.Serializable;
import java.util.List;

/**
 * This class and its nested beans are declared Serializable. Its three fields stay null until a setter runs,
 * so readers must handle a null obj and null lists.
 */
public class HealthAnalysis implements Serializable {
    /**
     * This is the class's only constructor and its body is empty, so every instance starts empty
     * and is filled through the setters afterwards.
     */
    public HealthAnalysis(){

    }

    /**
     * setFstList assigns the list as given, without copying it, so getFstList hands back the
     * caller's own list, which may also be empty.
     */
    private List<FstListBean> fstList;
    private Bean obj;
    private List<PstListBean> pstList;

    public List<FstListBean> getFstList() {
        return fstList;
    }

    public Bean getObj() {
        return obj;
    }

    public List<PstListBean> getPstList() {
        return pstList;
    }

    public void setFstList(List<FstListBean> fstList) {
        this.fstList = fstList;
    }

    public void setObj(Bean obj) {
        this.obj = obj;
    }

    public void setPstList(List<PstListBean> pstList) {
        this.pstList = pstList;
    }

    /**
     * As a static nested class it can be created without an outer HealthAnalysis instance. Like
     * every Serializable class in this file, it declares no serialVersionUID. Java therefore
     * derives one from the class shape, and adding, removing or renaming a field makes previously
     * serialized instances fail to load with InvalidClassException.
     */
    public static class FstListBean implements Serializable {

        private String bldFst;
        private String bldWar;
        private String gluCod;
        private String pplIdn;
        private String tesDat;
        private String tesTim;
        private String waiFlg;

        public String getBldFst() {
            return bldFst;
        }

        public String getBldWar() {
            return bldWar;
        }

        public String getGluCod() {
            return gluCod;
        }

        public String getPplIdn() {
            return pplIdn;
        }

        public String getTesDat() {
            return tesDat;
        }

        public String getTesTim() {
            return tesTim;
        }

        public String getWaiFlg() {
            return waiFlg;
        }

        public void setBldFst(String bldFst) {
            this.bldFst = bldFst;
        }

        public void setBldWar(String bldWar) {
            this.bldWar = bldWar;
        }

        public void setGluCod(String gluCod) {
            this.gluCod = gluCod;
        }

        public void setPplIdn(String pplIdn) {
            this.pplIdn = pplIdn;
        }

        public void setTesDat(String tesDat) {
            this.tesDat = tesDat;
        }

        public void setTesTim(String tesTim) {
            this.tesTim = tesTim;
        }

        public void setWaiFlg(String waiFlg) {
            this.waiFlg = waiFlg;
        }
    }

    /**
     * Carries every field that FstListBean has, plus bldPst, but the two classes share no
     * supertype. Code cannot pass one where the other is expected, and any change to the common
     * fields has to be made in both classes.
     */
    public static class PstListBean implements Serializable {

        private String bldFst;
        private String bldPst;
        private String bldWar;
        private String gluCod;
        private String pplIdn;
        private String tesDat;
        private String tesTim;
        private String waiFlg;

        public String getBldFst() {
            return bldFst;
        }

        public String getBldPst() {
            return bldPst;
        }

        public String getBldWar() {
            return bldWar;
        }

        public String getGluCod() {
            return gluCod;
        }

        public String getPplIdn() {
            return pplIdn;
        }

        public String getTesDat() {
            return tesDat;
        }

        public String getTesTim() {
            return tesTim;
        }

        public String getWaiFlg() {
            return waiFlg;
        }

        public void setBldFst(String bldFst) {
            this.bldFst = bldFst;
        }

        public void setBldPst(String bldPst) {
            this.bldPst = bldPst;
        }

        public void setBldWar(String bldWar) {
            this.bldWar = bldWar;
        }

        public void setGluCod(String gluCod) {
            this.gluCod = gluCod;
        }

        public void setPplIdn(String pplIdn) {
            this.pplIdn = pplIdn;
        }

        public void setTesDat(String tesDat) {
            this.tesDat = tesDat;
        }

        public void setTesTim(String tesTim) {
            this.tesTim = tesTim;
        }

        public void setWaiFlg(String waiFlg) {
            this.waiFlg = waiFlg;
        }
    }

    /**
     * Holds twelve String values for the whole result rather than for one record. Reading one as a
     * number needs parsing: Double.parseDouble("5.6") gives 5.6, while a null value throws
     * NullPointerException and a non-numeric one throws NumberFormatException. Readers must guard
     * each field.
     */
    public static class Bean implements Serializable {

        private String aveFst;
        private String avePst;
        private String beyFri;
        private String higGlu;
        private String hstFst;
        private String hstPst;
        private String lowGlu;
        private String minFst;
        private String minPst;
        private String norGlu;
        private String pecGlu;
        private String totGlu;

        public String getAveFst() {
            return aveFst;
        }

        public String getAvePst() {
            return avePst;
        }

        public String getBeyFri() {
            return beyFri;
        }

        public String getHigGlu() {
            return higGlu;
        }

        public String getHstFst() {
            return hstFst;
        }

        public String getHstPst() {
            return hstPst;
        }

        public String getLowGlu() {
            return lowGlu;
        }

        public String getMinFst() {
            return minFst;
        }

        public String getMinPst() {
            return minPst;
        }

        public String getNorGlu() {
            return norGlu;
        }

        public String getPecGlu() {
            return pecGlu;
        }

        public String getTotGlu() {
            return totGlu;
        }

        /**
         * Each setter stores its argument unchanged, accepting null or an empty string, and
         * nothing checks one field against another.
         */
        public void setAveFst(String aveFst) {
            this.aveFst = aveFst;
        }

        public void setAvePst(String avePst) {
            this.avePst = avePst;
        }

        public void setBeyFri(String beyFri) {
            this.beyFri = beyFri;
        }

        public void setHigGlu(String higGlu) {
            this.higGlu = higGlu;
        }

        public void setHstFst(String hstFst) {
            this.hstFst = hstFst;
        }

        public void setHstPst(String hstPst) {
            this.hstPst = hstPst;
        }

        public void setLowGlu(String lowGlu) {
            this.lowGlu = lowGlu;
        }

        public void setMinFst(String minFst) {
            this.minFst = minFst;
        }

        public void setMinPst(String minPst) {
            this.minPst = minPst;
        }

        public void setNorGlu(String norGlu) {
            this.norGlu = norGlu;
        }

        public void setPecGlu(String pecGlu) {
            this.pecGlu = pecGlu;
        }

        public void setTotGlu(String totGlu) {
            this.totGlu = totGlu;
        }
    }
}
