/*
 * Shows one game invitation inside a chat list, both for invitations the user sent (updateSendUI)
 * and for ones received (updateRecUI). An integer status decides which parts are visible, and
 * refreshStatusUI switches between a running countdown and the status text. setCoutdownListener
 * ties the countdown to an absolute deadline and reports expiry. Taps on the again, refuse and
 * accept views end up as playAgain, enterDsqGame or responseInvite calls on the
 * OnChatClickListener, using the room, tid and received message stored earlier. The setters and
 * update methods must run before these taps can reach the listener.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.db.entity.ChatLog;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChessChatView extends LinearLayout {
   @BindView(R.id.civ_dsq_head)
   CircleImageView mCivHead;
   @BindView(R.id.tv_dsq_result)
   TextView mTvStatus;
   @BindView(R.id.iv_dsp_result)
   ImageView mIvResult;
   @BindView(R.id.tv_dsq_again)
   TextView mTvDsqAgain;
   @BindView(R.id.ll_do_action)
   LinearLayout mLlDoAction;
   @BindView(R.id.tv_dsq_refuse)
   TextView mTvDsqRefuse;
   @BindView(R.id.tv_dsq_accept)
   TextView mTvDsqAccept;
   @BindView(R.id.cd_time_view)
   CountdownView mCdTimeView;
   @BindView(R.id.fl_status)
   FrameLayout mFlStatus;
   @BindView(R.id.layout_dsp)
   LinearLayout mLayoutDsp;
   private String mGameRoom;
        /**
         * Indexed directly by the result argument of updateSendUI when status is 4, so result must
         * be 0, 1 or 2 there.
         */
        private int[] drawables = new int[]{R.drawable.head_draw, R.drawable.head_winner, R.drawable.head_loser};
   private ChessChatView.OnChatClickListener mListener;
   private int mStatus;
   private ChatLog mRecInviteMsg;
   private ChatLog mSendInviteMsg;
   private int mTid;

   public ChessChatView(Context context) {
      this(context, null);
   }

   public ChessChatView(Context context, @Nullable AttributeSet attrs) {
      super(context, attrs);
   }

   /**
    * The layout is inflated into this view and bound here, so every bound field stays null until
    * this has run. The update methods rely on those fields.
    */
   protected void onFinishInflate() {
      super.onFinishInflate();
      inflate(this.getContext(), R.layout.layout_dsp_chat, this);
      ButterKnife.bind(this);
   }

   /**
    * Stops any running countdown first, then stores tid and the sent message and shows the again
    * view instead of the action row. For example, with status 2 the countdown stays hidden,
    * because refreshStatusUI only shows it for 2 and 5. The again text reads "waiting for the
    * other side to accept". With status 4 the user's own head image and the result drawable are
    * shown. A status outside 0 to 4 gets only the shared setup.
    */
   public void updateSendUI(int status, int result, int tid, ChatLog sendInviteMsg) {
      this.stopCountTimer();
      this.mTid = tid;
      this.mSendInviteMsg = sendInviteMsg;
      this.mLlDoAction.setVisibility(View.GONE);
      this.mTvDsqAgain.setVisibility(View.VISIBLE);
      this.mStatus = status;
      switch(status) {
      case 0:
         this.refreshStatusUI(status, "");
         this.mTvDsqAgain.setText("");
         this.mCivHead.setVisibility(View.INVISIBLE);
         this.mIvResult.setVisibility(View.INVISIBLE);
         break;
      case 1:
         this.refreshStatusUI(status, "");
         this.mTvDsqAgain.setText("");
         this.mCivHead.setVisibility(View.INVISIBLE);
         this.mIvResult.setVisibility(View.INVISIBLE);
         break;
      case 2:
         this.refreshStatusUI(status, "");
         this.mTvDsqAgain.setText("等待对方接受");
         this.mCivHead.setVisibility(View.INVISIBLE);
         this.mIvResult.setVisibility(View.INVISIBLE);
         break;
      case 3:
         this.refreshStatusUI(status, "");
         this.mTvDsqAgain.setText("");
         this.mCivHead.setVisibility(View.INVISIBLE);
         this.mIvResult.setVisibility(View.INVISIBLE);
         break;
      case 4:
         this.refreshStatusUI(status, "");
         this.mTvDsqAgain.setText("");
         this.mCivHead.setVisibility(View.VISIBLE);
         this.mIvResult.setVisibility(View.VISIBLE);
         Glide.with(this.getContext()).load(LoginManager.getHeadUrl()).into(this.mCivHead);
         this.mIvResult.setImageResource(this.drawables[result]);
      }

   }

   /**
    * Unlike updateSendUI, this leaves the countdown running. Status 2 shows the refuse and accept
    * row with both clickable, and status 3 shows it with both disabled. Statuses 0, 1 and 5 show
    * the again view with matching text. Status 4 and any unknown value only update the stored
    * status and message, so the visible state stays as it was.
    */
   public void updateRecUI(int status, ChatLog recInviteMsg) {
      this.mRecInviteMsg = recInviteMsg;
      this.mStatus = status;
      switch(status) {
      case 0:
         this.mLlDoAction.setVisibility(View.GONE);
         this.mTvDsqAgain.setVisibility(View.VISIBLE);
         this.mTvDsqAgain.setText("你已拒绝游戏");
         this.refreshStatusUI(status, "");
         this.mCivHead.setVisibility(View.INVISIBLE);
         this.mIvResult.setVisibility(View.INVISIBLE);
         break;
      case 1:
         this.mLlDoAction.setVisibility(View.GONE);
         this.mTvDsqAgain.setVisibility(View.VISIBLE);
         this.mTvDsqAgain.setText("你已接受游戏");
         this.refreshStatusUI(status, "");
         this.mCivHead.setVisibility(View.INVISIBLE);
         this.mIvResult.setVisibility(View.INVISIBLE);
         break;
      case 2:
         this.mLlDoAction.setVisibility(View.VISIBLE);
         this.mTvDsqAgain.setVisibility(View.GONE);
         this.refreshStatusUI(status, "");
         this.mCivHead.setVisibility(View.INVISIBLE);
         this.mIvResult.setVisibility(View.INVISIBLE);
         this.mTvDsqRefuse.setClickable(true);
         this.mTvDsqAccept.setClickable(true);
         break;
      case 3:
         this.mLlDoAction.setVisibility(View.VISIBLE);
         this.mTvDsqAgain.setVisibility(View.GONE);
         this.refreshStatusUI(status, "");
         this.mTvDsqRefuse.setClickable(false);
         this.mTvDsqAccept.setClickable(false);
         this.mCivHead.setVisibility(View.INVISIBLE);
         this.mIvResult.setVisibility(View.INVISIBLE);
         break;
      case 4:
      default:
         break;
      case 5:
         this.mLlDoAction.setVisibility(View.GONE);
         this.mTvDsqAgain.setVisibility(View.VISIBLE);
         this.mTvDsqAgain.setText("");
         this.refreshStatusUI(status, "");
         this.mCivHead.setVisibility(View.INVISIBLE);
         this.mIvResult.setVisibility(View.INVISIBLE);
      }

   }

   /**
    * Every branch first shows the again view and hides the action row. Accept and refuse also stop
    * the countdown and send op 1 or op 0 through responseInvite.
    */
   @OnClick({R.id.tv_dsq_again, R.id.tv_dsq_refuse, R.id.tv_dsq_accept})
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.tv_dsq_accept:
         this.showOrHinden(this.mTvDsqAgain, this.mLlDoAction);
         this.mTvDsqAgain.setText("你已接受游戏");
         this.refreshStatusUI(1, "");
         this.stopCountTimer();
         this.responseInvite(1);
         break;
      case R.id.tv_dsq_again:
         this.showOrHinden(this.mTvDsqAgain, this.mLlDoAction);
         // The status text is set only when refreshStatusUI gets a non-empty string, and every
         // call in this class passes "". An empty status text therefore shows the
         // expired-invitation toast and stops here.
         if("".equals(this.mTvStatus.getText())) {
            ToastUtils.showToast("很抱歉，当前邀请已失效");
            return;
         }

         // Only statuses 5 and 4 start an action. Any other status does nothing beyond the
         // visibility change above.
         if(this.mStatus == 5) {
            this.enterDsqGameNow();
         } else if(this.mStatus == 4) {
            this.playAgain();
         }
         break;
      case R.id.tv_dsq_refuse:
         this.showOrHinden(this.mTvDsqAgain, this.mLlDoAction);
         this.mTvDsqAgain.setText("你已拒绝游戏");
         this.refreshStatusUI(0, "");
         this.stopCountTimer();
         this.responseInvite(0);
      }

   }

   private void playAgain() {
      // A tid of 0 counts as no game, so updateSendUI must have stored a non-zero tid for
      // play-again to reach the listener.
      if(this.mListener != null && this.mTid != 0) {
         this.mListener.playAgain(this.mTid);
      }

   }

   public void setGameRoom(String gameRoom) {
      this.mGameRoom = gameRoom;
   }

   private void enterDsqGameNow() {
      if(this.mListener != null && !TextUtils.isEmpty(this.mGameRoom)) {
         this.mListener.enterDsqGame(this.mGameRoom);
      }

   }

   private void showOrHinden(View tvDsqAgain, View llDoAction) {
      tvDsqAgain.setVisibility(View.VISIBLE);
      llDoAction.setVisibility(View.GONE);
   }

   public void setOnChatClickListener(ChessChatView.OnChatClickListener listener) {
      this.mListener = listener;
   }

   protected void onDetachedFromWindow() {
      super.onDetachedFromWindow();
   }

   /**
    * Statuses 2 and 5 show the countdown over the invite_time background and hide the status text.
    * Every other status does the reverse, for example 3 shows the text over invite_end.
    */
   public void refreshStatusUI(int status, String string) {
      this.mCdTimeView.setVisibility(status != 2 && status != 5?View.INVISIBLE:View.VISIBLE);
      this.mTvStatus.setVisibility(status != 2 && status != 5?View.VISIBLE:View.INVISIBLE);
      this.mFlStatus.setBackgroundResource(status != 2 && status != 5?R.drawable.invite_end:R.drawable.invite_time);
      if(!TextUtils.isEmpty(string)) {
         this.mTvStatus.setText(string);
      }

   }

   /**
    * times is the number of milliseconds left. A value of 0 or less freezes the countdown at zero
    * and marks the invite invalid without starting it.
    */
   public void refreshTime(long times, final int type) {
      if(times > 0L) {
         this.mCdTimeView.start(times);
      } else {
         this.mCdTimeView.stop();
         this.mCdTimeView.allShowZero();
         this.invalidInvite(type);
      }

   }

   public void stopCountTimer() {
      if(this.mCdTimeView != null) {
         this.mCdTimeView.stop();
      }

   }

   /**
    * updateTime is an absolute deadline in epoch milliseconds. Each attach recomputes what is
    * left, so a deadline of now+30000 starts a 30-second countdown, and a view reattached later
    * resumes with less. Detaching stops the countdown. When it ends, the invite is marked invalid,
    * and unless the status is 5 an op 3 response is sent.
    */
   public void setCoutdownListener(final long updateTime, final int type) {
      this.mCdTimeView.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
         public void onViewAttachedToWindow(View v) {
            ChessChatView.this.refreshTime(updateTime - System.currentTimeMillis(), type);
         }

         public void onViewDetachedFromWindow(View v) {
            ChessChatView.this.mCdTimeView.stop();
         }
      });
      this.mCdTimeView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
         public void onEnd(CountdownView cv) {
            ChessChatView.this.invalidInvite(type);
            if(ChessChatView.this.mStatus != 5) {
               ChessChatView.this.responseInvite(3);
            }

         }
      });
   }

   /**
    * Both branches switch to the status 3 look. Type 0 also clears the again text, and any other
    * type disables the refuse and accept views.
    */
   public void invalidInvite(int type) {
      if(type == 0) {
         this.refreshStatusUI(3, "");
         this.mTvDsqAgain.setText("");
      } else {
         this.refreshStatusUI(3, "");
         this.mTvDsqRefuse.setClickable(false);
         this.mTvDsqAccept.setClickable(false);
      }

   }

   /**
    * Nothing is sent unless a listener is set and updateRecUI has stored a received message. Sent
    * invitations therefore never produce a response.
    */
   public void responseInvite(int op) {
      if(this.mListener != null && this.mRecInviteMsg != null) {
         this.mListener.responseInvite(op, this.mRecInviteMsg);
      }

   }

   public interface OnChatClickListener {
      void playAgain(int tid);

      void enterDsqGame(String gameRoom);

      void responseInvite(int op, ChatLog inviteMsg);
   }
}
