/*
 * Shows a bottom-anchored choice to take a picture, choose one, or cancel. The first two choices
 * are reported to an optional IPicPicker set after construction. All three bound buttons close the
 * dialog, whether or not a callback is set.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;

public class PicPickDialog extends Dialog {
    @BindView(R.id.btn_takepic)
    Button mBtnTakepic;
    @BindView(R.id.btn_choosepic)
    Button mBtnChoosepic;
    @BindView(R.id.btn_cancle)
    Button mBtnCancle;
    private IPicPicker mIPicPicker;

    public void setIPicPicker(IPicPicker IPicPicker) {
        mIPicPicker = IPicPicker;
    }

    public PicPickDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_choose_pic);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Edits the window's layout params in place. Gravity pins the window to the bottom edge,
        // the input-method animation style slides it in, and the width takes
        // ScreenUtils.screenWidth.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = android.R.style.Animation_InputMethod;
        lp.width = ScreenUtils.screenWidth;
    }

    @OnClick({R.id.btn_takepic, R.id.btn_choosepic, R.id.btn_cancle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_takepic:
                // The callback is optional; with none set, the click only closes the dialog.
                if (mIPicPicker != null) {
                    mIPicPicker.onTakePic();
                }
                break;
            case R.id.btn_choosepic:
                if (mIPicPicker != null) {
                    mIPicPicker.onChoosePic();
                }
                break;
        }
        // This runs after the switch for all three ids, so cancel needs no case of its own.
        dismiss();
    }

    /**
     * Both callbacks fire before dismiss, while the dialog is still showing.
     */
    public interface IPicPicker {
        void onTakePic();

        void onChoosePic();
    }
}
