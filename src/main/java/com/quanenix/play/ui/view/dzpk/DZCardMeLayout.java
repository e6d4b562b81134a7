/*
 * Shows the player's own two cards and a name line, starting invisible until a caller reveals it.
 * Card values pick drawables from GoldAnimator.frameResIds.
 */
package com.quanenix.play.ui.view.dzpk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.utils.anim.GoldAnimator;

public class DZCardMeLayout extends LinearLayout {
    @BindView(R.id.dz_card_one)
    ImageView mDzCardOne;
    @BindView(R.id.dz_card_two)
    ImageView mDzCardTwo;
    @BindView(R.id.tv_card_name)
    TextView mTvCardName;

    public DZCardMeLayout(Context context) {
        super(context);
    }

    public DZCardMeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.layout_dz_card_me, this);
        ButterKnife.bind(this);
        // Hidden at creation; DZMeBet.setPokerVisable is one caller that can show it.
        setVisibility(View.INVISIBLE);
    }

    public void setCards(int[] cards) {
        // Null or empty leaves the images unchanged. Any other array needs at least two entries,
        // each 1-based, so the value 1 selects frameResIds[0].
        if (cards == null || cards.length == 0)
            return;
        mDzCardOne.setImageResource(GoldAnimator.frameResIds[cards[0] - 1]);
        mDzCardTwo.setImageResource(GoldAnimator.frameResIds[cards[1] - 1]);
    }

    public void setCardName(String name) {
        mTvCardName.setText(name);
    }
}
