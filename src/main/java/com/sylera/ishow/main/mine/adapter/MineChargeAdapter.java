/*
 * Shows recharge records in a RecyclerView, one row per MineChargeBean, in the
 * item_charge_cost_solnotor layout. Callers set or append the list and then notify the adapter
 * themselves, and each bind fills the row's four text views.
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
import com.sylera.ishow.main.mine.bean.MineChargeBean;
import com.sylera.ishow.uitls.SpannableUtils;
import com.sylera.ishow.uitls.CommonUtil;

import java.util.List;

public class MineChargeAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<MineChargeBean> charges;// 充值记录

	public MineChargeAdapter(Context context) {
		this.context = context;
	}

	/**
	 * 设置充值记录
	 * 
	 * @param charges
	 */
	public void setCharges(List<MineChargeBean> charges) {
		// Stores the reference only and sends no notify.
		this.charges = charges;
	}

	/**
	 * 追加充值记录
	 * @param charges
	 */
	public void appendCharges(List<MineChargeBean> charges) {
		// Null or empty input is ignored. Any held list, even an empty one, receives the new
		// records through addAll and so must be mutable. With no list held, the incoming list is
		// adopted.
		if(null != charges && charges.size() > 0){
			if (null != this.charges && charges.size() > 0) {
				this.charges.addAll(charges);
			} else {
				this.charges = charges;
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {
		return new MineChargeViewHolder(LayoutInflater.from(context).inflate(
				R.layout.item_charge_cost_solnotor, parent, false));
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MineChargeBean charge = charges.get(position);
		bindCharge((MineChargeViewHolder) holder, charge);

	}

	@Override
	public int getItemCount() {
		// Returns zero while charges is null, so onBindViewHolder is not reached before a list is
		// set.
		if (null != charges) {
			return charges.size();
		}
		return 0;
	}

	/**
	 * 设置Charge数据
	 * 
	 * @param charge
	 */
	private void bindCharge(MineChargeViewHolder holder, MineChargeBean charge) {
		SpannableStringBuilder ssb = new SpannableStringBuilder();
		// The dou amount goes through SpannableUtils.colorText with c_ff0f6b, followed by the unit
		// 豆.
		ssb.append(SpannableUtils.colorText(charge.getDou(), context, context.getResources()
				.getColor(R.color.c_ff0f6b))).append("豆");
		holder.nameView.setText(ssb);
		// The description fills useView and the time fills descView. timeView shows the task id
		// after the 订单号： label.
		holder.useView.setText(CommonUtil.nullToEmpty(charge.getDesc()));
		holder.descView.setText(CommonUtil.nullToEmpty(charge.getTime()));
		holder.timeView.setText(CommonUtil.nullToEmpty("订单号："+charge.getTaskid()));

	}

	/**
	 * charge cost item view holder
	 */
	class MineChargeViewHolder extends RecyclerView.ViewHolder {
		private TextView nameView;
		private TextView useView;
		private TextView descView;
		private TextView timeView;

		/**
		 * This adapter and CostAdapter both inflate item_charge_cost_solnotor, so both rely on these
		 * four ids.
		 */
		public MineChargeViewHolder(View itemView) {
			super(itemView);
			nameView = (TextView) itemView.findViewById(R.id.mine_cost_cha_name);
			useView = (TextView) itemView.findViewById(R.id.mine_cost_cha_use);
			descView = (TextView) itemView.findViewById(R.id.mine_cost_cha_desc);
			timeView = (TextView) itemView.findViewById(R.id.mine_cost_cha_time);
		}
	}

}
