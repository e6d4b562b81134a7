/*
 * Runs the client screen of a two-player animal chess match: handlers tagged with @MethodType
 * react to game packets, and click handlers send packets back over PublicChatConnection. A match
 * begins in dsqStart, which stores gameStart, fills both player panels and posts handler message 0
 * to join the voice room. During play, dsq_map_data syncs, moves and reveals go to AnimalGameView,
 * and each dsqAction starts a turn countdown. dsqEnd clears gameStart, shows a ChessEndDialog and
 * posts message 1 to leave the voice room. gameStart doubles as the in-match flag: draw and
 * give-up clicks and board syncs do nothing while it is null. The current user fills the left
 * (blue-named) views and the opponent the right (red-named) ones, and one DsqTipDialog is reused
 * for the leave, give-up and draw prompts.
 */
package com.quanenix.play.ui.fragment;

import android.Manifest;
import android.graphics.Path;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.audio.AudioController;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQAction;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQAnimalNode;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQEmoji;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQEnd;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQGameUser;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQInvite;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQMic;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQMove;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQOpen;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQStart;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.controller.chat.packet.send.PSDSEmoji;
import com.quanenix.play.controller.chat.packet.send.PSDSGiveup;
import com.quanenix.play.controller.chat.packet.send.PSDSMicStatus;
import com.quanenix.play.controller.chat.packet.send.PSDSQLeaveGame;
import com.quanenix.play.controller.chat.packet.send.PSDSRequestPeace;
import com.quanenix.play.controller.chat.packet.send.PSDSRespondPeace;
import com.quanenix.play.controller.chat.packet.send.PSDsqChangeUser;
import com.quanenix.play.controller.chat.packet.send.PSDsqInvite;
import com.quanenix.play.controller.chat.packet.send.PSDsqResponseInvite;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.controller.request.FriendGiftController;
import com.quanenix.play.model.DsqInviteResponse;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.MethodType;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.AnimalChessActivity;
import com.quanenix.play.ui.activity.ChatRoomActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.animal.AnimalGameView;
import com.quanenix.play.ui.view.animal.MarqueeView;
import com.quanenix.play.ui.view.dialog.ChessEndDialog;
import com.quanenix.play.ui.view.dialog.DsqTipDialog;
import com.quanenix.play.ui.view.dialog.ObtainCommissionDialog;
import com.quanenix.play.utils.AppUtils;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class AnimalChessGameFragment extends Game2Fragment {

  /**
   * Indexed by face_id - 1 in dsqEmoji, so face ids 1 to 4 map to emoji_01 to emoji_04.
   */
  private static final int[] emojiResIds = new int[]{R.drawable.emoji_01, R.drawable.emoji_02, R.drawable.emoji_03, R.drawable
      .emoji_04};
  @BindView(R.id.iv_blue_head)
  CircleImageView mIvBlueHead;
  @BindView(R.id.tv_blue_name)
  TextView        mTvBlueName;
  @BindView(R.id.tv_blue_time)
  TextView        mTvBlueTime;
  @BindView(R.id.tv_red_name)
  TextView        mTvRedName;
  @BindView(R.id.tv_red_time)
  TextView        mTvRedTime;
  @BindView(R.id.iv_red_head)
  CircleImageView mIvRedHead;
  @BindView(R.id.game_view)
  AnimalGameView  mGameView;
  @BindView(R.id.btn_renshu)
  Button          mBtnRenshu;
  @BindView(R.id.btn_qiuhe)
  Button          mBtnQiuhe;
  @BindView(R.id.btn_animal_mic)
  Button          mBtnAnimalMic;
  @BindView(R.id.btn_animal_sound)
  Button          mBtnAnimalSound;
  @BindView(R.id.iv_mic_left)
  ImageView       mIvMicLeft;
  @BindView(R.id.iv_mic_right)
  ImageView       mIvMicRight;
  @BindView(R.id.layout_left)
  RelativeLayout  mLayoutLeft;
  @BindView(R.id.layout_right)
  RelativeLayout  mLayoutRight;
  @BindView(R.id.layout_loading)
  RelativeLayout  mLayoutLoading;
  @BindView(R.id.btn_animal_close)
  ImageButton     mBtnAnimalClose;
  /**
   * Scrolling text view fed by sys_fly_word packets through dsqDanmu.
   */
  @BindView(R.id.tv_game_msg)
  MarqueeView     mDanMuSurfaceView;
  @BindView(R.id.layout_head)
  LinearLayout    mLayoutHead;
  @BindView(R.id.tv_game_name)
  TextView        mTvGameName;
  @BindView(R.id.main_layout)
  RelativeLayout  mMainLayout;
  @BindView(R.id.btn_em1)
  Button          mBtnEm1;
  @BindView(R.id.btn_em2)
  Button          mBtnEm2;
  @BindView(R.id.btn_em3)
  Button          mBtnEm3;
  @BindView(R.id.btn_em4)
  Button          mBtnEm4;
  private SparseArray<RelativeLayout> layoutMap = new SparseArray<>();
  private SparseArray<ImageView>      imageMap  = new SparseArray<>();

  /**
   * Read from the arguments in onViewCreated; supplies the voice socket info once audio permission
   * is granted.
   */
  private JoinInfo      joinInfo;
  /**
   * Created anew at each dsq_end; invite, response and opponent-leave packets update it when it
   * exists.
   */
  private ChessEndDialog chessEndDialog;
  /**
   * Set by dsqStart and cleared by dsqEnd; non-null means a match is running.
   */
  private DSQStart gameStart;
  /**
   * Request code 200 links this request to audioPermissionSuccess.
   */
  private void requestAudioPermission() {
    PermissionGen.with(this)
        .addRequestCode(200)
        .permissions(Manifest.permission.RECORD_AUDIO)
        .request();
  }

  /**
   * Stores joinInfo under "game.joininfo", the key onViewCreated reads it back from.
   */
  public static AnimalChessGameFragment newInstance(JoinInfo joinInfo) {
    Bundle bundle = new Bundle();
    bundle.putSerializable("game.joininfo", joinInfo);
    AnimalChessGameFragment fragment = new AnimalChessGameFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Starts the audio engine once microphone permission is granted; joinInfo must already be set,
   * which onViewCreated ensures by reading it before requesting permission.
   */
  @PermissionSuccess(requestCode = 200)
  public void audioPermissionSuccess() {
    UserModel userModel = QuaneNixApplication.getInstance().getUserModel();
    AudioController.getInstance().start(userModel, joinInfo.getSok_lrs());
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_animalchess_game, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Mic and speaker start selected (on), so joining the voice room enables the mic by default.
    mBtnAnimalMic.setSelected(true);
    mBtnAnimalSound.setSelected(true);
    // Prepares the inherited handler that dsqStart and dsqEnd post messages 0 and 1 to.
    initHandler();
    // Must come before the permission request, whose success callback reads joinInfo.
    joinInfo = (JoinInfo) getArguments().getSerializable("game.joininfo");
    requestAudioPermission();
    // The cover stays up from dsqStart until dsqSync hides it, so no board input gets through
    // before the first map sync.
    mLayoutLoading.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        //加载层显示时拦截触摸，不允许点击棋盘
        return true;
      }
    });
  }

  /**
   * Shown by dsqStart and hidden by dsqSync.
   */
  public void showLoading(boolean show) {
    mLayoutLoading.setVisibility(show ? View.VISIBLE : View.GONE);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Timers are cancelled first so no tick touches views being torn down; the voice room is left
    // before the audio engine is destroyed.
    cancelTimers();
    AudioController.getInstance().leaveRoom();
    AudioController.getInstance().destroy();
  }

  @Override
  protected void onHandleMessage(Message msg) {
    super.onHandleMessage(msg);
    switch (msg.what) {
      //0：加入语音房间，1：离开语音房间
      case 0:
        // Uses the room id of the match started in dsqStart; on failure the mic state is left
        // unchanged.
        boolean joinRoom = AudioController.getInstance().joinRoom(gameStart.room_id);
        if (!joinRoom) {
          ToastUtils.showToast("语音启动失败");
          return;
        }
        // Applies the user's current mic toggle to the new room.
        if (mBtnAnimalMic.isSelected()) {
          AudioController.getInstance().enableMic();
        } else {
          AudioController.getInstance().disableMic();
        }
        break;
      case 1:
        AudioController.getInstance().leaveRoom();
        break;
    }
  }

  @Override
  public boolean isSocketEnabled() {
    return true;
  }


  @OnClick({R.id.iv_blue_head, R.id.iv_red_head, R.id.btn_animal_close, R.id.btn_animal_sound, R.id.btn_animal_mic, R.id.btn_qiuhe,
      R.id.btn_renshu,R.id.btn_em1,R.id.btn_em2,R.id.btn_em3,R.id.btn_em4})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_blue_head:
        // The left head is the current user's, so it opens the user's own profile.
        UserInfoActivity.startUserInfo(getAttachedActivity(),LoginManager.getUserId()+"");
        break;
      case R.id.iv_red_head:
        // The tag holds the opponent uid set in dsqStart; before any match it is null and the
        // click does nothing.
        if (mIvRedHead.getTag() != null) {
          int userId = (int) mIvRedHead.getTag();
          UserInfoActivity.startUserInfo(getAttachedActivity(), userId + "");
        }
        break;
      case R.id.btn_animal_close:
        // One dialog is shared by the leave, give-up and draw prompts, so both buttons and the
        // text are set again on every use.
        if (tipDialog == null) {
          tipDialog = new DsqTipDialog(getAttachedActivity());
        }
        tipDialog.setLeftBtn("", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            tipDialog.dismiss();
          }
        });
        tipDialog.setRightBtn("", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Confirming tells the server the user is leaving, then closes the whole activity.
            PublicChatConnection.getInstance().sendPackets(new PSDSQLeaveGame());
            getAttachedActivity().finish();
          }
        });
        tipDialog.setTvTipTxt("您确定要离开游戏吗？");
        DialogUtils.show(tipDialog);
        break;
      case R.id.btn_animal_mic:
        // A selected button means the mic is on, so the opposite call is made. E.g. selected leads
        // to disableMic; only if that succeeds does the button flip to unselected and status 0 go
        // out.
        boolean selected = mBtnAnimalMic.isSelected();
        boolean success=!selected ? AudioController.getInstance().enableMic() : AudioController.getInstance().disableMic();
        if(success){
          mBtnAnimalMic.setSelected(!mBtnAnimalMic.isSelected());
          PublicChatConnection.getInstance().sendPackets(new PSDSMicStatus(mBtnAnimalMic.isSelected() ? 1 : 0));
        }
        break;
      case R.id.btn_animal_sound:
        // Requests the opposite of the current speaker state; the button flips only when the call
        // reports success.
        boolean success2 =AudioController.getInstance().setSpeakerOn(!mBtnAnimalSound.isSelected());
        if(success2){
          mBtnAnimalSound.setSelected(!mBtnAnimalSound.isSelected());
        }
        break;
      case R.id.btn_qiuhe:
        // Draw requests are ignored outside a match.
        if (gameStart == null) {
          return;
        }
        PublicChatConnection.getInstance().sendPackets(new PSDSRequestPeace());
        break;
      case R.id.btn_renshu:
        // Giving up is likewise ignored outside a match, and the packet goes out only after
        // confirmation.
        if (gameStart == null) {
          return;
        }
        if (tipDialog == null) {
          tipDialog = new DsqTipDialog(getAttachedActivity());
        }
        tipDialog.setLeftBtn("", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            tipDialog.dismiss();
          }
        });
        tipDialog.setRightBtn("", new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            PublicChatConnection.getInstance().sendPackets(new PSDSGiveup());
            tipDialog.dismiss();
          }
        });
        tipDialog.setTvTipTxt("您确定要认输吗？");
        DialogUtils.show(tipDialog);
        break;
      case R.id.btn_em1:
        // Only the face id is sent; the flying animation is driven by face_talk packets in
        // dsqEmoji.
        PublicChatConnection.getInstance().sendPackets(new PSDSEmoji(1));
        break;
      case R.id.btn_em2:
        PublicChatConnection.getInstance().sendPackets(new PSDSEmoji(2));
        break;
      case R.id.btn_em3:
        PublicChatConnection.getInstance().sendPackets(new PSDSEmoji(3));
        break;
      case R.id.btn_em4:
        PublicChatConnection.getInstance().sendPackets(new PSDSEmoji(4));
        break;
    }
  }

  /**
   * Flies an emoji image from the sender's head panel toward the horizontal centre of the main
   * layout, then removes it.
   */
  private void showEmojiFly(int uid, int resId) {
    float startx;
    float starty;
    // The current user's emoji starts at the left panel, the opponent's at the red head inside the
    // right panel; both start at the head row's top.
    if(LoginManager.isCurrentUser(uid)){
      startx = mLayoutLeft.getX();
      starty = mLayoutHead.getY();
    }else{
      startx = mLayoutRight.getX()+mIvRedHead.getX();
      starty = mLayoutHead.getY();
    }
    // A fresh view per emoji lets several animations overlap.
    final ImageView flyImg = new ImageView(getAttachedActivity());
    flyImg.setImageResource(resId);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
        .WRAP_CONTENT);
    layoutParams.leftMargin = (int) startx;
    layoutParams.topMargin = (int) starty;
    mMainLayout.addView(flyImg, layoutParams);
    Path path = new Path();
    path.moveTo(startx, starty);
    // Quadratic curve dipping by one head-row height; the end x is half the main layout width
    // minus 10, e.g. width 1080 ends at 530.
    path.quadTo(startx + 20f, starty + mLayoutHead.getHeight(), mMainLayout.getWidth() / 2 - 10, starty + mLayoutHead.getHeight());
    // Over 1.5 s the image grows from scale 1.0 to 1.3 and fades 0.5 to 1 to 0.5; onStop removes
    // the temporary view so added images do not pile up.
    ViewAnimator.animate(flyImg).scale(1.0f, 1.3f).alpha(0.5f, 1f, 0.5f).path(path).duration(1500L).interpolator(new AccelerateDecelerateInterpolator()).onStop(new
        AnimationListener.Stop() {
      @Override
      public void onStop() {
        mMainLayout.removeView(flyImg);
      }
    }).start();
  }

  /**
   * turnTimer is replaced on each dsq_action and peaceTimer auto-refuses a draw offer;
   * cancelTimers stops both.
   */
  private CountDownTimer turnTimer;
  private CountDownTimer peaceTimer;
  private DsqTipDialog tipDialog;

  @MethodType("dsq_start")
  public void dsqStart(DSQStart gameStart) {
    // Clears the leave flag from a previous match so the next end dialog does not report the
    // opponent as gone.
    opponentLeft = false;
    DialogUtils.dismiss(chessEndDialog);
    // Blocks the board until the first dsq_map_data arrives.
    showLoading(true);
    this.gameStart=gameStart;
    mGameView.setDSQStart(gameStart);
    DSQGameUser myself;
    DSQGameUser enemy;
    // Player A gets the red camp background on the left, player B the blue one; either way the
    // current user fills the left views and the opponent the right.
    if (LoginManager.isCurrentUser(gameStart.player_a.uid)) {
      myself = gameStart.player_a;
      enemy = gameStart.player_b;
      mLayoutLeft.setBackgroundResource(R.drawable.redcamp_anima_left);
      mLayoutRight.setBackgroundResource(R.drawable.bluecamp_animal_right);
    } else {
      myself = gameStart.player_b;
      enemy = gameStart.player_a;
      mLayoutLeft.setBackgroundResource(R.drawable.bluecamp_animal_left);
      mLayoutRight.setBackgroundResource(R.drawable.redcamp_animal_right);
    }
    Glide.with(mIvBlueHead.getContext()).load(myself.head).into(mIvBlueHead);
    // Nickname followed by the player's dsq level as a coloured span.
    SpannableStringBuilder myName = SpanTextBuilder.create().append((CharSequence) myself.nickname).appendColorHex(myself.dsq_lv + "", "")
        .getBuilder();
    mTvBlueName.setText(myName);

    int resId = myself.sex == 1 ? R.drawable.male_animal : R.drawable.female_animal;
    DialogUtils.setLeftIcon(mTvBlueName, resId);
    Glide.with(mIvRedHead.getContext()).load(enemy.head).into(mIvRedHead);
    // Stored so a click on the opponent's head can open that profile.
    mIvRedHead.setTag(enemy.uid);
    SpannableStringBuilder enemyName = SpanTextBuilder.create().append((CharSequence) enemy.nickname).appendColorHex(enemy.dsq_lv + "", "")
        .getBuilder();
    mTvRedName.setText(enemyName);
    resId = enemy.sex == 1 ? R.drawable.male_animal : R.drawable.female_animal;
    DialogUtils.setRightIcon(mTvRedName, resId);
    // Message 0 joins the voice room for gameStart.room_id in onHandleMessage.
    handler.sendEmptyMessage(0);
  }

  @MethodType("dsq_map_data")
  public void dsqSync(List<DSQAnimalNode> list) {
    // Hides the loading cover even outside a match, but the board is refreshed only while
    // gameStart is set.
    showLoading(false);
    if (gameStart != null) {
      mGameView.refreshNode(list);
    }
  }

  @MethodType("dsq_action")
  public void dsqAction(final DSQAction action) {
    // Only the time label of the player to move is shown; both are blanked until the first tick.
    mTvRedTime.setVisibility(LoginManager.isCurrentUser(action.next) ? View.INVISIBLE : View.VISIBLE);
    mTvBlueTime.setVisibility(LoginManager.isCurrentUser(action.next) ? View.VISIBLE : View.INVISIBLE);
    mTvBlueTime.setText("");
    mTvRedTime.setText("");
    // Stops the previous turn countdown so only one runs.
    if (turnTimer != null) {
      turnTimer.cancel();
    }
    // action.time is in seconds; e.g. time 30 gives a 30000 ms countdown ticking each second.
    turnTimer = new CountDownTimer(action.time * 1000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // The timer can outlive the match or the fragment, so ticks after dsqEnd or after detach
        // are ignored.
        if (gameStart == null || isDetached()) {
          return;
        }
        TextView tv = LoginManager.isCurrentUser(action.next) ? mTvBlueTime : mTvRedTime;
        // Integer division truncates: 8999 ms remaining shows 8.
        long seconds = millisUntilFinished / 1000;
        tv.setText(seconds + "");
        // Vibrates for 2 s on a tick where the current user's remaining seconds equal 8.
        if (LoginManager.isCurrentUser(action.next) && seconds == 8) {
          AppUtils.vibrate(getAttachedActivity(), 2 * 1000);
        }
      }

      @Override
      public void onFinish() {
        if (gameStart == null || isDetached()) {
          return;
        }
        TextView tv = LoginManager.isCurrentUser(action.next) ? mTvBlueTime : mTvRedTime;
        tv.setVisibility(View.INVISIBLE);
      }
    };
    turnTimer.start();
    boolean isMyTurn = LoginManager.isCurrentUser(action.next);
    if (isMyTurn) {
      ToastUtils.showToast("轮到您操作啦！");
    }
    // Tells the board whether the current user may move this turn.
    mGameView.setMineTurn(isMyTurn);
  }

  @MethodType("dsq.exit")
  public void showHome() {
    ((AnimalChessActivity) getAttachedActivity()).showHomeFragment();
  }

  @MethodType("dsq_open")
  public void dsqOpen(DSQOpen open) {
    mGameView.openCard(open);
  }

  private ObtainCommissionDialog commissionDialog;
  private FriendGiftController    friendAdder;

  @MethodType("dsq_invite")
  public void dsqInvite(DSQInvite data) {
    // Only the receiver's end dialog is updated; the EventBus posts below run whether or not a
    // dialog exists.
    if (chessEndDialog != null && LoginManager.getUserId() == data.rec_uid) {
      chessEndDialog.actionStatus(2, data.invite_key);
      chessEndDialog.showInviteTip();
    }
    // Sender and receiver get different events; a packet naming neither user posts nothing.
    if (LoginManager.getUserId() == data.send_uid) {
      EventBusHelper.post("dsq.send.invite", data);
    } else if (LoginManager.getUserId() == data.rec_uid){
      EventBusHelper.post("dsq.rec.invite", data);
    }
  }

  @MethodType("dsq_invite_refuse")
  public void dsqInviteRefuse(String key) {
    // Refusal posts response code 0 and agreement code 1, both to EventBus listeners and to any
    // end dialog.
    EventBusHelper.post("dsq.response.invite", new DsqInviteResponse(0, key));
    if (chessEndDialog != null) {
      chessEndDialog.updateResponse(0);
    }
  }

  @MethodType("dsq_invite_agree")
  public void dsqInviteAgree(String key) {
    EventBusHelper.post("dsq.response.invite", new DsqInviteResponse(1, key));
    if (chessEndDialog != null) {
      chessEndDialog.updateResponse(1);
    }
  }
  /**
   * Set when talk_out arrives and passed to the next end dialog; dsqStart resets it.
   */
  private boolean opponentLeft;
  @MethodType("talk_out")
  public void dsqLeave(GameUser gameUser) {
    // An end dialog that already exists is told directly; one created later learns it through
    // opponentLeft.
    if(chessEndDialog != null){
      chessEndDialog.leaveHome();
    }
    opponentLeft=true;
    EventBusHelper.post("dsq.talk.out",gameUser.uid);
  }

  @MethodType("mic_status_sync")
  public void dsqMicStatus(DSQMic mic) {
    // Mic icon on the left for the current user, on the right for the opponent; status 1 is on,
    // anything else off.
    boolean left = LoginManager.isCurrentUser(mic.uid);
    if (left) {
      mIvMicLeft.setImageResource(mic.status == 1 ? R.drawable.micmini_on : R.drawable.micmini_off);
    } else {
      mIvMicRight.setImageResource(mic.status == 1 ? R.drawable.micmini_on : R.drawable.micmini_off);
    }
  }

  @MethodType("dsq_move")
  public void dsqMove(DSQMove move) {
    mGameView.moveCard(move);
  }

  @MethodType("face_talk")
  public void dsqEmoji(DSQEmoji emoji) {
    // face_id is 1-based; e.g. 3 gives index 2 and emoji_03, while 0 or 5 is dropped.
    int index = emoji.face_id - 1;
    if (index < 0 || index >= emojiResIds.length) {
      return;
    }
    showEmojiFly(emoji.uid, emojiResIds[index]);
  }

  @MethodType("dsq_peace_request")
  public void dsqPeaceRequest() {
    // Reuses the shared prompt; here the left button accepts (1) and the right refuses (0).
    if (tipDialog == null) {
      tipDialog = new DsqTipDialog(getAttachedActivity());
    }
    tipDialog.setLeftBtn("", new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        PublicChatConnection.getInstance().sendPackets(new PSDSRespondPeace(1));
        tipDialog.dismiss();
      }
    });
    tipDialog.setRightBtn("", new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        PublicChatConnection.getInstance().sendPackets(new PSDSRespondPeace(0));
        tipDialog.dismiss();
      }
    });
    tipDialog.setTvTipTxt("对方请求平局，是否同意？");
    DialogUtils.show(tipDialog);
    // A new offer restarts the 5 s auto-refusal countdown.
    if (peaceTimer != null) {
      peaceTimer.cancel();
    }
    //5秒倒计时结束后自动拒绝
    peaceTimer = new CountDownTimer(5000, 1000) {
      @Override
      public void onTick(long millisUntilFinished) {
        // The refuse button shows the seconds left, truncated, e.g. 4999 ms shows 4.
        long seconds = millisUntilFinished / 1000;
        tipDialog.setRightBtnTxt(seconds + "");
      }

      @Override
      public void onFinish() {
        // Clears the countdown text so the reused dialog does not carry it into the next prompt.
        tipDialog.setRightBtnTxt("");
        PublicChatConnection.getInstance().sendPackets(new PSDSRespondPeace(0));
        tipDialog.dismiss();
      }
    };
    peaceTimer.start();
  }

  @MethodType("dsq_end")
  public void dsqEnd(final DSQEnd dsqEnd) {
    // Stops the turn and draw countdowns and closes any pending prompt before the result is shown.
    cancelTimers();
    DialogUtils.dismiss(tipDialog);
    // Clearing gameStart disables draw and give-up, silences leftover ticks and makes later map
    // syncs skip the board.
    gameStart=null;
    mGameView.reset();
    // A new dialog per match; its callbacks drive the rematch, invite, friend and reward flows.
    chessEndDialog = new ChessEndDialog(getAttachedActivity(), new ChessEndDialog.onChessEndClickListener() {
      @Override
      public void changeEnemy() {
        // Asks for a new opponent and restarts matchmaking in the activity, then closes the
        // dialog.
        PublicChatConnection.getInstance().sendPackets(new PSDsqChangeUser());
        ((AnimalChessActivity) getActivityAs()).startMatch();
        DialogUtils.dismiss(chessEndDialog);
      }

      @Override
      public void playAgain(int room_card) {
        PublicChatConnection.getInstance().sendPackets(new PSDsqInvite(room_card));
      }

      @Override
      public void acceptInvite(String invite_key) {
        PublicChatConnection.getInstance().sendPackets(new PSDsqResponseInvite(1, invite_key));
      }

      @Override
      public void leaveGame(DSQGameUser gameUser) {
        // The callback may fire after the activity is gone; then nothing is posted or opened.
        if (getAttachedActivity() == null || getAttachedActivity().isFinishing()) {
          return;
        }
        // Posts the match result, then opens a chat with the opponent prefilled with a message.
        EventBusHelper.post("system.send.dsq.invite", dsqEnd);
        ChatRoomActivity.start(getAttachedActivity(), gameUser.uid, gameUser.head, gameUser.nickname, "老铁，加个好友，以后一起玩呀~");
      }

      @Override
      public void addFriend(UserModel userModel) {
        requestAddFriend(userModel);
      }

      @Override
      public void pickMoney(float money) {
        showCommissionDialog(String.valueOf(money));
      }
    });
    // opponentLeft tells the dialog whether the opponent has already left.
    chessEndDialog.setData(dsqEnd,opponentLeft);
    DialogUtils.show(chessEndDialog);
    // Message 1 leaves the voice room in onHandleMessage.
    handler.sendEmptyMessage(1);
  }

  private void requestAddFriend(UserModel user) {
    // A new controller per request; on success the end dialog is marked as friends.
    friendAdder = new FriendGiftController(getAttachedActivity(), user);
    friendAdder.setAddSucListener(new FriendGiftController.AddSucListener() {
      @Override
      public void onAddSuc() {
        chessEndDialog.becomeFriend();
      }
    });
    friendAdder.checkFriendStatus();
  }

  private void showCommissionDialog(String money) {
    // Created once and reused; only the amount is updated each time.
    if (commissionDialog == null) {
      commissionDialog = new ObtainCommissionDialog(getAttachedActivity());
    }
    commissionDialog.setMoney(money, "", "成功领取翻倍红包");
    DialogUtils.show(commissionDialog);
  }

  @MethodType("sys_fly_word")
  public void dsqDanmu(String str) {
    mDanMuSurfaceView.setText(str);
  }

  /**
   * Shared by dsqEnd and onDestroyView; either timer may still be null if no turn or draw offer
   * has happened.
   */
  private void cancelTimers(){
    if(turnTimer !=null){
      turnTimer.cancel();
    }
    if(peaceTimer !=null){
      peaceTimer.cancel();
    }
  }
}
