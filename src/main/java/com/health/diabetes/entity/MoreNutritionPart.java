/*
 * Pairs a partName with a weightSum, both Strings; the only constructor takes both, so there is no
 * no-arg way to create one, though the setters can replace either value later.
 */
package com.health.diabetes.entity;

public class MoreNutritionPart {
    private String partName;//子项目名称
    private String weightSum;//子项重量


    public MoreNutritionPart(String partName, String weightSum) {
        this.partName = partName;
        this.weightSum = weightSum;
    }

    public String getPartName() {
        return partName;
    }

    public String getWeightSum() {
        return weightSum;
    }

    public void setPartName(String partName) {
        this.partName = partName;
    }

    public void setWeightSum(String weightSum) {
        this.weightSum = weightSum;
    }
}
