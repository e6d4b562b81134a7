/*
 * Shows a confirmation dialog for one goods item. setData fills in the message and shows either a
 * head-and-widget preview or a plain image. Both bound buttons close the dialog, and the confirm
 * button also reports the item's uniqid to an OnBuyToolListener. The views exist only after
 * getView has run ButterKnife.bind, so setData must be called after that.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.GoodsInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.view.WidgetHeadView;

public class PropsDialog extends BaseDialog {

	/**
	 * A from value equal to this selects the head-and-widget preview; any other value, 2 included,
	 * selects the image view.
	 */
	private static final int WEDGET_TYPE = 1;
	private static final int DRAWBG_TYPE = 2;
	@BindView(R.id.widget_head)
	WidgetHeadView mWidgetHead;
	@BindView(R.id.iv_drawbg)
	ImageView mIvDrawbg;
	@BindView(R.id.tv_content)
	TextView mTvContent;
	private Context mContext;
	private OnBuyToolListener mListener;
	private GoodsInfo mGoodInfo;

	public PropsDialog(Context context, OnBuyToolListener listener) {
		super(context);
		this.mContext = context;
		this.mListener = listener;
		// Back presses and outside touches are both ignored, so the two buttons are the way out of
		// the dialog.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	@Override
	public View getView() {
		View view = getLayoutInflater().inflate(
				R.layout.dialog_exchange_cheracter, null);
		ButterKnife.bind(this, view);
		return view;
	}

	public void setData(SpannableStringBuilder span, int from, GoodsInfo info) {
		this.mGoodInfo = info;
		UserModel user = QuaneNixApplication.getInstance().getUserModel();
		// INVISIBLE rather than GONE keeps the hidden view's space in the layout, so the dialog
		// keeps its size in either mode.
		mWidgetHead.setVisibility(from == WEDGET_TYPE ? View.VISIBLE : View.INVISIBLE);
		mIvDrawbg.setVisibility(from == WEDGET_TYPE ? View.INVISIBLE : View.VISIBLE);
		mTvContent.setText(span);
		if (from == WEDGET_TYPE) {
			mWidgetHead.setHeadAndWidget(true, user.getHead(), info.getImg_s());
		} else {
			Glide.with(mContext).load(info.getImg_s()).into(mIvDrawbg);
		}
	}

	/**
	 * Either button dismisses the dialog. buyTool fires only for the confirm button and only after
	 * setData has stored an item, so a click before setData just closes it.
	 */
	@OnClick({R.id.btn_cancle, R.id.btn_makesure}) public void click(View v) {
		dismiss();
		if (v.getId() == R.id.btn_makesure && null != mListener && null != mGoodInfo) {
			mListener.buyTool(mGoodInfo.getUniqid());
		}
	}

	public interface OnBuyToolListener {
		void buyTool(String goodId);
	}
}
