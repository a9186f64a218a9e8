/*
 * Represents one food entry and, through childList, a tree of entries. Each entry holds its name,
 * ids, sort values and nutrient amounts as strings. Most setters trim surrounding whitespace from
 * their argument and pass null through unchanged, while clicks, parentId, imgPath, the three sort
 * fields and childList are stored as given. The class is Serializable with a fixed
 * serialVersionUID, and childList starts as an empty ArrayList, so a new Diet can be iterated
 * without a null check.
 */
package com.health.diabetes.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Diet implements Serializable {

    /**
     * Fixed at 1, so a Diet serialized earlier can still be read after compatible field changes,
     * rather than failing with InvalidClassException because a generated UID no longer matches.
     */
    private static final long serialVersionUID = 1L;
    private String dietId;//食物ID

    private String name;//主食名称
    private String edible;
    private String energy;
    private String carbohydrates;
    private String protein;
    private String fat;
    private String fiber;
    private String equivalent;
    private String thiamine;
    private String riboflavin;
    private String niacin;
    private String vitaminC;
    private String vitaminE;
    private String cholesterol;
    private String sodium;
    private String calcium;
    private String iron;
    private String sortOne;
    private String sortTwo;
    private String sortThree;

    /**
     * Not trimmed by its setter, unlike dietId, so a value with a trailing space will not match
     * the trimmed dietId of its parent under String.equals.
     */
    private String parentId;//小分类ID
    private String clicks;
    /**
     * Holds nested Diet entries, and serializing a Diet writes the whole subtree. setChildList
     * replaces this list, so passing null there makes getChildList return null.
     */
    private List<Diet> childList = new ArrayList<>();
    private String imgPath;

    public String getCalcium() {
        return calcium;
    }

    public String getCarbohydrates() {
        return carbohydrates;
    }

    public List<Diet> getChildList() {
        return childList;
    }

    public String getCholesterol() {
        return cholesterol;
    }

    public String getClicks() {
        return clicks;
    }

    public String getDietId() {
        return dietId;
    }

    public String getEdible() {
        return edible;
    }

    public String getEnergy() {
        return energy;
    }

    public String getEquivalent() {
        return equivalent;
    }

    public String getFat() {
        return fat;
    }

    public String getFiber() {
        return fiber;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIron() {
        return iron;
    }

    public String getName() {
        return name;
    }

    public String getNiacin() {
        return niacin;
    }

    public String getParentId() {
        return parentId;
    }

    public String getProtein() {
        return protein;
    }

    public String getRiboflavin() {
        return riboflavin;
    }

    public String getSodium() {
        return sodium;
    }

    public String getSortOne() {
        return sortOne;
    }

    public String getSortThree() {
        return sortThree;
    }

    public String getSortTwo() {
        return sortTwo;
    }

    public String getThiamine() {
        return thiamine;
    }

    public String getVitaminC() {
        return vitaminC;
    }

    public String getVitaminE() {
        return vitaminE;
    }

    public void setCalcium(String calcium) {
        // This pattern is shared by the trimming setters: null stays null, " 12.5 " is stored as
        // "12.5", and an all-space string becomes the empty string, not null.
        this.calcium = calcium == null ? null : calcium.trim();
    }

    public void setCarbohydrates(String carbohydrates) {
        this.carbohydrates = carbohydrates == null ? null : carbohydrates.trim();
    }

    public void setChildList(List<Diet> childList) {
        // Stores the caller's list reference itself, so later changes to that list show through
        // getChildList.
        this.childList = childList;
    }

    public void setCholesterol(String cholesterol) {
        this.cholesterol = cholesterol == null ? null : cholesterol.trim();
    }

    public void setClicks(String clicks) {
        // Stored without trimming, unlike most setters in this class.
        this.clicks = clicks;
    }

    public void setDietId(String dietId) {
        this.dietId = dietId == null ? null : dietId.trim();
    }

    public void setEdible(String edible) {
        this.edible = edible == null ? null : edible.trim();
    }

    public void setEnergy(String energy) {
        this.energy = energy == null ? null : energy.trim();
    }

    public void setEquivalent(String equivalent) {
        this.equivalent = equivalent == null ? null : equivalent.trim();
    }

    public void setFat(String fat) {
        this.fat = fat == null ? null : fat.trim();
    }

    public void setFiber(String fiber) {
        this.fiber = fiber == null ? null : fiber.trim();
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIron(String iron) {
        this.iron = iron == null ? null : iron.trim();
    }

    public void setName(String name) {
        this.name = name == null ? null : name.trim();
    }

    public void setNiacin(String niacin) {
        this.niacin = niacin == null ? null : niacin.trim();
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProtein(String protein) {
        this.protein = protein == null ? null : protein.trim();
    }

    public void setRiboflavin(String riboflavin) {
        this.riboflavin = riboflavin == null ? null : riboflavin.trim();
    }

    public void setSodium(String sodium) {
        this.sodium = sodium == null ? null : sodium.trim();
    }

    /**
     * The three sort fields are stored without trimming, like clicks and parentId.
     */
    public void setSortOne(String sortOne) {
        this.sortOne = sortOne;
    }

    public void setSortThree(String sortThree) {
        this.sortThree = sortThree;
    }

    public void setSortTwo(String sortTwo) {
        this.sortTwo = sortTwo;
    }

    public void setThiamine(String thiamine) {
        this.thiamine = thiamine == null ? null : thiamine.trim();
    }

    public void setVitaminC(String vitaminC) {
        this.vitaminC = vitaminC == null ? null : vitaminC.trim();
    }

    public void setVitaminE(String vitaminE) {
        this.vitaminE = vitaminE == null ? null : vitaminE.trim();
    }

    @Override
    public String toString() {
        // hashCode is not overridden here, so the printed Hash is Object's identity hash rather
        // than a value derived from the fields. imgPath, parentId and childList are left out of
        // the text.
        return getClass().getSimpleName() + " [Hash = " + hashCode() + ", dietId=" + dietId + ", name=" + name + ", edible=" + edible + ", energy="
                + energy + ", carbohydrates=" + carbohydrates + ", protein=" + protein + ", fat=" + fat + ", fiber="
                + fiber + ", equivalent=" + equivalent + ", thiamine=" + thiamine + ", riboflavin=" + riboflavin + ", niacin="
                + niacin + ", vitaminC=" + vitaminC + ", vitaminE=" + vitaminE + ", cholesterol=" + cholesterol + ", sodium="
                + sodium + ", calcium=" + calcium + ", iron=" + iron + ", sortOne=" + sortOne
                + ", sortTwo=" + sortTwo + ", sortThree=" + sortThree + ", clicks=" + clicks + ", serialVersionUID=" + serialVersionUID + "]";
    }
}
