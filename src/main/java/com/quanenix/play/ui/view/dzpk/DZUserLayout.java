/*
 * Shows one seat at the card table: a status line that also carries the nickname, the avatar, the
 * gold amount, two cards, a result frame and a countdown border. Callers feed it through the
 * setters each round, open and fade cards, mark a win with a frame animation, and reset with
 * setGameState and closeCards. Only the constructor taking attributes inflates layout_dzpk_user
 * and binds the views. A uid of 0 makes the avatar ignore taps and long presses.
 */
package com.quanenix.play.ui.view.dzpk;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.anim.GoldAnimator;

import java.text.DecimalFormat;

public class DZUserLayout extends FrameLayout {

  @BindView(R.id.tv_dz_state)
  TextView mTvDzState;
  @BindView(R.id.iv_user_head)
  ImageView mIvUserHead;
  @BindView(R.id.tv_dz_wz)
  TextView mTvDzWz;
  @BindView(R.id.iv_card_one)
  ImageView mIvCardOne;
  @BindView(R.id.iv_card_two)
  ImageView mIvCardTwo;
  @BindView(R.id.layout_dz_result)
  FrameLayout mLayoutDzResult;
  @BindView(R.id.progress_layout)
  DZProgressLayout mProgressLayout;

  /**
   * Loaded once by setWinState and reused for later wins.
   */
  private AnimationDrawable mAnimationDrawable = null;
  /**
   * Set by setWinState; it tells setGameState whether the win animation and faded cards need
   * undoing.
   */
  private boolean isResultWining = false;
  /**
   * True while card faces are shown, so closeCards only resets images that were flipped.
   */
  private boolean isOpenCards;
  private int mUid;
  private String mNickName;

  public DZUserLayout(Context context) {
    super(context);
  }

  public DZUserLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    inflate(context, R.layout.layout_dzpk_user, this);
    ButterKnife.bind(this);
  }

  @OnLongClick(R.id.iv_user_head)
  public boolean onLongClick() {
    // A uid of 0 returns false, so the long press is not consumed.
    if (mUid == 0) {
      return false;
    }
    // Posts event code 2003 with the nickname to listeners on the event bus.
    EventBusHelper.post(2003, mNickName);
    return true;
  }

  @OnClick(R.id.iv_user_head)
  public void onClick() {
    if (mUid == 0) {
      return;
    }
    UserInfoActivity.startUserInfo(getContext(), String.valueOf(mUid));

  }

  public void setUid(int mUid) {
    this.mUid = mUid;
  }

  public void setNick(String name) {
    // The nickname is shown as white status text and kept for the long-press event.
    setOptTxt(name, R.color.color_white);
    mNickName = name;
  }

  public void setHead(String head) {
    Glide.with(getContext()).load(head).into(mIvUserHead);
  }

  public void setGoldNum(int goldNum) {
    String num = "";
    // Up to 10000 the raw number is shown. Above that the value is divided by 10000, formatted
    // with one decimal and given the 万 suffix, so 25000 gives 2.5万 and 12345 gives 1.2万.
    if (goldNum <= 10000) {
      num = String.valueOf(goldNum);
    } else {
      DecimalFormat decimalFormat = new DecimalFormat("#.0");
      num = decimalFormat.format(goldNum / 10000.0d) + "万";
    }
    mTvDzWz.setText(num);
  }

  public void setOptTxt(String state, int color) {
    mTvDzState.setText(state);
    // color is a resource id resolved here, not an ARGB value.
    int mColor = getResources().getColor(color);
    mTvDzState.setTextColor(mColor);
  }

  public void setGameState() {
    // The result frame is hidden on every call; the steps after it only undo a win set by
    // setWinState.
    if (mLayoutDzResult.getVisibility() == View.VISIBLE) {
      mLayoutDzResult.setVisibility(View.INVISIBLE);
    }
    if (!isResultWining) {
      return;
    }
    if (mAnimationDrawable != null) {
      mAnimationDrawable.stop();
      mLayoutDzResult.setForeground(null);
    }
    // Only cards faded to exactly 0.5 by fadeLoseCard are restored.
    if (mIvCardOne.getAlpha() == 0.5f) {
      ViewCompat.setAlpha(mIvCardOne, 1.0f);
    }
    if (mIvCardTwo.getAlpha() == 0.5f) {
      ViewCompat.setAlpha(mIvCardTwo, 1.0f);
    }
    isResultWining = false;
  }

  public void setCards(int[] cards) {
    if (cards == null || cards.length == 0) {
      return;
    }
    mLayoutDzResult.setVisibility(View.VISIBLE);
    // Card values are 1-based, so a value of 1 maps to frame index 0; at least two entries are
    // read.
    GoldAnimator.flipImageFrame(mIvCardOne, cards[0] - 1);
    GoldAnimator.flipImageFrame(mIvCardTwo, cards[1] - 1);
    isOpenCards = true;
  }

  public void closeCards() {
    if (isOpenCards) {
      mIvCardOne.setImageResource(R.drawable.poker);
      mIvCardTwo.setImageResource(R.drawable.poker);
    }
    isOpenCards = false;
  }

  public void fadeLoseCard(int[] cards, int[] result) {
    if (cards == null || cards.length == 0) {
      return;
    }
    // Without a two-entry result, both cards fade.
    if (result == null || result.length != 2) {
      ViewCompat.setAlpha(mIvCardOne, 0.5f);
      ViewCompat.setAlpha(mIvCardTwo, 0.5f);
      return;
    }
    // Each result entry not found in cards fades the card at the same position; for example, cards
    // {5, 12} and result {5, 30} fade only card two.
    for (int i = 0; i < result.length; i++) {

      boolean isHave = false;
      for (int card : cards) {
        if (result[i] == card) {
          isHave = true;
          break;
        }
      }
      if (!isHave) {
        if (i == 0) {
          ViewCompat.setAlpha(mIvCardOne, 0.5f);
        }
        if (i == 1) {
          ViewCompat.setAlpha(mIvCardTwo, 0.5f);
        }
      }
    }
  }


  public void setWinState() {
    mLayoutDzResult.setVisibility(View.VISIBLE);
    if (mAnimationDrawable == null) {
      mAnimationDrawable = (AnimationDrawable) getResources()
          .getDrawable(R.drawable.animation_dz_win_box);
    }
    mLayoutDzResult.setForeground(mAnimationDrawable);
    mAnimationDrawable.start();
    isResultWining = true;
  }

  public void startProgressTimer(int sec) {
    // sec is passed as seconds; DZProgressLayout turns it into milliseconds.
    mProgressLayout.start(sec);
  }

  public void stopProgressTimer() {
    mProgressLayout.stop();
  }

  /**
   * Unlike setOptTxt, color here is a ready color value, not a resource id.
   */
  public void setGoldColor(int color) {
    mTvDzWz.setTextColor(color);
  }


}
