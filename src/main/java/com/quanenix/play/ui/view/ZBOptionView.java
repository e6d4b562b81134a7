/*
 * Draws one answer row: a letter label, the option text, a tally count and a background box whose
 * look switches among four states. setOption fills the two labels, and setCount shows or hides the
 * tally. setStatus repaints the background and all three text colours together. Apart from its
 * bound child views, the row keeps no state, and its parent options view drives every call.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ZBOptionView extends LinearLayout {
    @BindView(R.id.tv_option_num)
    TextView mTvOptionNum;
    @BindView(R.id.tv_option_content)
    TextView mTvOptionContent;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    public ZBOptionView(Context context) {
        this(context,null);
    }

    public ZBOptionView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ZBOptionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // As in the parent, children inflate only when this row itself comes from XML, so the
        // bound fields are null before onFinishInflate.
        inflate(getContext(), R.layout.view_zb_option,this);
        ButterKnife.bind(this);
    }

    public void setOption(String option, String content) {
        // Appends a dot to the letter, e.g. "B" is shown as "B.".
        mTvOptionNum.setText(option+".");
        mTvOptionContent.setText(content);
    }

    /**
     * Zero or more shows the number, e.g. 0 shows "0". Any negative value hides the tally with
     * INVISIBLE, which keeps its layout space, so the row does not shift when tallies appear.
     */
    public void setCount(int count) {
        if (count >= 0){
            mTvCount.setVisibility(VISIBLE);
            mTvCount.setText(String.valueOf(count));
        }else {
            mTvCount.setVisibility(INVISIBLE);
        }
    }

    /**
     * Each case sets the background and all three text colours together, so a state change never
     * leaves a mix. A value outside the four constants changes nothing.
     */
    public void setStatus(@Status int status) {
        switch (status){
            case Status.NORMAL:
                mRlRoot.setBackgroundResource(R.drawable.btn_gray_hollow_shape);
                mTvOptionContent.setTextColor(getResources().getColor(R.color.color_666666));
                mTvOptionNum.setTextColor(getResources().getColor(R.color.color_666666));
                mTvCount.setTextColor(getResources().getColor(R.color.color_666666));
                break;
            case Status.CLICK:
                mRlRoot.setBackgroundResource(R.drawable.btn_purple_shape);
                mTvOptionContent.setTextColor(getResources().getColor(R.color.color_white));
                mTvOptionNum.setTextColor(getResources().getColor(R.color.color_white));
                mTvCount.setTextColor(getResources().getColor(R.color.color_white));
                break;
            case Status.RIGHT:
                mRlRoot.setBackgroundResource(R.drawable.btn_bg_green_shape);
                mTvOptionContent.setTextColor(getResources().getColor(R.color.color_white));
                mTvOptionNum.setTextColor(getResources().getColor(R.color.color_white));
                mTvCount.setTextColor(getResources().getColor(R.color.color_white));
                break;
            case Status.WRONG:
                mRlRoot.setBackgroundResource(R.drawable.btn_bg_red_shape);
                mTvOptionContent.setTextColor(getResources().getColor(R.color.color_white));
                mTvOptionNum.setTextColor(getResources().getColor(R.color.color_white));
                mTvCount.setTextColor(getResources().getColor(R.color.color_white));
                break;
        }
    }

    /**
     * Retained only in source, so lint checks that callers pass one of these four ints; at run
     * time they are plain int values.
     */
    @IntDef({Status.NORMAL, Status.CLICK,Status.RIGHT,Status.WRONG})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status{
        int NORMAL = 0;
        int CLICK = 1;
        int RIGHT = 2;
        int WRONG = 3;
    }
}
