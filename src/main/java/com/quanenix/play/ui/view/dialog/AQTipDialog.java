/*
 * Shows a cancelable prompt whose confirm button, chosen by the type given at construction,
 * revives a player, restarts the game or leaves the room through an OnComfirmListener. setUser and
 * setUserSelf fill in the target uid and the texts. They also decide what the extra button does
 * through mBtnKickout_type: 1 kicks the user out, and 2 opens a second dialog of the restart type
 * that shares the same listener. The constructor writes to the bound views, so they must exist
 * before it sets the texts. Every button dismisses this dialog before any callback runs.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.support.annotation.IntDef;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.LoginManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AQTipDialog extends BaseDialog {
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.btn_kickout)
    Button mBtnKickout;
    @BindView(R.id.btn_cancle)
    Button mBtnCancle;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    public static final int KICK_OUT_TYPE = 1;//踢出对方
    public static final int RESTART_TYPE = 2;//重新开始
    /**
     * Sets the action of the extra button. It stays 0 until setUser or setUserSelf sets it, and
     * with 0 a tap only dismisses the dialog.
     */
    private int mBtnKickout_type = 0;
    private Context mContext;
    private int mType=0;
    @IntDef({KICK_OUT_TYPE, RESTART_TYPE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DialogType {
        int FUHUO = 1;
        int RESTART_GAME = 2;
        int LEAVE_ROOM = 3;
    }

    public OnComfirmListener mListener;
    /**
     * Set only by setUser and setUserSelf. It stays 0 if neither was called before confirm passes
     * it to fuhuoTa.
     */
    private int toUid;
    /**
     * Created on the first restart tap and reused on later taps.
     */
    private AQTipDialog mRestartDialog;

    public AQTipDialog(Context context, @DialogType int type, OnComfirmListener listener) {
        super(context);
        mContext = context;
        mType = type;
        mListener = listener;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // For FUHUO, only the button text is set here; the content text comes from setUser or
        // setUserSelf.
        if (mType == DialogType.FUHUO) {
            mBtnConfirm.setText("复活TA");
        } else if (mType == DialogType.RESTART_GAME) {
            mBtnConfirm.setText("确定");
            mTvContent.setText("生命已耗尽，回到第一层重新闯关？");
        } else if (mType == DialogType.LEAVE_ROOM) {
            mBtnConfirm.setText("确定");
            mTvContent.setText("就快闯关成功了哦！确定现在就离开吗？");
        }
    }

    public void setUser(GameUser user, boolean isVisible) {
        if (user == null) {
            return;
        }
        toUid = user.uid;
        // FUHUO is 1, the same value as KICK_OUT_TYPE. After this call, the extra button therefore
        // calls kickoutRoom with this uid.
        mBtnKickout_type = DialogType.FUHUO;
        if (LoginManager.isCurrentUser(toUid)) {//复活自己
            mTvContent.setText("生命已耗尽，快快复活继续冒险吧");
            mBtnConfirm.setText("立刻复活");
            mBtnCancle.setText("下次再说");
        } else {

            mTvContent.setText(user.nickname + "生命已耗尽，帮帮小伙伴？");
        }

        if (isVisible) {
            mBtnKickout.setVisibility(View.VISIBLE);
        } else {
            mBtnKickout.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the prompt for the given user; when isVisible is set, the extra button restarts the game.
     */
    public void setUserSelf(GameUser user, boolean isVisible) {
        if (user == null) {
            return;
        }
        toUid = user.uid;
        if (LoginManager.isCurrentUser(toUid)) {//复活自己
            mTvContent.setText("生命已耗尽，快快复活继续冒险吧");
            mBtnConfirm.setText("立刻复活");
            mBtnCancle.setText("下次再说");
        }
        // Only a visible extra button switches it to restart. When the button is hidden,
        // mBtnKickout_type keeps whatever an earlier call set.
        if (isVisible) {
            mBtnKickout_type = DialogType.RESTART_GAME;
            mBtnKickout.setVisibility(View.VISIBLE);
            mBtnKickout.setText("重新开始");
        } else {
            mBtnKickout.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_aq_tip, null);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick({R.id.btn_cancle,
            R.id.btn_confirm,
            R.id.btn_kickout
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Dismisses first; then at most one branch matches mType. A null listener or a
                // type outside the three ends in break with no callback.
                dismiss();
                if (mType == DialogType.FUHUO) {
                    if (mListener != null) {
                        mListener.fuhuoTa(toUid);
                        return;
                    }
                }
                if (mType == DialogType.RESTART_GAME) {
                    if (mListener != null) {
                        mListener.restartGame();
                        return;
                    }
                }
                if (mType == DialogType.LEAVE_ROOM) {
                    if (mListener != null) {
                        mListener.leaveRoom();
                        return;
                    }
                }

                break;
            case R.id.btn_cancle:
                dismiss();
                break;

            case R.id.btn_kickout:
                dismiss();
                if (mListener != null && mBtnKickout_type == KICK_OUT_TYPE) {
                    mListener.kickoutRoom(toUid);
                } else if (mListener != null && mBtnKickout_type == RESTART_TYPE) {
                    // The nested dialog gets the same listener, so its confirm button calls
                    // restartGame.
                    if (mRestartDialog == null) {
                        mRestartDialog = new AQTipDialog(mContext, DialogType.RESTART_GAME, mListener);
                    }
                    DialogUtils.showDialog(mRestartDialog);
                }
                break;
        }
    }

    public interface OnComfirmListener {
        void fuhuoTa(int toUid);

        void restartGame();

        void leaveRoom();

        void kickoutRoom(int toUid);
    }
}
