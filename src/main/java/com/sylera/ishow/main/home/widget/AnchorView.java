/*
 * A card that shows one anchor: avatar, name, viewer count and an online-state icon. Both
 * constructors inflate the item layout into the card and bind its child views. Every setter then
 * works on those bound views.
 */
package com.sylera.ishow.main.home.widget;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.sylera.ishow.R;

public class AnchorView extends CardView {

    @BindView(R.id.iv_home_avator)
    ImageView mIvHomeAvator;
    @BindView(R.id.tv_user_num)
    TextView mTvUserNum;
    @BindView(R.id.tv_avator_name)
    TextView mTvAvatorName;
    @BindView(R.id.icon_state_anchor)
    ImageView mIconStateAnchor;

    public AnchorView(Context context) {
        super(context);
        initView(context);
    }

    public AnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {

        inflate(context, R.layout.item_home_anchor_solnotor, this);
        ButterKnife.bind(this);
    }

    public void setUserNum(String userNum) {
        if (mTvUserNum != null) {
            mTvUserNum.setText(userNum);
        }
    }

    public void setAnchorName(String name) {
        if (mTvAvatorName != null) {
            mTvAvatorName.setText(name);
        }
    }

    public void updateOnlineState(String state, String deviceType) {
        // state and deviceType must be non-null, because equals is called on them. State "0" shows
        // the offline icon and blanks the viewer count. Any other state shows the online icon when
        // deviceType is "0" and the phone mark otherwise.
        if (state.equals("0")) {
            mIconStateAnchor.setImageResource(R.drawable.solnotor_home_offline_icon);
            setUserNum("");
        } else {
            mIconStateAnchor.setImageResource(deviceType.equals("0") ? R.drawable.solnotor_home_online_icon : R.drawable.solnotor_phone_mark);
        }
    }

    public void setAnchorImg(String img) {
        // Glide loads the image centre-cropped and falls back to the default anchor drawable if
        // loading fails.
        Glide.with(getContext())
                .load(img)
                .centerCrop()
                .error(R.drawable.solnotor_anchor_default)
                .into(mIvHomeAvator);
    }
}
