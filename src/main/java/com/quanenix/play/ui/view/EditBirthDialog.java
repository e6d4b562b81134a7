/*
 * Shows the birthday editing dialog from its layout; the back key cancels it, but touching outside
 * does not.
 */
package com.quanenix.play.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;

public class EditBirthDialog extends Dialog {
    public EditBirthDialog(Activity activity) {
        super(activity, R.style.dialog);
        setContentView(R.layout.dialog_edit_birth);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams attrs = getWindow()
                .getAttributes();
        // The width is 85% of the screen, set on the window's attributes object; a 1080 px screen
        // gives 918 px.
        attrs.width = (int) (ScreenUtils.screenWidth * 0.85);
    }
}
