/*
 * Shows a closable dialog with a rule text passed to setRuledesc, sized to three quarters of the
 * screen width.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;

public class RankAboutDialog extends BaseDialog {

	@BindView(R.id.tv_rule_desc)
	TextView mTvRuleDesc;
	@BindView(R.id.btn_close)
	Button mBtnClose;

	public RankAboutDialog(Context context) {
		super(context);
		// For example, a screenWidth of 1080 gives a width of 810 pixels; the int cast drops any
		// fraction.
		getWindow().getAttributes().width = (int) (ScreenUtils.screenWidth * 0.75f);
	}

	@Override
	public View getView() {
		View v = getLayoutInflater().inflate(R.layout.dialog_rank_about, null, false);
		ButterKnife.bind(this, v);
		return v;
	}

	/**
	 * Needs the views bound by getView first.
	 */
	public void setRuledesc(String rule) {
		mTvRuleDesc.setText(rule);
	}

	@OnClick(R.id.btn_close) public void onClick(View v) {
		if (v.getId() == R.id.btn_close) {
			dismiss();
		}
	}
}
