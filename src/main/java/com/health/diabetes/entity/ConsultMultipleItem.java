/*
 * Wraps a Consult.Detail with a view type so that a BaseRecyclerViewAdapterHelper multi-type
 * adapter can pick a layout per row. getItemType returns whatever type was passed to the
 * constructor, without checking it against the three constants.
 */
package com.health.diabetes.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ConsultMultipleItem implements MultiItemEntity {
    public static final int FIRST_TYPE = 1;
    public static final int SECOND_TYPE = 2;
    public static final int THREE_TYPE = 3;

    private int itemType;
    private Consult.Detail data;

    public ConsultMultipleItem(int itemType, Consult.Detail data) {
        this.itemType = itemType;
        this.data = data;
    }

    public Consult.Detail getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
