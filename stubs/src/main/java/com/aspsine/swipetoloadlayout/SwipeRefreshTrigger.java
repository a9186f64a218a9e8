// A small stand-in for SwipeToLoadLayout's SwipeRefreshTrigger, written for this project.
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    /** Told by the layout when the refresh starts. */
    void onRefresh();
}
