/*
 * Shows a three-column grid of recharge goods with the coin balance, plus an entry that closes
 * this dialog and then calls the listener's showBox. The constructor sets up the grid once;
 * setGoods fills it and updateCoin changes only the balance text. mData is the list handed to the
 * adapter, so setGoods empties and refills it in place before notifying the adapter.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.WawaRechargeAdapter;
import com.quanenix.play.model.WawaRechargeInfo;
import com.quanenix.play.utils.ItemSpacingDecoration;
import com.quanenix.play.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class WawaRechargeDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_wawabi_num)
    TextView mTvWawabiNum;
    @BindView(R.id.rlv_view)
    RecyclerView mRlvView;
    @BindView(R.id.rl_open_box)
    RelativeLayout mRlOpenBox;


    private Context mContext;
    private OnClickListener mListener;
    private WawaRechargeAdapter mAdapter;
    private List<WawaRechargeInfo> mData = new ArrayList<>();
    private WawaOpenBoxDialog mOpenBoxDialog;


    public void updateCoin(String coin) {
        mTvWawabiNum.setText("娃娃币：" + coin);
    }

    /**
     * data must be non-null, since addAll is called on it; an empty list leaves the grid empty.
     */
    public void setGoods(List<WawaRechargeInfo> data, String coin) {
        mTvWawabiNum.setText("娃娃币：" + coin);
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    public WawaRechargeDialog(Context context, OnClickListener listener) {
        super(context);
        this.mContext = context;
        this.mListener = listener;
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // initView reads mRlvView right after super(context), so the views must be bound by then.
        initView();
    }

    private void initView() {
        mRlvView.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Uses 12 dp of spacing in both directions, converted to pixels, with a span count of 3 to
        // match the grid.
        mRlvView.addItemDecoration(new ItemSpacingDecoration(ScreenUtils.dpToPx(mContext, 12.0F), ScreenUtils.dpToPx(mContext, 12.0F), 3));
        mAdapter = new WawaRechargeAdapter(mContext, R.layout.item_store_goods, mData);
        mRlvView.setAdapter(mAdapter);
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_wawa_recharge, null);
        ButterKnife.bind(this, view);
        return view;
    }


    @OnClick({R.id.iv_close, R.id.rl_open_box})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rl_open_box:
                // The dialog is dismissed before showBox is called, so it is already closing when
                // the listener runs.
                dismiss();
                if (mListener != null) {
                    mListener.showBox();
                }
                break;
        }
    }

    public interface OnClickListener {
        void showBox();
    }
}
