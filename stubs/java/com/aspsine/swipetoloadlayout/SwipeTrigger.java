// Stand-in for SwipeToLoadLayout's SwipeTrigger: a header/footer view told how far it is pulled.
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
