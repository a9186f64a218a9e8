// A small stand-in for SwipeToLoadLayout's OnRefreshListener, written for this project.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    /** Called to reload the list. */
    void onRefresh();
}
