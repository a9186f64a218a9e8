/*
 * Every frequency and the target weight are Strings, while every lower and upper bound is a
 * primitive double. An unset bound therefore reads 0.0, never null. Nothing keeps a minimum below
 * its maximum: setMinBldFst(7.0) followed by setMaxBldFst(6.1) stores both values as given.
 */
package com.health.diabetes.entity;

import java.io.Serializable;

/*
 * 指标监测参数
 * 糖尿病人生理指标监测
 */
public class IndicatorsMonitorParams implements Serializable {

    //体重监测频率
    private String tzpl;
    //最小空腹血糖值
    private double minBldFst;
    //最大空腹血糖值
    private double maxBldFst;
    //最小餐后血糖值
    private double minBldPst;
    //最大餐后血糖值
    private double maxBldPst;
    //目标体重
    private String tarWei;
    //血压监测频率
    private String xypl;
    //空腹血糖监测频率
    private String kfxtpl;
    //餐后血糖监测频率
    private String chxtpl;
    //最小收缩压
    private double minBldSys;
    //最大收缩压
    private double maxBldSys;
    //最小舒张压
    private double minBldDia;
    //最大舒张压
    private double maxBldDia;
    /**
     * A String with no format check, null until setJztz is called.
     */
    private String jztz;

    public String getChxtpl() {
        return chxtpl;
    }

    public String getJztz() {
        return jztz;
    }

    public String getKfxtpl() {
        return kfxtpl;
    }

    /**
     * Each bound getter returns the stored double unchanged. An unset maximum reads 0.0, so a test
     * such as reading > getMaxBldDia() is true for every positive reading until the bound is set.
     */
    public double getMaxBldDia() {
        return maxBldDia;
    }

    public double getMaxBldFst() {
        return maxBldFst;
    }

    public double getMaxBldPst() {
        return maxBldPst;
    }

    public double getMaxBldSys() {
        return maxBldSys;
    }

    public double getMinBldDia() {
        return minBldDia;
    }

    public double getMinBldFst() {
        return minBldFst;
    }

    public double getMinBldPst() {
        return minBldPst;
    }

    public double getMinBldSys() {
        return minBldSys;
    }

    public String getTarWei() {
        return tarWei;
    }

    public String getTzpl() {
        return tzpl;
    }

    public String getXypl() {
        return xypl;
    }

    public void setChxtpl(String chxtpl) {
        this.chxtpl = chxtpl;
    }

    public void setJztz(String jztz) {
        this.jztz = jztz;
    }

    public void setKfxtpl(String kfxtpl) {
        this.kfxtpl = kfxtpl;
    }

    public void setMaxBldDia(double maxBldDia) {
        this.maxBldDia = maxBldDia;
    }

    public void setMaxBldFst(double maxBldFst) {
        this.maxBldFst = maxBldFst;
    }

    public void setMaxBldPst(double maxBldPst) {
        this.maxBldPst = maxBldPst;
    }

    public void setMaxBldSys(double maxBldSys) {
        this.maxBldSys = maxBldSys;
    }

    public void setMinBldDia(double minBldDia) {
        this.minBldDia = minBldDia;
    }

    public void setMinBldFst(double minBldFst) {
        this.minBldFst = minBldFst;
    }

    public void setMinBldPst(double minBldPst) {
        this.minBldPst = minBldPst;
    }

    public void setMinBldSys(double minBldSys) {
        this.minBldSys = minBldSys;
    }

    public void setTarWei(String tarWei) {
        this.tarWei = tarWei;
    }

    public void setTzpl(String tzpl) {
        this.tzpl = tzpl;
    }

    public void setXypl(String xypl) {
        this.xypl = xypl;
    }
}
