// A small stand-in for SwipeToLoadLayout's SwipeTrigger, written for this project: the stages a header
// or footer is told about.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
