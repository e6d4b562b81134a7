/*
 * Shows a dialog that cannot be cancelled. It lists the mission ranges from the application's
 * Config as a two-column grid of check boxes and reports the checked ones to an OnSelectListener.
 * Checking or unchecking a box adds or removes that item's 1-based position, as a string, in
 * selectIds. selectIds is the only selection state, and each rebind of a row reads it back so that
 * recycled rows show the right state. Confirm joins selectIds with commas and passes the result to
 * the listener before dismissing. Cancel and the close icon dismiss without any callback.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.Config;
import com.quanenix.play.utils.ItemSpacingDecoration;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AQSelectRangeDialog extends BaseDialog {
    @BindView(R.id.rlv_range)
    RecyclerView mRlvRange;
    @BindView(R.id.btn_cancle)
    Button mBtnCancle;
    @BindView(R.id.btn_confirm)
    Button mBtnComfirm;
    private OnSelectListener mListener;
    private Context mContext;
    /**
     * Holds the 1-based positions of checked rows as strings, in the order they were checked.
     * Removal is by value, so unchecking row 0 removes "1" wherever it sits in the list.
     */
    private List<String> selectIds = new ArrayList<>();

    public AQSelectRangeDialog(Context context, OnSelectListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initView();
    }

    /**
     * Needs mRlvRange to be bound already. If the Config or its mission list is null, it returns
     * before attaching a layout manager or adapter, so the grid stays empty and confirm can only
     * show the toast.
     */
    private void initView() {
        Config config = QuaneNixApplication.getInstance().getConfig();
        if (config == null) {
            return;
        }
        List<String> ranges = config.getMission_config();
        if (ranges == null) {
            return;
        }
        mRlvRange.setLayoutManager(new GridLayoutManager(mContext, 2));
        // The last argument, 2, matches the grid's span count set on the line above.
        mRlvRange.addItemDecoration(new ItemSpacingDecoration(ScreenUtils.dp2px(mContext, 25), ScreenUtils.dp2px(mContext, 8), 2));
        mRlvRange.setAdapter(new CommonAdapter<String>(mContext, R.layout.item_answer_range, ranges) {
            @Override
            protected void convert(ViewHolder holder, String data, int position) {
                CheckBox checkBox = holder.getView(R.id.cb_scopes);
                checkBox.setText(data);
                // Detaching the listener first stops the setChecked below, which restores a
                // recycled row's state, from firing the previous listener and adding or removing
                // an id a second time.
                checkBox.setOnCheckedChangeListener(null);
                boolean selected = selectIds.contains(String.valueOf(position + 1));
                checkBox.setChecked(selected);
                checkBox.setTextColor(mContext.getResources().getColor(selected ? R.color.color_7a3c2f : R.color.color_b38841));
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        if (checked) {
                            selectIds.add(String.valueOf(position + 1));
                            compoundButton.setTextColor(mContext.getResources().getColor(R.color.color_7a3c2f));
                        } else {
                            selectIds.remove(String.valueOf(position + 1));
                            compoundButton.setTextColor(mContext.getResources().getColor(R.color.color_b38841));
                        }
                    }
                });
            }
        });
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_range, null);
        ButterKnife.bind(this,view);
        return view;
    }

    @OnClick({R.id.btn_cancle,
            R.id.btn_confirm,
            R.id.iv_close
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // With nothing checked, only a toast shows and the dialog stays open. With a null
                // listener, confirm does nothing at all.
                if (selectIds.size() == 0) {
                    ToastUtils.showToast("您还未做出选择");
                } else if (mListener != null) {
                    StringBuilder builder = new StringBuilder();
                    for (String id : selectIds) {
                        builder.append(id);
                        builder.append(",");
                    }
                    String strIds = builder.toString();
                    // Drops the trailing comma; the size check above guarantees there is at least
                    // one. For example, checking the third row and then the first builds "3,1,",
                    // which is sent as "3,1".
                    strIds = strIds.substring(0, strIds.length() - 1);
                    mListener.select(strIds);
                    dismiss();
                }
                break;
            case R.id.btn_cancle:
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    public interface OnSelectListener {
        void select(String ids);
    }
}
