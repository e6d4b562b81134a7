/*
 * Shows one question round of a multiplayer answer game and reacts to socket events posted on the
 * event bus. The round includes the question, its options, the monster, a countdown, the local
 * player's life bar and five player slots. Arguments supply the question and game code, and
 * onActivityCreated runs initViews, which fills the screen, and then initData, which registers for
 * events and wires the slots. Player lists arrive through setGameUsers or updateGameUsers and are
 * mapped by uid to slot views, which the event handlers look up for hp changes, tool use and
 * answer results. Player actions send packets through PublicChatConnection, while timer end,
 * restart and ending the game hand control back to the activity through hideProcessFragment.
 */
package com.quanenix.play.ui.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawGift;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQAnswer;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQEvent;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQEventRs;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQGameUser;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQLife;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQQuestion;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQToolSync;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQUseTool;
import com.quanenix.play.controller.chat.packet.send.PSAnswerOut;
import com.quanenix.play.controller.chat.packet.send.PSAnswerRestart;
import com.quanenix.play.controller.chat.packet.send.PSAnswerTool;
import com.quanenix.play.controller.chat.packet.send.PSKitOut;
import com.quanenix.play.model.AnswerToolInfo;
import com.quanenix.play.model.Event;
import com.quanenix.play.ui.activity.AQuestionActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.AnswerOptionsView;
import com.quanenix.play.ui.view.AnswerUserView;
import com.quanenix.play.ui.view.PropsView;
import com.quanenix.play.ui.view.dialog.AQDeadDialog;
import com.quanenix.play.ui.view.dialog.AQTipDialog;
import com.quanenix.play.ui.view.dialog.AQUserDialog;
import com.quanenix.play.ui.view.dialog.AnswerEventDialog;
import com.quanenix.play.ui.view.dialog.AnswerEventResultDg;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.RoundedCornersTransformation;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AnswerProcessFragment extends BaseGameFragment implements AQDeadDialog.onDeadListener, AQTipDialog.OnComfirmListener, AQUserDialog.OnUserListener {


    @BindView(R.id.answer_one)
    AnswerUserView mAnswerOne;
    @BindView(R.id.answer_two)
    AnswerUserView mAnswerTwo;
    @BindView(R.id.answer_three)
    AnswerUserView mAnswerThree;
    @BindView(R.id.answer_four)
    AnswerUserView mAnswerFour;
    @BindView(R.id.answer_five)
    AnswerUserView mAnswerFive;
    @BindView(R.id.av_options)
    AnswerOptionsView mAvOptions;
    @BindView(R.id.rb_life)
    RatingBar mRatingBar;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.props_view)
    PropsView mPropsView;
    @BindView(R.id.iv_monster)
    ImageView mIvMonster;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    @BindView(R.id.iv_topic)
    ImageView mIvTopic;
    @BindView(R.id.tv_win_life)
    TextView mTvWinLife;
    @BindView(R.id.iv_monster_anim)
    ImageView mIvMonsterAnim;
    @BindView(R.id.tv_level_name)
    TextView mTvLevelName;
    @BindView(R.id.tv_monster)
    TextView mTvMonster;
    @BindView(R.id.ll_question_panel)
    LinearLayout mLlQuestionPanel;
    @BindView(R.id.iv_do_close)
    ImageView mIvDoClose;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    @BindView(R.id.tv_offord_ques)
    TextView mTvOffordName;
    private AQQuestion question;
    Unbinder unbinder;
    /**
     * Starts as an empty list, so initViews can run before any player list arrives; bindUserViews
     * replaces it with each list it binds.
     */
    private List<AQGameUser> gameUsers = new ArrayList<>();
    /**
     * uid to slot view, filled by bindUserViews and read by the socket event handlers to update
     * one player's slot.
     */
    private Map<Integer, AnswerUserView> uidToViewMap = new HashMap<>();
    private AnswerUserView[] userViews;
    /**
     * Three attack animations, loaded once in initData; playMonsterAnim picks one at random each
     * time.
     */
    private AnimationDrawable[] attackAnims;

    /**
     * Set true when a timer starts. initViews checks it so that a countdown requested before the
     * views existed is started exactly once when they are ready.
     */
    private boolean timerRunning = false;
    private CountDownTimer countDownTimer;
    /**
     * Seconds of the latest requested countdown; 0 means none has been requested.
     */
    private int timerSeconds;
    private AQToolSync toolSync;
    private AQDeadDialog deadDialog;
    private AQTipDialog exitTipDialog, restartTipDialog;
    private AQUserDialog userDialog;
    private AQTipDialog deadUserTipDialog;
    private AQuestionActivity questionActivity;
    /**
     * Reused two-element buffer for getLocationInWindow; index 1 holds the vertical window
     * position.
     */
    private int[] windowLocation;
    private String gameCode;
    private AQGameUser selfUser;
    /**
     * Local player's hp at the last update; updateHp subtracts it from the new hp to show the gain
     * or loss.
     */
    private int lastHp;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_answer, container, false);

        // The Unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments are the bundle built by newInstance; without it getArguments() returns
        // null and this line throws.
        question = (AQQuestion) getArguments().getSerializable("question");
        gameCode = getArguments().getString("gamecode");
        windowLocation = new int[2];
        // initViews must run first, because initData iterates userViews, which initViews creates.
        initViews();
        initData();
    }

    /**
     * Packs the question and game code under the keys that onActivityCreated reads back.
     */
    public static AnswerProcessFragment newInstance(AQQuestion question, String gamecode) {

        AnswerProcessFragment fragment = new AnswerProcessFragment();

        Bundle args = new Bundle();
        args.putSerializable("question", question);
        args.putString("gamecode", gamecode);

        fragment.setArguments(args);
        return fragment;
    }

    private void initViews() {
        // The host activity must be an AQuestionActivity; the cast fails otherwise.
        questionActivity = (AQuestionActivity) getAttachedActivity();

        userViews = new AnswerUserView[]{mAnswerOne, mAnswerTwo, mAnswerThree,
                mAnswerFour, mAnswerFive};

        // Level number and level name are joined with no separator, so level 3 with name "X" shows
        // "3X".
        mTvLevelName.setText(question.level + "" + question.level_name);
        Glide.with(getAttachedActivity()).load(question.npc_img).transform(new RoundedCornersTransformation(getAttachedActivity())).into(mIvMonster);
        // Two-line label: the monster name, then the round as "round/total", for example "2/5".
        SpannableStringBuilder builder = SpanTextBuilder.create()
                .appendColorHex(question.npc_name, "")
                .append("\n")
                .appendColorHex(question.round + "/" + question.round_total + "", "")
                .getBuilder();
        mTvMonster.setText(builder);
        mTvTopic.setText(question.ques);
        // The author line stays in the layout but is invisible when the author is null or empty.
        mTvOffordName.setVisibility( TextUtils.isEmpty(question.author) ? View.INVISIBLE : View.VISIBLE );
        mTvOffordName.setText(question.author);

        if (gameUsers != null) {

            // The rating bar shows hp as filled stars out of hp_max. lastHp is seeded here, so the
            // next hp event's change is measured from this value.
            selfUser = findAqUser(gameUsers, LoginManager.getUserId());
            if (selfUser != null) {
                lastHp = selfUser.hp;
                mRatingBar.setNumStars(selfUser.hp_max);
                mRatingBar.setRating(selfUser.hp);
            }
        }
        mPropsView.aloneTool(questionActivity.getStatus() == 0);

        // Applies tool counts stored earlier by setToolSync; a null value is ignored.
        updateToolSync(toolSync);

        if (question.img == null) {
            mIvTopic.setVisibility(View.INVISIBLE);
        } else {
            mIvTopic.setVisibility(View.VISIBLE);
            Glide.with(getAttachedActivity()).load(question.img).into(mIvTopic);

        }

        // If setCountDown ran while mTvTime was still unbound, startCountDown returned without
        // starting and left timerRunning false, so the countdown starts here instead. An already
        // running timer is not restarted.
        if (timerSeconds != 0 && !timerRunning) {
            startCountDown(timerSeconds);
        }


        // Fills the slots from the list currently stored in gameUsers, which can be empty.
        bindUserViews(gameUsers);

    }

    private void initData() {
        initHandler();

        // Registration lets onEventSocket receive events; onDestroyView unregisters.
        EventBusHelper.register(this);

        attackRandom = new Random();
        AnimationDrawable anim1 = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_list_attack01);
        AnimationDrawable anim2 = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_list_attack02);
        AnimationDrawable anim3 = (AnimationDrawable) getResources().getDrawable(R.drawable.anim_list_attack03);
        attackAnims = new AnimationDrawable[]{anim1, anim2, anim3};

        mAvOptions.setOptionsList(question.option);

        // Clicking a dead player's slot opens a new tip dialog for that player each time. Clicking
        // a living player's slot reuses a single user dialog, filled with that slot's user and the
        // game code.
        for (final AnswerUserView userView : userViews) {
            userView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final AQGameUser userInfo = userView.getUserInfo();
                    if (userView.isDead()) {
                        deadUserTipDialog = new AQTipDialog(getAttachedActivity(), 1, AnswerProcessFragment.this);
                        deadUserTipDialog.setUser(userInfo, false);
                        DialogUtils.showDialog(deadUserTipDialog, AnswerProcessFragment.this);
                    } else {
                        if (userDialog == null) {
                            userDialog = new AQUserDialog(getAttachedActivity(), AnswerProcessFragment.this);
                        }
                        userDialog.setUserInfo(userInfo, gameCode);
                        DialogUtils.showDialog(userDialog, AnswerProcessFragment.this);
                    }
                }
            });
        }

    }

    /**
     * The list is always stored. It is bound at once only when the slots exist; otherwise
     * initViews binds it later from the stored field.
     */
    public void setGameUsers(List<AQGameUser> gameUsers) {
        this.gameUsers = gameUsers;
        if (gameUsers != null && userViews != null) {
            selfUser = findAqUser(gameUsers, LoginManager.getUserId());
            bindUserViews(gameUsers);
        }
    }

    /**
     * Binds the new list but leaves selfUser as it was.
     */
    public void updateGameUsers(List<AQGameUser> gameUsers) {
        bindUserViews(gameUsers);
    }

    /**
     * List position i goes to slot i. For example, three users fill slots one to three, and slots
     * four and five keep their current visibility, which is GONE after resetUserViews.
     */
    private void bindUserViews(List<AQGameUser> gameUsers) {
        if (gameUsers == null) return;
        this.gameUsers = gameUsers;
        for (int i = 0; i < this.gameUsers.size(); i++) {
            uidToViewMap.put(this.gameUsers.get(i).uid, userViews[i]);
            userViews[i].setVisibility(View.VISIBLE);
            userViews[i].setUserInfo(this.gameUsers.get(i));
            userViews[i].setLiftCount(true, this.gameUsers.get(i).hp);
        }
        // Copies every slot that holds user info into the sparse map used for gift animations,
        // keyed by that user's uid.
        for (AnswerUserView userView : userViews) {
            if (userView.getUserInfo() != null) {
                uidToViewSparse.put(userView.getUserInfo().uid, userView);
            }
        }

    }

    /**
     * The seconds are stored so initViews can start the timer later if the text view isn't bound
     * yet.
     */
    public void setCountDown(int countDown) {
        this.timerSeconds = countDown;
        startCountDown(timerSeconds);
    }

    @OnClick(R.id.iv_do_close)
    public void close() {
        // A local player with hp 0 leaves at once, posting 4002 and finishing the activity; anyone
        // else gets the exit confirmation first.
        final AQGameUser aqUser = findAqUser(gameUsers, LoginManager.getUserId());
        if (aqUser != null && aqUser.hp == 0) {
            EventBusHelper.post(4002);
            questionActivity.finish();
        } else {
            showExitTip();
        }
    }

    @OnClick(R.id.btn_add_life)
    public void onClick() {
        // At full hp only a toast is shown, saying life is already at its maximum. Otherwise a
        // tool_e request for the local user is sent, including when selfUser is null.
        if (selfUser != null && selfUser.hp == selfUser.hp_max) {

            ToastUtils.showToast("生命值已达上限，无需增加生命哦");
        } else {
            PublicChatConnection.getInstance().sendPackets(new PSAnswerTool("tool_e", LoginManager.getUserId()));

        }

    }

    private Random attackRandom;

    /**
     * Runs on the main thread. Each case casts event.subscribe to the payload type that matches
     * event.type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSocket(final Event event) {
        switch (event.type) {
            case "draw_user_cai":
                playGiftAnimation((DrawGift) event.subscribe, mRoot, uidToViewSparse);
                break;
            case "mission_user_hp":
                // The hp change updates the slot and the cached AQGameUser, which close() and the
                // dead dialog later read. For the local player it also updates the life bar; at hp
                // 0 it sends command 4007 and shows the dead dialog.
                final AQLife aqLife = (AQLife) event.subscribe;
                uidToViewMap.get(aqLife.uid).setLiftCount(false, aqLife.hp);
                final AQGameUser aqUser = findAqUser(gameUsers, aqLife.uid);
                if (aqUser != null) {
                    aqUser.hp = aqLife.hp;
                }
                if (LoginManager.isCurrentUser(aqLife.uid)) {
                    updateHp(aqLife.hp);
                    if (aqLife.hp == 0) {
                        questionActivity.sendGameCommand(4007);
                        showDeadDialog();
                    }
                }
                break;
            case "mission_use_tool":
                // Every player's slot shows the tool used. When the local user used tool_f, the
                // filtered option is hidden. The dead dialog closes when the local user used any
                // tool or was the target of tool_g, the tool fuhuoTa sends.
                final AQUseTool useTool = (AQUseTool) event.subscribe;
                final AnswerUserView userView = uidToViewMap.get(useTool.uid);
                userView.useTool(AnswerToolInfo.getToolName(useTool.tool));
                boolean isCurrentUser = LoginManager.isCurrentUser(useTool.uid);
                boolean isSubUser = LoginManager.isCurrentUser(useTool.to_uid);

                boolean isNotDelayUI = false;
                if (isCurrentUser) {
                    if (useTool.tool.equals("tool_f")) {
                        mAvOptions.ignoreOption(useTool.filter_option);
                    }
                    isNotDelayUI = true;
                } else {
                    if (isSubUser && useTool.tool.equals("tool_g")) {
                        isNotDelayUI = true;
                    }
                }
                if (isNotDelayUI) DialogUtils.dismissDialog(deadDialog);
                break;
            case "mission_answer_rs":
                // Every player's slot shows their answer. Only for the local user does the code
                // send a command chosen by sex and correctness, mark the chosen option, and, if it
                // was wrong, also mark the right answer as correct. It then plays the monster
                // attack.
                AQAnswer aqAnswer = (AQAnswer) event.subscribe;
                uidToViewMap.get(aqAnswer.uid).setAnswerTip(aqAnswer.answer, aqAnswer.is_right);
                if (LoginManager.isCurrentUser(aqAnswer.uid)) {
                    if (aqAnswer.is_right == 1) {
                        questionActivity.sendGameCommand(selfUser.sex == 2 ? 4003 : 4006);
                    } else {
                        questionActivity.sendGameCommand(selfUser.sex == 2 ? 4004 : 4005);
                    }

                    // The options view's window y is passed so the result marks can be placed
                    // relative to the screen.
                    mAvOptions.getLocationInWindow(windowLocation);
                    mAvOptions.answerResult(aqAnswer.answer, aqAnswer.is_right, windowLocation[1]);
                    if (!aqAnswer.answer.equals(aqAnswer.right_answer)) {
                        mAvOptions.answerResult(aqAnswer.right_answer, 1, windowLocation[1]);
                    }

                    playMonsterAnim();

                }
                break;
            case "mission_event":
                // Command 4002 is sent before the event dialog is shown.
                questionActivity.sendGameCommand(4002);
                showEvent((AQEvent) event.subscribe);
                break;
            case "mission_event_answer_rs":
                showEventResult((AQEventRs) event.subscribe);
                break;

        }
    }

    private AnswerEventResultDg eventResultDialog;

    /**
     * Both event dialogs are created on first use and then reused with new data.
     */
    private void showEventResult(AQEventRs subscribe) {
        if (eventResultDialog == null) {
            eventResultDialog = new AnswerEventResultDg(getAttachedActivity());
        }
        eventResultDialog.setResult(subscribe);
        DialogUtils.showDialog(eventResultDialog, this);

    }

    private AnswerEventDialog eventDialog;

    private void showEvent(AQEvent subscribe) {
        if (eventDialog == null) {
            eventDialog = new AnswerEventDialog(getAttachedActivity());
        }
        eventDialog.setEventData(subscribe);
        DialogUtils.showDialog(eventDialog, this);
    }

    private void showExitTip() {
        if (exitTipDialog == null) {
            exitTipDialog = new AQTipDialog(getAttachedActivity(), 3, this);
        }
        DialogUtils.showDialog(exitTipDialog, this);
    }

    private void showDeadDialog() {
        if (deadDialog == null) {
            deadDialog = new AQDeadDialog(getAttachedActivity(), this);
        }
        // Refreshed with the current player list, level and activity status each time it is shown.
        deadDialog.setData(gameUsers, question.level, question.level_name, questionActivity.getStatus());
        DialogUtils.showDialog(deadDialog, this);
    }

    private void updateHp(int hp) {
        mRatingBar.setRating(hp);
        // For example, lastHp 3 and hp 2 shows "-1", and lastHp 2 and hp 4 shows "+2". No change
        // shows nothing.
        final int winLife = hp - lastHp;
        if (winLife != 0) {
            mTvWinLife.setVisibility(View.VISIBLE);
            mTvWinLife.setText(winLife > 0 ? "+" + winLife : String.valueOf(winLife));
            // The label fades and grows to 1.2x over 800 ms, then shrinks to nothing over another
            // 800 ms.
            ViewAnimator.animate(mTvWinLife).alpha(0, 1).scale(0f, 1.2f).duration(800).thenAnimate(mTvWinLife).scale(1.2f, 0f).duration(800).start();
        }
        lastHp = hp;
    }

    /**
     * Only stores the value, which initViews applies later; updateToolSync applies it right away.
     */
    public void setToolSync(AQToolSync toolSync) {
        this.toolSync = toolSync;
    }

    public void updateToolSync(AQToolSync toolSync) {
        if (toolSync == null) return;
        this.toolSync = toolSync;
        mPropsView.setToolCount(this.toolSync);
    }

    /**
     * 根据新问题重置界面
     */
    public void updateQuestion(final AQQuestion question) {
        // Order matters: open dialogs close, the question is replaced, the slots are hidden and
        // reset, and then initViews redraws everything and rebinds the stored player list into the
        // cleared slots.
        dismissDialogs();
        playTipAnim();
        this.question = question;
        mAvOptions.setOptionsList(question.option);
        resetUserViews();
        initViews();
    }

    /**
     * uid to slot view, passed to playGiftAnimation; filled by bindUserViews.
     */
    private SparseArray<View> uidToViewSparse = new SparseArray<>();

    private void resetUserViews() {
        for (AnswerUserView answerUserView : userViews) {
            answerUserView.setVisibility(View.GONE);
            answerUserView.resetUI();
        }
    }

    public void playMonsterAnim() {
        mIvMonsterAnim.setVisibility(View.VISIBLE);
        // nextInt(3) gives 0 to 2, one index per attack animation.
        final AnimationDrawable drawable = attackAnims[attackRandom.nextInt(3)];
        mIvMonsterAnim.setImageDrawable(drawable);
        // Stopping a still running animation first makes start() play it again from its first
        // frame.
        if (drawable.isRunning()) {
            drawable.stop();
        }
        drawable.start();

        // After 720 ms the animation stops and is hidden, but only if the fragment is still
        // visible.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isVisible()) {
                    drawable.stop();
                    mIvMonsterAnim.setVisibility(View.INVISIBLE);
                }
            }
        }, 720);
    }

    public void playTipAnim() {
        ViewAnimator.animate().scale(1.2f, 1f).duration(200).start();
    }

    private void startCountDown(int countDown) {
        if (mTvTime == null) {
            timerRunning = false;
            return;
        }
        // Any earlier timer is cancelled, so only one countdown drives the text at a time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        int millis = countDown * 1000;
        timerRunning = true;
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 9500 ms left shows "9".
                mTvTime.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // When time runs out, the activity removes this round's screen.
                questionActivity.hideProcessFragment();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The timer is cancelled after unbinding, so no further tick writes to the released text
        // view.
        unbinder.unbind();
        EventBusHelper.unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        dismissDialogs();

        for (int i = 0; i < uidToViewSparse.size(); i++) {
            uidToViewSparse.removeAt(i);
        }
        // A fresh empty map is installed for the next view.
        uidToViewSparse = new SparseArray<>();

    }

    @Override
    public void fuhuoTa(int targetUserId) {

        // Sends a tool_g request aimed at the given user. Its tool-use event closes the dead
        // dialog on the local client when the local user is the sender or the target.
        PublicChatConnection.getInstance().sendPackets(new PSAnswerTool("tool_g", targetUserId));
    }

    @Override
    public void restartGame() {
        dismissDialogs();
        // Dialogs close, the restart request is sent, and then the activity takes over.
        PublicChatConnection.getInstance().sendPackets(new PSAnswerRestart()); //重玩
        questionActivity.hideProcessFragment();
    }

    @Override
    public void leaveRoom() {
        // Posts 4002 and finishes the activity, the same exit close() takes for a player with hp
        // 0.
        EventBusHelper.post(4002);
        getAttachedActivity().finish();
    }

    @Override
    public void kickoutRoom(int targetUserID) {
        // Sends the same kick packet as kickout.
        PublicChatConnection.getInstance().sendPackets(new PSKitOut(targetUserID));
    }

    /**
     * Closes every dialog this fragment may have opened; called on a new question, on restart and
     * when the view is destroyed.
     */
    public void dismissDialogs() {
        DialogUtils.dismissDialog(deadDialog);
        DialogUtils.dismissDialog(exitTipDialog);
        DialogUtils.dismissDialog(restartTipDialog);
        DialogUtils.dismissDialog(userDialog);
        DialogUtils.dismissDialog(deadUserTipDialog);
        DialogUtils.dismissDialog(eventDialog);
        DialogUtils.dismissDialog(eventResultDialog);
    }

    @Override
    public void showRestartDialog() {
        if (restartTipDialog == null) {
            restartTipDialog = new AQTipDialog(getAttachedActivity(), 2, this);
        }
        DialogUtils.showDialogOnly(restartTipDialog);
    }

    @Override
    public void endCurGame() {
        // Sends the quit request, then hands back to the activity without waiting for a reply.
        PublicChatConnection.getInstance().sendPackets(new PSAnswerOut());

        questionActivity.hideProcessFragment();

    }

    @Override
    public void kickout(int targetUserID) {
        PublicChatConnection.getInstance().sendPackets(new PSKitOut(targetUserID));
    }

    @Override
    public void go2userInfo(int uid) {
        // Opens the profile of the given user, passing the uid as a string.
        UserInfoActivity.startUserInfo(getAttachedActivity(), String.valueOf(uid));
    }

}
