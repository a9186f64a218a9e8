/*
 * Holds five strings, carbohydrate, dailyIntake, fat, protein and salt, each read and written
 * through a plain accessor pair and null until set. Because they are strings, any sum or
 * comparison needs parsing by the caller, and nothing here relates one value to another.
 */
package com.health.diabetes.entity;

public class RecommendADI {

    private String carbohydrate;
    private String dailyIntake;
    private String fat;
    private String protein;
    private String salt;

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public String getDailyIntake() {
        return dailyIntake;
    }

    public String getFat() {
        return fat;
    }

    public String getProtein() {
        return protein;
    }

    public String getSalt() {
        return salt;
    }

    public void setCarbohydrate(String carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public void setDailyIntake(String dailyIntake) {
        this.dailyIntake = dailyIntake;
    }

    public void setFat(String fat) {
        this.fat = fat;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public void setSalt(String salt) {
        this.salt = salt;
    }
}
