/*
 * Shows the two players of an animal chess match side by side, the local player on the left and
 * the opponent on the right, each with avatar, nickname, sex icon and level. It also has a centre
 * score line and an end-of-game chat tip. The child layout is inflated and bound in
 * onFinishInflate. setGamers must run before any avatar or add-friend tap, because those handlers
 * read the stored gamers. Tapping an avatar opens that user's profile, and the add-friend button
 * passes a UserModel built from the opponent to the listener set through setOnClickChessListener.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQGameUser;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.dialog.ChessEndDialog;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnimalChessGamersView extends RelativeLayout {
    @BindView(R.id.civ_left_user)
    CircleImageView mCivLeftUser;
    @BindView(R.id.tv_left_name_sex)
    TextView mTvLeftNameSex;
    @BindView(R.id.tv_left_level)
    TextView mTvLeftLevel;
    @BindView(R.id.civ_right_user)
    CircleImageView mCivRightUser;
    @BindView(R.id.tv_right_name_sex)
    TextView mTvRightNameSex;
    @BindView(R.id.tv_right_level)
    TextView mTvRightLevel;
    @BindView(R.id.tv_center_content)
    TextView mTvCenterContent;
    @BindView(R.id.tv_end_chat)
    TextView mTvEndChat;
    @BindView(R.id.btn_right_add_friend)
    Button mBtnRightAddFriend;

    /**
     * The context from construction, used to start the profile screen.
     */
    private Context mContext;
    /**
     * Both gamers are set only by setGamers; avatar taps and addFriend read their uid, so they
     * need that call first.
     */
    private DSQGameUser mMeGamer;
    private DSQGameUser mOtherGamer;
    /**
     * Receives the opponent when add-friend is tapped; it may stay null, in which case the tap
     * does nothing.
     */
    private ChessEndDialog.onChessEndClickListener mListener;

    public AnimalChessGamersView(Context context) {
        this(context, null);
    }

    public AnimalChessGamersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child layout is added here rather than in a constructor, so the bound fields stay
        // null until inflation from XML has finished.
        inflate(getContext(), R.layout.view_chess_two_gamer, this);
        ButterKnife.bind(this);
    }

    public void setScore(String text) {
        mTvCenterContent.setText(text);
    }

    /**
     * An isFriend of 0 shows the add-friend button and any other value hides it. Each call
     * replaces both players' avatar, name, icon and level.
     */
    public void setGamers(DSQGameUser meGamer, DSQGameUser otherGamer, int isFriend) {
        mOtherGamer = otherGamer;
        mMeGamer = meGamer;
        // 隐藏加好友标识
        mBtnRightAddFriend.setVisibility(isFriend == 0 ? VISIBLE : GONE);

        Drawable female = getResources().getDrawable(R.drawable.female_animal);
        Drawable male = getResources().getDrawable(R.drawable.male_animal);
        // setCompoundDrawables draws an icon only within its bounds, so each icon is given a size
        // first.
        female.setBounds(0, 0, female.getMinimumWidth(), female.getMinimumHeight());
        male.setBounds(0, 0, male.getMinimumWidth(), female.getMinimumHeight());

        // 左边玩家
        Glide.with(getContext()).load(meGamer.head).into(mCivLeftUser);
        mTvLeftNameSex.setText(meGamer.nickname);
        // Sex 1 gets the male icon and any other value the female one, placed left of the local
        // player's name.
        mTvLeftNameSex.setCompoundDrawables(meGamer.sex == 1 ? male : female, null, null, null);

        // Concatenation turns the numeric level into a String, so setText does not read the int as
        // a resource id.
        mTvLeftLevel.setText(meGamer.dsq_lv + "");

        // 右边玩家
        Glide.with(getContext())
                .load(otherGamer.head).into(mCivRightUser);
        mTvRightNameSex.setText(otherGamer.nickname);
        // The opponent's icon goes to the right of the name, mirroring the left side.
        mTvRightNameSex.setCompoundDrawables(null, null, otherGamer.sex == 1 ? male : female, null);


        mTvRightLevel.setText(otherGamer.dsq_lv + "");
    }

    public void setChatTip(String tiptext) {
        mTvEndChat.setVisibility(VISIBLE);
        mTvEndChat.setText(tiptext);
    }

    /**
     * Unlike setChatTip, this accepts styled CharSequence text such as spans.
     */
    public void showChatText(CharSequence text) {
        mTvEndChat.setText(text);
        mTvEndChat.setVisibility(VISIBLE);
    }


    @OnClick({
            R.id.civ_left_user,
            R.id.civ_right_user,
            R.id.btn_right_add_friend,
    })
    public void onClick(View view) {
        // Each avatar opens the profile of the gamer stored for that side, passing the uid
        // converted to a string.
        switch (view.getId()) {
            case R.id.civ_left_user:
                UserInfoActivity.startUserInfo(mContext, String.valueOf(mMeGamer.uid));
                break;
            case R.id.civ_right_user:
                UserInfoActivity.startUserInfo(mContext, String.valueOf(mOtherGamer.uid));
                break;
            case R.id.btn_right_add_friend:
                addFriend();
                break;
            default:
        }
    }

    /**
     * 加好友
     */
    public void addFriend() {
        // Only head, nickname and uid are copied from the opponent; the other UserModel fields
        // keep their defaults.
        UserModel user = new UserModel();
        user.setHead(mOtherGamer.head);
        user.setNickname(mOtherGamer.nickname);
        user.setId(mOtherGamer.uid);
        if (mListener != null) {
            mListener.addFriend(user);
        }
    }

    public void setOnClickChessListener(ChessEndDialog.onChessEndClickListener listener) {
        this.mListener = listener;
    }

    /**
     * The button stays visible but stops taking clicks, so addFriend cannot be triggered again
     * from it.
     */
    public void becomeFriend() {
        mBtnRightAddFriend.setText("");
        mBtnRightAddFriend.setClickable(false);
    }
}
