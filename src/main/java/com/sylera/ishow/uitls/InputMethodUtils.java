/*
 * Hides the soft keyboard, either for a given view or for the focused view of an activity; all
 * three entry points end in hideKeyboard(View).
 */
package com.sylera.ishow.uitls;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void hideKeyboard(Context context) {
        // Contexts that aren't activities, and activities with no focused view, do nothing.
        if (context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
            hideKeyboard(((Activity) context).getCurrentFocus());
        }
    }

    public static void hideKeyboard(View view) {
        // The manager comes from the view's own context, and the view's window token names the
        // window whose keyboard is closed.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Same as hideKeyboard(View).
     */
    public static void hideSoftInput(View view) {
        hideKeyboard(view);
    }
}
