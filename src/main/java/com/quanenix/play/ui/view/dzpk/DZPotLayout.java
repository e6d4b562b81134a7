/*
 * Shows up to six pot amounts in fixed containers and gives their positions for chip animations.
 * The two-argument constructor inflates the layout and indexes the containers 0 to 5 in
 * mPotsArray. setPots fills the first containers with the given amounts, fading in any that were
 * hidden, and hides the ones beyond the pot count; reset hides the containers the last setPots
 * showed.
 */
package com.quanenix.play.ui.view.dzpk;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;

public class DZPotLayout extends RelativeLayout {
    private SparseArray<DZGoldContainer> mPotsArray = new SparseArray<>();
    /**
     * Containers shown by the latest setPots, keyed by amount; reset hides just these.
     */
    private SparseArray<DZGoldContainer> mPotsShow = new SparseArray<>();
    @BindView(R.id.dz_container_1)
    DZGoldContainer mDzContainer1;
    @BindView(R.id.dz_container_2)
    DZGoldContainer mDzContainer2;
    @BindView(R.id.dz_container_3)
    DZGoldContainer mDzContainer3;
    @BindView(R.id.dz_container_4)
    DZGoldContainer mDzContainer4;
    @BindView(R.id.dz_container_5)
    DZGoldContainer mDzContainer5;
    @BindView(R.id.dz_container_6)
    DZGoldContainer mDzContainer6;

    public DZPotLayout(Context context) {
        super(context);
    }

    public DZPotLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.layout_dz_pot, this);
        ButterKnife.bind(this);
        mPotsArray.put(0, mDzContainer1);
        mPotsArray.put(1, mDzContainer2);
        mPotsArray.put(2, mDzContainer3);
        mPotsArray.put(3, mDzContainer4);
        mPotsArray.put(4, mDzContainer5);
        mPotsArray.put(5, mDzContainer6);
    }

    public void setPots(int[] pots, boolean isOpt) {
        // Null or empty input leaves the current pots as they are.
        if (pots == null || pots.length == 0) return;
        mPotsShow.clear();
        // Only six containers exist, so any amounts past the sixth are ignored.
        for (int i = 0; i < 6; i++) {
            DZGoldContainer container = mPotsArray.valueAt(i);
            if (i < pots.length) {
                int gold = pots[i];
                // isOpt is passed through to the container along with the amount.
                container.addGoldWithNum(gold, isOpt);
                if (container.getVisibility() != VISIBLE) {
                    container.setVisibility(VISIBLE);
                    ViewAnimator.animate(container).fadeIn().duration(800).start();
                }
                mPotsShow.put(gold, container);
            } else {
                if (container.getVisibility() != VISIBLE) return;
                container.setVisibility(GONE);
            }
        }
    }

    public DZGoldContainer potAtIndex(int index) {
        // Keys are 0 to 5 in order, so valueAt(index) is the container at that index.
        return mPotsArray.valueAt(index);
    }

    public void reset() {
        for (int i = 0; i < mPotsShow.size(); i++) {
            DZGoldContainer dzGoldContainer = mPotsShow.valueAt(i);
            dzGoldContainer.setVisibility(GONE);
        }
        mPotsShow.clear();
    }

    public float[] getLoc(int index) {
        float[] loc = new float[2];
        DZGoldContainer container = potAtIndex(index);
        // Container x and y are relative to this layout, so adding the layout's own x and y gives
        // a point in its parent's coordinates, e.g. a layout at x 100 with a container at x 40
        // gives 140.
        loc[0] = getX() + container.getX();
        loc[1] = getY() + container.getY();
        return loc;
    }
}
