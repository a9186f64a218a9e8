/*
 * Wraps one HealthPath.ListBean with an int view type, so a multi-type list adapter can choose a
 * row layout through getItemType.
 */
package com.health.diabetes.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class HealthPathMultipleItem implements MultiItemEntity{
    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;
    public static final int THREE_TYPE = 3;
    public static final int FOURTH_TYPE = 4;
    public static final int FIF_TYPE = 5;
    public static final int SIXTH_TYPE = 6;
    public static final int SEVENTH_TYPE = 7;

    public static final int NINTH_TYPE = 9;
    public static final int TENTH_TYPE = 10;

    private int itemType;
    private HealthPath.ListBean data;
    /**
     * Any int is accepted as the type, including values no constant defines, such as 8. data may
     * be null, and both values are kept unchanged.
     */
    public HealthPathMultipleItem(int mItemType, HealthPath.ListBean data) {
        this.itemType = mItemType;
        this.data=data;
    }
    public HealthPath.ListBean getData(){
        return data;
    }
    @Override
    public int getItemType() {
        return this.itemType;
    }
}
