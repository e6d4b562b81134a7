package com.quanenix.play.ui.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A player's head with the countdown ring of RoundProgressLayout around it, its time given in
 * seconds as the game packets carry it.
 */
public class HeadProgressLayout extends RoundProgressLayout {

    public HeadProgressLayout(Context context) {
        super(context);
    }

    public HeadProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start(int seconds) {
        super.start(seconds * 1000);
    }
}
