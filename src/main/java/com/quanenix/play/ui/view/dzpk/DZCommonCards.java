/*
 * Manages the five shared card slots. setCards reveals and flips one slot per value and records a
 * value-to-view mapping in a SparseArray. setwinCards dims the recorded views that are not removed
 * as winners. reset undoes the dimming, empties the record and turns every slot back to the hidden
 * poker drawable. setwinCards and the restoring part of reset only reach views recorded by
 * setCards, so they depend on it having run first.
 */
package com.quanenix.play.ui.view.dzpk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.utils.anim.GoldAnimator;

public class DZCommonCards extends LinearLayout {
    @BindView(R.id.common_card_1)
    ImageView mCommonCard1;
    @BindView(R.id.common_card_2)
    ImageView mCommonCard2;
    @BindView(R.id.common_card_3)
    ImageView mCommonCard3;
    @BindView(R.id.common_card_4)
    ImageView mCommonCard4;
    @BindView(R.id.common_card_5)
    ImageView mCommonCard5;

    /**
     * Keyed by card value, so if two slots hold the same value, only the later view is kept.
     */
    private SparseArray<ImageView> mImageViewSparseArray = new SparseArray<>();


    public DZCommonCards(Context context) {
        super(context);
    }

    public DZCommonCards(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.layout_dz_common_cards, this);
        ButterKnife.bind(this);
    }

    public ImageView getCommonCard1() {
        return mCommonCard1;
    }

    public ImageView getCommonCard2() {
        return mCommonCard2;
    }

    public ImageView getCommonCard3() {
        return mCommonCard3;
    }

    public ImageView getCommonCard4() {
        return mCommonCard4;
    }

    public ImageView getCommonCard5() {
        return mCommonCard5;
    }

    public void reset() {
        // Restores scale and alpha before clearPoker, because only views still in the map can be
        // found. A card dimmed to 0.5 alpha is caught by the alpha check.
        for (int i=0;i<mImageViewSparseArray.size();i++){
            ImageView image = mImageViewSparseArray.valueAt(i);
            if (image != null && image.getAlpha() != 1.0f){
                image.setAlpha(1.0f);
                image.setScaleX(1.0f);
                image.setScaleY(1.0f);
            }
        }
        clearPoker();
        mCommonCard1.setVisibility(GONE);
        mCommonCard2.setVisibility(GONE);
        mCommonCard3.setVisibility(GONE);
        mCommonCard4.setVisibility(GONE);
        mCommonCard5.setVisibility(GONE);
        mCommonCard1.setImageResource(R.drawable.poker);
        mCommonCard2.setImageResource(R.drawable.poker);
        mCommonCard3.setImageResource(R.drawable.poker);
        mCommonCard4.setImageResource(R.drawable.poker);
        mCommonCard5.setImageResource(R.drawable.poker);
    }

    public void setCards(int[] pookers) {
        // Slot i takes pookers[i]. More than five entries leaves imageView null at index 5. Each
        // value is 1-based for flipImageFrame, so 1 selects frame 0.
        for (int i = 0; i < pookers.length; i++) {
            ImageView imageView = null;
            if (i == 0) {
                imageView = mCommonCard1;
            }
            if (i == 1) {
                imageView = mCommonCard2;
            }
            if (i == 2) {
                imageView = mCommonCard3;
            }
            if (i == 3) {
                imageView = mCommonCard4;
            }
            if (i == 4) {
                imageView = mCommonCard5;
            }
            imageView.setVisibility(VISIBLE);
            GoldAnimator.flipImageFrame(imageView, pookers[i] - 1);
            putPoker(pookers[i], imageView);
        }
    }

    public void putPoker(int id, ImageView imageView) {
        mImageViewSparseArray.put(id, imageView);
    }

    public void clearPoker() {
        mImageViewSparseArray.clear();
    }

    public void setwinCards(int[] wincard, int[] conmonCards) {
        if (wincard == null || wincard.length == 0)
            return;

        // Removes the winning cards; the cards left over are dimmed.
        for (int ids : conmonCards) {
            for (int win : wincard) {
                if (ids != win) {
                    // A winning value is removed whenever some common value differs from it, so
                    // with at least two distinct common values every winning value leaves the map.
                    // The entries that remain are the ones dimmed below.
                    mImageViewSparseArray.remove(win);
                }
            }
        }
        for (int i = 0; i < mImageViewSparseArray.size(); i++) {
            ImageView imageView = mImageViewSparseArray.valueAt(i);
            imageView.setAlpha(0.5f);
            imageView.setScaleX(0.95f);
            imageView.setScaleY(0.95f);
        }
    }
}
