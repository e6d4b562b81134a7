/*
 * Shows a paged list of consumption records for one of two currency types, rendering each record
 * into an item_credit row. It overrides the refresh base activity's hooks: loadData posts the
 * page, page size and a type string to a request built once with the inherited callback, and
 * convertItem fills each row. Tapping the header selector opens a popup whose two entries call
 * setSelectType, which updates the label and refreshes when the type changes. One onClick serves
 * the return button, the selector and both popup entries.
 */
package com.quanenix.play.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.controller.request.ConsumeRecordRequest;
import com.quanenix.play.model.Record;
import com.quanenix.play.utils.DensityUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ConsumeRecordActivity extends BaseRefreshActiviy<Record> implements View.OnClickListener {
    private PopupWindow popupWindow;
    private ConsumeRecordRequest controller;
    /**
     * currentType drives both the type string sent in loadData and the unit text in convertItem,
     * so changing it needs a reload, as setSelectType does.
     */
    private int currentType=1;//1->丸子，2->钻石

    @Override
    public View getHeaderView() {
        View mHeaderVIew = LayoutInflater.from(this).inflate(R.layout.top_consume_record, null);
        // ivReturn is searched in the activity's own layout, not in the inflated header, so
        // iv_return has to be found there.
        ImageView ivReturn = (ImageView) findViewById(R.id.iv_return);
        // tvSelect is kept as a field because setSelectType rewrites its label and initView
        // anchors the popup to it.
        tvSelect= mHeaderVIew.findViewById(R.id.tv_select);
        ImageView ivSelect = mHeaderVIew.findViewById(R.id.iv_select);
        ivReturn.setOnClickListener(this);
        tvSelect.setOnClickListener(this);
        ivSelect.setOnClickListener(this);
        return mHeaderVIew;
    }

    @Override
    public void loadData() {
        mNodata.setText("暂无消费记录");
        if(controller==null){
            controller=new ConsumeRecordRequest(callback);
        }
        // page and pageSize go as strings, with "gold" when currentType is 1 and "jewel" for any
        // other value.
        controller.post(String.valueOf(page),String.valueOf(pageSize),currentType==1?"gold":"jewel" );
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_credit;
    }

    @Override
    public void convertItem(ViewHolder holder, Record record, int position) {
        holder.setText(R.id.tv_reason, record.getMsg());
        TextView tv_fen = (TextView) holder.getView(R.id.tv_fen);
        // A positive amount shows green; zero or negative shows red.
        tv_fen.setTextColor(Color.parseColor(record.getNum()>0?"#42b51a":"#ff481d"));
        // Example: num 5 gives "+5", num -3 gives "-3", and num 0 gives "0" with no sign.
        String amount=record.getNum()>0?"+"+record.getNum():String.valueOf(record.getNum());
        tv_fen.setText(currentType==1?amount+"丸子":amount+"钻石");
        holder.setText(R.id.tv_surplus,currentType==1?"丸子剩余："+record.getResidue():"钻石剩余："+record.getResidue());
        holder.setText(R.id.tv_time, record.getDtime());
        holder.getConvertView().setAlpha(0.7f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.tv_select:
            case R.id.iv_select:
                // Each tap inflates and shows a new popup and replaces the popupWindow reference.
                initView();
                break;
            case R.id.fl_wanz:
                setSelectType(1);
                break;
            case R.id.fl_jewel:
                setSelectType(2);
                break;
            default:
        }
    }

    private TextView tvSelect;

    /**
     * Choosing the current type again skips the reload and only dismisses the popup; popupWindow
     * is only set by initView, so this runs after the popup has been opened.
     */
    public void setSelectType(int  type) {
        if(currentType!=type){
            currentType=type;
            tvSelect.setText(type==1?"丸子":"钻石");
            onRefresh();
        }
        if(popupWindow.isShowing()){
            popupWindow.dismiss();
        }
    }

    private void initView() {
        View convendView = getLayoutInflater().inflate(R.layout.ppw_select, null);
        popupWindow = new PopupWindow(convendView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background together with outside-touchable lets a touch outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // Placed in tvSelect's window, offset 6dp from the right edge and 65dp from the top,
        // converted to pixels for the current density.
        popupWindow.showAtLocation(tvSelect, Gravity.RIGHT | Gravity.TOP, DensityUtils.dipToPx(this,6f), DensityUtils.dipToPx(this,65f));

        FrameLayout fl_wanz=convendView.findViewById(R.id.fl_wanz);
        FrameLayout fl_jewel=convendView.findViewById(R.id.fl_jewel);
        fl_wanz.setOnClickListener(this);
        fl_jewel.setOnClickListener(this);
    }
}
