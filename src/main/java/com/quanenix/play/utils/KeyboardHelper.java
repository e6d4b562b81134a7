/*
 * Detects the soft keyboard showing and hiding by watching the bottom edge of the window's visible
 * frame on every global layout pass. The constructor switches the window to adjust-resize and
 * locks portrait orientation. register attaches the layout listener to the content view, and
 * setListener can be called before or after it.
 */
package com.quanenix.play.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class KeyboardHelper {

    public interface KeyboardListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide(int keyboardHeight);
    }

    private Activity activity;
    /**
     * -1 means no layout has been seen yet. The first pass only records a baseline and reports
     * nothing.
     */
    private int previousBottom = -1;
    /**
     * Holds the last measured height, which is passed on again when the keyboard hides.
     */
    private int keyboardHeight = 0;
    private KeyboardListener keyboardListener;

    public KeyboardHelper(Activity act) {
        activity = act;
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (act.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void register() {
        View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void setListener(KeyboardListener ls) {
        keyboardListener = ls;
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            Log.d("KeyboardHelper", "onGlobalLayout: " + r + ", " + previousBottom);
            int bottom = r.bottom;
            // Example: the bottom goes from 1920 to 1100, which reports show with 820. Going back
            // to 1920 reports hide with that same stored 820. Passes where the bottom does not
            // change report nothing.
            if (previousBottom != -1 && previousBottom != bottom) {
                if (bottom < previousBottom) {
                    keyboardHeight = previousBottom - bottom;
                    if (keyboardListener != null) {
                        keyboardListener.onKeyboardShow(keyboardHeight);
                    }
                } else {
                    if (keyboardListener != null) {
                        keyboardListener.onKeyboardHide(keyboardHeight);
                    }
                }
            }
            previousBottom = bottom;
        }
    };
}
