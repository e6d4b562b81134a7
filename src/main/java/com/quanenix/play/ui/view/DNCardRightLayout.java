/*
 * A card seat that works the same way as the left seat but inflates the right-hand five-card
 * layout. Views are bound by DNCardRightLayout_ViewBinding. openCard flips five 1-based cards,
 * optState toggles the operating highlight and the bouncing arrow, and resultState shows a result
 * text and, for codes 1–4, dims the cards and sets isOver. Taps on the card frame go to the
 * listener given to setClickListener.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.interfs.CardGameView;
import com.quanenix.play.utils.anim.GoldAnimator;

public class DNCardRightLayout extends RelativeLayout implements CardGameView{
    private AnimationDrawable animationDrawable;
    @BindView(R.id.card_1)
    ImageView mCard1;
    @BindView(R.id.card_2)
    ImageView mCard2;
    @BindView(R.id.card_3)
    ImageView mCard3;
    @BindView(R.id.card_4)
    ImageView mCard4;
    @BindView(R.id.card_5)
    ImageView mCard5;
    @BindView(R.id.layout_card)
    FrameLayout mLayoutCard;
    @BindView(R.id.iv_arrow)
    ImageView mIvArrow;
    @BindView(R.id.res_douniu_tv)
    TextView mResDouniuTv;
    private int mState = 0; //0为无、1为操作中
    /**
     * Only resultState ever writes this, to true, so it stays set once a seat has shown a code
     * from 1 to 4.
     */
    private boolean isOver = false;

    public DNCardRightLayout(Context context) {
        super(context);
        init(context);
    }

    public DNCardRightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void init(Context context) {
        inflate(context, R.layout.layout_cards_five_right, this);
        // Must follow inflate, since binding looks up the ids among the children inflated just
        // above.
        ButterKnife.bind(this);
    }

    @Override
    public void openCard(int... poker) {
        // Each value minus one is the frame index, for example card value 13 becomes frame 12. At
        // least five values must be passed.
        GoldAnimator.flipImageFrame(mCard1, poker[0]-1);
        GoldAnimator.flipImageFrame(mCard2, poker[1]-1);
        GoldAnimator.flipImageFrame(mCard3, poker[2]-1);
        GoldAnimator.flipImageFrame(mCard4, poker[3]-1);
        GoldAnimator.flipImageFrame(mCard5, poker[4]-1);
    }

    @Override
    public void optState(int state) {
        mState = state;
        // Only 0 and 1 change the views; other states are recorded in mState with no visual
        // effect.
        switch (state){
            case 0:
                mLayoutCard.setBackgroundDrawable(null);
                mLayoutCard.setForeground(null);
                mIvArrow.setVisibility(GONE);
                break;
            case 1:
                mIvArrow.setVisibility(VISIBLE);
                mLayoutCard.setForeground(null);
                mLayoutCard.setBackgroundResource(R.drawable.caozuozhong);
                GoldAnimator.wobbleTranslation(mIvArrow);
                break;
        }
    }

    @Override
    public void resultState(int resId) {
        // Removes the operating highlight before the result is shown.
        mLayoutCard.setBackgroundDrawable(null);
        mLayoutCard.setForeground(null);
        switch (resId){
            // Codes 1–4 share one branch: white text, cards at half alpha, and the seat flagged as
            // over.
            case 1:
            case 2:
            case 3:
            case 4:
                mResDouniuTv.setTextColor(Color.WHITE);
                mLayoutCard.setAlpha(0.5f);
                isOver = true;
                break;
            case 5:
                mResDouniuTv.setTextColor(Color.parseColor(""));
                break;
        }
        // These lines run for every code, including ones that match no case, and take the text
        // from GoldAnimator by code.
        mResDouniuTv.setVisibility(VISIBLE);
        GoldAnimator.popEffect(mResDouniuTv);
        mResDouniuTv.setText(GoldAnimator.getTextByIndex(resId));
    }

    @Override
    public boolean isOver() {
        return isOver;
    }

    @Override
    public void setCardName(String name) {
        // Used for free-form labels; unlike resultState it leaves the card frame and isOver alone.
        mResDouniuTv.setVisibility(VISIBLE);
        GoldAnimator.popEffect(mResDouniuTv);
        mResDouniuTv.setText(name);
    }

    @Override
    public void setClickListener(OnClickListener listener) {
        mLayoutCard.setOnClickListener(listener);
    }
}
