/*
 * Hosts a camera preview for live recording and starts publishing a stream after a countdown.
 * onCreateView binds the layout and subscribes the fragment to the event bus. onActivityCreated
 * then creates the submit presenter and adds a LiveCameraView to the container. Lifecycle
 * callbacks start, stop, pause and resume the preview. setStreamInfo builds the publish parameters
 * and starts a three-step countdown whose ticks call startLive. A successful publish submits the
 * form through the presenter, which reports back through the LiveStateView callbacks that set
 * liveStarted.
 */
package com.sylera.ishow.main.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseFragment;
import com.sylera.ishow.main.live.presenter.SubmitPresenter;
import com.sylera.ishow.main.live.bean.LiveInitBean;
import com.sylera.ishow.main.live.view.LiveStateView;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.model.PublishParams;
import com.sylera.ishow.uitls.CountdownTimer;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.uitls.LoginUtil;
import com.sylera.ishow.uitls.ToastUtil;
import com.sylera.ishow.view.camera.LiveCameraView;

import org.greenrobot.eventbus.Subscribe;

public class VideoRecordFragment extends BaseFragment implements LiveStateView {

    @BindView(R.id.fl_container)
    FrameLayout flContainer;
    @BindView(R.id.tv_countdown)
    TextView mCountDownTv;
    /**
     * Null until initCameraView runs with a host activity; every camera call below checks for
     * null, so calls made before then are ignored.
     */
    private LiveCameraView cameraView;
    private SubmitPresenter presenter;
    private PublishParams publishParams;
    /**
     * Set by the presenter callbacks showLiveStart and showLiveStop, and cleared when publishing
     * fails; read by isLive.
     */
    private boolean liveStarted;
    private LiveInitBean liveInit;
    private String streamUrl;
    /**
     * Kept here so the choice survives a pause: onResume reapplies it to the camera view.
     */
    private Boolean audioEnabled = true;//默认开启音频

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_record_solnotor, null);
        ButterKnife.bind(this, view);
        EventUtil.register(this);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new SubmitPresenter();
        presenter.setModel(this);
        initCameraView();
    }

    private void initCameraView() {
        // When getHostActivity returns null, no camera is created and cameraView stays null.
        if (getHostActivity() != null) {
            cameraView = new LiveCameraView(getActivity());
            flContainer.addView(cameraView);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (cameraView != null) {
            cameraView.startPreview();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (cameraView != null) {
            cameraView.stopPreview();
        }
    }

    public boolean startPublish(PublishParams publishParams) {
        if (cameraView != null) {
            return cameraView.startPublish(publishParams);
        } else {
            return false;
        }
    }

    public void releaseCamera() {
        if (cameraView != null) {
            cameraView.stopPublish();
        }
    }

    /**
     * Code 1001 passes a Boolean to setFliter, 1002 stores a Boolean as the audio flag and applies
     * it, 1003 switches the camera, and any other code is ignored. The payload cast throws if the
     * event carries something other than a Boolean.
     */
    @Subscribe
    public void onVideoEvent(Event event) {
        switch (event.code) {
            case 1001:
                if (cameraView != null) {
                    cameraView.setFliter((Boolean) event.subscribe);
                }
                break;
            case 1002:
                audioEnabled = (Boolean) event.subscribe;
                if (cameraView != null) {
                    cameraView.setAudioEnable(audioEnabled);
                }
                break;
            case 1003:
                if (cameraView != null) {
                    cameraView.switchCamera();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Publishing is stopped here, not in onStop, which only stops the preview.
        releaseCamera();
        EventUtil.unregister(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        if(cameraView != null){
            cameraView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(cameraView != null){
            cameraView.resume();
        }
        // Runs after resume so the camera gets the audio flag last set through event 1002, or true
        // by default.
        if (cameraView != null) {
            cameraView.setAudioEnable(audioEnabled);
        }
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamInfo(final String url, final LiveInitBean bean) {
        streamUrl = url;
        liveInit = bean;
        // With a null bean only the url and bean fields change: no parameters are built and no
        // countdown starts, and a later startLive returns early.
        if (liveInit == null) return;
        publishParams = new PublishParams();
        publishParams.mValueParams = new PublishParams.ValueParams();
        publishParams.url = url;
        // The key and value come from the bean's params, which must be non-null here.
        publishParams.mValueParams.setKey(liveInit.getParams().getKey());
        publishParams.mValueParams.setValue(liveInit.getParams().getValue());
        startCountdown();
    }

    // 开始直播
    public void startLive( ) {
        if (liveInit == null)
            return;
        // startPublish also returns false when there is no camera view, which leads to the same
        // failure toast.
        if (startPublish(publishParams)) {
            // Submits with the account id, host and token; liveStarted becomes true only later,
            // through the showLiveStart callback.
            presenter.submitForm(LoginUtil.getAccountId(), liveInit.getHost(), liveInit.getToken());
        } else {
            ToastUtil.showToast(getActivity(), "开播失败");
            liveStarted = false;
        }
    }

    public boolean isLive() {
        return liveStarted;
    }

    public void startCountdown() {
        // Counts down from 3 on the countdown label. The set handed to the timer scales the label
        // from 3x down to nothing around its centre while fading it from opaque to transparent.
        CountdownTimer countdownTimer = new CountdownTimer(mCountDownTv, 3);
        ScaleAnimation scaleAnimation = new ScaleAnimation(3, 0, 3, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        // false keeps each animation's own interpolator instead of making them share one.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        countdownTimer.setAnimation(animationSet);
        countdownTimer.setListener(new CountdownTimer.CountdownListener() {
            @Override
            public void onFinish(CountdownTimer timer) {
                animateCountdownOut();
            }

            @Override
            public void onTick() {
                startLive();
            }
        });
        countdownTimer.start();
    }

    public void animateCountdownOut() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
    }

    @Override
    public void hidenLoading() {
    }

    @Override
    public void showLoading(String message) {
    }

    @Override
    public void showLiveStart() {
        liveStarted = true;
    }

    @Override
    public void showLiveStop() {
        liveStarted = false;
    }

    @Override
    public void showToast(String message) {
    }
}
