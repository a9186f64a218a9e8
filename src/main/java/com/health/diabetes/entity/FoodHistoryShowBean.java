/*
 * Holds one display row for a food history list as plain fields with no logic. Nothing is derived:
 * weekday is not computed from date, and foodEnergy is never parsed.
 */
package com.health.diabetes.entity;

public class FoodHistoryShowBean {

    private String foodEnergy;
    private String foodName;
    private String date;
    private String weekday;
    private String dietType;
    /**
     * The only int field, so it reads 0 until setType is called; the class attaches no meaning to
     * its values and accepts any int.
     */
    private int type;
    private String imgPath;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDietType() {
        return dietType;
    }

    public void setDietType(String dietType) {
        this.dietType = dietType;
    }

    public String getFoodEnergy() {
        return foodEnergy;
    }

    public void setFoodEnergy(String foodEnergy) {
        this.foodEnergy = foodEnergy;
    }

    public String getFoodName() {
        return foodName;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWeekday() {
        return weekday;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }
}
