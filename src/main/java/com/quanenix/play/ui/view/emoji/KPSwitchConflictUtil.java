package com.quanenix.play.ui.view.emoji;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Switches a chat input between the soft keyboard and a panel with two pages (emoji, more).
 * The listener hears 2 when the emoji page opens, 3 when the other page opens, and 1 when the
 * keyboard comes back.
 */
public class KPSwitchConflictUtil {

    public interface SwitchClickListener {
        void onClickSwitch(View v, int viewType);
    }

    /**
     * Wires a button: its tag "emoji" opens the emoji page, any other the more page; a second
     * click on the page that is open goes back to the keyboard.
     */
    public static void attach(final KPSwitchPanelFrameLayout panel, View switchBtn, final View emojiView,
            final View moreView, final View focusView, final SwitchClickListener listener) {
        switchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View target = "emoji".equals(v.getTag()) ? emojiView : moreView;
                View other = target == emojiView ? moreView : emojiView;
                int type;
                if (panel.getVisibility() == View.VISIBLE && target.getVisibility() == View.VISIBLE) {
                    panel.setVisibility(View.GONE);
                    KeyboardUtil.showKeyboard(focusView);
                    type = 1;
                } else {
                    KeyboardUtil.hideKeyboard(focusView);
                    target.setVisibility(View.VISIBLE);
                    other.setVisibility(View.INVISIBLE);
                    panel.setVisibility(View.VISIBLE);
                    type = target == emojiView ? 2 : 3;
                }
                if (listener != null) listener.onClickSwitch(v, type);
            }
        });
    }

    public static void hidePanelAndKeyboard(KPSwitchPanelFrameLayout panel) {
        if (panel == null) return;
        panel.setVisibility(View.GONE);
        Context context = panel.getContext();
        if (context instanceof Activity && ((Activity) context).getCurrentFocus() != null) {
            KeyboardUtil.hideKeyboard(((Activity) context).getCurrentFocus());
        }
    }
}
