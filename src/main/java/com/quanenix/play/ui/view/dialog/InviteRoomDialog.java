/*
 * Asks the user to confirm a room invitation, with a title and cancel text set by the caller and a
 * caller-supplied action for the submit button. Both buttons close the dialog; submit runs the
 * listener first, if one has been set.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;

public class InviteRoomDialog extends BaseDialog {
    @BindView(R.id.tv_invite_title)
    TextView tvInviteTitle;
    @BindView(R.id.tv_invite_submit)
    TextView tvInviteSubmit;
    @BindView(R.id.tv_invite_cancle)
    TextView tvInviteCancle;

    /**
     * Optional; without it, submit only closes the dialog.
     */
    private View.OnClickListener mClickListener;

    public InviteRoomDialog(Context context) {
        super(context);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_invite_room, null);
    }

    /**
     * Call after construction, when the views are bound.
     */
    public void setInviteTitle(String title) {
        tvInviteTitle.setText(title);
    }

    public void setSubmitListener(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public void setCancleTxt(String title) {
        tvInviteCancle.setText(title);
    }

    @OnClick(value = {R.id.tv_invite_submit, R.id.tv_invite_cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_invite_submit:
                if (mClickListener != null) {
                    // The listener receives the submit view and runs before the dialog is
                    // dismissed.
                    mClickListener.onClick(view);
                }
                break;
        }
        InviteRoomDialog.this.dismiss();
    }

}
