/*
 * Lets the user pick one report reason for another player and send it. setUserData stores the uid,
 * shows the nickname and fills the list from the app config's report options. Tapping a row
 * records its position in mSelectItem and redraws the list so only that row looks selected. The
 * confirm button requires a selection, closes the dialog and posts the report, and the outcome is
 * shown as a toast.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKGameUser;
import com.quanenix.play.controller.request.ReportUser;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 举报对话框
 */

public class ReportDialog extends BaseDialog {
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.btn_comfirm)
    Button mBtnComfirm;
    @BindView(R.id.rlv_options)
    RecyclerView mRlvOptions;
    @BindView(R.id.btn_cancle)
    Button mBtnCancle;

    private Context mContext;
    /**
     * -1 means no reason has been chosen yet; otherwise it holds the adapter position of the
     * chosen row.
     */
    private int mSelectItem = -1;
    private int uid;

    public ReportDialog(Context context) {
        super(context);
        mContext = context;
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Three quarters of the screen width, so 1080 px gives 810 px.
        params.width = (int) (ScreenUtils.screenWidth * 0.75);
    }

    @Override
    public View getView() {
        View root = getLayoutInflater().inflate(R.layout.dialog_report, null);
        // Fills the @BindView fields from the inflated root, so setUserData must not run before
        // this view has been built.
        ButterKnife.bind(this, root);
        return root;
    }

    public void setUserData(int pid, String nickname){
        this.uid = pid;
        mTvNickname.setText(nickname);
        // The order of this config list defines the positions, and so the reason numbers sent by
        // commitReport.
        List<String> options = QuaneNixApplication.getInstance().getConfig().getReport_option();
        mRlvOptions.setLayoutManager(new LinearLayoutManager(mContext));
        mRlvOptions.setAdapter(new CommonAdapter<String>(mContext,R.layout.item_report_options,options) {
            @Override
            protected void convert(ViewHolder holder, final String t, final int position) {
                holder.setText(R.id.tv_option, t);
                TextView option = holder.getView(R.id.tv_option);
                View v = holder.getView(R.id.view);
                option.setSelected(position == mSelectItem);
                // The view with id view is hidden for the first row only and shown for every later
                // row.
                v.setVisibility(position==0?View.GONE:View.VISIBLE);
                holder.setOnClickListener(R.id.tv_option, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectItem = position;

                        // Rebinds every row, so the previous row loses its selected state and the
                        // tapped one gains it.
                        notifyDataSetChanged();
                    }
                });
            }
        });
    }

    public void setInitData(WKGameUser info){
        // Entry point for a game user object, passing on its uid and nickname.
        setUserData(info.uid, info.nickname);
    }

    @OnClick({R.id.btn_comfirm, R.id.btn_cancle})
    public void onClick(View view) {
        // The dialog stays open when confirming without a reason, so one can still be picked.
        switch (view.getId()) {
            case R.id.btn_cancle:
                dismiss();
                break;
            case R.id.btn_comfirm:
                if (mSelectItem != -1){
                    dismiss();
                    // Dismisses before posting, and the result arrives later through the listener
                    // as a toast.
                    commitReport();
                }else {
                    ToastUtils.showToast("请选择举报理由");
                }
                break;
        }
    }

    private void commitReport() {
        // The reason is sent as position plus one, so the first option goes out as "1" and the
        // third as "3". The uid is sent as text, and the last two arguments are empty strings.
        new ReportUser(new ResultListener() {
            @Override
            public void onSuccess(Response response) {
                ToastUtils.showToast(response.getInfo());
            }

            @Override
            public void onFailure(int responseCode, String errorMessage) {
                ToastUtils.showToast(errorMessage);
            }
        }).post(String.valueOf(mSelectItem+1),String.valueOf(uid),"","");
    }
}
