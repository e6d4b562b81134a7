/*
 * Shows the logged-in player's header on the question-adventure game screen: nickname, avatar,
 * life stars, level and a title derived from the highest level. Data arrives through methods
 * tagged with MethodType names. initData and missionStart both redraw everything from an AQInit,
 * while refreshHp updates only the life stars and only for the logged-in user. The fragment must
 * be built with newInstance, because onViewCreated reads JoinInfo from the arguments and the
 * settings button needs it. Clicks go through onViewClicked: back posts an event, settings opens a
 * dialog that is created once and reused, and the add-life button sends a tool packet over the
 * shared chat connection.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.question.AQInit;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQLife;
import com.quanenix.play.controller.chat.packet.send.PSAnswerTool;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.MethodType;
import com.quanenix.play.ui.view.dialog.CRSetDialog;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;

import de.hdodenhof.circleimageview.CircleImageView;

public class AQuestionTitleFragment extends Game2Fragment {

    @BindView(R.id.iv_header)
    CircleImageView mIvHeader;
    @BindView(R.id.nick_tv)
    TextView mNickTv;
    @BindView(R.id.ch_tv)
    TextView mChTv;
    @BindView(R.id.life_rating)
    RatingBar mLifeRating;
    @BindView(R.id.btn_addmore)
    ImageButton mBtnAddmore;
    @BindView(R.id.btn_back)
    Button mBtnBack;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.btn_set)
    Button mBtnSet;
    /**
     * Filled in onViewCreated from the arguments and used only to build the settings dialog.
     */
    private JoinInfo joinInfo;
    /**
     * Built on the first settings click and reused after that, so its room and music values are
     * the ones read at that first click.
     */
    private CRSetDialog setDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aq_title, container, false);
        // Binding happens before the view is returned, so the @BindView fields are set before any
        // handler writes to them.
        ButterKnife.bind(this, view);
        return view;
    }

    public static AQuestionTitleFragment newInstance(JoinInfo info) {
        AQuestionTitleFragment fragment = new AQuestionTitleFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("game.joininfo", info);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Throws a NullPointerException if the fragment was not created through newInstance, since
        // getArguments() is then null.
        joinInfo = (JoinInfo) getArguments().getSerializable("game.joininfo");
    }

    @MethodType("mission_init_data")
    public void initData(AQInit init) {
        refreshInfo(init);
    }

    @MethodType("mission_start")
    public void missionStart(AQInit init) {
        refreshInfo(init);
    }

    @MethodType("mission_user_hp")
    public void refreshHp(AQLife aqLife) {
        // Life updates for other players are ignored. The add button is hidden when hp equals the
        // star count that refreshInfo set from hp_max: with 5 stars, hp 3 shows it and hp 5 hides
        // it.
        if (LoginManager.isCurrentUser(aqLife.uid)) {
            mLifeRating.setRating(aqLife.hp);
            mBtnAddmore.setVisibility(aqLife.hp == mLifeRating.getNumStars() ? View.GONE : View.VISIBLE);
        }
    }

    private void refreshInfo(AQInit init) {
        mNickTv.setText(init.nickname + "的冒险");
        Glide.with(getAttachedActivity()).load(init.head).into(mIvHeader);
        mLifeRating.setNumStars(init.hp_max);
        mLifeRating.setRating(init.hp);
        // The title comes from level_max, while the floor line below uses the current level; for
        // example, level_max 76 yields "Lv76 有道者".
        mChTv.setText("Lv" + init.level_max + " " + levelTitle(init.level_max));
        mTvLevel.setText(init.level + "层" + init.level_name);
        mBtnAddmore.setVisibility(init.hp == init.hp_max?View.GONE:View.VISIBLE);
    }


    /**
     * 等级对应的称号
     * <p/>
     * 1~10：游学者
     * 11~20：有学者
     * 21~30：俊才
     * 31~50：初师
     * 51~75：学师
     * 76~100：有道者
     * 101~125：有智者
     * 126~150：智者
     * 151~175：进阶智者
     * 176~200：中阶智者
     * 201~225：高阶智者
     * 226~250：仁者
     * 251~275：尊者
     * 276~300：智尊
     * 301~325：大智尊
     * 326~350：智圣
     * 351~375：大智圣
     * 376~400：万物先知
     * 401~450：智神
     * 451~500：智仙
     * 501~无穷：天尊
     */
    public static String levelTitle(int level) {
        // Tiers are tested in ascending order, so each branch's lower bound follows from the test
        // before it failing. Zero or negative levels get the first title and anything above 500
        // gets the last; 76 fails <=75 and passes <=100.
        if (level <= 10) {
            return "游学者";
        } else if (level <= 20) {
            return "有学者";

        } else if (level <= 30) {
            return "俊才";

        } else if (level <= 50) {
            return "初师";
        } else if (level <= 75) {
            return "学师";

        } else if (level <= 100) {
            return "有道者";

        } else if (level <= 125) {
            return "有智者";
        } else if (level <= 150) {
            return "智者";

        } else if (level <= 175) {
            return "进阶智者";

        } else if (level <= 200) {
            return "中阶智者";

        } else if (level <= 225) {
            return "高阶智者";

        } else if (level <= 250) {
            return "仁者";

        } else if (level <= 275) {
            return "尊者";

        } else if (level <= 300) {
            return "智尊";

        } else if (level <= 325) {
            return "大智尊";

        } else if (level <= 350) {
            return "智圣";

        } else if (level <= 375) {
            return "大智圣";

        } else if (level <= 400) {
            return "万物先知";

        } else if (level <= 450) {
            return "智神";

        } else if (level <= 500) {
            return "智仙";

        }
        return "天尊";
    }
    @Override
    public boolean isSocketEnabled() {
        return true;
    }

    @OnClick({R.id.btn_addmore, R.id.iv_header, R.id.btn_back, R.id.btn_set})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Header clicks are bound but have no action.
            case R.id.iv_header:
                break;
            case R.id.btn_back:
                // Back only posts the integer 5 through EventBusHelper; the fragment itself does
                // not navigate.
                EventBusHelper.post(5);
                break;
            case R.id.btn_set:
                // Building the dialog reads joinInfo, so this relies on onViewCreated having
                // already run.
                if (setDialog == null) {
                    setDialog = new CRSetDialog(getAttachedActivity(), joinInfo.getVo_room(), joinInfo.getMusic_list(), null);
                }
                DialogUtils.show(setDialog);
                break;
            case R.id.btn_addmore:
                // Sends one PSAnswerTool carrying the tool code and the logged-in user's id. The
                // button is visible only while hp is below the maximum, as set by refreshInfo and
                // refreshHp.
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSAnswerTool("tool_e", LoginManager.getUserId())});
                break;
        }
    }
}
