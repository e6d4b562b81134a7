/*
 * A bottom popup that shows a partner's nickname, with a cancel button and two invite buttons. The
 * invite buttons pass the stored partner to the listener, with a flag telling the two apart. Views
 * are bound from the inflated content in initView during construction. dismiss restores the window
 * alpha through DialogUtils with the context cast to Activity, so the context must be an Activity.
 */
package com.quanenix.play.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.model.CommissionPartner;
import com.quanenix.play.utils.DialogUtils;

public class AwakenFriendsPpw extends PopupWindow {

    @BindView(R.id.tv_name)
    TextView mTvName;
    private Context mContext;
    private CommissionPartner mPartner;
    private OnInviteClickListener mListener;

    public AwakenFriendsPpw(Context context, OnInviteClickListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the popup's own width and height below set its size.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ppw_awaken_friend, null);
        setContentView(view);
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        // A fully transparent drawable is used as the popup background.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.AnimBottom);

        ButterKnife.bind(this, view);
    }

    /**
     * Until this is called, mPartner is null and invite passes null to the listener.
     */
    public void setPartner(CommissionPartner partner) {
        mPartner = partner;
        // Concatenating with empty strings turns a null nickname into the text "null" instead of
        // throwing.
        mTvName.setText("" + partner.getNickname() + "");
    }

    @OnClick({R.id.tv_invite_cancle, R.id.tv_invite_wchat, R.id.tv_invite_moment})
    public void onClick(View view) {
        // The first invite button passes isMoment false and the second passes true. Only cancel
        // dismisses; the invite buttons leave the popup open.
        switch (view.getId()) {
            case R.id.tv_invite_cancle:
                dismiss();
                break;
            case R.id.tv_invite_wchat:
                if (null != mListener) {
                    mListener.invite(false, mPartner);
                }
                break;
            case R.id.tv_invite_moment:
                if (null != mListener) {
                    mListener.invite(true, mPartner);
                }
                break;
        }
    }

    public interface OnInviteClickListener {
        void invite(boolean isMoment, CommissionPartner partner);
    }

    @Override
    public void dismiss() {
        // Throws ClassCastException if the popup was built with a non-Activity context.
        DialogUtils.setBackgroundAlpha((Activity) mContext, 1f);
        super.dismiss();
    }
}
