/*
 * Models one day's task data as two lists: poList of Task entries and psList of BldSugar entries.
 * Task holds bldSys, bldDia, bldFst, bldPst, diaHei, diaWei, diaBmi, currentDayKcal, medicine,
 * sport and task text fields, plus an int iconUrl. BldSugar holds bldFst, bldPst and bldWar, with
 * test date and time, plaCod, plaSco, waiFlg, gluCod, pplIdn, craTim, creator, updTim and updator.
 * Every value except iconUrl is a String, so any numeric comparison or formatting must parse it
 * first, and both lists stay null until set.
 */
package com.health.diabetes.entity;

import java.io.Serializable;
import java.util.List;

public class DailyTask implements Serializable {

    /**
     * This field has no initialiser, so getPoList returns null until setPoList runs.
     */
    private List<Task> poList;
    /**
     * Follows the same rule as poList: getPsList returns null until setPsList runs.
     */
    private List<BldSugar> psList;

    public List<Task> getPoList() {
        return poList;
    }

    public List<BldSugar> getPsList() {
        return psList;
    }

    public void setPoList(List<Task> poList) {
        this.poList = poList;
    }

    public void setPsList(List<BldSugar> psList) {
        this.psList = psList;
    }

    /**
     * One entry of poList. Its fields are independent, so nothing here recomputes diaBmi from
     * diaHei and diaWei or checks that the three agree.
     */
    public static class Task {

        /**
         * These bld values are kept as received. A value such as "7.8" must be parsed, for example
         * with Double.parseDouble, before any comparison, and that parse throws on null or an
         * empty string.
         */
        private String bldDia;
        private String bldFst;
        private String bldPst;
        private String bldSys;
        private String currentDayKcal;
        private String diaBmi;
        private String diaHei;
        private String diaWei;
        private String medicineName;
        private String medicineSpc;
        private String plaCod;
        private String sportName;
        private String sportTime;
        private String tasDes;
        private String tasMsg;
        private String tasSco;
        /**
         * tasTyp and tskTyp are two separate fields with near-identical names, and each getter and
         * setter touches only its own field.
         */
        private String tasTyp;
        private String tskNam;
        private String tskTyp;

        public String getBldDia() {
            return bldDia;
        }

        public String getBldFst() {
            return bldFst;
        }

        public String getBldPst() {
            return bldPst;
        }

        public String getBldSys() {
            return bldSys;
        }

        public String getCurrentDayKcal() {
            return currentDayKcal;
        }

        public String getDiaBmi() {
            return diaBmi;
        }

        public String getDiaHei() {
            return diaHei;
        }

        public String getDiaWei() {
            return diaWei;
        }

        public String getMedicineName() {
            return medicineName;
        }

        public String getMedicineSpc() {
            return medicineSpc;
        }

        public String getPlaCod() {
            return plaCod;
        }

        public String getSportName() {
            return sportName;
        }

        public String getSportTime() {
            return sportTime;
        }

        public String getTasDes() {
            return tasDes;
        }

        public String getTasMsg() {
            return tasMsg;
        }

        public String getTasSco() {
            return tasSco;
        }

        public String getTasTyp() {
            return tasTyp;
        }

        public String getTskNam() {
            return tskNam;
        }

        public String getTskTyp() {
            return tskTyp;
        }

        public void setBldDia(String bldDia) {
            this.bldDia = bldDia;
        }

        public void setBldFst(String bldFst) {
            this.bldFst = bldFst;
        }

        public void setBldPst(String bldPst) {
            this.bldPst = bldPst;
        }

        public void setBldSys(String bldSys) {
            this.bldSys = bldSys;
        }

        public void setCurrentDayKcal(String currentDayKcal) {
            this.currentDayKcal = currentDayKcal;
        }

        public void setDiaBmi(String diaBmi) {
            this.diaBmi = diaBmi;
        }

        public void setDiaHei(String diaHei) {
            this.diaHei = diaHei;
        }

        public void setDiaWei(String diaWei) {
            this.diaWei = diaWei;
        }

        public void setMedicineName(String medicineName) {
            this.medicineName = medicineName;
        }

        public void setMedicineSpc(String medicineSpc) {
            this.medicineSpc = medicineSpc;
        }

        public void setPlaCod(String plaCod) {
            this.plaCod = plaCod;
        }

        public void setSportName(String sportName) {
            this.sportName = sportName;
        }

        public void setSportTime(String sportTime) {
            this.sportTime = sportTime;
        }

        public void setTasDes(String tasDes) {
            this.tasDes = tasDes;
        }

        public void setTasMsg(String tasMsg) {
            this.tasMsg = tasMsg;
        }

        public void setTasSco(String tasSco) {
            this.tasSco = tasSco;
        }

        public void setTasTyp(String tasTyp) {
            this.tasTyp = tasTyp;
        }

        public void setTskNam(String tskNam) {
            this.tskNam = tskNam;
        }

        public void setTskTyp(String tskTyp) {
            this.tskTyp = tskTyp;
        }

        /**
         * The only non-String field of Task. As a primitive int it reads 0, not null, until
         * setIconUrl is called.
         */
        private int iconUrl;

        public int getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(int iconUrl) {
            this.iconUrl = iconUrl;
        }
    }

    /**
     * One entry of psList. It repeats bldFst, bldPst and plaCod from Task under the same names but
     * holds its own values, and it adds bldWar, test date and time, plaSco, waiFlg, gluCod,
     * pplIdn, craTim, creator, updTim and updator.
     */
    public static class BldSugar {

        private String bldFst;
        private String bldPst;
        private String bldWar;
        private String craTim;
        private String creator;
        private String gluCod;
        private String plaCod;
        private String plaSco;
        private String pplIdn;
        private String tesDat;
        /**
         * Date and time are held in two separate strings, so ordering entries by when they were
         * taken needs both values, date first.
         */
        private String tesTim;
        private String updTim;
        private String updator;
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

        public String getCraTim() {
            return craTim;
        }

        public String getCreator() {
            return creator;
        }

        public String getGluCod() {
            return gluCod;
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

        public String getTesDat() {
            return tesDat;
        }

        public String getTesTim() {
            return tesTim;
        }

        public String getUpdTim() {
            return updTim;
        }

        public String getUpdator() {
            return updator;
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

        public void setCraTim(String craTim) {
            this.craTim = craTim;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public void setGluCod(String gluCod) {
            this.gluCod = gluCod;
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

        public void setTesDat(String tesDat) {
            this.tesDat = tesDat;
        }

        public void setTesTim(String tesTim) {
            this.tesTim = tesTim;
        }

        public void setUpdTim(String updTim) {
            this.updTim = updTim;
        }

        public void setUpdator(String updator) {
            this.updator = updator;
        }

        public void setWaiFlg(String waiFlg) {
            this.waiFlg = waiFlg;
        }
    }
}
