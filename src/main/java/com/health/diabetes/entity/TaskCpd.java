/*
 * Holds thirteen String fields and a list of PTaskTimeBean entries, each pairing a csZw value with
 * its own tskTim. The outer tskTim and the tskTim of each entry are separate fields that nothing
 * here keeps in step. TaskCpdList has the same fields except machineCode and the pTaskTime list,
 * so copying a TaskCpdList into this class leaves those two null.
 */
package com.health.diabetes.entity;

import java.util.List;

public class TaskCpd {

    private String cloCod;
    private String craTim;
    private String creator;
    private String machineCode;
    private String medNam;
    private String pplIdn;
    private String tskFlg;
    private String tskNam;
    private String tskTim;
    private String tskTyp;
    private String tskWek;
    private String updTim;
    private String updator;

    public String getCloCod() {
        return cloCod;
    }

    public String getCraTim() {
        return craTim;
    }

    public String getCreator() {
        return creator;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public String getMedNam() {
        return medNam;
    }

    public String getPplIdn() {
        return pplIdn;
    }

    public String getTskFlg() {
        return tskFlg;
    }

    public String getTskNam() {
        return tskNam;
    }

    public String getTskTim() {
        return tskTim;
    }

    public String getTskTyp() {
        return tskTyp;
    }

    public String getTskWek() {
        return tskWek;
    }

    public String getUpdTim() {
        return updTim;
    }

    public String getUpdator() {
        return updator;
    }

    public void setCloCod(String cloCod) {
        this.cloCod = cloCod;
    }

    public void setCraTim(String craTim) {
        this.craTim = craTim;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public void setMedNam(String medNam) {
        this.medNam = medNam;
    }

    public void setPplIdn(String pplIdn) {
        this.pplIdn = pplIdn;
    }

    public void setTskFlg(String tskFlg) {
        this.tskFlg = tskFlg;
    }

    public void setTskNam(String tskNam) {
        this.tskNam = tskNam;
    }

    public void setTskTim(String tskTim) {
        this.tskTim = tskTim;
    }

    public void setTskTyp(String tskTyp) {
        this.tskTyp = tskTyp;
    }

    public void setTskWek(String tskWek) {
        this.tskWek = tskWek;
    }

    public void setUpdTim(String updTim) {
        this.updTim = updTim;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }

    /**
     * Returns the pTaskTime field declared at the end of the class; Java lets methods use a field
     * declared further down, so that position has no effect. The list is returned itself, not
     * copied.
     */
    public List<PTaskTimeBean> getPTaskTime() {
        return pTaskTime;
    }

    public void setPTaskTime(List<PTaskTimeBean> pTaskTime) {
        this.pTaskTime = pTaskTime;
    }

    /**
     * One entry of the pTaskTime list, pairing a csZw String with a tskTim String. Both are null
     * until set, and the class has no toString override.
     */
    public static class PTaskTimeBean {

        private String csZw;
        private String tskTim;

        public String getCsZw() {
            return csZw;
        }

        public String getTskTim() {
            return tskTim;
        }

        public void setCsZw(String csZw) {
            this.csZw = csZw;
        }

        public void setTskTim(String tskTim) {
            this.tskTim = tskTim;
        }
    }


    /**
     * Starts as null like any reference field, so getPTaskTime returns null until setPTaskTime is
     * called.
     */
    private List<PTaskTimeBean> pTaskTime;
}
