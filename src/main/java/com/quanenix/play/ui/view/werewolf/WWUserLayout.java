/*
 * Shows one seat of a werewolf game room: seat number, avatar, name, role icon, state icon, a mark
 * label and a voice countdown ring. The room drives it through the WkNodeView methods: setData
 * fills it from a WKGameUser, and setState, setRole, setMark and setOpt each change one part.
 * mState, mRole and markRole cache the last values, so repeated calls with the same value do
 * nothing. Tapping the top icon either opens an info dialog or, when setOpt has armed an action,
 * sends the matching game packet with optKey and reports the chosen uid to the selection listener.
 * reset() returns the seat to an empty placeholder.
 */
package com.quanenix.play.ui.view.werewolf;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.audio.SoundEffectPlayer;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKGameUser;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKInitRole;
import com.quanenix.play.controller.chat.packet.send.PSGunKill;
import com.quanenix.play.controller.chat.packet.send.PSSeerCheck;
import com.quanenix.play.controller.chat.packet.send.PSWKWitchSkill;
import com.quanenix.play.controller.chat.packet.send.PSWolfKill;
import com.quanenix.play.controller.chat.packet.send.PSWolfVote;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.interfs.OnSeatSelectListener;
import com.quanenix.play.interfs.WkNodeView;
import com.quanenix.play.ui.view.danmuku.model.utils.DimensionUtil;
import com.quanenix.play.ui.view.dialog.WolfInfoDialog;
import com.quanenix.play.utils.BitmapUtil;
import com.quanenix.play.utils.LoginManager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 狼人杀用户消息布局
 */
public class WWUserLayout extends RelativeLayout implements WkNodeView {

  /**
   * Indexed by role - 1, so role 1 gives ico_wolf and role 5 gives ico_nvwu; role 0 shows no icon.
   */
  public static final int[] mRoleDrawables = {
      R.drawable.ico_wolf,
      R.drawable.ico_chunmin,
      R.drawable.ico_lieren,
      R.drawable.ico_yuyanjia,
      R.drawable.ico_nvwu
  };
  /**
   * Indexed directly by state; setData uses 0 for ready and 1 for dead, and -1 means no icon.
   */
  public final int[] mStateDrawables = {
      R.drawable.ico_ready,
      R.drawable.ico_dead,
      R.drawable.ico_pk,
      R.drawable.ico_master,
      R.drawable.ico_offline
  };
  @BindView(R.id.tv_mark)
  TextView mTvMark;
  @BindView(R.id.ww_user_num)
  TextView mWwUserNum;
  @BindView(R.id.iv_header)
  CircleImageView mIvHeader;
  @BindView(R.id.tv_name)
  TextView mTvName;
  @BindView(R.id.iv_state)
  ImageView mIvState;
  @BindView(R.id.iv_top_opt)
  ImageView mIvTopOpt;
  @BindView(R.id.iv_role)
  ImageView mIvRole;
  @BindView(R.id.progress_view)
  VoiceProgressView mProgressView;
  private int mLocNum;
  private Context mContext;
  private WKGameUser mWKGameUser;
  private OnSeatSelectListener mIWKNodeSelectListener;
  private boolean isMeHost;
  private String mGameCode;
  /**
   * -1 means no armed action, so a tap opens the info dialog; 0 to 5 select the packet sent in
   * onViewClicked.
   */
  private int mOpt = -1;
  private String optKey;
  private boolean isMarkLeft = true;
  /**
   * Starts at -1, so a first setState(-1) returns early and leaves the icon untouched.
   */
  private int mState = -1;
  /**
   * 0 means no mark and keeps the label hidden.
   */
  private int markRole = 0;
  private int mRole = 0;
  private WolfInfoDialog mWolfInfoDialog;
  /**
   * 能否标记
   */
  public boolean isCanMark = false;
  private AnimationDrawable mAnimationDrawable;

  public WWUserLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.mContext = context;
    init(context, attrs);
  }

  /**
   * Wired through the generated binding with a debouncing listener. Every action case reads
   * mWKGameUser.uid, so an action must only be armed while a user is set.
   */
  @OnClick(R.id.iv_top_opt)
  public void onViewClicked() {
    switch (mOpt) {
      case -1:
        showInfoDialog();
        break;
      case 0:
        SoundEffectPlayer.playSound("lrs", 3034);
        mIvTopOpt.setBackgroundResource(R.drawable.ico_langsha);
        // Each action sends a one-element packet array built from the seat's uid and the key given
        // to setOpt.
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSWolfKill(mWKGameUser.uid, optKey)});
        if (mIWKNodeSelectListener != null) {
          mIWKNodeSelectListener.onSelect(mWKGameUser.uid, 0);
        }
        break;
      case 1:
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSSeerCheck(mWKGameUser.uid,
                                                                       optKey)});
        if (mIWKNodeSelectListener != null) {
          mIWKNodeSelectListener.onSelect(mWKGameUser.uid, 1);
        }
        break;
      case 2:
        mIvTopOpt.setBackgroundResource(R.drawable.ico_vote);
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSWolfVote(mWKGameUser.uid, optKey)});
        if (mIWKNodeSelectListener != null) {
          mIWKNodeSelectListener.onSelect(mWKGameUser.uid, 2);
        }
        break;
      case 3:
        // Here the key comes first and the uid second, the reverse of the kill and vote packets.
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSGunKill(optKey, mWKGameUser.uid)});
        if (mIWKNodeSelectListener != null) {
          mIWKNodeSelectListener.onSelect(mWKGameUser.uid, 3);
        }
        break;
      // Both witch actions send the same packet type; the listener gets mOpt so it can tell which
      // one was used.
      case 4:
      case 5:
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSWKWitchSkill(optKey, mWKGameUser.uid)});
        if (mIWKNodeSelectListener != null) {
          mIWKNodeSelectListener.onSelect(mWKGameUser.uid, mOpt);
        }
        break;
      default:
        break;

    }
  }

  /**
   * Reads the seat number and the mark side from the first two WWUserLayout attributes by index,
   * so their order in the styleable must match.
   */
  private void init(Context context, AttributeSet attrs) {

    TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.WWUserLayout);
    mLocNum = mTypedArray.getInteger(0, 0);
    isMarkLeft = mTypedArray.getBoolean(1, true);
    mTypedArray.recycle();

    // Inflating before binding is required because the bound views are children added by this
    // inflate.
    LayoutInflater.from(context).inflate(R.layout.layout_ww_user, this);
    ButterKnife.bind(this);

    mWwUserNum.setText(String.valueOf(mLocNum));

    // Drawing caches are turned on so setState(1) and setRole can read snapshots of these images.
    mIvHeader.setDrawingCacheEnabled(true);
    mIvRole.setDrawingCacheEnabled(true);

    // By default the mark sits on the right; when false it is moved to the left edge with the
    // mirrored background, left-aligned text and 2 dp of left padding.
    if (!isMarkLeft) {
      LayoutParams lp = (LayoutParams) mTvMark.getLayoutParams();
      lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
      lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
      mTvMark.setBackgroundResource(R.drawable.markon_min_r);
      mTvMark.setGravity(Gravity.CENTER_VERTICAL|Gravity.LEFT);
      int padding = DimensionUtil.dpToPx(context, 2);
      mTvMark.setPadding(padding, 0, 0, 0);
    }

  }

  @Override
  public void setData(boolean isGameStart, WKGameUser bean, String gameCode) {
    this.mWKGameUser = bean;
    this.mGameCode = gameCode;
    mTvName.setText(bean.nickname);
    Glide.with(getContext()).load(bean.head).into(mIvHeader);
    setRole(bean.role);

    mWwUserNum.setBackgroundResource(LoginManager.isCurrentUser(bean.uid) ? R.drawable.ico_seat_mer :
                                         R.drawable.ico_seat_other);
    //未在游戏中时显示准备状态，游戏中显示死亡状态
    int state = -1;
    // Outside a game the seat shows ready state only before the game starts, plus the speaking
    // animation, and marking is off. In a game it shows the dead icon or none, and marking is
    // allowed.
    if (bean.is_playing == 0) {
      if(!isGameStart) {
        state = bean.is_ready == 1 ? 0 : -1;
        setState(state);
      }
      if (bean.is_speaking == 1) {
        startVoiceStatus();
      } else {
        stopVoiceStatus();
      }
      isCanMark = false;
    } else {
      state = bean.is_dead == 1 ? 1 : -1;
      setState(state);
      isCanMark = true;
    }
    // Every setData call clears any mark shown for the previous data.
    state = 0;
    setMark(state);
  }

  @Override
  public void setMeHost(boolean isMeHost) {
    this.isMeHost = isMeHost;
  }

  @Override
  public WKGameUser getUser() {
    return mWKGameUser;
  }

  @Override
  public int getLocIndex() {
    return mLocNum;
  }

  @Override
  public float[] getLoc() {
    return new float[]{getX(), getY()};
  }

  @Override
  public void setState(int state) {
    if (mState == state) {
      return;
    }
    mState = state;
    mIvState.setImageDrawable(state == -1 ? null : ContextCompat.getDrawable(getContext(),
                                                                             mStateDrawables[state]));

    // For a dead seat the avatar and role images are replaced with bitmaps made by BitmapUtil from
    // their current images, and the mark is cleared.
    if (state == 1) {
      Bitmap bitmap = BitmapUtil.toBitmap(mIvHeader.getDrawingCache());
      mIvHeader.setImageBitmap(bitmap);
      Bitmap roleBitmap = BitmapUtil.toBitmap(mIvRole);
      mIvRole.setImageBitmap(roleBitmap);
      setMark(0);
    }
  }

  @Override
  public void setRole(int role) {
    if (mRole == role) {
      return;
    }
    mRole = role;
    mIvRole.setImageDrawable(role == 0 ? null : ContextCompat.getDrawable(getContext(), mRoleDrawables[role -
        1]));

    // Keeps a role set after death converted the same way setState(1) converts it.
    if (mState == 1) {
      Bitmap b = BitmapUtil.toBitmap(mIvRole.getDrawingCache());
      mIvRole.setImageBitmap(b);
    }
  }

  @Override
  public void setMark(int markRole) {
    if (this.markRole == markRole) {
      return;
    }
    this.markRole = markRole;
    if (markRole == 0) {
      mTvMark.setVisibility(GONE);
    } else {
      mTvMark.setVisibility(VISIBLE);
      mTvMark.setText(WKInitRole.getMarkName(markRole));
    }
  }

  @Override
  public void setOpt(int opt, String key) {
    this.mOpt = opt;
    this.optKey = key;
    switch (this.mOpt) {
      case -1:
        mIvState.setImageDrawable(null);
        break;
      case 0:
        mIvState.setImageResource(R.drawable.ico_sha);
        break;
      case 1:
        mIvState.setImageResource(R.drawable.ico_yan);
        break;
      case 2:
        mIvState.setImageResource(R.drawable.ico_tou);
        break;
      case 3:
        mIvState.setImageResource(R.drawable.ico_dai);
        break;
      case 4:
        mIvState.setImageResource(R.drawable.ico_ncwuskill_sha);
        break;
      case 5:
        mIvState.setImageResource(R.drawable.ico_ncwuskill_jiu);
        break;
      default:
        break;
    }
  }

  @Override
  public void setShowMark(boolean value) {
    this.isCanMark = value;
  }

  @Override
  public void setSelectListener(OnSeatSelectListener listener) {
    this.mIWKNodeSelectListener = listener;
  }

  @Override
  public void setFadeOut(boolean value) {
    setAlpha(value ? 0.2f : 1.0f);
    // Swaps the ring background to the darkened seat image when faded.
    mProgressView.setBackgroundResource(value ? R.drawable.img_seat_chose_in_black : R.drawable.img_seat_normal);
  }

  @Override
  public void resetTopIv() {
    // Clears only the background set by kill and vote taps; the foreground image is left alone.
    mIvTopOpt.setBackgroundDrawable(null);
  }

  @Override
  public void startVoiceTimer(int timer, VoiceProgressView.OnProgressListener listener) {
    // The listener is stored after start(), but it is only read when the handler processes later
    // messages, so the end callback still reaches it.
    mProgressView.start(timer);
    mProgressView.setOnProgressListener(listener);
  }

  @Override
  public void stopVoiceTimer() {
    mProgressView.stop();
    mProgressView.setOnProgressListener(null);
  }

  @Override
  public void startVoiceStatus() {
    // Loaded once and reused for every later speaking period.
    if (mAnimationDrawable == null) {
      mAnimationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.animation_ww_voice);
    }
    mIvTopOpt.setImageDrawable(mAnimationDrawable);
    mAnimationDrawable.start();
  }

  @Override
  public void stopVoiceStatus() {
    // Does nothing when no animation has been loaded yet.
    if (mAnimationDrawable != null) {
      mAnimationDrawable.stop();
      mIvTopOpt.setImageDrawable(null);
    }
  }

  @Override
  public void reset() {
    // State goes first so the dead-state snapshots are not applied to the placeholder avatar set
    // below.
    setState(-1);
    setRole(0);
    mIvHeader.setImageResource(R.drawable.img_seat_kong);
    mTvName.setText("");
    // Disarms any action so a tap on an empty seat falls back to the dialog path, which returns
    // because the user is cleared.
    setOpt(-1, "");
    setSelectListener(null);
    setFadeOut(false);
    mIvTopOpt.setImageDrawable(null);
    mWKGameUser = null;
    setMark(0);
  }

  /**
   * 或者查看状态 或者本人点击的标记
   */
  private void showInfoDialog() {
    if (mWKGameUser == null) {
      return;
    }

    // One dialog per seat is created and reused; its mark callback writes the chosen mark back to
    // this seat.
    if (mWolfInfoDialog == null) {
      mWolfInfoDialog = new WolfInfoDialog(mContext);
      mWolfInfoDialog.setOnMarkListener(new WolfInfoDialog.OnMarkListener() {
        @Override
        public void onMark(int mark) {
          setMark(mark);
        }
      });
    }
    mWolfInfoDialog.setData(mWKGameUser, isMeHost, LoginManager.isCurrentUser(mWKGameUser.uid), mGameCode);
    // Mark choices are offered only when marking is allowed and this seat's role is unknown.
    if (isCanMark && mRole == 0) {
      mWolfInfoDialog.setMarkVisable(true);
      mWolfInfoDialog.setMark(markRole);
    } else {
      mWolfInfoDialog.setMarkVisable(false);
    }
    // Avoids calling show() on a dialog that is already visible.
    if (!mWolfInfoDialog.isShowing()) {
      mWolfInfoDialog.show();
    }
  }
}
