/*
 * Shows a pot amount as text together with a stack of chip images. How many chips are visible, and
 * which image is on top, depend on whether the amount is money and how large it is.
 */
package com.quanenix.play.ui.view.dzpk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;

public class DZGoldContainer extends FrameLayout {
    @BindView(R.id.tv_gold_num)
    TextView mTvGoldNum;
    @BindView(R.id.gold_top3)
    ImageView mGoldTop3;
    @BindView(R.id.gold_top2)
    ImageView mGoldTop2;
    @BindView(R.id.gold_top1)
    ImageView mGoldTop1;
    @BindView(R.id.gold_top4)
    ImageView mGoldTop4;
    @BindView(R.id.gold_top5)
    ImageView mGoldTop5;


    public DZGoldContainer(Context context) {
        super(context);
    }

    public DZGoldContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The views exist only after this two-argument constructor; the one-argument constructor
        // leaves every field null.
        inflate(getContext(), R.layout.layout_dz_gold_container, this);
        ButterKnife.bind(this);
    }

    /**
     * num is shown exactly as given. For money, 3000 or less shows chips 3 and 4 with a silver
     * chip 3, while 3001 or more also shows chips 1 and 2 and turns chip 3 gold. Chip 3's image is
     * rewritten on every money call.
     */
    public void addGoldWithNum(int num, boolean isMoney) {
        mTvGoldNum.setText(String.valueOf(num));
        if (isMoney) {
            mGoldTop3.setVisibility(VISIBLE);
            mGoldTop4.setVisibility(VISIBLE);
            if (num <= 3000) {
                mGoldTop1.setVisibility(INVISIBLE);
                mGoldTop2.setVisibility(INVISIBLE);
                mGoldTop3.setImageResource(R.drawable.icon_chip_silver);
            } else {
                mGoldTop1.setVisibility(VISIBLE);
                mGoldTop2.setVisibility(VISIBLE);
                mGoldTop3.setImageResource(R.drawable.icon_chip_gold);
            }
        } else {
            // The non-money branch hides chips 1 to 4 and uses chip 5 for the diamond icon. The
            // money branch shows chips 3 and 4 again and never changes chip 5 visibility, so it
            // keeps what an earlier call set.
            mGoldTop1.setVisibility(INVISIBLE);
            mGoldTop2.setVisibility(INVISIBLE);
            mGoldTop3.setVisibility(INVISIBLE);
            mGoldTop4.setVisibility(INVISIBLE);
            mGoldTop5.setImageResource(R.drawable.ico_zuanshi);
        }
    }

}
