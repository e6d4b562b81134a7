/*
 * Lists credit score changes page by page through the refresh base activity, posting page and page
 * size to a request built once with the inherited callback, and shows each record's reason, signed
 * points, remaining total and time.
 */
package com.quanenix.play.ui.activity;

import android.graphics.Color;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.controller.request.CreditListRequest;
import com.quanenix.play.model.Record;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class CreditDetailActivity extends BaseRefreshActiviy<Record> {

    private CreditListRequest controller;

    @Override
    public void loadData() {
        // The title and empty-list text are set on every load, not only the first.
        setTitleText("信誉积分明细");
        mNodata.setText("暂无信誉详情");
        if(controller==null){
            controller=new CreditListRequest(callback);
        }
        controller.post(String.valueOf(page),String.valueOf(pageSize));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_credit;
    }

    @Override
    public void convertItem(ViewHolder holder, Record record, int position) {
        holder.setText(R.id.tv_reason, record.getMsg());
        TextView tv_fen = (TextView) holder.getView(R.id.tv_fen);
        tv_fen.setTextColor(Color.parseColor(record.getNum()>0?"#42b51a":"#ff481d"));
        // Example: num 4 shows "+4分", num -2 shows "-2分", and num 0 shows "0分" in the red used for
        // non-positive values.
        tv_fen.setText((record.getNum()>0?"+":"")+record.getNum()+"分");
        holder.setText(R.id.tv_surplus,"积分剩余："+record.getResidue());
        holder.setText(R.id.tv_time, record.getDtime());
    }
}
