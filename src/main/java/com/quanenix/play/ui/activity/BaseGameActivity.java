/*
 * Base for game room activities: it reads the JoinInfo passed under "game.joininfo", creates a
 * GameRoomPresenter and attaches itself to it, then reacts to its GameEventListener callbacks and
 * to connectivity changes. openGameRoom picks the concrete subclass from the room's game_code and
 * starts it with that JoinInfo. Falling gift and candy icons share one lazily added full-window
 * overlay and are scheduled 800 ms apart by self-reposting RepeatingTask runnables. Head tips and
 * invite banners are inflated once, hidden with GONE and shown again on later calls. The back key
 * is routed to a quit confirmation that tells the presenter to leave before finishing.
 */
package com.quanenix.play.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.packet.receive.common.DanmuInfo;
import com.quanenix.play.controller.chat.packet.receive.common.GiftDrop;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawGift;
import com.quanenix.play.controller.chat.packet.receive.wait.PunishInfo;
import com.quanenix.play.listener.GameEventListener;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.InviteInfo;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.presenter.GameRoomPresenter;
import com.quanenix.play.recerver.NetChReceiver;
import com.quanenix.play.ui.view.GifView;
import com.quanenix.play.ui.view.danmuku.DanMuSurfaceView;
import com.quanenix.play.ui.view.danmuku.DanmuHelper;
import com.quanenix.play.ui.view.danmuku.model.utils.DimensionUtil;
import com.quanenix.play.ui.view.dialog.AqMoneyTipsDialog;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.InviteGameDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.MainThreadUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ShareHelper2;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.ValueFormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Random;

public abstract class BaseGameActivity extends BaseFragmentActivity implements GameEventListener, NetChReceiver.OnNetChangeListener {
    /**
     * Maps a game code to either a color string or a drawable resource id; applyBackground chooses
     * how to apply it by the value's type.
     */
    private static HashMap<String, Object> backgroundResources = new HashMap<>();

    static {
        backgroundResources.put("", "");
        backgroundResources.put("", "");
        backgroundResources.put("", "");
        backgroundResources.put("", "");
        backgroundResources.put("", "");
        backgroundResources.put("", "");
        backgroundResources.put("", R.drawable.bg1);
        backgroundResources.put("", R.drawable.bg1);
    }

    //是否自动准备
    protected boolean autoReady = true;
    protected DanMuSurfaceView danmuView;
    protected JoinInfo joinInfo;
    protected GameRoomPresenter controller;
    /**
     * Full-window container created lazily by dropFloatingIcon or onAddFriendCandy; both check for
     * null first, so only one is ever added.
     */
    protected RelativeLayout overlayLayout;
    protected final Random random = new Random();
    /**
     * Runnable with a mutable count, so an anonymous subclass can repost itself and count down;
     * dropGiftIcons and dropCandies use it.
     */
    abstract class RepeatingTask implements Runnable {
        public int count;

        public RepeatingTask(int count) {
            this.count = count;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // joinInfo and controller are set before super.onCreate because the base onCreate calls
        // initViews, so subclasses can use them there.
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().getDecorView().getRootView().setBackgroundColor(Color.WHITE);
        // The intent must carry a JoinInfo under "game.joininfo", as openGameRoom supplies;
        // without it the next line throws NullPointerException.
        joinInfo = (JoinInfo) getIntent().getSerializableExtra("game.joininfo");
        QuaneNixApplication.getInstance().setHostUid(joinInfo.getVo_room().create_uid);
        // Only an auto_ready value of 1 turns auto ready on.
        autoReady = joinInfo.getAuto_ready() == 1;
        controller = new GameRoomPresenter();
        //绑定游戏房间控制器
        controller.attach(this);
        // This activity is its own listener, so onNetChanged receives connectivity broadcasts
        // until onDestroy unregisters it.
        registerNetReceiver(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * 打开游戏房间
     */
    public static void openGameRoom(Context _context, JoinInfo joinInfo) {
        // A null context returns without starting anything.
        if (_context == null) return;
        // Codes are tested in order and the first match wins: "mission_random" or "mission" opens
        // AQuestionActivity, "mission2" opens ZBWaitActivity, "guess" opens WolfComingActivity,
        // and a code matching none of the tests opens GameRoomActivity.
        Class cls = !ValueFormatUtils.equalsAny(joinInfo.getVo_room().game_code, "", "", "") ?
                !ValueFormatUtils.equalsAny(joinInfo.getVo_room().game_code, "mission_random", "mission") ?
                        !ValueFormatUtils.equalsAny(joinInfo.getVo_room().game_code, "mission2") ?
                                !ValueFormatUtils.equalsAny(joinInfo.getVo_room().game_code, "") ?
                                        !ValueFormatUtils.equalsAny(joinInfo.getVo_room().game_code, "guess") ? GameRoomActivity.class :
                                                WolfComingActivity.class :
                                        AnimalChessActivity.class :
                                ZBWaitActivity.class :
                        AQuestionActivity.class :
                WerewolfKillActivity.class;
        Intent i = new Intent(_context, cls);
        i.putExtra("game.joininfo", joinInfo);
        _context.startActivity(i);
    }

    /********************************
     * 绑定初始化内容
     **********************************/
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The JoinInfo is handed to the presenter only once the window is attached, which comes
        // after onCreate and initViews.
        controller.bindJoinInfo(joinInfo);
    }

    /**
     * 设置房间背景
     */
    protected void applyBackground(LinearLayout backgroundImg, RelativeLayout background, String _game_code) {
        // A code with no entry leaves both views unchanged; a String value is parsed as a color
        // for background, and any other value is taken as a drawable id for backgroundImg.
        Object res = backgroundResources.get(_game_code);
        if (res == null) return;

        if (res instanceof String) {
            background.setBackgroundColor(Color.parseColor((String) res));
        } else {
            backgroundImg.setBackgroundResource((Integer) res);
        }
    }

    @Override
    public void onCountdown(int counts) {

    }

    @Override
    public void onPunish(PunishInfo punish) {
    }

    @Override
    public void onGameStart() {
    }

    @Override
    public void onTalkStart() {
    }

    @Override
    public void showMobileTip() {

    }

    /**
     * 掉落固定的图标
     *
     * @param obj
     */
    public void dropIcon(Object obj) {
        // Uses the default 40 dp size, no gift id and no click listener.
        dropFloatingIcon(obj, null, null, 0);
    }

    protected void dropFloatingIcon(Object obj, String id, View.OnClickListener listener, int size) {
        // Returns while finishing, so no overlay or animation is added to a closing window.
        if (isFinishing()) return;
        //添加外层显示容器
        if (overlayLayout == null) {
            overlayLayout = new RelativeLayout(this);
            getWindow().addContentView(overlayLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        //初始化布局参数
        ImageView iconView = new ImageView(this);
        if (size == 0) {
            size = DimensionUtil.dpToPx(this, 40);
        }

        // Adds up to a third at random, truncated to int: a base of 120 px becomes 120 to 159 px.
        size += Math.random() * size / 3;
        iconView.setOnClickListener(listener);
        if (obj instanceof String) {
            Glide.with(getApplicationContext()).load((String) obj).into(iconView);
        }

        if (obj instanceof Integer) {
            Glide.with(getApplicationContext()).load((Integer) obj).into(iconView);
        }

        if (!TextUtils.isEmpty(id)) {
            iconView.setTag(R.id.tag_gift_id, id);
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        // Keeps the icon at least one size away from each side, so leftMargin falls in [size,
        // screenWidth - size); screenWidth must exceed twice the size, because nextInt needs a
        // positive bound. With a width of 1080 and a size of 120, the margin is 120 to 959.
        params.leftMargin = random.nextInt(ScreenUtils.screenWidth - size * 2) + size;
        // Starts just above the top edge so the icon slides into view.
        params.topMargin = -size;
        overlayLayout.addView(iconView, params);


        // Spins one turn every 4000 ms without end; only the fall listener below stops it.
        ObjectAnimator r = ObjectAnimator.ofFloat(iconView, View.ROTATION, 0, 360);
        r.setDuration(4000);
        r.setInterpolator(new LinearInterpolator());
        r.setRepeatCount(ValueAnimator.INFINITE);

        //先旋转和降落
        ObjectAnimator translationY = ObjectAnimator.ofFloat(iconView, View.TRANSLATION_Y, 0, ScreenUtils.screenHeight + size);
        translationY.setInterpolator(new AccelerateDecelerateInterpolator());
        translationY.setDuration(8000);
        translationY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                //掉落动画结束，移除掉落的图标
                overlayLayout.removeView(iconView);
                // The rotation repeats forever, so it is cancelled together with removing the
                // icon; otherwise the set would keep running for a detached view.
                r.cancel();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                //移除掉落的图标
                overlayLayout.removeView(iconView);
                r.cancel();
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });


        AnimatorSet set = new AnimatorSet();
        set.playTogether(r, translationY);

        // Stored so giftClickListener can cancel the whole set; that reaches onAnimationCancel
        // above, which removes the icon.
        iconView.setTag(R.id.tag_animtor_id, set);
        set.start();
    }

    /**
     * 监听，用以领取礼包实体
     */
    private View.OnClickListener giftClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            // Claims the gift whose id dropFloatingIcon stored in the tag, then bounces the icon
            // out; cancelling the stored set afterwards removes it through the fall listener.
            float translationY = v.getTranslationY();
            controller.sendChatMessage((String) v.getTag(R.id.tag_gift_id));
            v.setTranslationY(translationY);
            ViewAnimator.animate(v).bounceOut().duration(400).onStop(new AnimationListener.Stop() {
                @Override
                public void onStop() {
                    AnimatorSet animtor = (AnimatorSet) v.getTag(R.id.tag_animtor_id);
                    if (animtor != null) {
                        animtor.cancel();
                    }
                }
            }).start();
        }
    };

    /**
     * 掉落礼物图标
     *
     * @param custom
     */
    public void dropGiftIcons(View.OnClickListener custom, GiftDrop drop) {
        // A null drop, or a null or empty id list, drops nothing.
        if (drop == null || drop.getArr_id() == null || drop.getArr_id().isEmpty()) return;

        MainThreadUtils.post(new RepeatingTask(drop.getArr_id().size()) {
            @Override
            public void run() {
                // Ids are taken from the end: with three ids, indices 2, 1 and 0 drop at 0, 800
                // and 1600 ms, each with the drop's image and size and the given listener.
                dropFloatingIcon(drop.getImg(), drop.getArr_id().get(count - 1), custom, drop.getSize());
                count--;
                if (count > 0) {
                    MainThreadUtils.postDelayed(this, 800);
                }
            }
        });
    }

    /**
     * 奖品容器掉落
     *
     * @param sum
     */
    public void dropCandies(int sum, final int drawableId) {
        // Zero drops nothing; a negative sum still drops one icon, because count never rises above
        // zero after the first run.
        if (sum == 0) return;
        MainThreadUtils.post(new RepeatingTask(sum) {
            @Override
            public void run() {
                // Each candy is a default-size icon with no gift id or listener.
                dropIcon(drawableId);
                count--;
                if (count > 0) {
                    MainThreadUtils.postDelayed(this, 800);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases what onCreate and showDanmu set up: the presenter binding, the network
        // receiver, the shared DanmuHelper and the keyboard helper.
        super.onDestroy();
        //回收Controller
        controller.detach();
        //回收网络广播接受器
        unregisterNetReceiver();
        DanmuHelper.release();
        //回收系统键盘工具
        KeyboardUtils.release(this);

    }

    /**
     * 邀请房间内朋友!
     */
    protected void inviteFriends() {
        // Only the room owner may share an invite; anyone else returns silently.
        if (!isRoomOwner()) return;
        ShareHelper2 shareHelper = new ShareHelper2(this, joinInfo.getVo_room().game_code);
        // The share carries the game code as referrer id and the room id, as text, as referrer
        // name.
        shareHelper.setReferrerId(joinInfo.getVo_room().game_code);
        shareHelper.setReferrerName(joinInfo.getVo_room().id + "");

        shareHelper.showDialog("独乐乐不如众乐乐，邀请朋友一起玩", true);
    }

    /**
     * 是否房主身份
     *
     * @return
     */
    protected boolean isRoomOwner() {
        // With no JoinInfo the user is not the owner; otherwise the room creator's uid is checked
        // against the logged-in user.
        return joinInfo == null ? false :
                LoginManager.isCurrentUser(joinInfo.getVo_room().create_uid);
    }

    /**
     * 显示弹幕
     */
    protected void showDanmu(RelativeLayout parentView, int aboveViewId, DanmuInfo danmuInfo) {
        // The danmu view is created on the first call only: 80 dp high, placed below aboveViewId
        // unless that is -1, and registered with DanmuHelper. The first message is added with a
        // 500 ms delay and later ones at once.
        if (danmuView == null) {
            danmuView = new DanMuSurfaceView(this);

            //初始化布局参数
            int height = DimensionUtil.dpToPx(this, 80);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            if (aboveViewId != -1)
                params.addRule(RelativeLayout.BELOW, aboveViewId);
            parentView.addView(danmuView, params);
            DanmuHelper.add(danmuView);
            DanmuHelper.addDanmuDelay(this, danmuInfo.getMsg(), danmuInfo.getHead(), 500);
        } else {
            DanmuHelper.addDanmu(this, danmuInfo.getMsg(), danmuInfo.getHead());
        }
    }

    /**
     * Only one tip countdown runs at a time; startTipCountdown cancels the old one.
     */
    private CountDownTimer tipTimer;
    protected View tipView, inviteView;
    private AqMoneyTipsDialog aqMoneyDialog;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("");

    //显示头提示信息
    protected void showHeadTip(RelativeLayout parentView, int aboveViewId, Config.HeadTips tips) {
        // The tip view is inflated and added once; later calls reuse it.
        if (tipView == null) {
            tipView = LayoutInflater.from(this).inflate(R.layout.layout_invite_tip, null);
            //初始化布局参数
            int height = DimensionUtil.dpToPx(this, 40);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            params.addRule(RelativeLayout.BELOW, aboveViewId);
            parentView.addView(tipView, params);
            ViewAnimator.animate(tipView).waveTada().duration(300).start();
            final View closeView = tipView.findViewById(R.id.btn_close_tip);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewAnimator.animate(tipView).fadeOut().duration(300).onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            // Hidden with GONE rather than removed, so a later call can show it
                            // again.
                            tipView.setVisibility(View.GONE);
                        }
                    }).start();
                }
            });
        } else {
            if (tipView.getVisibility() != View.VISIBLE) {
                // fadeOut left the alpha at 0, so it is reset before the view is shown again.
                tipView.setAlpha(1);
                tipView.setVisibility(View.VISIBLE);
                ViewAnimator.animate(tipView).tada().duration(300).start();
            }
        }
        // The listener is set on every call; tapping opens the lazily built money tips dialog and
        // hides the tip.
        tipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aqMoneyDialog == null) {
                    aqMoneyDialog = new AqMoneyTipsDialog(BaseGameActivity.this);
                }
                DialogUtils.show(aqMoneyDialog);
                tipView.setVisibility(View.GONE);
            }
        });
        SpanTextBuilder builder = SpanTextBuilder.create();
        builder.append((CharSequence) (tips.text + " ")).appendColor("", Color.parseColor(""));
        SpannableStringBuilder sb = builder.getBuilder();
        ((TextView) tipView.findViewById(R.id.tv_tip_content)).setText(sb);
        // Each call restarts the countdown from tips.timer seconds.
        startTipCountdown(tips.timer);

    }

    private void startTipCountdown(int timer) {
        if (tipTimer != null) {
            tipTimer.cancel();
            tipTimer = null;
        }
        // Seconds become milliseconds with a tick every second: a timer of 90 gives 90000 ms and
        // about 90 ticks.
        tipTimer = new CountDownTimer(timer * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String time = dateFormat.format(new Date(millisUntilFinished));
                // The remaining time is formatted and pushed to the dialog only while the dialog
                // is showing.
                if (DialogUtils.isShowing(aqMoneyDialog)) {
                    aqMoneyDialog.setMsg(String.format("", time));
                }
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the tip is hidden even if it was shown again in the
                // meantime.
                tipView.setVisibility(View.GONE);
                if (aqMoneyDialog != null) {
                    aqMoneyDialog.setMsg("");
                }
            }
        };
        tipTimer.start();
    }

    //显示邀请
    protected void showInviteTip(RelativeLayout parentView, int aboveViewId, final InviteInfo info) {
        // An invite to the room already joined is ignored.
        if (joinInfo.getVo_room().id == info.getGame_room()) {
            return;
        }

        // Without auto ready, and while the application holds no game start, the invite opens a
        // dialog at once instead of the banner.
        if (!autoReady && QuaneNixApplication.getInstance().getGameStart() == null) {
            InviteGameDialog inviteGameDialog = new InviteGameDialog(this);
            inviteGameDialog.setData(info);
            inviteGameDialog.show();
            return;
        }
        // The invite banner uses the same layout as the tip but has its own instance, following
        // the same inflate-once, show-again pattern.
        if (inviteView == null) {
            inviteView = LayoutInflater.from(this).inflate(R.layout.layout_invite_tip, null);
            //初始化布局参数
            int height = DimensionUtil.dpToPx(this, 40);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height);
            params.addRule(RelativeLayout.BELOW, aboveViewId);
            parentView.addView(inviteView, params);
            ViewAnimator.animate(inviteView).waveTada().duration(300).start();
            final View closeView = inviteView.findViewById(R.id.btn_close_tip);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewAnimator.animate(inviteView).fadeOut().duration(300).onStop(new AnimationListener.Stop() {
                        @Override
                        public void onStop() {
                            inviteView.setVisibility(View.GONE);
                        }
                    }).start();
                }
            });
        } else {
            if (inviteView.getVisibility() != View.VISIBLE) {
                inviteView.setAlpha(1);
                inviteView.setVisibility(View.VISIBLE);
                ViewAnimator.animate(inviteView).tada().duration(300).start();
            }
        }
        // Rebound on each call, so a tap accepts the latest invite.
        inviteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                acceptInvite(info);
            }
        });
        SpanTextBuilder builder = SpanTextBuilder.create();
        builder.append((CharSequence) ("" + info.getFid_nickname() + "")).appendColor("", Color.parseColor(""));
        SpannableStringBuilder sb = builder.getBuilder();
        ((TextView) inviteView.findViewById(R.id.tv_tip_content)).setText(sb);
    }

    //接受邀请
    private void acceptInvite(InviteInfo info) {
        // The banner fades out while the dialog opens; the dialog is shown only if the activity is
        // not finishing.
        ViewAnimator.animate(inviteView).fadeOut().duration(300).onStop(new AnimationListener.Stop() {
            @Override
            public void onStop() {
                inviteView.setVisibility(View.GONE);
            }
        }).start();
        InviteGameDialog inviteGameDialog = new InviteGameDialog(this);
        inviteGameDialog.setData(info);
        if (!isFinishing()) {
            inviteGameDialog.show();
        }
    }

    @Override
    public void onNetChanged(int state) {
        // Regaining Wi-Fi or mobile data calls stopChat only when the presenter was paused, and
        // losing the network marks it paused; other states are ignored.
        switch (state) {
            case NetChReceiver.NET_WIFI:
            case NetChReceiver.NET_MOBILE:
                if (controller.isPaused()) {
                    controller.stopChat();
                }
                break;
            case NetChReceiver.NET_NONE:
                controller.setPaused(true);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed, so it never finishes the activity directly; the quit dialog
        // decides.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //游戏过程中按返回键
            quitRoom(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void quitRoom(boolean gameover) {
        showQuitDialog(gameover, null);
    }

    protected void showQuitDialog(boolean gameover, String msg) {
        // While the game runs, any passed msg is replaced by a penalty warning, with the gold and
        // credit figures taken from Config when it is loaded; after game over, a blank msg gets a
        // default question.
        if (!gameover) {
            Config config = QuaneNixApplication.getInstance().getConfig();
            if (config == null) msg = "游戏仍在进行，中途离开将损失丸子及信誉分，小主请三思...";
            else
                msg = String.format("游戏仍在进行，中途离开将损失%d丸子及%d信誉分，小主请三思...", config.getLeave_punish().gold, config.getLeave_punish().credit);
        } else {
            if (TextUtils.isEmpty(msg)) msg = "确定要退出本房间吗？";
        }
        CustomAlert.AlertBuilder builder = CustomAlert.AlertBuilder.build(this);
        builder.setCanBack(true)
                .setHasCancleBtn(true)
                .cancle("")
                .sure("", new CustomAlert.OnAlertDialogClick() {
                    @Override
                    public void onClick(View v, Dialog dialog) {
                        // Confirming dismisses the dialog and tells the presenter to leave,
                        // passing true when the game was not over, then finishes with the exit
                        // transition.
                        dialog.dismiss();
                        //退出游戏房间
                        controller.leaveRoom(!gameover);
                        finish();
                    }
                })
                .setMsg(msg);
        builder.create().show();
    }

    @Override
    public void onEventCollect(GiftDrop drop) {
        // Collected gifts fall with giftClickListener, so tapping one claims it by its id.
        dropGiftIcons(giftClickListener, drop);
    }

    @Override
    public void onDrawUserDing(DrawGift drawGift) {
        // One candy_mini icon falls for each unit of the draw's num.
        dropCandies(drawGift.getNum(), R.drawable.candy_mini);
    }

    @Override
    public void onAddFriendCandy(String desc) {
        // desc is JSON: its "img" value is the gif to drop and its "text" value is toasted, each
        // with a default when absent.
        String uri = JsonUtils.getStringOrDefault(desc, "img", "");
        ToastUtils.showToast(JsonUtils.getStringOrDefault(desc, "text", ""));

        // The overlay is created lazily in the same way as in dropFloatingIcon, so gif drops and
        // icon drops share one container.
        if(overlayLayout == null) {
            overlayLayout = new RelativeLayout(this);
            getWindow().addContentView(overlayLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        new GifView().dropGifIcon(this, overlayLayout, uri);
    }

}
