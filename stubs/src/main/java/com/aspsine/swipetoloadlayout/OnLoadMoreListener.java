// A small stand-in for SwipeToLoadLayout's OnLoadMoreListener, written for this project.
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    /** Called to load the next page. */
    void onLoadMore();
}
