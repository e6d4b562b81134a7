/*
 * A player avatar panel built on HeadProgressLayout. setData stores the GameUser, loads the head
 * image with Glide, and shows the nickname and either the gold or the jewel balance with a
 * matching color and icon. setGold formats the balance and keeps the raw value for getCurrentGold.
 * Clicking the avatar, which is wired by DNHeaderLayout_ViewBinding, opens UserInfoActivity for
 * the stored user. addNum floats a "+n" label over the panel.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.utils.DensityUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class DNHeaderLayout extends HeadProgressLayout {
    @BindView(R.id.header_iv)
    CircleImageView mHeaderIv;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_gold)
    TextView mTvGold;
    private GameUser mGameUser;

    public GameUser getGameUser() {
        return mGameUser;
    }

    private Context mContext;
    private int currentGold;

    public DNHeaderLayout(Context context) {
        super(context);
        init(context);
    }

    public DNHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        inflate(context, R.layout.layout_avator_dn, this);
        // Binding after inflate is required because the avatar, nickname and gold views come from
        // the inflated layout.
        ButterKnife.bind(this);
    }

    public void setGold(int totalCount){
        currentGold = totalCount;
        String sumCount;
        // Values up to 10000 are shown as is. Larger values are divided by 10000 and formatted
        // with "#.0", for example 15000 gives "1.5" and 10001 gives "1.0". No unit is appended,
        // and getCurrentGold still returns the raw count.
        if (totalCount <=10000){
            sumCount = String.valueOf(totalCount);
        } else {
            DecimalFormat df = new DecimalFormat("#.0");
            sumCount = df.format(totalCount / 10000.0) + "";
        }
        mTvGold.setText(sumCount);
    }

    public void setData(GameUser data, boolean isGold) {
        // A null user is ignored and the previously shown user stays in place.
        if (data == null) {
            return;
        }
        mGameUser = data;
        Glide.with(getContext()).load(data.head).into(mHeaderIv);
        int gold;
        if (isGold)
            gold = data.gold;
        else {
            gold = data.jewel;
        }
        setGold(gold);
        mTvNickname.setText(data.nickname);

        int blue = ContextCompat.getColor(getContext(), R.color.color_00b4ff);
        int yellow = ContextCompat.getColor(getContext(), R.color.color_fed504);
        mTvGold.setTextColor(isGold? yellow : blue);

        Drawable goldDrawable = ContextCompat.getDrawable(getContext(),
                isGold ? R.drawable.icon_chip_gold : R.drawable.ico_zuanshi);
        // Integer math shrinks the icon to two thirds of its intrinsic size and truncates, for
        // example 50 px gives 100/3 = 33.
        int scale = 2;
        goldDrawable.setBounds(
                0,
                0,
                goldDrawable.getIntrinsicWidth() * scale / 3,
                goldDrawable.getIntrinsicHeight() * scale / 3
        ); // 必须设置图片大小，否则不显示
        mTvGold.setCompoundDrawables(goldDrawable, null, null, null);
    }

    @OnClick(R.id.header_iv)
    public void onClick() {
        if (mGameUser != null)
            UserInfoActivity.startUserInfo(mContext, String.valueOf(mGameUser.uid));
    }

    public boolean isFemale(){
        // Only sex code 2 counts here; a missing user also returns false.
        return mGameUser!=null && mGameUser.sex==2;
    }

    public int getCurrentGold() {
        return currentGold;
    }

    public void addNum(int num) {
        // A new label is made for each call, so overlapping calls each animate and remove their
        // own label.
        TextView addTv = new TextView(getContext());
        addTv.setTextColor(getResources().getColor(R.color.color_e9c300));
        addTv.setShadowLayer(2, 2, 2, Color.BLACK);
        addTv.setTextSize(DensityUtils.px2sp(getContext(), getResources().getDimension(R.dimen.sp_size_1)));

        addTv.setText("+" + num);
        addTv.getPaint().setFakeBoldText(true);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 is the RelativeLayout value for TRUE, which centers the label.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        addView(addTv, params);
        // The label's height is still 0 here because it has not been laid out, so it rises by half
        // the panel height while fading from 1 to 0 over 1500 ms.
        ViewAnimator.animate(addTv).translationY(
                0, -getHeight()/2 + addTv.getHeight()/2
        ).alpha(1f, 0).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                removeView(addTv);
            }
        }).interpolator(new AccelerateDecelerateInterpolator()).duration(1500L).start();
    }
}
