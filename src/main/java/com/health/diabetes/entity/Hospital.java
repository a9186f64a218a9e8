/*
 * Carries one hospital and department record: area, hospital and department codes and names, an
 * address, a status, and who created or changed the record and when. Every field is a String that
 * stays null until its setter runs. Nothing is validated or parsed, so times and the status come
 * back as the exact text that was stored. Unlike several sibling entities, the class does not
 * implement Serializable, so it cannot be passed where java.io.Serializable is required.
 */
package com.health.diabetes.entity;

public class Hospital {

    /**
     * 地区代码
     */
    private String areaCode;
    /**
     * 创建时间
     */
    private String craTim;
    /**
     * 创建人
     */
    private String creator;
    /**
     * 科室代码
     */
    private String depCod;
    /**
     * 门诊科室代码
     */
    private String depCodOne;
    /**
     * 科室名称
     */
    private String depNam;
    /**
     * 门诊科室名称
     */
    private String depNamOne;
    /**
     * 详细地址
     */
    private String detailAddr;
    /**
     * 科室状态
     */
    private String docSta;
    /**
     * 医院代码
     */
    private String hosCod;
    /**
     * 医院名称
     */
    private String hosNam;
    /**
     * 更新时间
     */
    private String updTim;
    /**
     * 修改人
     */
    private String updator;

    public String getAreaCode() {
        return areaCode;
    }

    public String getCraTim() {
        return craTim;
    }

    public String getCreator() {
        return creator;
    }

    /**
     * depCod and depCodOne are separate fields, as are depNam and depNamOne. Setting one leaves
     * its partner unchanged, so a record can hold either code without the other.
     */
    public String getDepCod() {
        return depCod;
    }

    public String getDepCodOne() {
        return depCodOne;
    }

    public String getDepNam() {
        return depNam;
    }

    public String getDepNamOne() {
        return depNamOne;
    }

    public String getDetailAddr() {
        return detailAddr;
    }

    /**
     * The status is returned as raw text, and no set of allowed values is checked here.
     */
    public String getDocSta() {
        return docSta;
    }

    public String getHosCod() {
        return hosCod;
    }

    public String getHosNam() {
        return hosNam;
    }

    public String getUpdTim() {
        return updTim;
    }

    public String getUpdator() {
        return updator;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCraTim(String craTim) {
        this.craTim = craTim;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setDepCod(String depCod) {
        this.depCod = depCod;
    }

    public void setDepCodOne(String depCodOne) {
        this.depCodOne = depCodOne;
    }

    public void setDepNam(String depNam) {
        this.depNam = depNam;
    }

    public void setDepNamOne(String depNamOne) {
        this.depNamOne = depNamOne;
    }

    public void setDetailAddr(String detailAddr) {
        this.detailAddr = detailAddr;
    }

    public void setDocSta(String docSta) {
        this.docSta = docSta;
    }

    public void setHosCod(String hosCod) {
        this.hosCod = hosCod;
    }

    public void setHosNam(String hosNam) {
        this.hosNam = hosNam;
    }

    public void setUpdTim(String updTim) {
        this.updTim = updTim;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }

}
