/*
 * One medication line tied to an inpatient record number. All four fields are Strings, null until
 * their setters run and never parsed, so a dose is kept exactly as the text supplied. Unlike some
 * sibling entities, the class is not Serializable.
 */
package com.health.diabetes.entity;

public class MedicineDetailBean {

    /**
     * 住院编号
     */
    private String folCod;
    /**
     * 药品用量
     */
    private String medConsumption;
    /**
     * 药品名称
     */
    private String medName;
    /**
     * 用药频次及用法
     */
    private String medUse;

    public String getFolCod() {
        return folCod;
    }

    public String getMedConsumption() {
        return medConsumption;
    }

    public String getMedName() {
        return medName;
    }

    public String getMedUse() {
        return medUse;
    }

    public void setFolCod(String folCod) {
        this.folCod = folCod;
    }

    public void setMedConsumption(String medConsumption) {
        this.medConsumption = medConsumption;
    }

    public void setMedName(String medName) {
        this.medName = medName;
    }

    public void setMedUse(String medUse) {
        this.medUse = medUse;
    }
}
