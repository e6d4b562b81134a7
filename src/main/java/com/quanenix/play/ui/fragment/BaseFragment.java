/*
 * Base class for the app's fragments, built on RxFragment. It keeps a weak reference to the host
 * activity from onActivityCreated until onDetach, and every helper checks or uses that reference.
 * The helpers cover one reusable loading dialog, alert dialogs, starting activities, switching
 * between two views, and a message handler that forwards to onHandleMessage only while the host
 * activity is alive.
 */
package com.quanenix.play.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.LoadProgressDialog;
import com.quanenix.play.utils.WeakHandler;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.lang.ref.WeakReference;

public class BaseFragment extends RxFragment {
    protected FragmentHandler handler;
    /**
     * Held weakly so the fragment does not keep its activity alive; null before onActivityCreated.
     */
    protected WeakReference<FragmentActivity> activityRef;
    LoadProgressDialog loadDialog;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activityRef = new WeakReference<>(getActivity());
    }

    /**
     * Returns null before onActivityCreated and after onDetach clears the reference, so callers
     * must check the result.
     */
    protected FragmentActivity getAttachedActivity() {

        if (activityRef != null) {
            return activityRef.get();
        }
        return null;
    }

    /**
     * The cast is unchecked; asking for the wrong activity class fails with ClassCastException
     * where the caller assigns the result.
     */
    protected <T extends FragmentActivity> T getActivityAs() {

        if (getAttachedActivity() != null) {
            return (T) getAttachedActivity();
        }

        return null;
    }

    @Override
    public void onDetach() {

        super.onDetach();

        if (activityRef != null) {
            activityRef.clear();
        }
    }

    protected void showLoading(String tip) {
        if (getAttachedActivity() == null) return;
        // The dialog is built once with the first tip. Later calls reuse it, old text included,
        // until hideLoading clears it.
        if (loadDialog == null) {
            loadDialog = LoadProgressDialog.LoadBuilder.build(getAttachedActivity())
                    .text(tip)
                    .cancle(false)
                    .create();
        }

        // The check prevents showing the same dialog twice.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    protected void hideLoading() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
            // Dropping the dialog after dismissing it means the next showLoading builds a new one
            // with its own tip.
            loadDialog = null;
        }
    }

    protected void startActivity(Class targetActivity) {
        if (getAttachedActivity() != null) {
            startActivity(new Intent(getAttachedActivity(), targetActivity));
        }

    }

    protected void showAlert(boolean canCancel, String msg, String name, CustomAlert.OnAlertDialogClick listener) {
        showAlertOn(canCancel, msg, name, listener, getAttachedActivity());
    }

    protected void showAlertOn(boolean canCancel, String msg, String name, CustomAlert.OnAlertDialogClick listener, Activity activity) {

        // A null activity falls back to the attached activity.
        CustomAlert.AlertBuilder builder = CustomAlert.AlertBuilder.build(activity == null ? getAttachedActivity() : activity);
        builder.setCanBack(true)
                .setHasCancleBtn(canCancel)
                .setMsg(msg)
                .sure(name, listener);
        CustomAlert alert = builder.create();
        alert.show();
    }

    /**
     * Empty hook that subclasses override to handle messages sent through handler.
     */
    protected void onHandleMessage(Message msg) {
    }

    /**
     * The handler is created lazily and only once, so it must be called before handler is used.
     */
    protected void initHandler() {
        if (handler == null) {
            handler = new FragmentHandler(this);
        }
    }

    /**
     * Static, so it holds no implicit reference to an enclosing fragment; the owner is passed to
     * WeakHandler and read back through getOwner.
     */
    public static class FragmentHandler extends WeakHandler<BaseFragment> {

        public FragmentHandler(BaseFragment owner) {
            super(owner);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            final BaseFragment baseFragment = getOwner();
            // The message is dropped when the owner is gone, has no attached activity, or that
            // activity is finishing.
            if (baseFragment == null || baseFragment.getAttachedActivity() == null || baseFragment.getAttachedActivity().isFinishing())
                return;
            baseFragment.onHandleMessage(msg);
        }
    }


    public void switchViews(View viewShow, View viewHide) {
        // If either view is null, neither view is changed.
        if (viewShow == null || viewHide == null) {
            return;
        }
        viewShow.setVisibility(View.VISIBLE);
        viewHide.setVisibility(View.GONE);
    }

}
