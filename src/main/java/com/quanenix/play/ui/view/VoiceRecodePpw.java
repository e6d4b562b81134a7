/*
 * Bottom-anchored dialog for press-and-hold voice recording, which then hands off to a voice-style
 * chooser. Pressing the speak button starts AudioRecorder and replaces the idle hopping animation
 * with a recording frame animation. Releasing after more than 2 s, or holding for 15 s, stops the
 * recording with true and opens a shared VoiceStylePpw. Releasing within 2 s discards the
 * recording with false and restores the idle state. mStart, mReleased and the delayed
 * RecodeRunnable together decide which path a gesture takes.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.audio.AudioRecorder;
import com.quanenix.play.ui.view.dialog.BaseDialog;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import java.io.File;

public class VoiceRecodePpw extends BaseDialog implements View.OnTouchListener {

    /**
     * Created on the constructing thread, so the 15 s timeout runs on that thread's looper.
     */
    private Handler mHandler     = new Handler();
    private long    mStart;
    /**
     * Read by RecodeRunnable; true means the gesture has already ended, so a pending timeout does
     * nothing.
     */
    private boolean mReleased    = false;

    /**
     * Timeout task posted on each press; after 15 s of holding it opens the chooser itself, so the
     * recording ends without a release.
     */
    class RecodeRunnable implements Runnable {
        @Override
        public void run() {
            if (!mReleased) {
                showVoiceStyle();
            }
        }
    }

    private RecodeRunnable             mRecideRunnable;
    @BindView(R.id.tv_title)
    TextView                           mTvTitle;
    @BindView(R.id.iv_speak_status)
    ImageView                          mIvSpeakStatus;
    @BindView(R.id.tv_start_speak)
    ImageView                          mTvStartSpeak;
    @BindView(R.id.tv_last_voice)
    TextView                           mTvLastVoice;
    private VoiceStylePpw              mStylePpw;
    private VoiceStylePpw.OnVoiceChooseListener mListener;
    private Context                    mContext;
    private AnimationDrawable          mVoiceAnim;
    private AnimationDrawable          mIvVoiceAnim;
    /**
     * Idle animation on the status image; changeStatusUI stops it while recording and reset starts
     * it again.
     */
    private final ObjectAnimator mAnimator;

    public VoiceRecodePpw(Context context, VoiceStylePpw.OnVoiceChooseListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_InputMethod;
        getWindow().getAttributes().width = ScreenUtils.screenWidth;
        getWindow().getAttributes().height = context.getResources().getDimensionPixelOffset(R.dimen
                .dp_235);
        // mTvStartSpeak and mIvSpeakStatus are set by ButterKnife.bind in getView, which must
        // already have run here or these calls fail on null.
        mTvStartSpeak.setOnTouchListener(this);

        // Keyframes 0, 0, -20, 0, -10, 0, 0 over 2000 ms give hops of 20 px and 10 px; REVERSE
        // plays every other cycle backwards, and INFINITE keeps it running until cancelled.
        mAnimator = ObjectAnimator.ofFloat(mIvSpeakStatus, "translationY", 0f, 0f, -20f, 0f, -10f, 0f, 0f);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setDuration(2000);
        mAnimator.start();

    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.ppw_voice_recode, null);
        // Binding against this view sets the fields to the views of this inflated layout.
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_last_voice})
    public void onClick() {
        dismiss();
        if (mStylePpw == null) {
            mStylePpw = new VoiceStylePpw(mContext, mListener);
        }
        mStylePpw.setConfig();
        if (!mStylePpw.isShowing()) {
            mStylePpw.show();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Example: pressing at t=0 and releasing at 1500 ms takes the short branch and discards
        // the recording. Releasing at 5000 ms stops with true and opens the chooser. Holding past
        // 15000 ms lets RecodeRunnable open it first, and the later release matches neither
        // branch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mReleased = false;
                mStart = System.currentTimeMillis();
                AudioRecorder.getInstance().startRecording();
                mRecideRunnable = new RecodeRunnable();
                mHandler.postDelayed(mRecideRunnable, 15000);
                changeStatusUI();
                break;
            case MotionEvent.ACTION_UP:
                long end = System.currentTimeMillis();
                // The pending timeout is cancelled first, so it cannot also fire after this
                // release.
                mHandler.removeCallbacks(mRecideRunnable);
                if ((end - mStart) <= 2000) {
                    mReleased = true;
                    ToastUtils.showToast("说话之间太短");
                    reset();
                    AudioRecorder.getInstance().stopRecording(false);
                } else if ((end - mStart) < 15000) {
                    mReleased = true;
                    showVoiceStyle();
                }
                break;
        }
        // Consuming every event keeps the touch stream coming to this listener, so the matching
        // ACTION_UP arrives.
        return true;
    }

    private void changeStatusUI() {
        // Stops the idle hop before the recording frames are shown in the same image.
        mAnimator.cancel();
        mAnimator.end();
        mIvSpeakStatus.clearAnimation();
        mTvTitle.setText("");
        // A fresh drawable is loaded on each press and kept in mVoiceAnim, so reset and dismiss
        // can stop it.
        mVoiceAnim = (AnimationDrawable) mContext.getResources().getDrawable(R.drawable.anim_list_voice_recode);
        mIvSpeakStatus.setImageDrawable(mVoiceAnim);
        mVoiceAnim.start();

    }

    public void reset() {
        mAnimator.start();
        mTvTitle.setText("随便说几句吧~");
        mIvSpeakStatus.setImageResource(R.drawable.dialogbox);
        if (mVoiceAnim != null) {
            mVoiceAnim.stop();
        }
        // The last-voice button is shown and clickable only when a file exists at
        // AudioRecorder.originalPath; INVISIBLE keeps its space in the layout.
        File file = new File(AudioRecorder.originalPath);
        mTvLastVoice.setVisibility(file.exists() ? View.VISIBLE : View.INVISIBLE);
        mTvLastVoice.setClickable(file.exists());
    }

    @Override
    public void dismiss() {
        // Animations are stopped after the base dismiss on every close, including the one that
        // showVoiceStyle and onClick trigger.
        super.dismiss();
        if (mVoiceAnim != null) {
            mVoiceAnim.stop();
        }
        mAnimator.cancel();
        mAnimator.end();
    }

    public void showVoiceStyle() {
        dismiss();
        AudioRecorder instance = AudioRecorder.getInstance();
        // Stopping with true keeps the recording, unlike the false used for a press that is too
        // short.
        instance.stopRecording(true);
        if (mStylePpw == null) {
            mStylePpw = new VoiceStylePpw(mContext, mListener);
        }
        mStylePpw.setConfig();
        if (!mStylePpw.isShowing()) {
            mStylePpw.show();
        }
    }
}
