/*
 * Flat holder for one plan record, with no behaviour beyond setters and getters. The implicit
 * no-argument constructor is its only constructor, so an instance starts empty and is filled field
 * by field. Nine fields are int or double and start at 0 or 0.0. The rest are Strings or a list
 * and start null. An unset numeric field therefore looks the same as an explicit zero, while an
 * unset String does not.
 */
package com.health.diabetes.entity;

import java.util.List;

public class HealthPlanBean {

    /**
     * Each min/max pair is set through separate setters and nothing compares the two, so a min
     * above its max is kept. The Dia and Sys values are int: passing 85.5 needs a cast, and (int)
     * 85.5 stores 85. The Fst and Pst values are double and keep the fraction.
     */
    private int maxBldDia;
    private double maxBldFst;
    private double maxBldPst;
    private int maxBldSys;
    private int minBldDia;
    private double minBldFst;
    private double minBldPst;
    private int minBldSys;

    private String tarWei;
    private String weiFreq;
    /**
     * weiNum is an int, while bldFstNum, bldPstNum, preNum and sportNum are Strings. Whatever
     * fills weiNum must supply a number, and an absent value leaves 0.
     */
    private int weiNum;

    /**
     * These four Strings are stored as text without parsing, and setting one field of a Freq/Num
     * pair never touches the other.
     */
    private String bldFstFreq;
    private String bldFstNum;

    private String bldPstFreq;
    private String bldPstNum;

    private String disVis;
    private String preFreq;
    private String preNum;

    /**
     * These lowercase fields follow the same pattern as the rest: plain Strings set and read
     * unchanged. Accessor names such as getKfxtpl give the property name kfxtpl.
     */
    private String kfxtpl;
    private String chxtpl;
    private String xypl;
    private String tzpl;
    private String jztz;
    private String ydpl;
    private String ydsj;
    private String ydxl;

    private String dietAdv;
    private String tarEnergy;

    /**
     * isSport is a String, not a boolean, so its accessor is getIsSport and its property name is
     * isSport. Any text is accepted, and code testing it must compare the String rather than read
     * a flag.
     */
    private String isSport;
    private String sportAdv;
    private String sportFreq;
    private String sportHeartFreq;
    private String sportTime;
    private String sportNum;

    /**
     * plaCod, plaNam and plaPer are independent Strings, so setting one does not fill or clear the
     * others.
     */
    private String plaCod;
    private String plaNam;
    private String plaPer;

    /**
     * craTim, updTim, stime and etime are plain Strings, not date types, so any ordering or
     * comparison of them works on whatever text was stored.
     */
    private String docCod;
    private String docNam;
    private String diaBmi;
    private String craTim;
    private String updTim;
    private String status;
    private String stime;
    private String etime;
    private String manSli;
    private String diaHei;

    /**
     * pplIdn and pplSex are stored as given, and nothing here checks the format of either.
     */
    private String pplIdn;
    private String pplSex;

    /**
     * Each of these holds one String, and nothing here splits or checks its content.
     */
    private String midSportCodes;
    private String highSportCodes;
    private String lowSportCodes;
    /**
     * Held by reference and null until setHtalthplantwo runs. getHtalthplantwo returns that same
     * list, so readers must handle null, and changes made through the list are shared. The
     * spelling htalthplantwo is the property name under both field and accessor naming.
     */
    private List<ScreenSuggest> htalthplantwo;

    /**
     * Getters return the stored value with no fallback, so a null String or a 0 reaches the caller
     * directly.
     */
    public String getBldFstFreq() {
        return bldFstFreq;
    }

    public String getBldFstNum() {
        return bldFstNum;
    }

    public String getBldPstFreq() {
        return bldPstFreq;
    }

    public String getBldPstNum() {
        return bldPstNum;
    }

    public String getChxtpl() {
        return chxtpl;
    }

    public String getCraTim() {
        return craTim;
    }

    public String getDiaBmi() {
        return diaBmi;
    }

    public String getDiaHei() {
        return diaHei;
    }

    public String getDietAdv() {
        return dietAdv;
    }

    public String getDisVis() {
        return disVis;
    }

    public String getDocCod() {
        return docCod;
    }

    public String getDocNam() {
        return docNam;
    }

    public String getEtime() {
        return etime;
    }

    public String getHighSportCodes() {
        return highSportCodes;
    }

    public List<ScreenSuggest> getHtalthplantwo() {
        return htalthplantwo;
    }

    public String getIsSport() {
        return isSport;
    }

    public String getJztz() {
        return jztz;
    }

    public String getKfxtpl() {
        return kfxtpl;
    }

    public String getLowSportCodes() {
        return lowSportCodes;
    }

    public String getManSli() {
        return manSli;
    }

    public int getMaxBldDia() {
        return maxBldDia;
    }

    public double getMaxBldFst() {
        return maxBldFst;
    }

    public double getMaxBldPst() {
        return maxBldPst;
    }

    public int getMaxBldSys() {
        return maxBldSys;
    }

    public String getMidSportCodes() {
        return midSportCodes;
    }

    public int getMinBldDia() {
        return minBldDia;
    }

    public double getMinBldFst() {
        return minBldFst;
    }

    public double getMinBldPst() {
        return minBldPst;
    }

    public int getMinBldSys() {
        return minBldSys;
    }

    public String getPlaCod() {
        return plaCod;
    }

    public String getPlaNam() {
        return plaNam;
    }

    public String getPlaPer() {
        return plaPer;
    }

    public String getPplIdn() {
        return pplIdn;
    }

    public String getPplSex() {
        return pplSex;
    }

    public String getPreFreq() {
        return preFreq;
    }

    public String getPreNum() {
        return preNum;
    }

    public String getSportAdv() {
        return sportAdv;
    }

    public String getSportFreq() {
        return sportFreq;
    }

    public String getSportHeartFreq() {
        return sportHeartFreq;
    }

    public String getSportNum() {
        return sportNum;
    }

    public String getSportTime() {
        return sportTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStime() {
        return stime;
    }

    public String getTarEnergy() {
        return tarEnergy;
    }

    public String getTarWei() {
        return tarWei;
    }

    public String getTzpl() {
        return tzpl;
    }

    public String getUpdTim() {
        return updTim;
    }

    public String getWeiFreq() {
        return weiFreq;
    }

    public int getWeiNum() {
        return weiNum;
    }

    public String getXypl() {
        return xypl;
    }

    public String getYdpl() {
        return ydpl;
    }

    public String getYdsj() {
        return ydsj;
    }

    public String getYdxl() {
        return ydxl;
    }

    /**
     * Setters assign without validation, trimming or copying. They can be called in any order,
     * since no field depends on another.
     */
    public void setBldFstFreq(String bldFstFreq) {
        this.bldFstFreq = bldFstFreq;
    }

    public void setBldFstNum(String bldFstNum) {
        this.bldFstNum = bldFstNum;
    }

    public void setBldPstFreq(String bldPstFreq) {
        this.bldPstFreq = bldPstFreq;
    }

    public void setBldPstNum(String bldPstNum) {
        this.bldPstNum = bldPstNum;
    }

    public void setChxtpl(String chxtpl) {
        this.chxtpl = chxtpl;
    }

    public void setCraTim(String craTim) {
        this.craTim = craTim;
    }

    public void setDiaBmi(String diaBmi) {
        this.diaBmi = diaBmi;
    }

    public void setDiaHei(String diaHei) {
        this.diaHei = diaHei;
    }

    public void setDietAdv(String dietAdv) {
        this.dietAdv = dietAdv;
    }

    public void setDisVis(String disVis) {
        this.disVis = disVis;
    }

    public void setDocCod(String docCod) {
        this.docCod = docCod;
    }

    public void setDocNam(String docNam) {
        this.docNam = docNam;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public void setHighSportCodes(String highSportCodes) {
        this.highSportCodes = highSportCodes;
    }

    public void setHtalthplantwo(List<ScreenSuggest> htalthplantwo) {
        this.htalthplantwo = htalthplantwo;
    }

    public void setIsSport(String isSport) {
        this.isSport = isSport;
    }

    public void setJztz(String jztz) {
        this.jztz = jztz;
    }

    public void setKfxtpl(String kfxtpl) {
        this.kfxtpl = kfxtpl;
    }

    public void setLowSportCodes(String lowSportCodes) {
        this.lowSportCodes = lowSportCodes;
    }

    public void setManSli(String manSli) {
        this.manSli = manSli;
    }

    public void setMaxBldDia(int maxBldDia) {
        this.maxBldDia = maxBldDia;
    }

    public void setMaxBldFst(double maxBldFst) {
        this.maxBldFst = maxBldFst;
    }

    public void setMaxBldPst(double maxBldPst) {
        this.maxBldPst = maxBldPst;
    }

    public void setMaxBldSys(int maxBldSys) {
        this.maxBldSys = maxBldSys;
    }

    public void setMidSportCodes(String midSportCodes) {
        this.midSportCodes = midSportCodes;
    }

    public void setMinBldDia(int minBldDia) {
        this.minBldDia = minBldDia;
    }

    public void setMinBldFst(double minBldFst) {
        this.minBldFst = minBldFst;
    }

    public void setMinBldPst(double minBldPst) {
        this.minBldPst = minBldPst;
    }

    public void setMinBldSys(int minBldSys) {
        this.minBldSys = minBldSys;
    }

    public void setPlaCod(String plaCod) {
        this.plaCod = plaCod;
    }

    public void setPlaNam(String plaNam) {
        this.plaNam = plaNam;
    }

    public void setPlaPer(String plaPer) {
        this.plaPer = plaPer;
    }

    public void setPplIdn(String pplIdn) {
        this.pplIdn = pplIdn;
    }

    public void setPplSex(String pplSex) {
        this.pplSex = pplSex;
    }

    public void setPreFreq(String preFreq) {
        this.preFreq = preFreq;
    }

    public void setPreNum(String preNum) {
        this.preNum = preNum;
    }

    public void setSportAdv(String sportAdv) {
        this.sportAdv = sportAdv;
    }

    public void setSportFreq(String sportFreq) {
        this.sportFreq = sportFreq;
    }

    public void setSportHeartFreq(String sportHeartFreq) {
        this.sportHeartFreq = sportHeartFreq;
    }

    public void setSportNum(String sportNum) {
        this.sportNum = sportNum;
    }

    public void setSportTime(String sportTime) {
        this.sportTime = sportTime;
    }

    /**
     * status is free text, and no set of allowed values is checked here.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public void setTarEnergy(String tarEnergy) {
        this.tarEnergy = tarEnergy;
    }

    public void setTarWei(String tarWei) {
        this.tarWei = tarWei;
    }

    public void setTzpl(String tzpl) {
        this.tzpl = tzpl;
    }

    public void setUpdTim(String updTim) {
        this.updTim = updTim;
    }

    public void setWeiFreq(String weiFreq) {
        this.weiFreq = weiFreq;
    }

    /**
     * weiNum only takes int values, and the default 0 cannot be told apart from an explicit
     * setWeiNum(0).
     */
    public void setWeiNum(int weiNum) {
        this.weiNum = weiNum;
    }

    public void setXypl(String xypl) {
        this.xypl = xypl;
    }

    public void setYdpl(String ydpl) {
        this.ydpl = ydpl;
    }

    public void setYdsj(String ydsj) {
        this.ydsj = ydsj;
    }

    public void setYdxl(String ydxl) {
        this.ydxl = ydxl;
    }
}
