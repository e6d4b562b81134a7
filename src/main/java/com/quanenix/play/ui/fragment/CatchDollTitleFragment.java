/*
 * Provides the title bar of the catch-doll screen with a close button and a feedback button. Close
 * asks the hosting CatchDollActivity to confirm the exit. Feedback shows one DollFeedbackDialog,
 * built on first use and reused afterwards.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quanenix.play.R;
import com.quanenix.play.ui.activity.CatchDollActivity;
import com.quanenix.play.ui.view.dialog.DollFeedbackDialog;
import com.quanenix.play.utils.DialogUtils;

public class CatchDollTitleFragment extends BaseFragment {
    @BindView(R.id.btn_cdoll_close)
    ImageButton mBtnCdollClose;
    @BindView(R.id.btn_cdoll_feedback)
    ImageButton mBtnCdollFeedback;
    private DollFeedbackDialog feedbackDialog;
    /**
     * Kept so the view bindings can be released when the view is destroyed.
     */
    private Unbinder mUnbinder;
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catchdoll_title, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check and the reset make sure each binding is released only once.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @OnClick({R.id.btn_cdoll_close, R.id.btn_cdoll_feedback})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cdoll_close:
                // The cast works only when this fragment is hosted in a CatchDollActivity.
                CatchDollActivity catchDollActivity = (CatchDollActivity)getAttachedActivity();
                catchDollActivity.confirmExit();
                break;
            case R.id.btn_cdoll_feedback:
                // Later taps show the same dialog again instead of building a new one.
                if(feedbackDialog == null){
                    feedbackDialog = new DollFeedbackDialog(getAttachedActivity());
                }
                DialogUtils.showDialog(feedbackDialog);
                break;
        }
    }
}
