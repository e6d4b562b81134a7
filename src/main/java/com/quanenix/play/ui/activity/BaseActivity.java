/*
 * Common base for activities. It forces portrait, records the activity in ActivityStack under its
 * hash code from onCreate until onDestroy, reports resume and pause to MobclickAgent, and applies
 * custom transition animations on every startActivity and finish. Helpers look up the shared
 * title, action and return views by id when first needed and cache them, manage one reusable
 * loading dialog, overlay a centered "no data" view, and build alert dialogs. ActivityHandler
 * passes messages to onHandleMessage through a weak reference and drops them once the activity is
 * gone or finishing.
 */
package com.quanenix.play.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.LoadProgressDialog;
import com.quanenix.play.utils.ActivityStack;
import com.quanenix.play.utils.WeakHandler;
import com.trello.rxlifecycle2.components.RxActivity;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends RxActivity {
	
	protected TextView titleTextView;
	
	protected TextView actionTextView;
	
	protected ImageView returnButton;
	
	/**
	 * Created on first use and reused; dismissLoading sets it to null, so the next show builds a
	 * fresh one.
	 */
	protected LoadProgressDialog loadingDialog;
	
	protected ActivityHandler handler;
	
	private View noDataView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// When the activity is being restored from saved state and the static
		// QuaneNixApplication.appCount is not 1, the whole app is restarted through restartApp
		// before normal creation continues.
		if (savedInstanceState != null && QuaneNixApplication.appCount != 1) {
			QuaneNixApplication.restartApp();
		}
        super.onCreate(savedInstanceState);
        defaultOrientation();
        // The key is the hash code as a string, and onDestroy removes the same key, so entries
        // last exactly as long as the activity.
        ActivityStack.getInstance().put(String.valueOf(this.hashCode()), this);
    }
	
	public void defaultOrientation() {
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	}
	
	/**
	 * The layout must contain R.id.title_tv; the view is looked up once and cached.
	 */
	protected void setTitleText(CharSequence tilte) {
		if (titleTextView == null) {
			titleTextView = (TextView) findViewById(R.id.title_tv);
		}
		titleTextView.setText(tilte);
	}

	protected void initCloseButton(){
		// The layout must contain R.id.iv_close_right; the button is made visible because it may
		// be hidden by default.
		ImageView closeBtn = (ImageView) findViewById(R.id.iv_close_right);
		closeBtn.setVisibility(View.VISIBLE);
		closeBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	protected void setActionText(CharSequence text, View.OnClickListener l) {
		if (actionTextView == null) {
			actionTextView = (TextView) findViewById(R.id.action_tv);
		}
		actionTextView.setVisibility(View.VISIBLE);
		actionTextView.setText(text);
		actionTextView.setOnClickListener(l);
	}
	
	protected void setDefaultReturnListener() {
		setReturnListener(null);
	}
	
	/**
	 * Passing null installs a listener that just finishes, which is what setDefaultReturnListener
	 * relies on.
	 */
	protected void setReturnListener(View.OnClickListener l) {
		if (returnButton == null) {
			returnButton = (ImageView) findViewById(R.id.iv_return);
		}
		if (l == null) {
			l = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			};
		}
		returnButton.setOnClickListener(l);
	}
	
	protected void showLoading(String text) {
		showLoadingDialog(text, null);
	}
	
	/**
	 * The builder runs only when no dialog exists; otherwise only the text changes. The key
	 * listener is replaced on every call, so passing null clears an earlier one. The dialog is not
	 * shown while the activity is finishing.
	 */
	protected void showLoadingDialog(String text, DialogInterface.OnKeyListener l) {
		if (loadingDialog == null) {
			loadingDialog = LoadProgressDialog.LoadBuilder.build(this).text(text).cancle(false).create();
		} else {
			loadingDialog.setText(text);
		}
		
		loadingDialog.setOnKeyListener(l);

		if (!loadingDialog.isShowing() && !isFinishing()) {
			loadingDialog.show();
		}
	}
	
	protected void dismissLoading() {
		// While the activity is finishing the dialog is left alone here, and onDestroy dismisses
		// it instead.
		if (loadingDialog != null && loadingDialog.isShowing() && !isFinishing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}
	
	/**
	 * Returns false when no dialog exists or the activity is finishing, even if a dialog is still
	 * on screen.
	 */
	protected boolean isLoading() {
		if (loadingDialog != null && !isFinishing()) {
			return loadingDialog.isShowing();
		}
		
		return false;
	}
	
	protected void startActivity(Class activity) {
		Intent intent = new Intent(this, activity);
		startActivity(intent);
	}

	/**
	 * The overlay is inflated and added once, centered at wrap-content size, on top of the window
	 * content; later calls only change its text and show it again.
	 */
	public void addNoDataIcon(String errorStr) {
		if (noDataView == null) {
			noDataView = getLayoutInflater().inflate(R.layout.layout_load_error, null);
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.CENTER;
			getWindow().addContentView(noDataView, params);
		}
		TextView errorText = (TextView) noDataView.findViewById(R.id.tv_error);
		errorText.setText(errorStr);
		noDataView.setVisibility(View.VISIBLE);
	}

	public void hidenNoDataIcon() {
		if (noDataView != null) {
			noDataView.setVisibility(View.GONE);
		}
	}

	/**
	 * Every launch, including the startActivity(Class) overload, passes through here and so gets
	 * the same enter animation.
	 */
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);

		overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_stay);
	}
	
	/**
	 * Safe to call repeatedly; a handler exists only for activities that ask for one.
	 */
	protected void initHandler() {
		if (handler == null) {
			handler = new ActivityHandler(this);
		}
	}
	
	/**
	 * Default hook that ignores messages; subclasses override it to act on messages sent to
	 * handler.
	 */
	protected void onHandleMessage(Message msg) {
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
	/**
	 * The exit animation is applied after super.finish on every finish, including the ones
	 * triggered by the return and close buttons.
	 */
	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.activity_stay, R.anim.activity_open_exit);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		ActivityStack.getInstance().remove(String.valueOf(this.hashCode()));

		// The dialog is dismissed here even though dismissLoading skips a finishing activity; it
		// is cleared either way.
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadingDialog = null;
	}

	/**
	 * A shortcut for an alert with a cancel button and "确定" as the confirm label.
	 */
	protected void showAlert(String msg, final CustomAlert.OnAlertDialogClick onDialogClick) {
		showAlertDialog(true, msg, "确定", onDialogClick);
	}

	protected void showAlertDialog(boolean hasCancle, String msg, String sureStr, final CustomAlert.OnAlertDialogClick onDialogClick) {
		CustomAlert.AlertBuilder alertBuilder = CustomAlert.AlertBuilder.build(this);
		alertBuilder.setCanBack(true).setHasCancleBtn(hasCancle).setMsg(msg).sure(sureStr, onDialogClick);

		CustomAlert alert = alertBuilder.create();
		alert.show();
	}
	
	/**
	 * A static nested class holds no implicit reference to the activity; the owner is reached only
	 * through WeakHandler's reference.
	 */
	public static class ActivityHandler extends WeakHandler<BaseActivity> {

		public ActivityHandler(BaseActivity owner) {
			super(owner);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			BaseActivity owner = getOwner();
			// Messages that arrive after the activity was collected or began finishing are
			// dropped, so onHandleMessage only runs for a live activity.
			if (owner == null || owner.isFinishing()) {
				return;
			}

			owner.onHandleMessage(msg);
		}
		
	};
}
