/*
 * A full-screen menu offering delete, report and cancel for a user. Every tap, including one on
 * the background container, closes it before acting. Delete is passed to the listener, while
 * report opens ReportActivity for the uid given through setUid.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.ui.activity.ReportActivity;

//删除弹窗
public class DelectSelDialog extends Dialog {

    @BindView(R.id.btn_delete)
    TextView btnDelete;
    @BindView(R.id.btn_cancle)
    TextView btnCancle;
    @BindView(R.id.layout_picker)
    LinearLayout layoutPicker;
    @BindView(R.id.dialog_del_main)
    RelativeLayout dialogDelMain;
    @BindView(R.id.btn_report)
    TextView mBtnReport;
    private Context mContext;
    private OnDialogClickListener mListener;
    private int uid;

    public DelectSelDialog(Context context, OnDialogClickListener listener) {
        super(context, R.style.dialog_fullscreen);
        setContentView(R.layout.dialog_user_delt);
        mContext = context;
        mListener = listener;
        ButterKnife.bind(this);
        setCancelable(true);
    }

    /**
     * hidenDelete hides only the delete button; showAllBtn makes both delete and report visible
     * again.
     */
    public void showAllBtn() {
        btnDelete.setVisibility(View.VISIBLE);
        mBtnReport.setVisibility(View.VISIBLE);
    }

    public void hidenDelete() {
        btnDelete.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_delete, R.id.btn_cancle, R.id.dialog_del_main, R.id.btn_report})
    public void onClick(View view) {
        // Dismissing first means the menu is already closing when the delete callback runs or the
        // report screen opens.
        dismiss();
        switch (view.getId()) {
            case R.id.btn_delete:
                // With a null listener, delete becomes a plain close.
                if (mListener != null) mListener.onDelete();
                break;
            case R.id.btn_cancle:
                break;
            // A tap on the full-screen root closes the menu just as cancel does.
            case R.id.dialog_del_main:
                break;
            case R.id.btn_report:
                // uid stays 0 unless setUid was called before the tap.
                ReportActivity.start(mContext, uid);
                break;
        }
    }

    public interface OnDialogClickListener {
        void onDelete();

        void onReport();
    }

    public void setUid(int uid) {
        this.uid = uid;
    }


}
