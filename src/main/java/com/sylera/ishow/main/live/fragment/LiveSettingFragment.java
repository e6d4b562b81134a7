/*
 * Screen of settings shown before going live, with two check boxes and four buttons. The view and
 * the EventPresenter are built again on each onCreateView, with the fragment set as the
 * presenter's view. Check-box listeners are attached in onActivityCreated. onClick sends button
 * taps to the presenter, except the return button, which finishes the host. Each check-box change
 * goes both to the presenter and to the hosting LiveRoomActivity.
 */
package com.sylera.ishow.main.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseFragment;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.main.live.presenter.EventPresenter;
import com.sylera.ishow.main.live.view.LiveEmptyView;

/**
 * 开播前设置页
 */
public class LiveSettingFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, LiveEmptyView {
    @BindView(R.id.chx_makebeauty)
    CheckBox chxMakebeauty;
    @BindView(R.id.chx_setaudio)
    CheckBox chxAudio;
    private View rootView;
    private EventPresenter presenter;
    /**
     * Passed to presenter.postMute when the begin-live view is tapped. It starts as false.
     */
    private boolean isLiving = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_live_setting_solnotor, container, false);
        ButterKnife.bind(this, rootView);
        // A new presenter is made each time the view is created, and this fragment is given to it
        // as its view.
        presenter = new EventPresenter();
        presenter.setModel(this);
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The listeners are attached only after the check boxes are bound. onCheckedChanged fires
        // only on a change, so the layout's first checked state is never reported.
        chxMakebeauty.setOnCheckedChangeListener(this);
        chxAudio.setOnCheckedChangeListener(this);
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void hidenLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    /**
     * ButterKnife routes all four ids here. Return finishes the host activity, and each other id
     * makes one presenter call: sharelive calls postSwitch, switchcamera calls postRoomClose, and
     * begin_live calls postMute(isLiving).
     */
    @OnClick({R.id.btn_returnback, R.id.btn_sharelive, R.id.btn_switchcamera, R.id.bg_begin_live})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_returnback:
                getHostActivity().finish();
                break;
            case R.id.btn_sharelive:
                presenter.postSwitch();
                break;
            case R.id.btn_switchcamera:
                presenter.postRoomClose();
                break;
            case R.id.bg_begin_live:
                presenter.postMute(isLiving);
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each check box calls the presenter and also sets beauty or audio on the host. The host
        // must be a LiveRoomActivity, or the cast throws ClassCastException.
        switch (buttonView.getId()) {
            case R.id.chx_makebeauty://设置美颜
                presenter.postLiveStart(isChecked);
                ((LiveRoomActivity) getHostActivity()).setBeauty(isChecked);
                break;
            case R.id.chx_setaudio://开启麦克风
                presenter.postLiveStop(isChecked);
                ((LiveRoomActivity) getHostActivity()).setAudio(isChecked);
                break;
        }
    }
}
