/*
 * A bottom-anchored dialog that lets the user pick one of five voice effects for a recording,
 * previewing each through the shared MusicPlayer. Each item click highlights that item,
 * unhighlights the other four, stores the item's effect code in style and plays the matching
 * AudioRecorder file. Confirm reports the stored code to the listener, but only when the code is
 * not 0, and then dismisses. Dismissal always releases the player. While a preview plays, this
 * dialog is the player's end listener, and onEnd uses style to find the item to update.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.audio.AudioRecorder;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.ui.view.dialog.BaseDialog;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;

import java.io.File;

/**
 * Implements PlaybackEndListener so playVoice can pass this to MusicPlayer and receive onEnd.
 */
public class VoiceStylePpw extends BaseDialog implements MusicPlayer.PlaybackEndListener{
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.tv_confirm)
    TextView mTvConfirm;
    @BindView(R.id.vst_voice_original)
    VoiceStyleItem mVstVoiceOriginal;
    @BindView(R.id.vst_voice_fun)
    VoiceStyleItem mVstVoiceFun;
    @BindView(R.id.vst_voice_fat)
    VoiceStyleItem mVstVoiceFat;
    @BindView(R.id.vst_voice_yellow)
    VoiceStyleItem mVstVoiceYellow;
    @BindView(R.id.vst_voice_spoof)
    VoiceStyleItem mVstVoiceSpoof;

    /**
     * Holds the constructor context; nothing in this class reads it again.
     */
    private Context mContext;

    // selected voice effect code; 0 means the original voice
    private int style = 0;

    /**
     * Receives openVoiceStyle on confirm and closeVoiceStyle on choosing the original item; may be
     * null, and each call site checks for that.
     */
    private OnVoiceChooseListener mListener;


    public VoiceStylePpw(@NonNull Context context,OnVoiceChooseListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        // Anchors the window to the bottom, uses the platform input-method animation, and sizes it
        // to ScreenUtils.screenWidth.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_InputMethod;
        getWindow().getAttributes().width= ScreenUtils.screenWidth;
    }

    @Override
    public View getView() {
        // The layout is inflated without a parent, so the dialog's window sets the final size from
        // the attributes set in the constructor.
        View view = getLayoutInflater().inflate(R.layout.ppw_voice_style, null);
        // Binding must follow inflation, because VoiceStylePpw_ViewBinding looks up every item in
        // this view and attaches the click handlers that route to onClick.
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Puts all five items into the unselected state with false, for example before the dialog is
     * shown again.
     */
    public void setConfig() {
        mVstVoiceFat.unSelect(false);
        mVstVoiceFun.unSelect(false);
        mVstVoiceOriginal.unSelect(false);
        mVstVoiceSpoof.unSelect(false);
        mVstVoiceYellow.unSelect(false);
    }

    @OnClick({R.id.tv_cancle, R.id.tv_confirm, R.id.vst_voice_original, R.id.vst_voice_fun, R.id.vst_voice_fat, R.id.vst_voice_yellow, R.id.vst_voice_spoof})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Confirming with the original voice selected (style 0) only dismisses. Removing
                // the effect was already reported to the listener when the original item was
                // clicked.
                if (this.style != 0) {
                    if (this.mListener != null) {
                        this.mListener.openVoiceStyle(this.style);
                    }
                }
                dismiss();
                break;
            case R.id.vst_voice_original:
                // The selected item comes first and the other four follow as varargs, so exactly
                // one item is highlighted after each click.
                changeUI(mVstVoiceOriginal, mVstVoiceFat, mVstVoiceFun, mVstVoiceYellow, mVstVoiceSpoof);
                playVoice(AudioRecorder.originalPath);
                this.style = 0;
                if (this.mListener != null) {
                    // Choosing the original item tells the listener right away, without waiting
                    // for confirm.
                    this.mListener.closeVoiceStyle();
                    return;
                }
                return;
            case R.id.vst_voice_fun:
                changeUI(mVstVoiceFun, mVstVoiceFat, mVstVoiceYellow, mVstVoiceOriginal, mVstVoiceSpoof);
                this.style = 3;
                playVoice(AudioRecorder.funPath);
                return;
            case R.id.vst_voice_fat:
                changeUI(mVstVoiceFat, mVstVoiceSpoof, mVstVoiceFun, mVstVoiceOriginal, mVstVoiceYellow);
                // Example: tap the fat item, and style becomes -3 and fatPath plays. Confirm then
                // calls openVoiceStyle(-3), and dismiss releases the player.
                this.style = -3;
                playVoice(AudioRecorder.fatPath);
                return;
            case R.id.vst_voice_yellow:
                changeUI(mVstVoiceYellow, mVstVoiceFat, mVstVoiceFun, mVstVoiceOriginal, mVstVoiceSpoof);
                this.style = 8;
                playVoice(AudioRecorder.yellowPath);
                return;
            case R.id.vst_voice_spoof:
                changeUI(mVstVoiceSpoof, mVstVoiceFat, mVstVoiceFun, mVstVoiceOriginal, mVstVoiceYellow);
                this.style = 5;
                playVoice(AudioRecorder.spoofPath);
                return;
            default:
                return;
        }
    }



    /**
     * Calls chooseStyle on the first item and unSelect(false) on each of the rest. An empty
     * varargs array only highlights the first item.
     */
    public void changeUI(VoiceStyleItem selectedType, VoiceStyleItem... unSelectedType) {
        selectedType.chooseStyle();
        for (VoiceStyleItem selectedType2 : unSelectedType) {
            selectedType2.unSelect(false);
        }
    }


    @Override
    public void dismiss() {
        // The player is released after the window closes, so cancel, confirm and any other dismiss
        // path all stop a running preview.
        super.dismiss();
        MusicPlayer.getInstance().release();
    }

    public void playVoice(String path) {
        // The effect file may not exist yet. In that case a toast appears and nothing plays, so
        // onEnd is not triggered for this click.
        if (new File(path).exists()) {
            MusicPlayer.getInstance().playSoundWithEnd(path, this);
        } else {
            ToastUtils.showToast("请稍等，还在转换中...");
        }
    }

    @Override
    public void onEnd() {
        // Maps the current style code back to its item and calls unSelect(true) on it. Codes other
        // than the five used in onClick change nothing.
        switch (style) {
            case -3:
                this.mVstVoiceFat.unSelect(true);
                return;
            case 0:
                this.mVstVoiceOriginal.unSelect(true);
                return;
            case 3:
                this.mVstVoiceFun.unSelect(true);
                return;
            case 5:
                this.mVstVoiceSpoof.unSelect(true);
                return;
            case 8:
                this.mVstVoiceYellow.unSelect(true);
                return;
            default:
                return;
        }
    }

    /**
     * Callback the dialog's owner supplies; openVoiceStyle receives the nonzero effect code stored
     * in style.
     */
    public interface OnVoiceChooseListener {
        void openVoiceStyle(int i);
        void closeVoiceStyle();
    }
}
