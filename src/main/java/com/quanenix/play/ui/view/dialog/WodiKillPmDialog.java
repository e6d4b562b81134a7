/*
 * Shows a player's avatar with a title and label chosen by that player's is_wodi flag, and closes
 * itself two seconds after each show. refreshUI fills the views from a GameUser. show starts the
 * timer and the dismiss listener cancels it, so an early close leaves no pending dismiss.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;

import de.hdodenhof.circleimageview.CircleImageView;

public class WodiKillPmDialog extends Dialog implements DialogInterface.OnDismissListener {

  @BindView(R.id.header_pm)
  CircleImageView headerPm;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.tv_left)
  TextView mTvLeft;
  @BindView(R.id.tv_right)
  TextView mTvRight;

  private Context mContext;
  /**
   * Runs 2000 ms in total. Ticks do nothing, and onFinish dismisses only if the dialog is still
   * showing, since a manual dismiss may come first.
   */
  private CountDownTimer mDownTimer = new CountDownTimer(2000, 1000) {
    @Override
    public void onTick(long millisUntilFinished) {
      // millisUntilFinished 剩余时间
    }

    @Override
    public void onFinish() {
      if (isShowing()) {
        WodiKillPmDialog.this.dismiss();
      }
    }
  };

  public WodiKillPmDialog(Context context) {
    super(context, R.style.dialog);
    mContext = context;
    setContentView(R.layout.dialog_sswd_kill_pm);
    ButterKnife.bind(this);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    setOnDismissListener(this);
  }

  public void refreshUI(GameUser model) {
    // A null model leaves the previous content on screen.
    if (model == null) {
      return;
    }

    Glide.with(mContext).load(model.head).into(headerPm);
    // An is_wodi of exactly 1 picks the 卧底 texts; any other value, such as 0, picks the other
    // pair.
    mTvLeft.setText(model.is_wodi == 1 ? "卧底" : "冤死");
    mTvRight.setText("出局");
    mTvTitle.setText(model.is_wodi == 1 ? "卧底现身" : "Ta是平民");
  }

  @Override
  public void show() {
    super.show();
    mDownTimer.start();
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    mDownTimer.cancel();
  }


}
