/*
 * Base fragment that places a shared loading and no-data overlay behind each subclass's own
 * layout. onCreateView inflates the shared frame, adds the view for getLayoutId on top of it and
 * binds views against the combined tree. showLoading2 brings the overlay forward with a looping
 * animation. showNoData swaps in a static image with an optional clickable retry text.
 * hideLoadingWithReveal hides the overlay and, on API 21 and later, plays a circular reveal on a
 * given view after its next layout pass.
 */
package com.sylera.ishow.base;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylera.ishow.R;
import com.sylera.ishow.callback.StateListener;

/**
 * Wraps each subclass layout in fragment_base_solnotor, which holds the shared loading and no-data
 * view bound below.
 */
public abstract class BaseLoadFragment extends BaseFragment {
    protected StateListener loadListener;

    public void setLoadListener(StateListener l) {
        this.loadListener = l;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout contentLayout = (FrameLayout) inflater.inflate(R.layout.fragment_base_solnotor, container, false);
        int layoutId = getLayoutId();
        // A layout id of 0 means the fragment shows only the shared frame.
        if (layoutId != 0) {
            // Inflated without a parent, so the root's own layout params are dropped and replaced
            // by the WRAP_CONTENT params below.
            View contentView = inflater.inflate(layoutId, null);
            contentLayout.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Binding runs after addView so that ids from both the shared layout and the subclass
        // layout resolve.
        ButterKnife.bind(this, contentLayout);
        return contentLayout;
    }

    protected abstract int getLayoutId();

    @BindView(R.id.iv_loading)
    ImageView mIvLoading;
    @BindView(R.id.tv_loading)
    TextView mTvLoading;
    @BindView(R.id.loading_view)
    LinearLayout mLoadingView;

    protected void showLoading2(String text) {
        mLoadingView.setVisibility(View.VISIBLE);
        // The content view was added after the overlay, so bringToFront is needed to draw the
        // overlay above it.
        mLoadingView.bringToFront();
        // Clears the button background and click listener that showNoData may have set.
        mTvLoading.setBackgroundDrawable(null);
        mTvLoading.setText(text);
        mTvLoading.setOnClickListener(null);
        // The animation is loaded once and reused; setOneShot(false) makes it loop until stopped.
        if (loadingAnim == null) {
            loadingAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.solnotor_loading_anim);
            loadingAnim.setOneShot(false);
        }
        mIvLoading.setBackgroundDrawable(loadingAnim);
        loadingAnim.start();
    }

    protected void showDefaultLoading() {
        showLoading2("拼命加载中...");
    }


    private AnimationDrawable loadingAnim;

    protected void hideLoadingWithReveal(final View view) {
        mLoadingView.setVisibility(View.GONE);

        if (loadingAnim != null) {
            loadingAnim.stop();
        }

        // The reveal waits for the next layout change so the view has a real size; the listener
        // removes itself, so the reveal runs once, and never if no layout change happens.
        if (view != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    revealView(view);
                }
            });
        }
    }

    protected void hideLoading() {
        hideLoadingWithReveal(null);
    }

    protected void showNoData(String text, View.OnClickListener listener) {
        mLoadingView.setVisibility(View.VISIBLE);
        if (loadingAnim != null) {
            loadingAnim.stop();
        }
        // Stops the animation first, then shows the static no-data image.
        mIvLoading.setBackgroundResource(R.drawable.solnotor_no_data);
        mLoadingView.bringToFront();
        mTvLoading.setText(text);
        mTvLoading.setBackgroundDrawable(null);
        mTvLoading.setOnClickListener(listener);
        // Only a clickable text gets the button background; without a listener, the background
        // stays cleared.
        if (listener != null) {
            mTvLoading.setBackgroundResource(R.drawable.solnotor_loginnow_normal);
        }
    }

    protected void showNoDataText(String text) {
        showNoData(text, null);
    }

    @TargetApi(21)
    private void revealView(View view) {
        if (view == null)
            return;
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;
        // The radius reaches the farthest corner from the center. For a 400x300 view: cx=200,
        // cy=150 and hypot(200, 150) = 250.
        float finalRadius = (float) Math.hypot(Math.max(cx, view.getWidth() - cx), Math.max(cy, view.getHeight() - cy));
        Animator anim =
                ViewAnimationUtils.createCircularReveal(view, cx, cy, 0, finalRadius);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        anim.setDuration(500);
        anim.start();
    }
}
