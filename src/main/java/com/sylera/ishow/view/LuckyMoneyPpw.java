/*
 * Bottom popup for sending a red packet. The user enters a packet count and a total amount, and
 * each field is clamped to the LuckyMoneyConfig limits when it loses focus and again on send. A
 * LuckyMoneyBean is then posted with event code 1052 and the popup closes. The constructor
 * inflates and binds the layout before bindListeners, which sets hints and focus listeners only
 * when a config is given.
 */
package com.sylera.ishow.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.LuckyMoneyBean;
import com.sylera.ishow.main.live.bean.LuckyMoneyConfig;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.uitls.ToastUtil;

public class LuckyMoneyPpw extends PopupWindow {
	@BindView(R.id.et_lucky_account)
	EditText etLuckyAccount;

	@BindView(R.id.et_lucky_value)
	EditText etLuckyValue;

	@BindView(R.id.tv_send_money)
	TextView tvSendMoney;

	@BindView(R.id.ll_root)
	LinearLayout llRoot;

	/**
	 * Used for resources and toasts.
	 */
	private Activity hostActivity;
	private final LayoutInflater layoutInflater;
	/**
	 * Both text fields hold the raw input captured by the last validateInput call.
	 */
	private String redPacketCountText;
	private String amountText;
	private LuckyMoneyConfig luckyConfig;

	public LuckyMoneyPpw(Activity activity, LuckyMoneyConfig luckyConfig){
		super();
		this.hostActivity = activity;
		this.layoutInflater = LayoutInflater.from(activity);
		this.luckyConfig = luckyConfig;
		initView();
		bindListeners();
	}

	private void bindListeners() {
		// Without a config, no hints or focus clamping are installed, and onClick skips clamping
		// too.
		if(luckyConfig==null)
			return;
		etLuckyAccount.setHint("最多" + luckyConfig.getNum_max());
		etLuckyAccount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				// Clamping on focus loss corrects a value before the user moves on.
				if(!b){
					clampRedPacketCount(etLuckyAccount);
				}
			}
		});

		etLuckyValue.setHint("最少"+luckyConfig.getDou_min());

		etLuckyValue.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean b) {
				if(!b){
					clampAmount(etLuckyValue);
				}
			}
		});
	}

	private void initView() {
		View view = layoutInflater.inflate(R.layout.ppw_money_solnotor, null);
		// Binding must come before any bound field is used, including in bindListeners.
		ButterKnife.bind(this, view);
		setHeight(hostActivity.getResources().getDimensionPixelOffset(R.dimen.dp_267));
		setWidth(WindowManager.LayoutParams.FILL_PARENT);
		setContentView(view);
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setAnimationStyle(R.style.AnimBottom);

		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
		// 设置PopupWindow的输入模式，这里设置为和Activity主窗口在一起进行resize，让popupwindow可以随着软键盘的弹出而上移
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		// An alpha of 204 out of 255 makes the root background about 80% opaque.
		llRoot.getBackground().setAlpha(204);
	}

	@OnClick({R.id.tv_send_money})
	public void onClick(View view) {
		// Proceeds only when both fields are non-empty.
		if (validateInput()) {
			//修正输入
			if (luckyConfig != null) {
				// Clamping rewrites the fields, so the parses below read the corrected text. For
				// example, an amount of 5 with dou_min 10 becomes "10", which is then parsed as
				// 10.
				clampRedPacketCount(etLuckyAccount);
				clampAmount(etLuckyValue);
			}
			LuckyMoneyBean luckyMoneyBean = new LuckyMoneyBean();
			luckyMoneyBean.setLuckyNum(Integer.parseInt(etLuckyAccount.getText().toString()));
			luckyMoneyBean.setLuckyValue(Integer.parseInt(etLuckyValue.getText().toString()));
			EventUtil.postEvent(Event.obtainEvent(1052, luckyMoneyBean));
			dismiss();
		}
	}

	private boolean validateInput() {
		redPacketCountText = etLuckyAccount.getText().toString();
		amountText = etLuckyValue.getText().toString();
		if (TextUtils.isEmpty(redPacketCountText)) {
			ToastUtil.showToast(hostActivity, "请填写红包数");
			return false;
		}
		if (TextUtils.isEmpty(amountText)) {
			ToastUtil.showToast(hostActivity, "请填写总金额");
			return false;
		}
		return true;
	}

	/**
	 * Empty input becomes dou_min, values below dou_min are raised to it, values above dou_max are
	 * lowered to it, and values in range are left unchanged. For example, with limits 100 and
	 * 10000, "50" becomes "100".
	 */
	private void clampAmount(EditText editText){
		String amount = editText.getText().toString();
		if(!TextUtils.isEmpty(amount)){
			Long amountInt = Long.valueOf(amount);
			if(amountInt<luckyConfig.getDou_min()){
				// 最小红包金额
				editText.setText(String.valueOf(luckyConfig.getDou_min()));
			} else if(amountInt>luckyConfig.getDou_max()){
				// 最大红包金额
				editText.setText(String.valueOf(luckyConfig.getDou_max()));
			}
		}else{
			editText.setText(String.valueOf(luckyConfig.getDou_min()));
		}
	}

	private void clampRedPacketCount(EditText editText){
		String count = editText.getText().toString();
		// Empty input only shows a toast; the field is left empty, and validateInput then blocks
		// sending.
		if(TextUtils.isEmpty(count)){
			ToastUtil.showToast(hostActivity, "请填写红包数");
			return;
		}

		// Values above num_max get a toast and are reset to num_max. For example, "80" with
		// num_max 50 becomes "50".
		if(Long.parseLong(count)>luckyConfig.getNum_max()){
			ToastUtil.showToast(hostActivity, "最多"+luckyConfig.getNum_max());
			editText.setText(String.valueOf(luckyConfig.getNum_max()));
			return;
		}

		if(!TextUtils.isEmpty(count)){
			// This point is reached only with non-empty input of at most num_max; values below
			// num_min are raised to it.
			Integer countInt = Integer.valueOf(count);
			//总人数
			if(countInt<luckyConfig.getNum_min()){
				editText.setText(String.valueOf(luckyConfig.getNum_min()));
			}else if(countInt>luckyConfig.getNum_max()){
				editText.setText(String.valueOf(luckyConfig.getNum_max()));
			}
		}else{
			editText.setText(String.valueOf(luckyConfig.getNum_min()));
		}
	}
}
