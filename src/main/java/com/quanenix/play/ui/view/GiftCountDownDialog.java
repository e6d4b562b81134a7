package com.quanenix.play.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * The countdown shown in the group chat before a gift drop: the gift's picture and text, and the
 * seconds left, which the caller updates through setTime.
 */
public class GiftCountDownDialog extends Dialog {

    private ImageView mIvGift;
    private TextView mTvDesc;
    private TextView mTvTime;

    public GiftCountDownDialog(Context context) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        mIvGift = new ImageView(context);
        mTvDesc = new TextView(context);
        mTvTime = new TextView(context);
        root.addView(mIvGift);
        root.addView(mTvDesc);
        root.addView(mTvTime);
        setContentView(root);
    }

    public void initDg(String desc, String img) {
        mTvDesc.setText(desc);
        Glide.with(getContext()).load(img).into(mIvGift);
    }

    public void setTime(String time) {
        mTvTime.setText(time);
    }
}
