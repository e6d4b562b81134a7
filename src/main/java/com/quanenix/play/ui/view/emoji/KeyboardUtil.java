/*
 * Shows or hides the soft keyboard for a view, and watches the window's global layout passes to
 * tell when the keyboard opens or closes. attach keeps a showing flag inside its layout listener,
 * so the listener hears only changes and not every layout pass. When the keyboard opens, it also
 * sizes the panel to the keyboard height and hides the panel.
 */
package com.quanenix.play.ui.view.emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import com.quanenix.play.utils.KeyboardUtils;

/**
 * Soft keyboard: show, hide, and a listener told when it opens or closes (the visible window
 * shrinks by more than a quarter of the screen while it is up).
 */
public class KeyboardUtil {

    public interface OnKeyboardShowingListener {
        void onKeyboardShowing(boolean isShowing);
    }

    public static void showKeyboard(View view) {
        // Focus comes first, since showSoftInput expects the currently focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, 0);
    }

    public static void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(view.getContext(), view);
    }

    public static ViewTreeObserver.OnGlobalLayoutListener attach(final Activity activity,
            final KPSwitchPanelFrameLayout panel, final OnKeyboardShowingListener listener) {
        final View root = activity.getWindow().getDecorView();
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private boolean showing;

            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                root.getWindowVisibleDisplayFrame(r);
                // This is the height hidden below the visible frame. For example, a root of 1920
                // px whose visible frame ends at 1100 gives 820, which is above 1920/4 = 480, so
                // the keyboard counts as showing.
                int keyboardHeight = root.getHeight() - r.bottom;
                // A zero root height, before the first layout, always reads as hidden.
                boolean nowShowing = root.getHeight() > 0 && keyboardHeight > root.getHeight() / 4;
                if (nowShowing == showing) return;
                showing = nowShowing;
                if (nowShowing && panel != null) {
                    panel.refreshHeight(keyboardHeight);
                    panel.setVisibility(View.GONE);
                }
                if (listener != null) listener.onKeyboardShowing(nowShowing);
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // The listener is returned so the caller can pass it to removeOnGlobalLayoutListener when
        // done.
        return layoutListener;
    }
}
