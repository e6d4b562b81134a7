/*
 * Shows the animal chess matchmaking screen: the player's own card filled from the JoinInfo
 * argument, a looping search animation, and a twenty second countdown while waiting for an
 * opponent. startMatching runs the countdown and, on timeout, offers a dialog to resend the join
 * packet or leave the game. dsqMatch fills the opponent card and stops the countdown, and dsqStart
 * hands over to the game fragment and restores the empty matching state. The matchTimer and
 * dsqTipDialog fields are shared by these paths, so each new round cancels the previous timer and
 * reuses one dialog.
 */
package com.quanenix.play.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQMatch;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQStart;
import com.quanenix.play.controller.chat.packet.send.PSDSJoin;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.MethodType;
import com.quanenix.play.ui.activity.AnimalChessActivity;
import com.quanenix.play.ui.view.dialog.DsqTipDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.SpanTextBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Random;

public class AnimalChessMatchFragment extends Game2Fragment {
    /**
     * Picks which configured tip to show; one instance is kept for the fragment's life so repeated
     * rounds draw from the same sequence.
     */
    private final Random random2 = new Random();
    @BindView(R.id.tv_match_tip)
    TextView mTvMatchTip;
    @BindView(R.id.iv_head_me)
    CircleImageView mIvHeadMe;
    @BindView(R.id.tv_name_me)
    TextView mTvNameMe;
    @BindView(R.id.tv_location_me)
    TextView mTvLocationMe;
    @BindView(R.id.iv_head_other)
    CircleImageView mIvHeadOther;
    @BindView(R.id.tv_name_other)
    TextView mTvNameOther;
    @BindView(R.id.tv_location_other)
    TextView mTvLocationOther;
    @BindView(R.id.iv_match)
    ImageView mIvMatch;
    @BindView(R.id.tv_dsq_tip)
    TextView mTvDsqTip;
    /**
     * Built on the first timeout and reused on later ones, so its button handlers and text are set
     * only once.
     */
    private DsqTipDialog dsqTipDialog;
    /**
     * The current countdown; replaced on each startMatching call and cancelled on a match or on
     * destroy.
     */
    private CountDownTimer matchTimer;

    /**
     * Stores the JoinInfo under the key that onViewCreated reads back, so the fragment must be
     * built through this factory.
     */
    public static AnimalChessMatchFragment newInstance(JoinInfo joinInfo) {
        Bundle args = new Bundle();
        args.putSerializable("game.joininfo", joinInfo);
        AnimalChessMatchFragment fragment = new AnimalChessMatchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_animalchess_match, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Depends on newInstance having set this argument; without it the cast yields null and the
        // next line fails.
        JoinInfo joinInfo = (JoinInfo) getArguments().getSerializable("game.joininfo");
        // Nickname followed by the level in yellow, so level 3 gives "name Lv3".
        SpannableStringBuilder ssb = SpanTextBuilder.create()
                .append(joinInfo.getVo_user().getNickname())
                .appendColorHex(" Lv" + joinInfo.getDsq_lv(), "#ffd200")
                .getBuilder();
        mTvNameMe.setText(ssb);
        Glide.with(mIvHeadMe.getContext()).load(LoginManager.getHeadUrl()).into(mIvHeadMe);
        // A sex value of 1 selects the male icon; any other value selects the female one.
        DialogUtils.setDrawableRight(mTvNameMe, joinInfo.getVo_user().getSex() == 1 ? R.drawable.male_animal : R.drawable.female_animal);
        mTvLocationMe.setText(joinInfo.getArea());
        AnimationDrawable anim = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_match_partner);
        mIvMatch.setImageDrawable(anim);
        // Runs until dsqMatch hides the image and is shown again by resetMatchView.
        anim.start();
    }

    @Override
    public boolean isSocketEnabled() {
        return true;
    }


    public void startMatching() {
        QuaneNixApplication app = QuaneNixApplication.getInstance();
        Config config = app.getConfig();
        // The checks keep nextInt from getting a zero bound; with three tips it picks index 0, 1
        // or 2.
        if (config != null && config.getDsq_game_tips() != null && !config.getDsq_game_tips().isEmpty()) {
            int count = config.getDsq_game_tips().size();
            mTvDsqTip.setText(config.getDsq_game_tips().get(random2.nextInt(count)));
        }
        // Without this a retry would leave the old timer running, and it could show the timeout
        // dialog while the new round is still counting.
        if (matchTimer != null) {
            matchTimer.cancel();
        }
        // Twenty seconds in one second ticks; the label shows whole seconds truncated, so 19980 ms
        // left reads as 19s.
        matchTimer = new CountDownTimer(20 * 1000, 1 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                SpannableStringBuilder ssb = SpanTextBuilder.create()
                        .append("正在匹配中 ")
                        .appendColorHex(millisUntilFinished / 1000 + "s", "#3ec87d")
                        .getBuilder();
                mTvMatchTip.setText(ssb);
            }

            @Override
            public void onFinish() {
                // The timer is not tied to the view, so it can fire after the activity is gone or
                // finishing; nothing is shown then.
                if (getAttachedActivity() == null || getAttachedActivity().isFinishing()) {
                    return;
                }
                mTvMatchTip.setText("匹配超时，请重试");
                if (dsqTipDialog == null) {
                    dsqTipDialog = new DsqTipDialog(getAttachedActivity());
                    dsqTipDialog.setRightBtn("重新匹配", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogUtils.dismissDialog(dsqTipDialog);
                            //重新发送匹配
                            PublicChatConnection.getInstance().sendPackets(new PSDSJoin());
                            // Restarts the countdown only after the join packet has been resent,
                            // so the new twenty seconds cover the new request.
                            startMatching();
                        }
                    });
                    dsqTipDialog.setLeftBtn("退出游戏", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogUtils.dismissDialog(dsqTipDialog);
                            //退出游戏
                            getAttachedActivity().finish();
                        }
                    });
                    dsqTipDialog.setTvTipTxt("很抱歉,没有配对成功哦，是否重试？");
                }
                DialogUtils.showDialog(dsqTipDialog);
            }
        };
        matchTimer.start();
    }

    @MethodType("dsq_found_player")
    public void dsqMatch(final DSQMatch dsqMatch) {
        // Hides the search animation so the opponent card takes its place.
        mIvMatch.setVisibility(View.GONE);
        Glide.with(getAttachedActivity()).load(dsqMatch.player.head).into(mIvHeadOther);
        mTvLocationOther.setText(dsqMatch.player.area);
        SpannableStringBuilder ssb = SpanTextBuilder.create().append(dsqMatch.player.nickname).appendColorHex(" Lv" + dsqMatch.player.dsq_lv, "#ffd200").getBuilder();
        mTvNameOther.setText(ssb);
        DialogUtils.setDrawableRight(mTvNameOther, dsqMatch.player.sex == 1 ? R.drawable.male_animal : R.drawable.female_animal);

        // Stopping the timer keeps onFinish from reporting a timeout after a match; the dialog is
        // dismissed in case the timeout already showed it.
        if (matchTimer != null) {
            matchTimer.cancel();
        }
        DialogUtils.dismissDialog(dsqTipDialog);
        mTvMatchTip.setText("匹配成功");
        mTvMatchTip.setTextColor(getResources().getColor(R.color.color_3ec87d));
        DialogUtils.setDrawableLeft(mTvMatchTip, R.drawable.match_success);
    }

    @MethodType("dsq_start")
    public void dsqStart(DSQStart dsqStart) {
        // showGameFragment runs only when an activity is returned; resetMatchView runs either way.
        AnimalChessActivity chessActivity = (AnimalChessActivity) this.getActivityAs();
        if (chessActivity != null) {
            chessActivity.showGameFragment();
        }
        // Resetting after the switch means that if this fragment is shown again it starts from the
        // empty matching state.
        resetMatchView();
    }

    //重置页面
    private void resetMatchView() {
        mIvMatch.setVisibility(View.VISIBLE);
        Glide.with(getAttachedActivity()).load(R.drawable.round_white).into(mIvHeadOther);
        mTvLocationOther.setText("");
        mTvNameOther.setText("");
        DialogUtils.setDrawableRight(mTvNameOther, -1);
        mTvMatchTip.setText("正在匹配中");
        mTvMatchTip.setTextColor(getResources().getColor(R.color.color_71480e));
        DialogUtils.setDrawableLeft(mTvMatchTip, -1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from running against a destroyed fragment.
        if (matchTimer != null)
            matchTimer.cancel();
    }
}
