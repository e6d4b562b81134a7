/*
 * Shows one seat's bet amount with a host marker and a card image. It implements BetPokerCallback
 * so game code can update the amount, toggle each part and read where the card and the bet sit.
 * Two styled attributes read at construction decide whether the marker and card move to the right
 * and whether the card starts hidden. They take effect only after onFinishInflate has inflated the
 * child layout and bound its views.
 */
package com.quanenix.play.ui.view.dzpk;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.interfs.BetPokerCallback;

public class DZBetLayout extends LinearLayout implements BetPokerCallback {

    @BindView(R.id.iv_dz_host)
    ImageView mIvDzHost;
    @BindView(R.id.tv_dz_tz)
    TextView mTvDzTz;
    @BindView(R.id.iv_dz_poker)
    ImageView mIvDzPoker;
    private boolean isHostRight = false;
    private boolean isPokerHiden = false;

    public DZBetLayout(Context context) {
        super(context);
    }

    public DZBetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DZBetLayout);
        // Indexes 0 and 1 are the first two entries of the DZBetLayout styleable. The one-argument
        // constructor skips this step, leaving both flags false.
        isHostRight = array.getBoolean(0, false);
        isPokerHiden = array.getBoolean(1, false);
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are added here rather than in the constructor, so the bound fields stay null
        // until this layout has been inflated from XML. init depends on them.
        inflate(getContext(), R.layout.layout_dz_wz, this);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        if (isHostRight) {
            LayoutParams layoutParams = (LayoutParams) mIvDzHost.getLayoutParams();
            layoutParams.gravity = Gravity.RIGHT;
            layoutParams = (LayoutParams) mIvDzPoker.getLayoutParams();
            layoutParams.gravity = Gravity.RIGHT;
        }
        if (isPokerHiden) {
            mIvDzPoker.setVisibility(GONE);
        }
    }

    @Override
    public void setBetTotal(int total) {
        mTvDzTz.setText(String.valueOf(total));
    }

    @Override
    public View getPokerVew() {
        return mIvDzPoker;
    }


    @Override
    public void setCardName(String cardName) {

    }

    public void setBetBackground(int resId) {
        mTvDzTz.setBackgroundResource(resId);
    }

    @Override
    public float[] getPokerLocation() {

        // Adds this layout's position to the card's position inside it, giving the card's position
        // in this layout's parent; for example, layout x 100 plus card x 20 gives 120. getX
        // includes any translation, unlike getLeft in getBetLocation.
        return new float[]{getX() + mIvDzPoker.getX(), getY() + mIvDzPoker.getY()};
    }

    @Override
    public float[] getBetLocation() {

        return new float[]{getLeft() + mTvDzTz.getLeft(), getTop() + mTvDzTz.getTop()};
    }

    @Override
    public void setPokerVisable(boolean visable) {
        // Returns early when the card already matches. Hiding uses GONE, so the card gives up its
        // space, whereas the bet text only goes INVISIBLE and keeps it.
        if (visable == (this.getPokerVew().getVisibility() == View.VISIBLE))
            return;
        getPokerVew().setVisibility(visable == true ? VISIBLE : GONE);
    }

    @Override
    public void setHostVisable(boolean visable) {
        mIvDzHost.setVisibility(visable == true ? VISIBLE : INVISIBLE);
    }

    @Override
    public boolean isBetVisable() {
        return mTvDzTz.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setBetVisable(boolean visable) {
        if (visable == (this.mTvDzTz.getVisibility() == View.VISIBLE))
            return;
        mTvDzTz.setVisibility(visable == true ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setViewVisable(boolean visable) {
        if (visable == (this.getVisibility() == View.VISIBLE))
            return;
        setVisibility(visable == true ? View.VISIBLE : View.INVISIBLE);
    }
}
