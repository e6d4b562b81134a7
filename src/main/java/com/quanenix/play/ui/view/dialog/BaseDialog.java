/*
 * Base for the app's dialogs. The constructor applies the dialog theme, takes its content from the
 * subclass's getView, makes the dialog cancelable by back and outside taps, and sets a window
 * animation style. dismiss ignores any exception thrown by the platform dismiss.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;

public abstract class BaseDialog extends Dialog {
    protected View mBaseView;
    protected Context mContext;

    public BaseDialog(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        // getView runs before subclass constructors and field initializers, so any field it sets
        // must have no initializer.
        mBaseView = getView();
        setContentView(mBaseView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtils.screenWidth * 0.85);
        //应用动画
        getWindow().getAttributes().windowAnimations = R.style.anim_dialog_input;
    }

    public abstract View getView();

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }
}
