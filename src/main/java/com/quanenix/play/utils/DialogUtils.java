/*
 * Dialog helpers that check the window first. show skips a dialog that is null, already showing,
 * or whose activity is finishing or destroyed. dismiss skips a dialog that is not showing or whose
 * activity is destroyed. Most public methods forward to show, dismiss or the compound-drawable
 * helper. The alert helpers build a CustomAlert and pass it through show, and setBackgroundAlpha
 * dims the whole activity window.
 */
package com.quanenix.play.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.WindowManager;
import android.widget.TextView;

import com.quanenix.play.ui.view.dialog.CustomAlert;

/**
 * Shows and dismisses dialogs only while their window can take them (the activity not finishing,
 * the fragment still added), plus the alert and compound-drawable helpers the screens call.
 */
public class DialogUtils {

    private static Activity activityOf(Context context) {
        // Walks the chain of base contexts, since a dialog's context is usually a theme wrapper
        // around the activity. Returns null when no activity is found, for example with an
        // application context.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static void show(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Activity activity = activityOf(dialog.getContext());
        // Adding a window for a finishing or destroyed activity can throw, so such dialogs are
        // skipped; when no activity is found, the dialog is shown anyway.
        if (activity != null && (activity.isFinishing() || activity.isDestroyed())) {
            return;
        }
        dialog.show();
    }

    public static void showDialog(Dialog dialog) {
        show(dialog);
    }

    public static void showDialogOnly(Dialog dialog) {
        show(dialog);
    }

    public static void showDialog(Dialog dialog, Fragment fragment) {
        // A null fragment, or one that is not added, shows nothing.
        if (fragment != null && fragment.isAdded()) {
            show(dialog);
        }
    }

    public static void showWithFragment(Dialog dialog, Fragment fragment) {
        showDialog(dialog, fragment);
    }

    public static boolean isShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss(Dialog dialog) {
        if (isShowing(dialog)) {
            Activity activity = activityOf(dialog.getContext());
            // Dismissing is skipped once the activity is destroyed; an unknown activity does not
            // block it.
            if (activity == null || !activity.isDestroyed()) {
                dialog.dismiss();
            }
        }
    }

    public static void dismissDialog(Dialog dialog) {
        dismiss(dialog);
    }

    /** A confirm alert with a cancel button; the listener gets the sure button. */
    public static CustomAlert showAlert(Context context, String msg, CustomAlert.OnAlertDialogClick listener) {
        CustomAlert alert = CustomAlert.AlertBuilder.build(context).setCanBack(true).setHasCancleBtn(true)
                .setMsg(msg).sure("确定", listener).create();
        // The alert is returned even when show skipped it, so the caller can still check or
        // dismiss it.
        show(alert);
        return alert;
    }

    public static CustomAlert showConfirmDialog(Context context, String msg, CustomAlert.OnAlertDialogClick listener) {
        return showAlert(context, msg, listener);
    }

    /** Dims (alpha below 1) or restores the activity's window behind a popup. */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Alpha applies to the whole window; a value of 1 restores it.
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    private static void setCompound(TextView view, int resId, boolean left) {
        // A zero or negative id clears that side.
        Drawable d = resId <= 0 ? null : ContextCompat.getDrawable(view.getContext(), resId);
        if (d != null) {
            // setCompoundDrawables draws nothing without bounds, so the intrinsic size is set
            // here.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        // Only one side is set; the other side and the top and bottom are cleared, replacing any
        // drawables the view had.
        view.setCompoundDrawables(left ? d : null, null, left ? null : d, null);
    }

    public static void setDrawable(TextView view, int resId) {
        // This and the next four methods set the left side; the three from setDrawableRight on set
        // the right side.
        setCompound(view, resId, true);
    }

    public static void setTextDrawable(TextView view, int resId) {
        setCompound(view, resId, true);
    }

    public static void setDrawableLeft(TextView view, int resId) {
        setCompound(view, resId, true);
    }

    public static void setLeftDrawable(TextView view, int resId) {
        setCompound(view, resId, true);
    }

    public static void setLeftIcon(TextView view, int resId) {
        setCompound(view, resId, true);
    }

    public static void setDrawableRight(TextView view, int resId) {
        setCompound(view, resId, false);
    }

    public static void setRightDrawable(TextView view, int resId) {
        setCompound(view, resId, false);
    }

    public static void setRightIcon(TextView view, int resId) {
        setCompound(view, resId, false);
    }
}
