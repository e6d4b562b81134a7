/*
 * Shows a popup with an all-in button and a PopSeekBarView whose views are bound by ButterKnife in
 * init. The seek listener is handed to the seek bar for its changes, and the all-in button calls
 * onMax and then dismisses the popup.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;

public class DzPopMore extends PopupWindow {
    @BindView(R.id.btn_all_in)
    Button mBtnAllIn;
    @BindView(R.id.sb_dz_more)
    PopSeekBarView mSbDzMore;

    private OnSeekListener mOnSeekListener;

    public void setOnSeekListener(OnSeekListener onSeekListener) {
        mOnSeekListener = onSeekListener;
        if (mSbDzMore != null) {
            // Forwarding here means the bar and the all-in button report to the same listener.
            mSbDzMore.setOnSeekListener(onSeekListener);
        }
    }

    public void setData(int[] num) {
        mSbDzMore.setNums(num);
    }

    public DzPopMore(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_dz_bet_more, null);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fully transparent background, so only the inflated layout shows.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setOutsideTouchable(false);
        ButterKnife.bind(this, view);
    }


    @OnClick(R.id.btn_all_in)
    public void onClick() {
        if (mOnSeekListener != null) {
            mOnSeekListener.onMax();
        }
        dismiss();
    }

    public int getPopHeight() {
        // Measuring with a 0 spec (UNSPECIFIED) gives the content's natural height, which is
        // usable before the popup is shown.
        getContentView().measure(0, 0);
        return getContentView().getMeasuredHeight();
    }

    public interface OnSeekListener {
        void onChange(int ratio);

        void onMax();
    }
}
