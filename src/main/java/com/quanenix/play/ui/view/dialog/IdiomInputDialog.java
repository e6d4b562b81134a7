/*
 * A non-cancelable answer dialog for an idiom chain round, in one of two modes fixed at
 * construction: TYPE_CLASS for turn-based play and TYPE_ROB for quick answering. The caller passes
 * in the current round through setIdiomAnswer. That call fills the idiom view and the hint counter
 * and clears the input. Until it is made, every button click only shows a toast. The hint, give-up
 * and submit clicks send packets over the shared PublicChatConnection, each carrying the round's
 * answer key, with the packet action name picked by the mode. The soft keyboard is raised on each
 * show and lowered through hidenSoftInput.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomAnswer;
import com.quanenix.play.controller.chat.packet.send.PSIdiomAnswer;
import com.quanenix.play.controller.chat.packet.send.PSIdiomAutoAnswer;
import com.quanenix.play.controller.chat.packet.send.PSIdiomGiveup;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.ui.view.IdiomView;
import com.quanenix.play.utils.KeyboardUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;

public class IdiomInputDialog extends Dialog {

    public static final int TYPE_CLASS = 1;

    public static final int TYPE_ROB = 2;

    /**
     * Current round data, null until setIdiomAnswer runs; onClick refuses every action while it is
     * null.
     */
    private IdiomAnswer mIdiomAnswer;

    /**
     * Selects the title and the packet action names; any value other than TYPE_CLASS behaves like
     * TYPE_ROB.
     */
    private int mDialogType = TYPE_CLASS;

    private Activity mActivity;

    @BindView(R.id.iv_idiom)
    IdiomView ivIdiom;
    @BindView(R.id.et_idiom)
    EditText etIdiom;
    @BindView(R.id.btn_giveup)
    Button btnGiveup;
    @BindView(R.id.btn_sure)
    Button btnSure;
    @BindView(R.id.tv_num_jn)
    TextView tvNumJn;
    @BindView(R.id.tv_idiom_title)
    TextView mTvIdiomTitle;

    public IdiomInputDialog(Activity context, int dialogType) {
        super(context, R.style.dialog);
        mActivity = context;
        mDialogType = dialogType;
        setContentView(R.layout.dialog_idiom_input);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Width is 90% of the screen width, truncated to int, e.g. 1080 px gives 972 px.
        params.width = (int) (ScreenUtils.screenWidth * 0.9);
        getWindow().getAttributes().windowAnimations = R.style.anim_dialog_input;
        // Binding must come after setContentView because the views are looked up in the content;
        // the ivIdiom and mTvIdiomTitle calls below depend on the bound fields.
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        ivIdiom.setLastFoldText(true);
        mTvIdiomTitle.setText(mDialogType == TYPE_CLASS ? "轮到你啦" : "快速抢答");
        // The listener fires on every show, so a reopened dialog gets focus and the keyboard
        // again.
        setOnShowListener(new OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                etIdiom.requestFocus();
                KeyboardUtils.showSoftInput(mActivity, etIdiom);
            }
        });
    }

    public void setIdiomAnswer(IdiomAnswer answer) {
        mIdiomAnswer = answer;
        // The view null checks only skip views whose fields are unset, for example after
        // unbinding; answer itself must be non-null because it is dereferenced.
        if (tvNumJn != null) {
            tvNumJn.setText("锦囊x" + mIdiomAnswer.getAuto_answer_num());
        }
        if (ivIdiom != null) {
            ivIdiom.setText(mIdiomAnswer.getPinyin(), mIdiomAnswer.getWord());
            ivIdiom.setLastFoldText(true);
        }
        if (etIdiom != null) {
            // Clears any text left over from the previous round.
            etIdiom.setText("");
        }
    }

    @OnClick({R.id.btn_giveup, R.id.btn_sure, R.id.tv_num_jn})
    public void onClick(View view) {
        if (mIdiomAnswer == null) {
            ToastUtils.showToast(mActivity, "未获取配置参数");
            return;
        }
        switch (view.getId()) {
            case R.id.tv_num_jn:
                // Only a count of exactly 0 is blocked here; the server decides what happens
                // otherwise.
                if (mIdiomAnswer.getAuto_answer_num() == 0) {
                    ToastUtils.showToast(mActivity, "没有可用锦囊");
                    return;
                }
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSIdiomAutoAnswer(mDialogType == TYPE_CLASS ? "idiom_autoAnswer" : "idiom2_autoAnswer", mIdiomAnswer.getAnswer_key())});
                break;
            case R.id.btn_giveup:
                // In TYPE_CLASS, giving up is reported to the server and the dialog stays open; in
                // TYPE_ROB nothing is sent and the dialog simply closes.
                if (mDialogType == TYPE_CLASS) {
                    PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSIdiomGiveup(mIdiomAnswer.getAnswer_key())});
                } else {
                    // The keyboard is hidden first so it does not stay up after the dialog is
                    // gone.
                    hidenSoftInput();
                    dismiss();
                }
                break;
            case R.id.btn_sure:
                String word = etIdiom.getText().toString();
                // Only empty input is rejected; whitespace-only text is sent as typed.
                if (TextUtils.isEmpty(word)) {
                    ToastUtils.showToast(mActivity, "请输入接龙成语");
                    return;
                }
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSIdiomAnswer(mDialogType == TYPE_CLASS ? "idiom_answer" : "idiom2_answer", mIdiomAnswer.getAnswer_key(), word)});
                // The input is cleared right after sending, but the dialog stays open here.
                etIdiom.setText("");
                break;
        }
    }

    public void hidenSoftInput() {
        if (etIdiom != null) {
            KeyboardUtils.hideSoftInput(mActivity, etIdiom);
        }
    }
}
