/*
 * A dialog offering three actions for one item awaiting delivery: close, exchange it for coin, or
 * change its address. The caller sets the item and its list position before showing it. getView
 * inflates the layout and binds the three clicks to onClick, which forwards the chosen action with
 * those values to the OnWaitClickListener.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.model.DeliverWawaInfo;
import com.quanenix.play.utils.ScreenUtils;

public class WaitShipDialog extends BaseDialog {

    private OnWaitClickListener mListener;
    private DeliverWawaInfo mWawaInfo;
    /**
     * The list position is passed back unchanged with the exchange action.
     */
    private int mPosition;
    private Context mContext;

    public WaitShipDialog(@NonNull Context context, OnWaitClickListener listener) {
        super(context);
        this.mListener = listener;
        this.mContext = context;
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is 75% of ScreenUtils.width; for example, 1080 gives 810.
        attributes.width = (int) (0.75f * ScreenUtils.width);
    }

    public void setWawaInfo(DeliverWawaInfo wawaInfo) {
        this.mWawaInfo = wawaInfo;
    }

    public void setPosition(int mPosition) {
        this.mPosition = mPosition;
    }

    @Override
    public View getView() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_wait_ship, null);
        // Clicks are bound to this dialog against the freshly inflated view, so each call to
        // getView binds a new layout.
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @OnClick({R.id.iv_close, R.id.tv_exchange_wawabi, R.id.tv_change_address})
    public void onClick(View view) {
        // Every click dismisses first, so the listener's follow-up runs after this dialog closes.
        // The action is skipped when no listener or item is set.
        dismiss();
        switch (view.getId()) {
            case R.id.tv_exchange_wawabi:
                if (mListener != null && mWawaInfo != null) {
                    mListener.showExchangeAlert(mWawaInfo.getCoin(), mWawaInfo.getId(), mPosition);
                }
                break;
            case R.id.tv_change_address:
                if (mListener != null && mWawaInfo != null) {
                    mListener.changeAddr(mWawaInfo.getId());
                }
                break;
        }
    }

    public interface OnWaitClickListener {
        /**
         * 显示兑换警告弹窗
         */
        public void showExchangeAlert(int coin, int id, int position);

        public void changeAddr(int id);
    }
}
