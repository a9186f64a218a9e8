// A small stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity, written for this project.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
