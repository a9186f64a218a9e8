/*
 * Holds twelve String fields with the same names as TaskCpd minus machineCode and pTaskTime, each
 * stored and returned unchanged with no checks.
 */
package com.health.diabetes.entity;

/**
 * Not Serializable and has no toString override, so printing it shows only the class name and hash
 * code inherited from Object.
 */
public class TaskCpdList {

    private String cloCod;
    private String craTim;
    private String creator;
    private String medNam;
    private String pplIdn;
    private String tskFlg;
    private String tskNam;
    /**
     * Only one tskTim String here; there is no list of per-entry times, so copying from TaskCpd
     * drops pTaskTime.
     */
    private String tskTim;
    private String tskTyp;
    /**
     * Kept as text with no parsing here, so any structure in its contents must be read by the
     * caller.
     */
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
}
