/*
 * Carries one food entry (image path, name, diet id, energy, weight and a delete-icon flag)
 * between Android components through a Parcel. writeToParcel writes the six fields in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that same order,
 * so the two lists must always change together. An item can also be built with the no-argument
 * constructor and filled through its setters.
 */
package com.health.diabetes.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AddLibraryFoodItem implements Parcelable {
    /**
     * The Android framework finds this public static field by name to rebuild items from a Parcel;
     * it hands each Parcel to the protected constructor below.
     */
    public static final Parcelable.Creator<AddLibraryFoodItem> CREATOR
            = new Parcelable.Creator<AddLibraryFoodItem>() {
        @Override
        public AddLibraryFoodItem createFromParcel(Parcel source) {
            return new AddLibraryFoodItem(source);
        }

        @Override
        public AddLibraryFoodItem[] newArray(int size) {
            return new AddLibraryFoodItem[size];
        }
    };


    private String imgPath;
    private String foodName;
    private String dietId;
    private String energy;
    private String foodWeight;
    private boolean showDeleteIcon;

    /**
     * Reads strings in the order imgPath, foodName, dietId, energy, foodWeight; swapping two lines
     * here would silently put one field's value into another.
     */
    protected AddLibraryFoodItem(Parcel in) {
        this.imgPath = in.readString();
        this.foodName = in.readString();
        this.dietId = in.readString();
        this.energy = in.readString();
        this.foodWeight = in.readString();
        // Any nonzero byte becomes true, which matches the 1 or 0 written by writeToParcel.
        this.showDeleteIcon = in.readByte() != 0;
    }

    public static Parcelable.Creator<AddLibraryFoodItem> getCREATOR() {
        return CREATOR;
    }

    public String getDietId() {
        return dietId;
    }

    public String getEnergy() {
        return energy;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getFoodWeight() {
        return foodWeight;
    }

    public String getImgPath() {
        return imgPath;
    }

    public boolean isShowDeleteIcon() {
        return showDeleteIcon;
    }

    public void setDietId(String dietId) {
        this.dietId = dietId;
    }

    public void setEnergy(String energy) {
        this.energy = energy;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setFoodWeight(String foodWeight) {
        this.foodWeight = foodWeight;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setShowDeleteIcon(boolean showDeleteIcon) {
        this.showDeleteIcon = showDeleteIcon;
    }


    public AddLibraryFoodItem() {

    }

    @Override
    public int describeContents() {
        // Zero tells the framework that no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgPath);
        dest.writeString(this.foodName);
        dest.writeString(this.dietId);
        dest.writeString(this.energy);
        dest.writeString(this.foodWeight);
        dest.writeByte(this.showDeleteIcon ? (byte) 1 : (byte) 0);
    }
}
