/*
 * A centred alert with a title, a message and one or two buttons, configured through AlertBuilder
 * because every setter is private. create builds the dialog and applies the collected options in a
 * fixed sequence: cancelability, texts, title size, button layout, button texts, and listeners
 * last. Each button dismisses through the dialog's own onClick by default. A supplied listener
 * replaces that and receives the dialog so it can close it itself. show plays a bounce-in
 * animation over the whole layout.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;

public class CustomAlert extends Dialog implements View.OnClickListener {
    private TextView mTitle;//标题
    private TextView makeSureBtn, cancleBtn;
    private View mBaseView;//基础view
    private int width;
    private TextView titleTv;

    public CustomAlert(final Context context) {
        super(context, R.style.dialog);
        initView(context);
    }


    private void initView(Context context) {
        //加载布局并绑定控件
        mBaseView = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        mTitle = (TextView) mBaseView.findViewById(R.id.tv_title);
        makeSureBtn = (TextView) mBaseView.findViewById(R.id.btn_makesure);
        cancleBtn = (TextView) mBaseView.findViewById(R.id.btn_cancle);
        titleTv = (TextView) mBaseView.findViewById(R.id.alert_title);
        //设置宽
        setContentView(mBaseView);
        // The width is 80% of the screen width, truncated. On a 1080-pixel screen it is 864, and
        // setBtnConfig then gives each of two buttons 432.
        width = (int) (ScreenUtils.screenWidth * 0.8);
        getWindow().getAttributes().width = width;
        // By default the cancel button just dismisses; setCancleListener replaces this only when
        // it is given a non-null listener.
        cancleBtn.setOnClickListener(this);
    }


    //设置按钮位置和宽度
    private void setBtnConfig(boolean isTowBtn) {
        // Single-button mode hides both the cancel button and the divider line so the confirm
        // button can span the full dialog width.
        if (!isTowBtn) {
            cancleBtn.setVisibility(View.GONE);
            mBaseView.findViewById(R.id.line_btn).setVisibility(View.GONE);
            makeSureBtn.setWidth(width);
        } else {
            cancleBtn.setWidth(width / 2);
            makeSureBtn.setWidth(width / 2);
        }
    }

    //设置确认按钮监听
    private void setSureListener(final OnAlertDialogClick mClickListener) {
        // A custom listener is not followed by dismiss, so the dialog stays open until the
        // listener closes the Dialog it is handed.
        if (mClickListener != null) {
            makeSureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onClick(v, CustomAlert.this);
                    }
                }
            });
        } else {
            // With no listener, the confirm button falls back to this class's onClick, which only
            // dismisses.
            makeSureBtn.setOnClickListener(this);
        }
    }

    //设置取消按钮监听
    private void setCancleListener(final OnAlertDialogClick mClickListener) {
        if (mClickListener != null) {
            cancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mClickListener != null) {
                        mClickListener.onClick(v, CustomAlert.this);
                    }
                }
            });
        }
    }


    private void setSureBtnText(String mMakeSureStr) {
        // A null text leaves the layout's own button text in place.
        if (mMakeSureStr != null) {
            makeSureBtn.setText(mMakeSureStr);
        }
    }

    private void setMsgText(CharSequence msg) {
        // The message goes into the alert_title view, while the title goes into tv_title.
        if (msg != null && titleTv != null) {
            titleTv.setText(msg);
        }
    }

    private void setTitleText(CharSequence mTitleStr) {
        if (mTitleStr != null && mTitle != null) {
            mTitle.setText(mTitleStr);
        }
    }

    private void setTitleSize(int mTitleSize) {
        // Zero or negative sizes are ignored, so the builder default of 0 keeps the layout's title
        // size; a positive value is taken in scaled pixels.
        if (mTitleSize > 0 && mTitle != null) {
            mTitle.setTextSize(mTitleSize);
        }
    }

    private void setCancleBtnText(String mCancleStr) {
        if (mCancleStr != null) {
            cancleBtn.setText(mCancleStr);
        }
    }


    @Override
    public void show() {
        // The animation starts after super.show so the layout is already attached to a window when
        // it bounces in over 800 ms.
        super.show();
        ViewAnimator.animate(mBaseView).bounceIn().duration(800).start();
    }

    @Override
    public void onClick(View v) {
        // This is reached only from buttons that still use this class as their listener, meaning
        // those given no custom listener.
        switch (v.getId()) {
            case R.id.btn_makesure:
                dismiss();
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
        }
    }

    public interface OnAlertDialogClick {

        void onClick(View view, Dialog dialog);

    }

    public static class AlertBuilder {
        private Context mActivity;
        /**
         * Builder defaults: the back key may close the dialog, two buttons are shown, and a title
         * size of 0 means unchanged.
         */
        private boolean isCanBack = true;
        private boolean isHasCancleBtn = true;
        private CharSequence title, msg;
        private int titleSize;
        private String cancleText = "", sureText = "";
        private OnAlertDialogClick mSureClickListener, mCancleClickListener;

        private AlertBuilder(Context context) {
            mActivity = context;
        }

        public static AlertBuilder build(Context context) {
            return new AlertBuilder(context);
        }


        public AlertBuilder setCanBack(boolean canBack) {
            isCanBack = canBack;
            return this;
        }

        public AlertBuilder setHasCancleBtn(boolean hasCancleBtn) {
            isHasCancleBtn = hasCancleBtn;
            return this;
        }

        public AlertBuilder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        public AlertBuilder setTitleSize(int size) {
            titleSize = size;
            return this;
        }


        public AlertBuilder setMsg(CharSequence msg) {
            this.msg = msg;
            return this;
        }

        public AlertBuilder cancle(String cancleText, OnAlertDialogClick listener) {
            this.cancleText = cancleText;
            this.mCancleClickListener = listener;
            return this;
        }

        public AlertBuilder cancle(String cancleText) {
            return cancle(cancleText, null);
        }

        public AlertBuilder sure(String sureText, OnAlertDialogClick listener) {
            this.sureText = sureText;
            this.mSureClickListener = listener;
            return this;
        }

        public CustomAlert create() {
            // A null context passed to build is reported here, before any dialog is constructed.
            if (mActivity == null) {
                throw new RuntimeException("context must not be null");
            }
            CustomAlert thisDialog = new CustomAlert(mActivity);
            thisDialog.setCancelable(isCanBack);
            thisDialog.setMsgText(msg);
            thisDialog.setTitleText(title);
            thisDialog.setTitleSize(titleSize);
            thisDialog.setBtnConfig(isHasCancleBtn);
            thisDialog.setCancleBtnText(cancleText);
            thisDialog.setSureBtnText(sureText);
            thisDialog.setSureListener(mSureClickListener);
            thisDialog.setCancleListener(mCancleClickListener);
            return thisDialog;
        }
    }


}
