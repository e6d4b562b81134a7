/*
 * Shows an end-of-recording screen with the recorded time and two ripple buttons. newInstance
 * stores the time string in the arguments under video_time, and onCreateView inflates and binds
 * the views. onActivityCreated runs after binding, so the bound views exist there: it reads that
 * argument into the time label and registers the fragment as the ripple-complete listener of both
 * buttons. onRippleComplete then branches on the id of the view that was clicked.
 */
package com.sylera.ishow.main.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseFragment;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.view.RippleView;
import com.solnotor.live.interfaces.IjkLiveInterface;

public class VideoOverFragment extends BaseFragment implements RippleView.OnRippleCompleteListener{

    @BindView(R.id.rv_live_again) RippleView rvLiveAgain;
    @BindView(R.id.rv_video_over) RippleView rvVideoOver;
    @BindView(R.id.tv_video_time) TextView tvVideoTime;

    public static VideoOverFragment newInstance(String time) {
        VideoOverFragment fragment = new VideoOverFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video_time", time);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_videorecord_over_solnotor, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Assumes the fragment was built by newInstance; without arguments, getArguments returns
        // null and this line throws.
        String time = getArguments().getString("video_time");

        tvVideoTime.setText(time);

        rvLiveAgain.setOnRippleCompleteListener(this);
        rvVideoOver.setOnRippleCompleteListener(this);
    }

    @Override
    public void onRippleComplete(RippleView rippleView) {
        // The action fires when the ripple animation completes, not on touch; any other view id
        // falls through with no effect.
        switch (rippleView.getId()){
            case R.id.rv_live_again:
                // Posts event code 1051 on the event bus for other subscribers; this fragment does
                // not handle that code itself.
                EventUtil.postEvent(Event.obtainEvent(1051));
                break;
            case R.id.rv_video_over:
               // Ending closes the host activity and then stops the simulator through the live
               // interface.
               getActivity().finish();
                IjkLiveInterface.stopSimulator();
                break;
        }
    }
}
