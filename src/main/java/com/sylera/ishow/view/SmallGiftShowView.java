/*
 * Hosts the small-gift layout at the bottom of this container and moves it between three heights.
 * Construction inflates the layout, caches its gift and text views, makes both gift views fully
 * transparent and places the content at the hidden margin. setState then switches among hidden,
 * half and full by changing only the content's bottom margin. Callers reach the inner views
 * through the getters.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylera.ishow.R;

public class SmallGiftShowView extends RelativeLayout {

    private GiftEffectView giftOne;
    private GiftEffectView giftTwo;
    private TextView lelefanText;
    private TextView lelefanTextSecond;
    private LinearLayout llLlf;
    private LinearLayout contentView;
    private RelativeLayout lelefanContainer;

    /**
     * Bottom margins in pixels for each state, read once from dimension resources.
     */
    private int hiddenMargin;
    private int halfMargin;
    private int fullMargin;

    /**
     * Starts at STATE_HIDDEN, which matches the margin set in initViews.
     */
    private int state = 0;

    public static final int STATE_HIDDEN = 0;
    public static final int STATE_HALF = 1;
    public static final int STATE_FULL = 2;

    public SmallGiftShowView(Context context) {
        this(context, null);
    }

    public SmallGiftShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmallGiftShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public GiftEffectView getGiftOne() {
        return giftOne;
    }

    public GiftEffectView getGiftTwo() {
        return giftTwo;
    }

    public TextView getmLenText() {
        return lelefanText;
    }

    public TextView getmLenText1() {
        return lelefanTextSecond;
    }

    public LinearLayout getLlLlf() {
        return llLlf;
    }

    public RelativeLayout getmLenContainer() {
        return lelefanContainer;
    }

    private void initViews() {
        // Inflated without a parent, so the layout params built below apply when it is added.
        contentView = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.item_small_gift_solnotor, null, false);

        RelativeLayout.LayoutParams contentLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        // Anchored to the bottom, so a larger bottom margin lifts the content higher.
        contentLp.addRule(ALIGN_PARENT_BOTTOM);

        hiddenMargin = getContext().getResources().getDimensionPixelSize(R.dimen.px_426);
        halfMargin = getContext().getResources().getDimensionPixelSize(R.dimen.px_620);
        int fullOffset = getContext().getResources().getDimensionPixelSize(R.dimen.px_312);
        // The full margin sits one px_312 offset beyond the half margin.
        fullMargin = halfMargin + fullOffset;

        contentLp.bottomMargin = hiddenMargin;

        giftOne = (GiftEffectView) contentView.findViewById(R.id.gift_one);
        giftTwo = (GiftEffectView) contentView.findViewById(R.id.gift_two);
        lelefanText = (TextView) contentView.findViewById(R.id.lelefan_text);
        lelefanTextSecond = (TextView) contentView.findViewById(R.id.lelefan_text1);
        lelefanContainer = (RelativeLayout) contentView.findViewById(R.id.lelefan_container);
        llLlf = (LinearLayout) contentView.findViewById(R.id.ll_llf);

        // Both gift views start fully transparent.
        giftOne.setAlpha(0.0f);
        giftTwo.setAlpha(0.0f);

        addView(contentView, contentLp);
    }

    public void setState(int state) {
        // Requesting the current state skips the layout update.
        if (this.state == state) {
            return;
        }
        switch (state) {
            case STATE_HIDDEN:
                this.state = STATE_HIDDEN;
                setMargin(hiddenMargin);
                break;
            case STATE_HALF:
                this.state = STATE_HALF;
                setMargin(halfMargin);
                break;
            case STATE_FULL:
                this.state = STATE_FULL;
                setMargin(fullMargin);
                break;
            // Unknown values leave both the state and the margin unchanged.
            default:
                break;
        }
    }

    private void setMargin(int margin) {
        // Setting the params again is what triggers a new layout pass with the changed margin.
        RelativeLayout.LayoutParams contentLp = (LayoutParams) contentView.getLayoutParams();
        contentLp.bottomMargin = margin;
        contentView.setLayoutParams(contentLp);
    }
}
