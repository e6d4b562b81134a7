/*
 * Shows the end-of-round result: a win or lose logo and message, the non-zero reward amounts from
 * an AQEnd, the reached level, and buttons for next level, quitting, a double-reward ad and
 * sharing. The result comes in through newInstance's arguments or later through update().
 * bindResult() fills the views and starts a chain of animations in which each step's end callback
 * starts the next only while the fragment is visible. The chain runs logo, message, rewards
 * revealed one at a time from pendingRewards into shownRewards, score, then the bottom panel. On a
 * win at stage 1, a five-second countdown then asks the host AQuestionActivity to hide this
 * fragment.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.sdk.ProviderRegistry;
import com.quanenix.play.ads.AdReporter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQEnd;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.AQuestionActivity;
import com.quanenix.play.ui.activity.BaseFragmentActivity;
import com.quanenix.play.utils.AddItemAnimator;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ShareHelper2;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 答题成功页面或者失败页面
 */
public class AnswerSuccessFragment extends BaseGameFragment {

    @BindView(R.id.iv_result_logo)
    ImageView mIvResultLogo;
    @BindView(R.id.tv_result_desc)
    TextView mTvResultDesc;
    @BindView(R.id.rlv_reward)
    RecyclerView mRlvReward;
    @BindView(R.id.tv_score)
    TextView mTvScore;
    @BindView(R.id.tv_tip_score)
    TextView mTvTipScore;
    @BindView(R.id.ll_win)
    LinearLayout mLlWin;
    @BindView(R.id.fl_bottom)
    FrameLayout mFlBottom;
    @BindView(R.id.btn_next_level)
    Button mNextLevel;
    @BindView(R.id.btn_double_award)
    Button mBtnDoubleAward;

    /**
     * Backed by shownRewards, so inserting into that list and notifying the adapter is how each
     * reward row appears.
     */
    private CommonAdapter<String> rewardAdapter;
    /**
     * Read from the host activity in bindResult(). 0 makes the next-level button clickable; 1 with
     * a win starts the automatic countdown.
     */
    private int stage; //关卡状态 由AQuestionActivity提供
    private CountDownTimer countDownTimer; //倒计时
    private List<String> shownRewards = new ArrayList<>();
    /**
     * The score animation starts holdSteps × 300 ms after the reward reveal begins. With 5 that is
     * 1500 ms, which covers about five rows posted every 300 ms.
     */
    private int holdSteps = 5; //奖励逐条显示的等待步数

    private String loseMessage = "生命值已耗尽 本轮闯关失败";
    private String winMessage = "恭喜!闯关成功啦!";
    Unbinder unbinder;
    /**
     * Filled by collectRewards() and drained in order by RewardRevealer; update() clears it, so
     * bindResult() does not append the same rewards twice.
     */
    private List<String> pendingRewards = new ArrayList<>();
    private AQuestionActivity activity;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_answer_suc, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // bindResult() runs before setupRewardList(). This works because the animation chain is
        // asynchronous, so handler and rewardAdapter already exist by the time rewards are
        // revealed.
        result = (AQEnd) getArguments().getSerializable("end");
        bindResult();
        setupRewardList();
    }

    private AQEnd result;

    /**
     * The AQEnd travels as a Serializable under the key "end", which onActivityCreated reads back.
     */
    public static AnswerSuccessFragment newInstance(AQEnd result) {
        AnswerSuccessFragment fragment = new AnswerSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("end", result);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reuses the fragment for a new result: it resets the reveal state, empties the list and hides
     * every animated view so the chain can replay from the logo. It needs setupRewardList() to
     * have run already, because it calls rewardAdapter.
     */
    public void update(AQEnd end) {
        this.result = end;
        revealIndex = 0;
        pendingRewards.clear();
        shownRewards.clear();
        rewardAdapter.notifyDataSetChanged();
        mIvResultLogo.setVisibility(View.INVISIBLE);
        mTvResultDesc.setVisibility(View.INVISIBLE);
        mTvTipScore.setVisibility(View.INVISIBLE);
        mTvScore.setVisibility(View.INVISIBLE);
        mFlBottom.setVisibility(View.INVISIBLE);

        mRlvReward.setVisibility(View.INVISIBLE);

        bindResult();

    }

    private void bindResult() {

        // is_win is compared with 1; any other value shows the losing logo and message and hides
        // the reward list.
        mIvResultLogo.setImageResource(result.is_win == 1 ? R.drawable.result_suessful : R.drawable.result_lose);
        mTvResultDesc.setText(result.is_win == 1 ? winMessage : loseMessage);
        mRlvReward.setVisibility(result.is_win == 1 ? View.VISIBLE : View.INVISIBLE);
        // The score text shows result.level, not a point total.
        mTvScore.setText(result.level + "");

        //读取关卡状态 状态为0时下一关按钮可点击
        stage = ((AQuestionActivity) getAttachedActivity()).getStatus();
        mNextLevel.setClickable(stage == 0);
        // Cleared here because a countdown from an earlier result may have left digits on this
        // button.
        mNextLevel.setText("");

        //设置分数动画数据
        collectRewards();

        //开启logo动画 动画结束后执行胜负提示动画
        playLogoAnimation();
    }

    private void setupRewardList() {

        // Sets up the handler from the base fragment, which revealRewards() and RewardRevealer
        // post to.
        initHandler();

        activity = (AQuestionActivity) getAttachedActivity();

        mRlvReward.setLayoutManager(new LinearLayoutManager(getAttachedActivity(), LinearLayoutManager.VERTICAL, false));
        AddItemAnimator itemAnimator = new AddItemAnimator();
        itemAnimator.setAddDuration(300);
        mRlvReward.setItemAnimator(itemAnimator);

        rewardAdapter = new CommonAdapter<String>(getAttachedActivity(), R.layout.item_reward, shownRewards) {
            @Override
            protected void convert(ViewHolder holder, String item, int position) {
                bindReward(holder, item, position);
            }

            protected void bindReward(ViewHolder holder, String str, int position) {
                holder.setText(R.id.tv_reward, str);
            }
        };
        mRlvReward.setAdapter(rewardAdapter);
    }

    /**
     * Appends each non-zero amount as text, in the order jewel, gold, tool_a to tool_g, with no
     * label. For example, jewel 0, gold 50 and tool_b 2 give ["50", "2"].
     */
    private void collectRewards() {
        if (result.jewel != 0)
            pendingRewards.add("" + result.jewel);
        if (result.gold != 0)
            pendingRewards.add("" + result.gold);
        if (result.tool_a != 0)
            pendingRewards.add("" + result.tool_a);
        if (result.tool_b != 0)
            pendingRewards.add("" + result.tool_b);
        if (result.tool_c != 0)
            pendingRewards.add("" + result.tool_c);
        if (result.tool_d != 0)
            pendingRewards.add("" + result.tool_d);
        if (result.tool_e != 0)
            pendingRewards.add("" + result.tool_e);
        if (result.tool_f != 0)
            pendingRewards.add("" + result.tool_f);
        if (result.tool_g != 0)
            pendingRewards.add("" + result.tool_g);
    }

    public void playLogoAnimation() {
        mIvResultLogo.setVisibility(View.VISIBLE);
        // The logo fades in while growing from 1× to 2× over 300 ms, then bounces back to 1× over
        // another 300 ms.
        ViewAnimator.animate(mIvResultLogo).alpha(0f, 1f).scale(1f, 2f).duration(300L).thenAnimate(mIvResultLogo).scale(2f, 1f).duration(300L).interpolator(new BounceInterpolator()).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                if (isVisible())
                    playDescAnimation();
            }

        }).start();
    }

    public void playDescAnimation() {
        mTvResultDesc.setVisibility(View.VISIBLE);
        // Alpha is zeroed before the view is shown so it does not flash at full opacity before the
        // fade starts.
        mTvResultDesc.setAlpha(0);
        ViewAnimator.animate(mTvResultDesc).alpha(0f, 1f).scale(0f, 1f).duration(300L).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                if (isVisible())
                    if (pendingRewards.size() > 0) {
                        revealRewards();
                    } else {
                        playScoreAnimation();
                    }
            }
        }).start();
    }

    public void revealRewards() {
        // The first row appears after 100 ms, and each later row 300 ms after the previous one.
        // With three rewards, rows appear at 100, 400 and 700 ms, while the score still waits the
        // full 1500 ms.
        handler.postDelayed(new RewardRevealer(), 100);
        //奖励逐条加入 固定延时后再开始执行分数的动画
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisible())
                    playScoreAnimation();
            }
        }, holdSteps * 300);
    }

    public void playScoreAnimation() {
        mTvTipScore.setVisibility(View.VISIBLE);
        mTvScore.setVisibility(View.VISIBLE);
        mTvScore.setAlpha(0);
        ViewAnimator.animate(mTvScore).alpha(0f, 1f).scale(1f, 2f).duration(300L).thenAnimate(mTvScore).scale(2f, 1f).duration(300L).interpolator(new BounceInterpolator()).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                if (isVisible())
                    playBottomAnimation();
            }
        }).start();
    }

    public void playBottomAnimation() {
        mFlBottom.setVisibility(View.VISIBLE);
        mFlBottom.setAlpha(0);
        mLlWin.setVisibility(View.VISIBLE);
        // The bottom panel slides up from one panel-height below its place while fading in over
        // 600 ms. getHeight() is read at this moment, after the view was made visible.
        ViewAnimator.animate(mFlBottom).alpha(0f, 1f).translationY(mFlBottom.getHeight(), 0f).duration(600L)
                .onStop(new AnimationListener.Stop() {
                    @Override
                    public void onStop() {
                        if (isVisible())
                            //若为成功状态 且关卡状态为1 则开始下一关倒计时
                            if (result.is_win == 1 && stage == 1) {
                                startNextLevelCountdown();
                            }
                        updateDoubleAward(result.is_win == 1 ? true : false);
                    }
                }).start();
    }

    private void updateDoubleAward(boolean isWin) {
        // When the app config's third-party ads flag is not 1, the double-reward button stays
        // hidden and nothing else is set.
        if (QuaneNixApplication.getInstance().getConfig()
                .getIs_show_thirdAds() != 1) {
            mBtnDoubleAward.setVisibility(View.GONE);
            return;
        }
        // The flag is stored per user under "mission" + user id + "ads_time_over". A missing value
        // counts as true, so the button is shown and clickable.
        boolean isTimeOver= PrefsUtils.getBoolean("mission" + LoginManager.getUserId() + "ads_time_over", true);
        mBtnDoubleAward.setClickable(isTimeOver);
        mBtnDoubleAward.setVisibility(isTimeOver ? View.VISIBLE : View.GONE);
        mBtnDoubleAward.setBackgroundResource(isWin ? R.drawable.double_long : R.drawable.double_20);
    }

    private void startNextLevelCountdown() {
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Five seconds with a tick every second. The label uses integer seconds, so 3999 ms left
        // shows "3"; on finish the label is cleared and the next level is requested.
        countDownTimer = new CountDownTimer(5 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mNextLevel.setText("" + millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                mNextLevel.setText("");
                goNextLevel();
            }
        };
        countDownTimer.start();
    }

    private void goNextLevel() {
        activity.hideSuccessFragment();
    }

    /**
     * One handler for four buttons, told apart by view id.
     */
    @OnClick({R.id.btn_next_level, R.id.btn_end_level,R.id.btn_double_award,R.id.btn_share_friend})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_next_level: //下一关
                // The countdown is cancelled so its onFinish() does not request the next level a
                // second time.
                goNextLevel();
                if (countDownTimer != null)
                    countDownTimer.cancel();
                break;
            case R.id.btn_end_level: //结束游戏
                // Posts the integer 5 on the event bus; whoever subscribes decides what ending the
                // game means.
                EventBusHelper.post(5);
                break;
            case R.id.btn_double_award://双倍奖励
                    ProviderRegistry.getPrimary().showAd(getAttachedActivity(), new AdReporter((BaseFragmentActivity) getAttachedActivity(), "mission") {
                        @Override
                        public void onClosed() {
                            super.onClosed();
                            // Once the ad closes, the button is hidden and disabled so the reward
                            // cannot be claimed again from this screen.
                            mBtnDoubleAward.setVisibility(View.INVISIBLE);
                            mBtnDoubleAward.setClickable(false);
                        }
                    });
                break;
            case R.id.btn_share_friend: //分享给好友
                UserModel user = QuaneNixApplication.getInstance().getUserModel();
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.headUrl = user.getHead();
                shareInfo.title = "我去！这个游戏有毒，答题居然还能这样玩！";
                shareInfo.text = "自我沉迷了这个游戏，妈妈再也不用担心我学习了！";
                // The share link is built from result.share_key, so it points to this result.
                shareInfo.shareUrl = "http://service.example/app/Mission/share?id=" + result.share_key;
                ShareHelper2.shareInfo(getActivity(), shareInfo);
                break;

        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, and the countdown is stopped so its ticks no longer
        // write to the button.
        unbinder.unbind();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * Counts how many pending rewards are already shown; it is also the adapter position of the
     * next inserted row.
     */
    private int revealIndex=0;
    /**
     * Reschedules itself every 300 ms until every pending reward is shown or the fragment stops
     * being visible, adding one row per run.
     */
    class RewardRevealer implements Runnable {
        @Override
        public void run() {
            if (revealIndex >= pendingRewards.size() || !isVisible()) {
                return;
            }
            String newItem = pendingRewards.get(revealIndex);
            shownRewards.add(newItem);
            rewardAdapter.notifyItemInserted(revealIndex);
            revealIndex++;
            handler.postDelayed(this, 300);
        }
    }

}
