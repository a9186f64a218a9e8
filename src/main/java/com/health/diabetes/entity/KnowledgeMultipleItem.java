/*
 * Adapts a Knowledge.QueryResult for a multi-type list adapter. Each instance pairs one row with
 * one of three type codes for picture, video or FAQ items, and getItemType returns that code so
 * the adapter can choose a layout. The type value is stored as given, so values other than 1, 2 or
 * 3 are not rejected.
 */
package com.health.diabetes.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class KnowledgeMultipleItem implements MultiItemEntity {

    public static final int PIC_TYPE = 1;
    public static final int VIDEO_TYPE = 2;
    public static final int FAQ_TYPE = 3;

    private int itemType;
    private Knowledge.QueryResult data;

    public KnowledgeMultipleItem(int itemType, Knowledge.QueryResult data) {
        this.itemType = itemType;
        this.data = data;
    }

    public Knowledge.QueryResult getData() {
        return data;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
