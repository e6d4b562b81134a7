/*
 * Uses one card view built in code to show the user at showingIndex of the caller's list, and lets
 * touches on the panel drag that card sideways. On release, a drag wider than a quarter of the
 * panel advances the index, tells the listener which way the card went, and shows the next user. A
 * shorter drag snaps the card back, and a release within the touch slop counts as a click. Once
 * the index passes the end of the list, the card is hidden and touches fall back to the default
 * handling. The list is kept by reference, and its size is read on each show.
 */
package com.quanenix.play.ui.view.socialization;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.model.PairUserModel;

import java.util.List;

/**
 * The pairing cards: one user at a time, showing the avatar and nickname. Dragging the card
 * sideways past a quarter of the panel throws it out (left = VANISH_TYPE_LEFT, right =
 * VANISH_TYPE_RIGHT) and shows the next user; a tap without a drag is an item click. The list
 * handed to fillData is read live, so users the caller appends later come up in turn.
 */
public class CardSlidePanel extends FrameLayout {

    public static final int VANISH_TYPE_LEFT = 0;
    public static final int VANISH_TYPE_RIGHT = 1;

    public interface CardSwitchListener {
        void onShow(int index);

        void onCardVanish(int index, int type);

        void onItemClick(View cardView, int index);
    }

    private CardSwitchListener cardSwitchListener;
    private List<PairUserModel> dataList;
    private int showingIndex;
    private LinearLayout cardView;
    private ImageView ivHead;
    private TextView tvName;
    private float downX;
    /**
     * This is the smallest move the system treats as a drag; a release closer than this counts as
     * a click.
     */
    private final int touchSlop;

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        cardView = new LinearLayout(context);
        cardView.setOrientation(LinearLayout.VERTICAL);
        cardView.setGravity(Gravity.CENTER);
        ivHead = new ImageView(context);
        tvName = new TextView(context);
        // Weight 1 with zero height lets the avatar fill whatever space the nickname text leaves.
        cardView.addView(ivHead, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        cardView.addView(tvName);
        // The card stays hidden until fillData finds a user to show.
        cardView.setVisibility(GONE);
        addView(cardView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCardSwitchListener(CardSwitchListener cardSwitchListener) {
        this.cardSwitchListener = cardSwitchListener;
    }

    public void fillData(List<PairUserModel> dataList) {
        this.dataList = dataList;
        // Every new list starts again from the first user.
        showingIndex = 0;
        showCard();
    }

    public void showNodata() {
        cardView.setVisibility(GONE);
    }

    private void showCard() {
        cardView.setTranslationX(0);
        // A null list, or an index past the end, hides the card without calling onShow.
        if (dataList == null || showingIndex >= dataList.size()) {
            cardView.setVisibility(GONE);
            return;
        }
        PairUserModel user = dataList.get(showingIndex);
        tvName.setText(user.getNickname());
        Glide.with(getContext()).load(user.getHead()).into(ivHead);
        cardView.setVisibility(VISIBLE);
        if (cardSwitchListener != null) {
            cardSwitchListener.onShow(showingIndex);
        }
    }

    private void vanish(int type) {
        int index = showingIndex;
        // The index moves on before the listener hears which card left.
        showingIndex++;
        if (cardSwitchListener != null) {
            cardSwitchListener.onCardVanish(index, type);
        }
        // If the listener hid the card during onCardVanish, for example through showNodata, it
        // stays hidden; otherwise the next user, or the hidden end state, follows.
        if (cardView.getVisibility() == VISIBLE) {
            showCard();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no card shown, the panel does not consume the gesture.
        if (cardView.getVisibility() != VISIBLE) {
            return super.onTouchEvent(event);
        }
        // This value only matters after ACTION_DOWN has stored downX; on the down event itself it
        // is ignored.
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                // Consuming the down event is what makes the later move and up events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                cardView.setTranslationX(dx);
                return true;
            case MotionEvent.ACTION_UP:
                // For example, a 1080 px panel needs more than 270 px of drag, and a positive dx
                // (to the right) gives VANISH_TYPE_RIGHT.
                if (Math.abs(dx) > getWidth() / 4f) {
                    vanish(dx > 0 ? VANISH_TYPE_RIGHT : VANISH_TYPE_LEFT);
                } else {
                    cardView.setTranslationX(0);
                    if (Math.abs(dx) < touchSlop && cardSwitchListener != null) {
                        // Reports the index that is still showing, since a click does not advance
                        // it.
                        cardSwitchListener.onItemClick(cardView, showingIndex);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                cardView.setTranslationX(0);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
