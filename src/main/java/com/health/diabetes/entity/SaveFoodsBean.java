/*
 * Holds seven strings, dietId, dietName, dietTime, dietWei, imgPath, kcal and pplIdn, each with a
 * plain accessor pair and null until set. These are the fields of
 * ScientificDiet.CurrentListBean.ListBean without craTim and recordId. Because kcal and dietWei
 * are strings, callers must parse them before any arithmetic.
 */
package com.health.diabetes.entity;

public class SaveFoodsBean {

    private String dietId;
    private String dietName;
    private String dietTime;
    private String dietWei;
    private String imgPath;
    private String kcal;
    private String pplIdn;

    public String getDietId() {
        return dietId;
    }

    public String getDietName() {
        return dietName;
    }

    public String getDietTime() {
        return dietTime;
    }

    public String getDietWei() {
        return dietWei;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getKcal() {
        return kcal;
    }

    public String getPplIdn() {
        return pplIdn;
    }

    public void setDietId(String dietId) {
        this.dietId = dietId;
    }

    public void setDietName(String dietName) {
        this.dietName = dietName;
    }

    public void setDietTime(String dietTime) {
        this.dietTime = dietTime;
    }

    public void setDietWei(String dietWei) {
        this.dietWei = dietWei;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setKcal(String kcal) {
        this.kcal = kcal;
    }

    public void setPplIdn(String pplIdn) {
        this.pplIdn = pplIdn;
    }
}
