/*
 * Shows spending records in a RecyclerView, one row per CostBean, using the
 * item_charge_cost_solnotor layout. Callers set or append the list, and each bind writes the
 * record's dou amount, use, time and description into the holder's four text views.
 */
package com.sylera.ishow.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylera.ishow.R;
import com.sylera.ishow.main.mine.bean.CostBean;
import com.sylera.ishow.uitls.SpannableUtils;
import com.sylera.ishow.uitls.CommonUtil;

import java.util.List;

public class CostAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<CostBean> costs;// 消费记录

	public CostAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 设置消费记录
	 * 
	 * @param costs
	 */
	public void setCosts(List<CostBean> costs) {
		// Keeps the caller's list by reference and does not notify the RecyclerView, so rows
		// change only after the caller notifies the adapter.
		this.costs = costs;
	}

	/**
	 * 追加消费记录
	 * @param costs
	 */
	public void appendCosts(List<CostBean> costs) {
		// Null or empty input is ignored. When a non-empty list is already held, the records are
		// added to it, so that list must be mutable. Otherwise the incoming list itself is
		// adopted.
		if(null != costs && costs.size() > 0){
			if (null != this.costs && this.costs.size() > 0) {
				this.costs.addAll(costs);
			} else {
				this.costs = costs;
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return new CostViewHolder(LayoutInflater.from(context).inflate(
				R.layout.item_charge_cost_solnotor, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// Reached only once costs is set, because getItemCount reports 0 while it is null.
		CostBean charge = costs.get(position);
		bindCost((CostViewHolder) holder, charge);

	}

	@Override
	public int getItemCount() {
		if (null != costs) {
			return costs.size();
		}
		return 0;
	}

	/**
	 * 设置Cost数据
	 *
	 * @param cost
	 */
	private void bindCost(CostViewHolder holder, CostBean cost) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		// The dou value is passed to SpannableUtils.colorText with color c_ff0f6b, and the unit 豆
		// is appended after it as a plain string.
		ssb.append(SpannableUtils.colorText(cost.getDou(), context, context.getResources()
				.getColor(R.color.c_ff0f6b))).append("豆");
		holder.nameView.setText(ssb);
		holder.useView.setText(CommonUtil.nullToEmpty(cost.getUse()));
		holder.timeView.setText(CommonUtil.nullToEmpty(cost.getTime()));
		holder.descView.setText(CommonUtil.nullToEmpty(cost.getDesc()));

	}

	/**
	 * charge cost item view holder
	 */
	class CostViewHolder extends RecyclerView.ViewHolder {
		private TextView nameView;
		private TextView useView;
		private TextView timeView;
		private TextView descView;

		public CostViewHolder(View itemView) {
			super(itemView);
			nameView = (TextView) itemView.findViewById(R.id.mine_cost_cha_name);
			useView = (TextView) itemView.findViewById(R.id.mine_cost_cha_use);
			descView = (TextView) itemView.findViewById(R.id.mine_cost_cha_desc);
			timeView = (TextView) itemView.findViewById(R.id.mine_cost_cha_time);
		}
	}

}
