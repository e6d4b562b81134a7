/*
 * Fills ListView rows for exchange codes, reusing convertView and the view lookups of ViewFinder.
 * A status 0 code is styled as active, shows an expiry date, and on tap opens a shared step dialog
 * with its code and description. Any other status greys the row and drops the tap; statuses 1 and
 * 2 also set their own label in the time field.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.ExChCodeInfo;
import com.quanenix.play.ui.view.dialog.ExChangeStepDialog;
import com.quanenix.play.utils.ViewFinder;

public class ExchangeCodeAdapter extends BaseListAdapter<ExChCodeInfo> {

	private Context context;
	private LayoutInflater inflater;
    /**
     * Built on first tap and shared by all rows, so the code, content and title setters must run
     * before each show.
     */
    private ExChangeStepDialog stepDialog;

	public ExchangeCodeAdapter(Context context) {
		super();
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated only when no recycled view is offered; otherwise the old row is rebound in
			// place.
			convertView = inflater.inflate(R.layout.item_exchange_list, null);
		}
		// The lookups run on every call, for new and recycled rows alike.
		ImageView ivIconExchange = ViewFinder.findViewCached(convertView, R.id.iv_icon_exchange);
		TextView tvNameExchange = ViewFinder.findViewCached(convertView, R.id.tv_name_exchange);
		TextView tvExchangeTip = ViewFinder.findViewCached(convertView, R.id.tv_exchange_tip);
		TextView tvExchangeCode = ViewFinder.findViewCached(convertView, R.id.tv_exchange_code);
		TextView tvExchangeTime = ViewFinder.findViewCached(convertView, R.id.tv_exchange_limit);
		LinearLayout layoutCode = ViewFinder.findViewCached(convertView, R.id.layout_code);

		final ExChCodeInfo info = getItem(position);
		// dontAnimate turns off Glide's load animation when an icon is rebound.
		Glide.with(context).load(info.getImg()).dontAnimate().into(ivIconExchange);
		tvNameExchange.setText(info.getName());
		int status = info.getStatus();

		// The code text is set for every status, including used and expired ones.
		tvExchangeCode.setText(info.getCode());
		if (status == 0) { //可用
			tvExchangeTip.setTextColor(context.getResources().getColor(R.color.color_ffd100));
			layoutCode.setBackgroundResource(R.drawable.pic_duihuan_code);
			tvNameExchange.setTextColor(context.getResources().getColor(R.color.color_666666));
			// getExpity must not be null, since String.concat throws on a null argument.
			tvExchangeTime.setText("有效期至".concat(info.getExpity()));
			layoutCode.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (stepDialog == null){
						stepDialog = new ExChangeStepDialog(context);
					}
					stepDialog.setCode(info.getCode());
					stepDialog.setTvExchangeContent(info.getDesc_cont());
					stepDialog.setTvExchangeTitle(info.getDesc_title());
					stepDialog.show();
				}
			});
		} else {
			tvExchangeTip.setTextColor(context.getResources().getColor(R.color.color_white));
			layoutCode.setBackgroundResource(R.drawable.pic_duihuan_code_no);
			tvNameExchange.setTextColor(context.getResources().getColor(R.color.color_999999));
			// Clearing the listener matters because a recycled view may still carry the click of
			// an earlier status 0 row.
			layoutCode.setOnClickListener(null);
			if (status == 1) { //已使用
				tvExchangeTime.setText("已使用");
			}
			if (status == 2) { //已过期
				tvExchangeTime.setText("已过期");
			}
		}
		return convertView;
	}

	/**
	 * Nothing happens when the base adapter reports that the last row is shown.
	 */
	@Override
	protected void onLastItemShown(View view) {

	}
}
