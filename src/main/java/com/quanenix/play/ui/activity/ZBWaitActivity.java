/*
 * A quiz screen driven by socket events, which EventBus delivers to onSocketEvent on the main
 * thread. The init event fills the header, award, rank and schedule views through bindInitData and
 * updateTodayTime, which may start a countdown. Question events cancel that countdown and lay
 * ZBQuesPanel over a dark BlackBgView inside mRlRoot. Choice and answer events are passed on to
 * the panel. The end event removes the overlay and shows result dialogs. backTip and initData
 * together decide in onLeaveRoom whether leaving ends the screen at once or asks first.
 */
package com.quanenix.play.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.controller.chat.packet.receive.common.DanmuInfo;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBChoose;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBEnd;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBInit;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBQues;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBResult;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.InviteInfo;
import com.quanenix.play.ui.view.BlackBgView;
import com.quanenix.play.ui.view.ZBQuesPanel;
import com.quanenix.play.ui.view.dialog.AqMoneyEndGuidleDialog;
import com.quanenix.play.ui.view.dialog.AqMoneyInviteDialog;
import com.quanenix.play.ui.view.dialog.AqMoneyResultDialog;
import com.quanenix.play.ui.view.dialog.AqMoneyStartDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.InviteShareImage;
import com.quanenix.play.utils.MainThreadUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SoundPathManager;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.TimeFormatUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import net.frakbot.jumpingbeans.JumpingBeans;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//智者争霸等待页
public class ZBWaitActivity extends BaseGameActivity {

    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R.id.tv_about)
    TextView mTvAbout;
    @BindView(R.id.top)
    RelativeLayout mTop;
    @BindView(R.id.tv_banner)
    TextView mTvBanner;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.tv_today_time)
    TextView mTvTodayTime;
    @BindView(R.id.tv_today_award)
    TextView mTvTodayAward;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_mine_award)
    TextView mTvMineAward;
    @BindView(R.id.tv_mine_rank)
    TextView mTvMineRank;
    @BindView(R.id.tv_life_num)
    TextView mTvLifeNum;
    @BindView(R.id.tv_life_desc)
    TextView mTvLifeDesc;
    @BindView(R.id.btn_ranklist)
    Button mBtnRanklist;
    @BindView(R.id.btn_invite)
    Button mBtnInvite;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;

    /**
     * Set only by bindInitData on an init event. It is read without a null check in showQuestion,
     * the end event and onLeaveRoom, so those paths rely on an init event having arrived first.
     */
    private ZBInit initData;
    /**
     * Holds the last question received. Each init event resets it to null, so the round-12 check
     * in the choose event only applies to a question that arrived after the latest init.
     */
    private ZBQues currentQues;

    /**
     * These state codes are passed to startTipCountdown, which compares them by value to choose
     * the title's text and style.
     */
    private int STATE_UPCOMING = 1;
    private int STATE_ONGOING = 2;
    private int STATE_WAITING = 3;

    /**
     * Both views are created once in createPanels and reused for every question. showQuestion
     * attaches them to mRlRoot on first use, and removePanelViews detaches them on the end event.
     */
    private ZBQuesPanel quesPanel;
    private BlackBgView blackBgView;

    /**
     * This dialog, like the share helper and the other dialogs below, is created on first use and
     * then kept, so later events reuse the same instance and only refresh its data.
     */
    private AqMoneyStartDialog startDialog;

    private AqMoneyInviteDialog inviteDialog;
    private InviteShareImage shareHelper;

    private AqMoneyResultDialog resultDialog;

    private AqMoneyEndGuidleDialog endGuideDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zb_wait);
        // Binding must come after setContentView so that the layout's views exist to be looked up.
        ButterKnife.bind(this);
        // Registration is undone in onDestroy. Until then every Event is routed to onSocketEvent
        // on the main thread.
        EventBusHelper.register(this);
        // The panels must exist before any question event, or showQuestion returns early at its
        // null check.
        createPanels();
    }

    @Override
    protected void initViews() {

    }

    public void createPanels(){
        quesPanel = new ZBQuesPanel(this);
        blackBgView = new BlackBgView(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with controller.stopMusic() in onDestroy.
        controller.startMusic();
    }

    /**
     * One handler serves all six click targets. ll_award and ll_rank are bound only for clicks and
     * have no fields.
     */
    @OnClick({R.id.tv_back, R.id.btn_ranklist, R.id.btn_invite,R.id.tv_about,R.id.ll_award,R.id.ll_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // onLeaveRoom does not read this flag, so both back paths behave the same.
                onLeaveRoom(false);
                break;
            case R.id.btn_ranklist:
            case R.id.ll_rank:
                startActivity(AqMoneyRankActivity.class);
                break;
            case R.id.btn_invite:
                //分享邀请!
                showInviteView();
                if (inviteDialog == null) {
                    inviteDialog = new AqMoneyInviteDialog(this);
                }
                DialogUtils.show(inviteDialog);
                break;
            case R.id.tv_about:
                WebViewActivity.startWebViewActivity(this, "智者争霸游戏规则", Constants.notice106Url);
                break;
            case R.id.ll_award:
                startActivity(WithDrawActivity.class);
                break;
        }
    }

    private void showInviteView() {
        if (shareHelper == null){
            shareHelper = new InviteShareImage(this);
        }
        shareHelper.createShareImage();
    }

    /**
     * The panel is reset and then loaded with the question and initData.status. It is attached
     * only when it has no parent yet, because adding a view that already has a parent throws. It
     * then plays a 200 ms scale from 1.2 down to 1.0.
     */
    public void showQuestion(ZBQues question) {
        setTitleVisible(false);
        if (quesPanel == null) {
            return;
        }
        quesPanel.resetUiOrData();
        quesPanel.setQues(question,initData.status);
        if (quesPanel.getParent() == null) {
            addPanelViews();
        }
        ViewAnimator.animate(quesPanel).scale(1.2f, 1.0f)
                .duration(200).start();
    }

    private void setTitleVisible(boolean visbile){
        // INVISIBLE rather than GONE keeps these views' layout space, so siblings positioned
        // relative to them do not move while a question is shown.
        mTvTitle.setVisibility(visbile ? View.VISIBLE : View.INVISIBLE);
        mLine.setVisibility(visbile ? View.VISIBLE : View.INVISIBLE);
        mTvTodayTime.setVisibility(visbile ? View.VISIBLE : View.INVISIBLE);
        mTvTodayAward.setVisibility(visbile ? View.VISIBLE : View.INVISIBLE);
    }


    public void addPanelViews() {
        RelativeLayout.LayoutParams bgParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // The background is added before the panel. Later children draw on top, so the panel sits
        // above the dark layer.
        mRlRoot.addView(blackBgView,bgParams);

        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The panel is placed between ll_top and ll_bottom with 28 dp side margins. Its negative
        // 70 dp top margin pulls it up past the lower edge of ll_top.
        rlParams.addRule(RelativeLayout.ABOVE,R.id.ll_bottom);
        rlParams.addRule(RelativeLayout.BELOW,R.id.ll_top);
        rlParams.leftMargin = ScreenUtils.dpToPx(this,28);
        rlParams.rightMargin = ScreenUtils.dpToPx(this,28);
        rlParams.topMargin = ScreenUtils.dpToPx(this,-70);
        mRlRoot.addView(quesPanel, rlParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSocketEvent(Event event) {
        switch (event.type) {
            case "mission2_init_data":
                ZBInit data = (ZBInit) event.subscribe;
                bindInitData(data);

                // When status is 1, the start dialog tells the user they missed the answering time
                // and can only watch.
                if (data.status == 1) {
                    showStartDialog();
                }
                //复活次数
                if (quesPanel != null) {
                    quesPanel.setLifeCount(data.tool_num);
                }
                currentQues = null;
                break;
            case "mission2_ques":
                // A non-empty backTip makes onLeaveRoom show the quit dialog, but only while
                // initData.status is 0.
                backTip = "活动仍在进行，现在离开可能会错过大奖哦";
                MusicPlayer.playSoundIfEnabled("mission2", SoundPathManager.getSoundPath(5000));
                currentQues = (ZBQues) event.subscribe;
                // The timer is cancelled so that onTick stops rewriting mTvTodayTime and backTip
                // while a question is on screen.
                cancelCountdown();
                showQuestion(currentQues);
                break;
            case "mission2_user_choose":
                ZBChoose chooseData = (ZBChoose) event.subscribe;
                if (quesPanel != null) {
                    quesPanel.setChoose(chooseData);
                }
                //当前是第12题
                if ((currentQues != null) && (currentQues.round == 12)) {
                    MainThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showLoading("大奖揭晓中...");
                        }
                    }, 1500);

                }
                break;
            case "mission2_answer_rs":
                ZBResult resultData = (ZBResult) event.subscribe;
                if (quesPanel != null) {
                    quesPanel.setResult(resultData);
                }
                break;
            case "mission2_end":
                ZBEnd end = (ZBEnd) event.subscribe;
                // This clears the loading message posted after a round-12 choice.
                hideLoading();
                if (resultDialog == null) {
                    resultDialog = new AqMoneyResultDialog(this);
                }
                resultDialog.setData(end);
                DialogUtils.show(resultDialog);
                removePanelViews();
                // With status 1, any guide dialog left over from an earlier end event is dismissed
                // and no new one is shown. Any other status regenerates the share image and shows
                // the guide dialog with this end data.
                if (initData.status == 1) {
                    //不弹出结束引导弹窗
                    DialogUtils.dismiss(endGuideDialog);
                } else {
                    showInviteView();
                    if (endGuideDialog == null) {
                        endGuideDialog = new AqMoneyEndGuidleDialog(this);
                    }
                    endGuideDialog.setData(end);
                    DialogUtils.show(endGuideDialog);
                }
                break;
        }
    }


    private void showStartDialog() {
        if (startDialog == null) {
            // The listener only dismisses the dialog. Its button text and message are set again on
            // every call, so a reused instance always shows the same content.
            startDialog = new AqMoneyStartDialog(this, new AqMoneyStartDialog.onClickBtnListener() {
                @Override
                public void clickBtn() {
                    startDialog.dismiss();
                }
            });
        }
        startDialog.setBtnTxt("继续围观");
        startDialog.setMsg("你错过了答题时间\n现在只能围观了哦");
        DialogUtils.show(startDialog);
    }

    private void removePanelViews() {
        if (quesPanel != null && quesPanel.getParent() != null) {
            mRlRoot.removeView(quesPanel);
        }
        if (blackBgView != null && blackBgView.getParent() != null){
            mRlRoot.removeView(blackBgView);
        }
        setTitleVisible(true);
    }

    private void bindInitData(ZBInit data) {
        this.initData = data;

        setTitleVisible(true);

        Glide.with(this)
                .load(initData.head)
                .dontAnimate()
                .into(mCivHead);

        mTvNickname.setText(data.nickname);

        mTvLifeNum.setText("x " + data.tool_num);

        mTvBanner.setText("答题赢百万现金，每天" + data.times + "场");

        // total_money is shown exactly as received. user_money, below, is first divided by 100.
        SpannableStringBuilder builder = SpanTextBuilder.create()
                .appendColorHex("奖金", "#ffffff")
                .appendColorHex("¥" + data.total_money, "#fff000").getBuilder();
        mTvTodayAward.setText(builder);

        SpannableStringBuilder myAward = SpanTextBuilder.create()
                .appendSize("¥", ScreenUtils.dpToPx(this, 14))
                .appendSize(formatMoney(data.user_money / 100f, "#0.00"), ScreenUtils.dpToPx(this, 24))
                .getBuilder();
        mTvMineAward.setText(myAward);

        // A rank above 100 shows as "100" followed by a smaller "+", so 250 displays as "100+".
        // Ranks of 100 or less are shown as they are.
        if (data.rank_idx > 100) {
            SpannableStringBuilder myRank = SpanTextBuilder.create()
                    .appendSize(String.valueOf(100), ScreenUtils.dpToPx(this, 24))
                    .appendSize("+", ScreenUtils.dpToPx(this, 14))
                    .getBuilder();
            mTvMineRank.setText(myRank);
        } else {
            mTvMineRank.setText(String.valueOf(data.rank_idx));
        }

        SpannableStringBuilder lifeTip = SpanTextBuilder.create()
                .appendColorSize("正确卡：", "#9723f8", ScreenUtils.dpToPx(this, 13))
                .appendColorSize("答错时判定正确，每轮限用一张", "#666666", ScreenUtils.dpToPx(this, 12))
                .getBuilder();
        mTvLifeDesc.setText(lifeTip);

        updateTodayTime(initData);
    }

    /**
     * Only values strictly above 10000 are divided by 10000 and given the 万 suffix. With "#0.00",
     * 25000 gives "2.50万", while exactly 10000 gives "10000.00". DecimalFormat rounds HALF_EVEN by
     * default.
     */
    public String formatMoney(float value, String pattern){
        String result;
        if (value > 10000){
            DecimalFormat fnum2 = new DecimalFormat(pattern);
            double dd = value;
            result = fnum2.format(dd / 10000.0) + "万";
        } else {
            DecimalFormat fnum = new DecimalFormat(pattern);
            result = fnum.format(value);
        }
        return result;
    }

    /**
     * This text is shown by the quit dialog in onLeaveRoom. It is set when a question arrives,
     * during the last two minutes of the countdown and when the countdown finishes. Nothing in
     * this class clears it once it is set.
     */
    private String backTip;
    //更新当前的时间
    private void updateTodayTime(ZBInit data) {
        // A time_start of 0 is handled before any subtraction, and the ended text is shown
        // whatever the status.
        if (data.time_start == 0) {
            mTvTodayTime.setTextColor(Color.WHITE);
            mTvTodayTime.setText("活动已结束");
        } else {
            // Both values are in seconds. With time_start 1000 and time_now 700 the gap is 300,
            // exactly 5 minutes, so the countdown runs. A gap of 301 instead shows the next start
            // time.
            int futureTime = data.time_start - data.time_now;//相差的s
            if (data.status == 0) {
                //活动未开始！
                if (futureTime <= 5 * 60) {
                    //往下倒计时
                    startCountdown(futureTime);
                } else {
                    //未开始且距离5分钟还有很多  当前大于5分钟
                    startTipCountdown(STATE_WAITING);
                    // Only a result that splits into exactly two parts is coloured and shown.
                    // Otherwise mTvTodayTime keeps its earlier text.
                    String[] split = TimeFormatUtils.formatTimeRange(data.time_now, data.time_start).split("-");
                    if (split.length == 2){
                        SpannableStringBuilder time = SpanTextBuilder.create()
                                .appendColorHex(split[0],"#ffffff")
                                .appendColorHex(split[1],"#fff000").getBuilder();
                        mTvTodayTime.setText(time);
                    }
                }
            } else {
                //活动正在进行中
                SpannableStringBuilder time = SpanTextBuilder.create()
                        .appendColorHex("正在进行中","#fff000").getBuilder();
                mTvTodayTime.setText(time);
                // Any non-zero status is treated as in progress.
                startTipCountdown(STATE_ONGOING);
            }
        }
    }

    /**
     * This sets only the title's text, gravity and background; it starts no timer. An unrecognised
     * state leaves the title unchanged. The ongoing branch does not set a text colour, so any
     * colour set earlier stays.
     */
    public void startTipCountdown(int state) {
        if (state == STATE_ONGOING) {
            // 游戏正在进行中
            SpannableStringBuilder tip = SpanTextBuilder.create().appendColorHex("游戏进行中","#ffffff")
                    .getBuilder();
            mTvTitle.setText(tip);
            mTvTitle.setGravity(Gravity.CENTER);
            mTvTitle.setBackgroundResource(R.drawable.zb_redbg);
            //文字跳动效果
            JumpingBeans.with(mTvTitle)
                    .appendJumpingDots()
                    .build();
        } else if (state == STATE_UPCOMING) {
            //游戏即将开始
            mTvTitle.setText("游戏即将开始");
            mTvTitle.setTextColor(getResources().getColor(R.color.color_fff000));
            mTvTitle.setGravity(Gravity.CENTER);
            mTvTitle.setBackgroundColor(Color.TRANSPARENT);
        } else if (state == STATE_WAITING) {
            mTvTitle.setText("下期开始时间");
            mTvTitle.setTextColor(getResources().getColor(R.color.color_fff000));
            mTvTitle.setGravity(Gravity.CENTER);
            mTvTitle.setBackgroundColor(Color.TRANSPARENT);
        }
    }



    private CountDownTimer countDownTimer;

    private void startCountdown(int futureTime) {
        // Any running timer is cancelled first, so only one can tick and write to mTvTodayTime at
        // a time.
        cancelCountdown();
        startTipCountdown(STATE_UPCOMING);
        //时间未到 将会开始
        countDownTimer = new CountDownTimer(futureTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 125999 ms gives 125 s.
                long sec = millisUntilFinished / 1000;
                if (sec <= 2 * 60){
                    backTip = "答题赢钱，马上就要发题啦，现在就退出\u5692？";
                }
                // For example, 45 s shows as "00:45" and 125 s as "02:05", each followed by the
                // 后发题 suffix.
                if (sec <= 59) {
                    SpannableStringBuilder countdown = SpanTextBuilder.create()
                            .appendColorHex(String.format("00:%02d", sec),"#fff000")
                            .appendColorHex("后发题","#ffffff")
                            .getBuilder();
                    mTvTodayTime.setText(countdown);
                } else {
                    SpannableStringBuilder countdown = SpanTextBuilder.create()
                            .appendColorHex(String.format("%02d:%02d", sec / 60, sec % 60),"#fff000")
                            .appendColorHex("后发题","#ffffff")
                            .getBuilder();
                    mTvTodayTime.setText(countdown);
                }
            }

            @Override
            public void onFinish() {
                //活动仍在进行！
                backTip = "活动仍在进行，现在离开可能会错过大奖哦";
                mTvTodayTime.setText("开始答题");
                mTvTodayTime.setTextColor(getResources().getColor(R.color.color_fff000));
                // The timer has already finished, so this call only clears the field, which lets a
                // later startCountdown start cleanly.
                cancelCountdown();
            }
        };
        countDownTimer.start();
    }

    public void cancelCountdown(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        // Cancelling here stops onTick from touching the views after the screen is destroyed.
        cancelCountdown();
        controller.stopMusic();
        // The shared MusicPlayer instance is released after the controller's music is stopped.
        MusicPlayer.getInstance().release();
    }

    /**
     * This callback and onInvite are left empty, so this screen does nothing with head tips or
     * invites.
     */
    @Override
    public void onHeadTips(Config.HeadTips tips) {
    }

    @Override
    public void onDanmu(DanmuInfo info) {
        //不显示弹幕
    }

    @Override
    public void onInvite(InviteInfo info) {
    }


    /**
     * This only delegates to the base class, so key handling is unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLeaveRoom(boolean fromRealBack) {
        // The user leaves at once when backTip is empty or status is non-zero. For example, with
        // status 0 and backTip set during the countdown's last two minutes, the quit dialog is
        // shown instead.
        if (TextUtils.isEmpty(backTip) || initData.status != 0) {
            controller.leaveRoom(false);
            finish();
            return;
        }else{
            showQuitDialog(true,backTip);
        }
    }
}
