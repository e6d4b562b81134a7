/*
 * Lists gift records in a RecyclerView whose first row is a column header and whose other rows
 * show gift name, amount, nickname and time. The header text depends on userType: when it equals
 * GiftRecordRequest.toKey the column is labeled 发送人, otherwise 接收人. Gift rows alternate two
 * background colors by position.
 */
package com.sylera.ishow.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylera.ishow.R;
import com.sylera.ishow.main.mine.request.GiftRecordRequest;
import com.sylera.ishow.main.mine.bean.MineGiftBean;
import com.sylera.ishow.uitls.CommonUtil;

import java.util.List;

public class MineGiftAdapter extends RecyclerView.Adapter {

	private Context context;
	private List<MineGiftBean> gifts;
	/**
	 * Compared with GiftRecordRequest.toKey on each header bind, so it must be non-null.
	 */
	private String userType;

	public MineGiftAdapter(String userType,Context context) {
		this.context = context;
		this.userType=userType;
	}

	public void setGifts(List<MineGiftBean> gifts) {
		this.gifts = gifts;
	}

	/**
	 * 追加送礼记录
	 *
	 * @param gifts
	 */
	public void appendGifts(List<MineGiftBean> gifts) {
		// Null or empty input is ignored. Records are added to a held non-empty list, which must
		// then be mutable. Otherwise the incoming list is adopted by reference.
		if(null != gifts && gifts.size() > 0){
			if (null != this.gifts && this.gifts.size() > 0) {
				this.gifts.addAll(gifts);
			} else {
				this.gifts = gifts;
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if(viewType==0){
			return new GiftTitleViewHolder(LayoutInflater.from(context).inflate(
					R.layout.item_mine_gift_title_solnotor, parent, false));
		}else if(viewType==1){
			return new GiftViewHolder(LayoutInflater.from(context).inflate(
					R.layout.item_mine_gift_solnotor, parent, false));
		}
		// getItemViewType only yields 0 or 1, so this return is not reached for this adapter's own
		// view types.
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if(holder instanceof GiftViewHolder){
			MineGiftBean gift = gifts.get(position);
			bindGift((GiftViewHolder) holder, gift,position);
		}else{
			if(userType.equals(GiftRecordRequest.toKey)){
				((GiftTitleViewHolder)holder).titleView.setText("发送人");
			}else{
				((GiftTitleViewHolder)holder).titleView.setText("接收人");
			}
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Position 0 is always the header (type 0), and every other position is a gift row (type
		// 1).
		if(position==0){
			return 0;
		}
		return 1;
	}

	@Override
	public int getItemCount() {
		// Returns zero while gifts is null, so nothing binds before a list is set.
		if (null != gifts) {
			return gifts.size();
		}
		return 0;
	}

	/**
	 * 设置礼物数据
	 *
	 * @param gift
	 */
	private void bindGift(GiftViewHolder holder, MineGiftBean gift,int position) {
		holder.giftName.setText(CommonUtil.nullToEmpty(gift.getGift_name()));
		holder.amount.setText(CommonUtil.nullToEmpty(gift.getAmount()));
		holder.nickname.setText(CommonUtil.nullToEmpty(gift.getNickname()));
		holder.time.setText(CommonUtil.nullToEmpty(gift.getTime()));
		// The header holds position 0, so the first gift row, at position 1, is white and the next
		// row is c_f7f7f7.
		if(position%2==0){
			holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.c_f7f7f7));
		}else{
			holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.c_ffffffff));
		}
	}

	/**
	 * gift item view holder
	 */
	class GiftViewHolder extends RecyclerView.ViewHolder {
		TextView giftName,amount,nickname,time;

		public GiftViewHolder(View itemView) {
			super(itemView);
			giftName = (TextView) itemView.findViewById(R.id.item_mine_bill_name);
			amount = (TextView) itemView.findViewById(R.id.item_mine_bill_count);
			nickname = (TextView) itemView.findViewById(R.id.item_mine_bill_fan);
			time = (TextView) itemView.findViewById(R.id.item_mine_bill_time);
		}
	}

	class GiftTitleViewHolder extends RecyclerView.ViewHolder {
		TextView titleView;

		public GiftTitleViewHolder(View itemView) {
			super(itemView);
			// The heading uses item_mine_bill_fan, the same id as the nickname column in gift
			// rows.
			titleView = (TextView) itemView.findViewById(R.id.item_mine_bill_fan);

		}
	}

}
