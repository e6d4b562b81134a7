/*
 * Shows one player as a head image, a name label and a status label. The head switches between a
 * frame animation, read from the view's styled attributes, and a fixed dead image. setUser fills
 * in the name and life state from an AQGameUser, and updateLifeStatus keeps the mDead flag and the
 * head image in step. Head clicks go to the OnClickHeadListener, which gets one of two callbacks
 * depending on that flag. The children are inflated and bound only in onFinishInflate, so every
 * other method needs that to have run first.
 */
package com.quanenix.play.ui.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQGameUser;

public class AnswerPlayerView extends LinearLayout {

    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    /**
     * Read in the constructor from index 0 of the AnswerPlayerView styleable. It is cast to
     * AnimationDrawable, so a drawable of another type there throws ClassCastException. The start
     * and stop methods check it for null.
     */
    private AnimationDrawable mAnimationDrawable;
    private int uid;
    private OnClickHeadListener mListener;
    /**
     * The user last passed to setUser, handed unchanged to both listener callbacks; it is null
     * before setUser.
     */
    private AQGameUser mAQGameUser;
    /**
     * Set only by updateLifeStatus; it decides which listener callback a head click fires.
     */
    private boolean mDead;

    public AnswerPlayerView(Context context) {
        this(context, null);
    }

    public AnswerPlayerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerPlayerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnswerPlayerView);
        mAnimationDrawable = (AnimationDrawable) typedArray.getDrawable(0);
        // The TypedArray must be recycled after reading; the drawable has already been taken out
        // of it.
        typedArray.recycle();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when the view is inflated from XML, so an instance built with
        // the one-argument constructor never gets these children and its bound fields stay null.
        inflate(getContext(), R.layout.view_player, this);
        ButterKnife.bind(this);
        // The head starts on the frame animation; setUser may replace it with the dead image.
        mIvHead.setImageDrawable(mAnimationDrawable);
    }

    public void setUser(AQGameUser user) {
        uid = user.uid;
        mAQGameUser = user;
        mTvName.setText(user.nickname);
        // Only an hp of exactly 0 counts as dead; any other value, negative included, is treated
        // as alive.
        updateLifeStatus(user.hp != 0);
    }

    public boolean dead() {
        return mDead;
    }

    public void starFrameAnim() {
        if (null != mAnimationDrawable && !mAnimationDrawable.isRunning()) {
            mAnimationDrawable.start();
        }
        // The ten keyframes are spread evenly over 3200 ms, about 356 ms apart. The name narrows
        // to 85% width and back four times, with one flat step in the middle of the sequence.
        PropertyValuesHolder propertyValuesHolder = PropertyValuesHolder.ofFloat("scaleX", 1, 0.85f, 1, 0.85f, 1,
                1, 0.85f, 1, 0.85f, 1);
        // scaleY stays at 1, so only the width pulses.
        PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofFloat("scaleY", 1, 1);
        ObjectAnimator.ofPropertyValuesHolder(mTvName, propertyValuesHolder, propertyValuesHolder2).setDuration(3200).start();
        // The status label is hidden while the animation plays; playStatus or readyAnim brings it
        // back.
        mTvStatus.setVisibility(View.INVISIBLE);

    }

    public void stopFrameAnim() {
        if (null != mAnimationDrawable && mAnimationDrawable.isRunning()) {
            mAnimationDrawable.stop();
        }
    }

    /**
     * Only status 1 has any effect; other values leave the label as it was. The label's text is
     * cleared, then it fades in and slides up from one label-height below over 400 ms. Before
     * layout, getHeight is 0, so no slide happens.
     */
    public void playStatus(int status) {
        if (status == 1) {
            mTvStatus.setVisibility(VISIBLE);
            mTvStatus.setAlpha(0);
            mTvStatus.setText("");
            ViewAnimator.animate(mTvStatus)
                    .alpha(0, 1)
                    .translationY(mTvStatus.getHeight(), 0)
                    .duration(400)
                    .start();
        }
    }

    /**
     * Behaves like playStatus for status 1, but any other status hides the label.
     */
    public void readyAnim(int status) {
        if (status == 1) {
            mTvStatus.setVisibility(VISIBLE);
            mTvStatus.setAlpha(0);
            mTvStatus.setText("");
            ViewAnimator.animate(mTvStatus)
                    .alpha(0, 1)
                    .translationY(mTvStatus.getHeight(), 0)
                    .duration(400)
                    .start();
        } else {
            mTvStatus.setVisibility(INVISIBLE);
        }

    }

    @OnClick(R.id.iv_head)
    public void onClick() {
        // With no listener set, a click does nothing.
        if (null != mListener && mDead) {
            mListener.showFuhuoDialog(mAQGameUser);
        } else if (null != mListener && !mDead) {
            mListener.showUserDialog(mAQGameUser);
        }
    }

    public void updateLifeStatus(boolean life) {
        // The flag and the head image are always changed together, so dead() matches what is
        // shown.
        if (life) {
            mDead = false;
            mIvHead.setImageDrawable(mAnimationDrawable);
        } else {
            mDead = true;
            mIvHead.setImageResource(R.drawable.dead_img);
        }
    }

    public void setOnClickHeadListener(OnClickHeadListener listener) {
        this.mListener = listener;
    }


    public interface OnClickHeadListener {
        void showFuhuoDialog(AQGameUser aqGameUser);

        void showUserDialog(AQGameUser aqGameUser);
    }
}
