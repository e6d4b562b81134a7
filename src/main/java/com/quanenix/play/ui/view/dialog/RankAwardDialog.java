/*
 * Shows a ranking reward in three lines built from a RankTip: where the rank was earned, the place
 * reached and the gold paid out. Each value is shown in yellow between white text. The close image
 * dismisses the dialog.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.model.RankTip;
import com.quanenix.play.utils.SpanTextBuilder;

public class RankAwardDialog extends BaseDialog {

	@BindView(R.id.tv_one)
	TextView mTvOne;
	@BindView(R.id.tv_two)
	TextView mTvTwo;
	@BindView(R.id.tv_three)
	TextView mTvThree;

	public RankAwardDialog(Context context) {
		super(context);
		// The width comes from the dp_178 dimension resource, converted to whole pixels for the
		// current density.
		getWindow().getAttributes().width = context.getResources().getDimensionPixelOffset(R.dimen.dp_178);
	}

	@Override
	public View getView() {
		View v = getLayoutInflater().inflate(R.layout.dialog_rank_award, null, false);
		ButterKnife.bind(this, v);
		return v;
	}

	/**
	 * Needs the views bound by getView first. For example, idx 3 and gold 50 give a second line
	 * reading "取得第3名好成绩" and a third line reading "奖励50丸子".
	 */
	public void setData(RankTip info) {
		SpannableStringBuilder one = SpanTextBuilder.create()
				.appendColorHex("恭喜你在", "#ffffff")
				.appendColorHex(info.getRank_name(), "#ffff00")
				.appendColorHex("的" + info.getRank_type(), "#ffffff")
				.getBuilder();
		SpannableStringBuilder two = SpanTextBuilder.create()
				.appendColorHex("取得", "#ffffff")
				.appendColorHex("第" + info.getIdx() + "名", "#ffff00")
				.appendColorHex("好成绩", "#ffffff")
				.getBuilder();
		SpannableStringBuilder three = SpanTextBuilder.create()
				.appendColorHex("奖励", "#ffffff")
				.appendColorHex(String.valueOf(info.getGold()), "#ffff00")
				.appendColorHex("丸子", "#ffffff")
				.getBuilder();
		mTvOne.setText(one);
		mTvTwo.setText(two);
		mTvThree.setText(three);
	}

	@OnClick(R.id.iv_close) public void close() {
		dismiss();
	}
}
