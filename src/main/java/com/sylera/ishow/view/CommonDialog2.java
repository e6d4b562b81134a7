/*
 * Builds a modal confirm/cancel dialog only through the nested Builder, whose create() constructs
 * the dialog and applies the collected title, message, texts, listeners and flags through private
 * setters. The dialog is 85% of the screen wide, and the buttons either split that width or the
 * confirm button takes all of it when cancel is hidden. The cancel button dismisses by default
 * through the dialog's own onClick, but a cancel listener from the Builder replaces that handler.
 * The confirm button has no handler unless a listener is supplied, and neither listener dismisses
 * unless it calls dismiss on the dialog it receives.
 */
package com.sylera.ishow.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylera.ishow.R;
import com.sylera.ishow.uitls.ScreenUtils;

public class CommonDialog2 extends Dialog implements View.OnClickListener {
	/**
	 * Set once in initView and reused by setCancelButtonVisible to size the buttons.
	 */
	private int dialogWidth;
	private TextView titleView;
	private TextView messageView;
	private TextView confirmButton;
	private TextView cancelButton;
	private View contentView;

	public CommonDialog2(Context context) {
		super(context, R.style.dialog);
		initView(context);
	}

	private void initView(Context context) {
		contentView = LayoutInflater.from(context).inflate(R.layout.dialog_alert_solnotor, null);
		confirmButton = (TextView) contentView.findViewById(R.id.btn_makesure);
		cancelButton = (TextView) contentView.findViewById(R.id.btn_cancle);
		titleView = (TextView) contentView.findViewById(R.id.alert_title);
		messageView=(TextView) contentView.findViewById(R.id.tv_title);
		setContentView(contentView);
		int screenWidth = ScreenUtils.getScreenWidth(context);
		// For example, a 1080 px wide screen gives (int)(1080 * 0.85) = 918 px.
		dialogWidth = (int) (screenWidth * 0.85);
		// Writes the width straight into the window's attributes object after setContentView.
		getWindow().getAttributes().width = dialogWidth;
		// Default cancel behaviour. A view keeps one click listener, so setCancelListener later
		// replaces this dismiss handler whenever a non-null listener is given.
		cancelButton.setOnClickListener(this);
	}

	/**
	 * When hidden, the cancel button and its divider are removed and confirm gets the full width
	 * (918 px in the example). When visible, each button gets half, 459 px.
	 */
	private void setCancelButtonVisible(boolean visible) {
		if (!visible) {
			cancelButton.setVisibility(View.GONE);
			contentView.findViewById(R.id.line_btn).setVisibility(View.GONE);
			confirmButton.setWidth(dialogWidth);
		} else {
			cancelButton.setWidth(dialogWidth / 2);
			confirmButton.setWidth(dialogWidth / 2);
		}
	}
	
	
	/**
	 * With a null listener, confirm keeps no handler and tapping it does nothing. The listener
	 * receives this dialog so it can dismiss it.
	 */
	private void setConfirmListener(final ButtonClickListener listener) {
		if (listener != null)
			confirmButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null)
						listener.onClick(v, CommonDialog2.this);
				}
			});
	}
	
	/**
	 * A non-null listener overrides the default dismiss wiring from initView, so that listener
	 * must dismiss the dialog itself if needed.
	 */
	private void setCancelListener(final ButtonClickListener listener) {
		if (listener != null)
			cancelButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (listener != null)
						listener.onClick(v, CommonDialog2.this);
				}
			});
	}
	
	private void setConfirmText(String confrimText) {
		if (confrimText != null)
			confirmButton.setText(confrimText);
	}
	
	/**
	 * Overloads Dialog's public CharSequence setTitle. The Builder passes a String, so this
	 * private version is chosen, and null leaves the layout's own text.
	 */
	private void setTitle(String title) {
		if (title != null) {
			titleView.setText(title);
		} 
	}

	private void setMessage(String message) {
		if (message != null) {
			messageView.setText(message);
		} 
	}
	
	private void setCancelText(String confrimText) {
		if (confrimText != null)
			cancelButton.setText(confrimText);
	}

	/**
	 * Handles only the cancel id; it is reached only while the default cancel wiring is still in
	 * place.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_cancle:
			dismiss();
			break;
		}
	}

	public interface ButtonClickListener {
		public abstract void onClick(View v, Dialog dialog);
	}

	/**
	 * 自定义Dialog的建造者
	 */
	public static class Builder {

		private String title;
		private Activity activity;
		private String message;
		/**
		 * Both flags default to true: back/outside cancels and the cancel button is shown.
		 */
		private boolean cancelable=true;
		private boolean showCancel=true;

		private ButtonClickListener confirmListener;
		private ButtonClickListener cancelListener;
		/**
		 * The default button labels, 取消 ("Cancel") and 确定 ("OK"), stay in place unless setCancel
		 * or setConfirm passes other text; passing null keeps the layout's text.
		 */
		private String cancelText="取消";
		private String confirmText="确定";


		public Builder(Activity activity) {
			this.activity = activity;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}
		public Builder setShowCancel(boolean showCancel) {
			this.showCancel = showCancel;
			return this;
		}
	

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}
	

		public Builder setConfirm(String confirmText, ButtonClickListener listener) {
			this.confirmText = confirmText;
			this.confirmListener = listener;
			return this;
		}

		public Builder setCancel(String cancelText, ButtonClickListener listener) {
			this.cancelText = cancelText;
			this.cancelListener = listener;
			return this;
		}


		/**
		 * Throws if the Builder was created with a null activity. Visibility is applied before the
		 * texts, and the cancel listener is applied last so it can replace the default dismiss
		 * handler.
		 */
		public CommonDialog2 create() {
			if (activity == null)
				throw new RuntimeException("context must not be null");
			CommonDialog2 dialog = new CommonDialog2(activity);
			dialog.setCancelable(cancelable);
			dialog.setTitle(title);
			dialog.setMessage(message);
			dialog.setCancelButtonVisible(showCancel);
			dialog.setCancelText(cancelText);
			dialog.setConfirmText(confirmText);
			dialog.setConfirmListener(confirmListener);
			dialog.setCancelListener(cancelListener);
			return dialog;
		}
	}
}
