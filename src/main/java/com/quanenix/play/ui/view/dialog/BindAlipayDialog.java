/*
 * Shows a dialog that either binds an Alipay account or confirms a withdrawal, depending on the
 * mode passed to setData. setData stores the mode, the account info and the amount, and initUI
 * then switches between the input panel and the read-only withdrawal panel. The single action
 * button sends either a bind request or a cash request. Both requests report to one shared
 * listener, which on success dismisses the dialog (bind) or opens a success dialog and notifies
 * the caller (withdraw). setData uses the bound views, so the views from getView must be bound
 * before it is called.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.request.CashRequest;
import com.quanenix.play.controller.request.SetAccountRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.UserMoneyInfo;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;

import java.text.DecimalFormat;

public class BindAlipayDialog extends BaseDialog {


    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.btn_bind)
    Button mBtnBind;
    @BindView(R.id.ll_bind_panel)
    LinearLayout mLlBindPanel;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_cash)
    TextView mTvCash;
    @BindView(R.id.ll_withdraws_panel)
    LinearLayout mLlWithdrawsPanel;
    @BindView(R.id.fL_panel)
    FrameLayout mFLPanel;

    /**
     * Read only in withdraw mode, where its account id and name are shown. If it is null in that
     * mode, initUI throws.
     */
    private UserMoneyInfo mUserMoneyInfo;
    private OnWithdrawListener mWithdrawListener;
    private float    mMoney;
    private Context mContext;

    /**
     * Holds BIND_TYPE or WITHDRAW_TYPE. Any other value leaves initUI changing nothing, yet bind()
     * still routes taps to doWithdraw.
     */
    private int      type;
    public static final int BIND_TYPE     = 1;
    public static final int WITHDRAW_TYPE = 2;
    /**
     * The "0.00" pattern always prints two decimals, so 12.5f shows as "12.50".
     */
    private final DecimalFormat mDecimalFormat;

    public BindAlipayDialog(Context context, OnWithdrawListener listener) {
        super(context);
        this.mWithdrawListener = listener;
        this.mContext = context;
        getWindow().getAttributes().width = ScreenUtils.dpToPx(context, 300);
        mDecimalFormat = new DecimalFormat("0.00");
    }

    public void setData(int type, UserMoneyInfo moneyInfo, float money) {
        this.type = type;
        this.mUserMoneyInfo = moneyInfo;
        this.mMoney = money;
        // The button is re-enabled here because doWithdraw disables it and only onFailure turns it
        // back on. Reusing the dialog after a successful withdrawal depends on this reset.
        mBtnBind.setEnabled(true);
        initUI();
    }

    private void initUI() {
        if (type == BIND_TYPE) {
            mDesc.setText("请绑定本人支付宝账号，每台手机仅能绑定一个账号且不支持修改");
            mLlBindPanel.setVisibility(View.VISIBLE);
            mLlWithdrawsPanel.setVisibility(View.GONE);
            mBtnBind.setText("立即绑定");
        } else if (type == WITHDRAW_TYPE) {
            mDesc.setText("每台手机仅能绑定一个账号，不支持修改");
            mLlBindPanel.setVisibility(View.GONE);
            mLlWithdrawsPanel.setVisibility(View.VISIBLE);
            mBtnBind.setText("提现");
            mTvAccount.setText("账号：" + mUserMoneyInfo.getAccount_id());
            mTvName.setText("姓名：" + mUserMoneyInfo.getAccount_name());
            // Only the formatted amount is coloured, between the plain label and the unit suffix.
            SpannableStringBuilder builder = SpanTextBuilder.create().append("提现金额：").appendColorHex(mDecimalFormat.format(mMoney),"#fb7e22").append("元").getBuilder();
            mTvCash.setText(builder);

        }
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_bind_alipay, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Every mode other than BIND_TYPE goes to the withdrawal path.
     */
    @OnClick(R.id.btn_bind)
    public void bind() {
        if (type == BIND_TYPE) {
            doBindAccount();
        } else {
            doWithdraw();
        }
    }

    /**
     * Both fields are trimmed, so whitespace-only input counts as empty and gets a toast before
     * any request. The button stays enabled in this mode.
     */
    private void doBindAccount() {
        String account = mEtAccount.getText().toString().trim();
        String name = mEtName.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast("请输入支付宝账号");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast("请输入姓名");
            return;
        }

        new SetAccountRequest(mListener).post(account, name);
    }

    private void doWithdraw() {
        // The button is disabled before posting, so another tap cannot send a second cash request
        // while this one is pending. The amount is sent with String.valueOf, so 12.5f shows as
        // "12.50" but posts "12.5".
        mBtnBind.setEnabled(false);
        new CashRequest(mListener).post(String.valueOf(mMoney));
    }

    /**
     * Shared by both requests. It reads type when the response arrives, not when the request was
     * sent. After a withdraw success, the button stays disabled and this dialog stays open under
     * the success dialog.
     */
    private ResultListener mListener = new ResultListener() {
        @Override
        public void onSuccess(Response data) {
            if (type == BIND_TYPE) {
                dismiss();
            } else if (type == WITHDRAW_TYPE) {
                showSuccessDialog();
                if (mWithdrawListener != null) {
                    mWithdrawListener.withdrawSuccess();
                }
            }

        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
            mBtnBind.setEnabled(true);
        }
    };

    private void showSuccessDialog() {
        new WithdrawSuccessDialog(mContext).show();
    }

    @OnClick(R.id.iv_close)
    public void close(View view) {
        dismiss();
    }

    /**
     * Called only after a successful withdrawal, right after the success dialog is shown.
     */
    public interface OnWithdrawListener {

        void withdrawSuccess();
    }
}
