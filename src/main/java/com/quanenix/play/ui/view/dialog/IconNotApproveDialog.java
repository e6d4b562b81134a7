/*
 * Modal dialog that shows the current user's avatar from the application's user model with two
 * buttons. Each button dismisses the dialog first and then calls close or upload on the listener
 * given to the constructor, if that listener is non-null. Back and outside touches are disabled,
 * so only those two buttons close it.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 头像审核未通过
 */

public class IconNotApproveDialog extends BaseDialog{
    @BindView(R.id.icon_not_approve_head)
    TextView mIconNotApproveHead;
    @BindView(R.id.icon_not_approve_title)
    TextView mIconNotApproveTitle;
    @BindView(R.id.icon_not_approve_icon)
    FrameLayout mIconNotApproveIcon;
    @BindView(R.id.tv_cancle)
    TextView mTvCancle;
    @BindView(R.id.tv_upload)
    TextView mTvUpload;
    @BindView(R.id.civ_head)
    CircleImageView mCivHead;

    @Override
    public View getView() {
        // The inflated view is also kept in mBaseView.
        mBaseView = getLayoutInflater().inflate(R.layout.dialog_icon_not_approve, null);
        return mBaseView;
    }

    private View mBaseView;

    private OptListener listener;
    public IconNotApproveDialog(Context context,OptListener listener) {
        super(context);
        ButterKnife.bind(this);
        this.listener = listener;
        // With both cancel paths turned off, the listener callbacks are the only way the caller
        // learns the dialog closed.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The width comes from the px_650 dimension resource; the height keeps its value from the
        // window attributes.
        getWindow().getAttributes().width = context.getResources().getDimensionPixelSize(R.dimen.px_650);
        // The user model must be non-null here, or the constructor throws.
        String head = QuaneNixApplication.getInstance().getUserModel().getHead();
        // dontAnimate makes Glide set the image directly, with no fade.
        Glide.with(context).load(head).dontAnimate().into(mCivHead);
    }

    /**
     * close follows the cancel button and upload follows the upload button, each after dismiss.
     */
    public interface OptListener{
        void close();
        void upload();
    }

    @OnClick({R.id.tv_cancle, R.id.tv_upload})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                dismiss();
                if (listener!=null)
                    listener.close();
                break;
            case R.id.tv_upload:
                dismiss();
                if (listener!=null)
                    listener.upload();
                break;
        }
    }
}
