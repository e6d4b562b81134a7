/*
 * Shows one player's seat in a word game: avatar, nickname, description, typing indicator, an
 * action image and a row of voter avatars. Each show method sets the status field and switches
 * which of these child views are visible. startRoll later reads status to decide whether its
 * delayed dice result still applies. Views are bound in the constructor, so every other method
 * relies on that binding having run.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.controller.chat.packet.receive.wait.WodiGameUser;
import com.quanenix.play.interfs.StatusMessageListener;
import com.quanenix.play.ui.view.dialog.UserInfoDialog;
import com.quanenix.play.utils.MainThreadUtils;
import com.quanenix.play.utils.ScreenUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class WodiItemView extends RelativeLayout {
    @BindView(R.id.head_wodi_iv)
    CircleImageView headWodiIv;
    @BindView(R.id.icon_discon_iv)
    ImageView iconDisconIv;
    @BindView(R.id.nickname_wodi_tv)
    TextView nicknameWodiTv;
    @BindView(R.id.desc_wodi_tv)
    TextView descWodiTv;
    @BindView(R.id.input_wodi_iv)
    ImageView inputWodiIv;
    @BindView(R.id.opt_wodi_iv)
    ImageView optWodiIv;
    @BindView(R.id.layout_selected)
    LinearLayout layoutSelected;
    private Context mContext;
    /**
     * Six dice faces, where the face for a roll of n sits at index n - 1, so showRoll expects num
     * from 1 to 6.
     */
    public static final int[] rolls = new int[]{
            R.drawable.dice_1, R.drawable.dice_2, R.drawable.dice_3, R.drawable.dice_4, R.drawable.dice_5, R.drawable.dice_6
    };
    /**
     * Frames of the looping typing indicator that setInputVisable plays.
     */
    private static final int[] inputs = new int[]{
            R.drawable.inputing_action1, R.drawable.inputing_action2, R.drawable.inputing_action3, R.drawable.inputing_action4
    };
    private UserInfoDialog mUserInfoDialog;
    private StatusMessageListener mOnClickGameHeadListener;
    /**
     * Holds one of the WDStatus constants. It starts at 0 (STATUS_NORAML) until a show method or
     * setStatus changes it.
     */
    private int status;

    public WodiItemView(Context context, StatusMessageListener onClickGameHeadListener) {
        super(context);
        this.mContext = context;
        this.mOnClickGameHeadListener = onClickGameHeadListener;
        // Inflating with this as the root attaches the layout's views as children of this item,
        // and ButterKnife.bind then assigns them to the fields.
        LayoutInflater.from(context).inflate(R.layout.item_game_spy, this);
        ButterKnife.bind(this);
    }

    public View getHeadView(int index) {
        // The tag is the pixel size of 65dp multiplied by index, so index 0 gives 0 and index 3
        // gives three times that size. Callers read it back from the returned head view.
        headWodiIv.setTag(ScreenUtils.dp2pxInt(mContext, 65.0F) * index);
        return headWodiIv;
    }

    public void setUserInfo(final WodiGameUser wgu) {
        // A null user is ignored, and the previous avatar, name and click listener stay in place.
        if (wgu == null) return;
        Glide.with(mContext).load(wgu.head).into(headWodiIv);
        nicknameWodiTv.setText(wgu.nickname);
        headWodiIv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mOnClickGameHeadListener != null) {
                    // The listener captures wgu, so a later setUserInfo replaces it and reports
                    // the new uid with the fixed "sswd" tag.
                    mOnClickGameHeadListener.onResult(wgu.uid, "sswd");
                }
            }
        });
    }


    public void setDesc(String desc) {
        // Null or empty text is skipped and the old description stays; reset is what clears it.
        if (TextUtils.isEmpty(desc)) return;
        descWodiTv.setText(desc);
    }


    public void showVote(OnClickListener glistener) {
        status = WDStatus.STATUS_VOTE;
        optWodiIv.setImageResource(R.drawable.btn_vote_selector);
        optWodiIv.setVisibility(VISIBLE);
        layoutSelected.setVisibility(GONE);
        // The given listener stays on the action image until showKid or showRoll sets it to null.
        optWodiIv.setOnClickListener(glistener);
    }

    public void addVoteUser(GameUser user) {
        // Each call appends one 25dp round avatar and nothing removes duplicates, so clearVoteUser
        // or reset must run before a new vote round.
        CircleImageView view = new CircleImageView(mContext);
        int scale = ScreenUtils.dp2px(mContext, 25.0F);
        view.setLayoutParams(new LinearLayout.LayoutParams(scale, scale));
        Glide.with(mContext).load(user.head).into(view);
        layoutSelected.addView(view);
    }

    public void setVoteListVisable(boolean visable) {
        layoutSelected.setVisibility(visable ? VISIBLE : GONE);
        // Showing or hiding the voter list always hides the vote button as well.
        optWodiIv.setVisibility(GONE);
    }

    public void clearVoteUser() {
        layoutSelected.removeAllViews();
    }


    public void showKid(boolean hideOpt) {
        status = WDStatus.STATUS_KID;
        if (!hideOpt) {
            optWodiIv.setVisibility(VISIBLE);
            optWodiIv.setImageResource(R.drawable.yuan);
        } else {
            optWodiIv.setVisibility(GONE);
        }
        // Clearing the listener stops a vote handler set earlier by showVote from firing on this
        // seat.
        optWodiIv.setOnClickListener(null);
        layoutSelected.setVisibility(GONE);
        setBackgroundColor(Color.parseColor("#548ecc"));
    }


    public void showLeave() {
        status = WDStatus.STATUS_LEAVE;
        optWodiIv.setVisibility(GONE);
        setBackgroundColor(Color.parseColor("#548ecc"));
        iconDisconIv.setVisibility(VISIBLE);
        layoutSelected.setVisibility(GONE);
        inputWodiIv.setVisibility(GONE);
    }

    public void showRoll(final int num) {
        status = WDStatus.STATUS_ROLL;
        optWodiIv.setImageResource(R.drawable.dice_1);
        optWodiIv.setVisibility(VISIBLE);
        optWodiIv.setOnClickListener(null);
        layoutSelected.setVisibility(GONE);
        // INVISIBLE rather than GONE keeps the typing indicator's space, so the row layout does
        // not shift.
        inputWodiIv.setVisibility(INVISIBLE);
        final ImageView iv = optWodiIv;
        startRoll(iv, num);
    }


    private void startRoll(final ImageView iv, final int num) {
        // Six frames of 200 ms played once last 1200 ms, which is why the final face is set after
        // 200 * 6 ms.
        anim(iv, rolls, 200, true);
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                // If another show method changed status during the roll, the delayed face is
                // dropped so it cannot overwrite the newer state.
                if (status != WDStatus.STATUS_ROLL) return;
                iv.setImageResource(rolls[num - 1]);

            }
        }, 200 * 6);
    }


    private void anim(ImageView imageView, int[] res, int duration, boolean once) {
        AnimationDrawable animationDrawable = new AnimationDrawable();
        for (int id : res) {
            animationDrawable.addFrame(mContext.getResources().getDrawable(id), duration);
        }
        imageView.setImageDrawable(animationDrawable);
        // With once false the frames loop until the drawable is replaced.
        animationDrawable.setOneShot(once);
        animationDrawable.start();
    }

    public void setInputVisable(boolean inputable) {
        if (inputable) {
            inputWodiIv.setVisibility(VISIBLE);
            anim(inputWodiIv, inputs, 300, false);
        } else {
            inputWodiIv.setVisibility(INVISIBLE);
        }
    }


    @OnClick(R.id.opt_wodi_iv)
    public void onClick() {
    }


    public void reset() {
        optWodiIv.setVisibility(GONE);
        layoutSelected.removeAllViews();
        layoutSelected.setVisibility(GONE);
        descWodiTv.setText("");
        // Status, background colour and the disconnect icon are left unchanged here.
        inputWodiIv.setVisibility(INVISIBLE);

    }

    public static class WDStatus {
        public static final int STATUS_NORAML = 0;
        public static final int STATUS_VOTE = 1;
        public static final int STATUS_KID = 2;
        public static final int STATUS_ROLL = 3;
        public static final int STATUS_LEAVE = 4;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
