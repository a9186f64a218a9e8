/*
 * Carries sixteen string fields as an Android Parcelable. writeToParcel writes them in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order. The parcel order starts with pplIdn, which is declared last, so declaration order is
 * not the order on the wire. Adding or moving a field means changing both methods the same way;
 * otherwise every later value lands in the wrong field.
 */
package com.health.diabetes.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RiskScreenParam implements Parcelable {

    private String diaPat;
    private String diaTre;
    private String diaMed;
    private String diaHei;
    private String diaWei;
    /**
     * Kept as its own string: setDiaHei and setDiaWei leave it unchanged, so a caller who changes
     * either of those must set this field as well.
     */
    private String diaBmi;
    private String diaAnt;
    private String heaHis;
    private String diaSym;
    private String bldFst;
    private String bldPst;
    private String disVis;
    private String disPhy;
    private String disFot;
    private String laborType;
    /**
     * Declared last, but written and read first in the parcel.
     */
    private String pplIdn;

    /**
     * Used when building an instance through setters; every field stays null until it is set.
     */
    public RiskScreenParam() {

    }

    /**
     * Reads the sixteen strings in exactly the order writeToParcel wrote them. Parcel values carry
     * no names, so swapping two lines here silently exchanges those two fields. A null written
     * with writeString comes back as null from readString.
     */
    protected RiskScreenParam(Parcel in) {
        pplIdn = in.readString();
        diaPat = in.readString();
        diaTre = in.readString();
        diaMed = in.readString();
        diaHei = in.readString();
        diaWei = in.readString();
        diaBmi = in.readString();
        diaAnt = in.readString();
        heaHis = in.readString();
        diaSym = in.readString();
        bldFst = in.readString();
        bldPst = in.readString();
        disVis = in.readString();
        disPhy = in.readString();
        disFot = in.readString();
        laborType = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unmarshalling, so it must stay public,
     * static and final and keep that name.
     */
    public static final Creator<RiskScreenParam> CREATOR = new Creator<RiskScreenParam>() {
        @Override
        public RiskScreenParam createFromParcel(Parcel in) {
            return new RiskScreenParam(in);
        }

        @Override
        public RiskScreenParam[] newArray(int size) {
            return new RiskScreenParam[size];
        }
    };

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

    public String getDiaTre() {
        return diaTre;
    }

    public String getDiaWei() {
        return diaWei;
    }

    public String getDisFot() {
        return disFot;
    }

    public String getDisPhy() {
        return disPhy;
    }

    public String getDisVis() {
        return disVis;
    }

    public String getHeaHis() {
        return heaHis;
    }

    public String getLaborType() {
        return laborType;
    }

    public String getPplIdn() {
        return pplIdn;
    }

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

    public void setDiaTre(String diaTre) {
        this.diaTre = diaTre;
    }

    public void setDiaWei(String diaWei) {
        this.diaWei = diaWei;
    }

    public void setDisFot(String disFot) {
        this.disFot = disFot;
    }

    public void setDisPhy(String disPhy) {
        this.disPhy = disPhy;
    }

    public void setDisVis(String disVis) {
        this.disVis = disVis;
    }

    public void setHeaHis(String heaHis) {
        this.heaHis = heaHis;
    }

    public void setLaborType(String laborType) {
        this.laborType = laborType;
    }

    public void setPplIdn(String pplIdn) {
        this.pplIdn = pplIdn;
    }

    /**
     * Lists the fields in parcel order, starting with pplIdn; unset fields print as the text null.
     */
    @Override
    public String toString() {
        return "RiskScreenParam{" +
                "pplIdn='" + pplIdn + '\'' +
                ", diaPat='" + diaPat + '\'' +
                ", diaTre='" + diaTre + '\'' +
                ", diaMed='" + diaMed + '\'' +
                ", diaHei='" + diaHei + '\'' +
                ", diaWei='" + diaWei + '\'' +
                ", diaBmi='" + diaBmi + '\'' +
                ", diaAnt='" + diaAnt + '\'' +
                ", heaHis='" + heaHis + '\'' +
                ", diaSym='" + diaSym + '\'' +
                ", bldFst='" + bldFst + '\'' +
                ", bldPst='" + bldPst + '\'' +
                ", disVis='" + disVis + '\'' +
                ", disPhy='" + disPhy + '\'' +
                ", disFot='" + disFot + '\'' +
                ", laborType='" + laborType + '\'' +
                '}';
    }

    /**
     * Returns 0, meaning no file descriptors or other special objects are in the parcel, which
     * holds here because only strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used because only strings are written. The sequence below is the contract the
     * Parcel constructor reads against.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pplIdn);
        dest.writeString(diaPat);
        dest.writeString(diaTre);
        dest.writeString(diaMed);
        dest.writeString(diaHei);
        dest.writeString(diaWei);
        dest.writeString(diaBmi);
        dest.writeString(diaAnt);
        dest.writeString(heaHis);
        dest.writeString(diaSym);
        dest.writeString(bldFst);
        dest.writeString(bldPst);
        dest.writeString(disVis);
        dest.writeString(disPhy);
        dest.writeString(disFot);
        dest.writeString(laborType);
    }
}
