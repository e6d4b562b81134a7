/*
 * Base activity for portrait-only screens that ties each instance to app-wide state and to the
 * shared video player. onCreate records the instance in ActivityStack under its hash-code string
 * and starts phone and screen monitors whose callbacks release or replay the player from
 * AppSession. onDestroy removes that same key and stops both monitors. When onStop finds the whole
 * app in the background, it removes the floating overlay view, sets isForeground to false and
 * posts two events; the next onResume that finds the app in the foreground again adds the overlay
 * back. Event-bus registration follows window attach and detach, and messages reach handlerMsg
 * through a weakly held handler.
 */
package com.sylera.ishow.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylera.ishow.AppSession;
import com.sylera.ishow.R;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.receiver.PhoneStateMonitor;
import com.sylera.ishow.receiver.ScreenStateMonitor;
import com.sylera.ishow.uitls.ActivityStack;
import com.sylera.ishow.uitls.CommonUtil;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.uitls.VideoPlayer;
import com.sylera.ishow.widget.LoadProgressDialog;

public abstract class BaseActivity extends FragmentActivity {

	/**
	 * Built only when null and set back to null after a dismiss, so a message passed while a
	 * dialog still exists is ignored until that dialog has been dismissed.
	 */
	LoadProgressDialog mLoadingDialog;// 通用的加载中dialog
	/**
	 * Starts true so the first onResume does not add the overlay; only onStop clears it, and
	 * onResume sets it again after re-adding the overlay.
	 */
	private boolean isForeground = true;// app是否在前台,默认在前台

	private PhoneStateMonitor mPhoneListener;
	private ScreenStateMonitor mScreenListener;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 不让activity旋转
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The hash-code string is the key; onDestroy passes the same string to finishActivity, so
		// the two calls must build the key the same way.
		ActivityStack.getInstance().addActivity(String.valueOf(hashCode()), this);
		// Both monitors are started here and stopped in onDestroy; their callbacks call replay and
		// stopNow, which subclasses may override.
		initPhoneState();
		initScreenState();
		ActivityStack.getInstance().setCurrentActivity(this);
		Log.d("activityName", this.getClass().getName());
	}

	private void initPhoneState() {
		mPhoneListener = new PhoneStateMonitor(this);
		mPhoneListener.start(new PhoneStateMonitor.PhoneStateCallback() {
			@Override
			public void onRinging() {
				// An incoming call releases the player if it is playing; an outgoing call or a
				// return to idle calls replay, which does nothing if the player is already
				// playing.
				stopNow(false);
			}

			@Override
			public void onOffhook() {

			}

			@Override
			public void onOutgoingCall() {
				replay();
			}

			@Override
			public void onIdle() {
				replay();
			}
		});
	}

	private void initScreenState() {
		mScreenListener = new ScreenStateMonitor(this);
		mScreenListener.start(new ScreenStateMonitor.ScreenStateCallback() {
			@Override
			public void onScreenOff() {
				// Screen off releases the player, but playback returns only on onUserPresent,
				// after unlock, because onScreenOn does nothing.
				stopNow(true);
			}

			@Override
			public void onUserPresent() {
				replay();
			}

			@Override
			public void onScreenOn() {
			}
		});
	}

	/**
	 * Uses whatever player AppSession holds at call time; a null player or one already playing
	 * leaves it untouched.
	 */
	protected void replay() {
		VideoPlayer playerPanel = AppSession.getInstance().getPanel();
		if (playerPanel != null && !playerPanel.isPlaying()) {
			playerPanel.replay();
		}
	}

	/**
	 * Releases the player instead of pausing it, and only when one exists and is playing.
	 */
	protected void stopNow(boolean isCheckScreenLock) {
		VideoPlayer playerPanel = AppSession.getInstance().getPanel();
		if (playerPanel != null && playerPanel.isPlaying()) {
			playerPanel.release();
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Paired with unregister in onDetachedFromWindow, so isRegisterEventBus must return the
		// same value at both points.
		if (isRegisterEventBus()) {
			EventUtil.register(this);
		}
	}

	/**
	 * Needs a layout with an R.id.title TextView and an R.id.left view; with a null listener, the
	 * left view finishes the activity.
	 */
	protected void setTitle(String title, View.OnClickListener listener) {
		((TextView) findViewById(R.id.title)).setText(title);
		View left = findViewById(R.id.left);
		if (listener != null) {
			left.setOnClickListener(listener);
		} else {
			left.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

	protected void setTitle(String title) {
		setTitle(title, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// True only when the app returns from the background. For example, Home runs onStop and
		// sets the flag to false; coming back runs onResume, which re-adds the overlay and sets it
		// to true.
		if (CommonUtil.isAppInForeground(getApplicationContext()) && !isForeground) {
			openSmallVideo();
			isForeground = true;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * 显示公用的loading dialog
	 */
	protected void showLoadingDialog(String msg) {
		if (mLoadingDialog == null) {
			mLoadingDialog = LoadProgressDialog.Builder.create(this).setMessage(msg).setCancelable(false).build();
		}
		// The isFinishing check keeps the dialog from being shown on a window that is closing.
		if (!mLoadingDialog.isShowing() && !isFinishing()) {
			mLoadingDialog.show();
		}
	}

	protected void handlerMsg(Message msg) {
	}

	/**
	 * 关闭公用的loading dialog
	 */
	protected void dismissLoadingDialog() {
		// Any exception from dismiss is printed and skips the reset to null, so the old dialog
		// reference is kept.
		try {
			if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
				mLoadingDialog.dismiss();
				mLoadingDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 开启新的activity，不需要传值
	 */
	protected void startActivity(Class<?> cls) {
		// An empty key with a null bundle adds no extra.
		startActivity(cls, "", null);
	}

	/**
	 * 开启新的activity，利用key-value键值对传值
	 *
	 * @param bundle
	 *            如果不需要传值，则bundle设为null即可
	 */
	protected void startActivity(Class<?> cls, String key, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		// The bundle goes in as one Bundle extra under key, so the receiver reads it back with
		// getBundleExtra(key).
		if (bundle != null)
			intent.putExtra(key, bundle);
		startActivity(intent);
		// Called after startActivity so the open animation applies to this launch.
		overridePendingTransition(android.R.anim.slide_in_left, R.anim.solnotor_activity_open_exit);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.solnotor_activity_close_enter, android.R.anim.slide_out_right);
	}

	protected abstract boolean isRegisterEventBus();

	/**
	 * Holds the activity through WeakHandler, so a queued message does not keep it alive; once
	 * getRef returns null, the message is dropped.
	 */
	public static class ActivityHandler extends WeakHandler<BaseActivity> {

		public ActivityHandler(BaseActivity owner) {
			super(owner);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseActivity activity = getRef();
			if (activity == null)
				return;
			activity.handlerMsg(msg);
		}
	}

	protected ActivityHandler mHandler;

	/**
	 * Safe to call repeatedly; mHandler stays null until a subclass calls this.
	 */
	protected void initHandler() {
		if (mHandler == null) {
			mHandler = new ActivityHandler(this);
		}
	}

	public void startActivity(Intent intent, int isLeft) {
		startActivity(intent);
		// Any isLeft other than 1 keeps the system default transition.
		if (isLeft == 1) {
			overridePendingTransition(R.anim.solnotor_slide_right_side_in, R.anim.solnotor_slide_left_out);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (isRegisterEventBus()) {
			EventUtil.unregister(this);
		}
	}

	public void showSoftKeyboard(final View v) {
		// Posted to the view's queue so the keyboard toggle runs after the view's pending work,
		// such as layout and focus.
		v.post(new Runnable() {
			@Override
			public void run() {
				InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputMethodManager.toggleSoftInput(2, 1);
			}
		});
	}

	public void hidenSoftKeyboard() {
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// getCurrentFocus can return null when nothing has focus; the resulting exception is
			// caught and printed.
			inputMethodManager.hideSoftInputFromWindow(getWindow().getCurrentFocus().getWindowToken(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the entry added in onCreate, then stops both monitors and closes any loading
		// dialog.
		ActivityStack.getInstance().finishActivity(String.valueOf(hashCode()));
		if (mScreenListener != null) {
			mScreenListener.stop();
		}
		if (mPhoneListener != null) {
			mPhoneListener.stop();
		}
		dismissLoadingDialog();
	}

	/**
	 * 当app回到前台时，把小窗口重新显示出来
	 */
	private void openSmallVideo() {
		View playerPanel = AppSession.getInstance().getOverlayView();
		WindowManager.LayoutParams params = AppSession.getInstance().getLayoutParams();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		if (playerPanel != null) {
			try{
				// addView throws if the view is already attached to a window; that and any other
				// failure is ignored.
				windowManager.addView(playerPanel, params);
			}catch (Exception e){}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only a move of the whole app to the background counts; one activity of this app covering
		// another leaves the overlay in place.
		if (!CommonUtil.isAppInForeground(getApplicationContext())) {
			isForeground = false;
			closeSmallVideo();
			EventUtil.postEvent(Event.obtainEvent(1072));
			EventUtil.postEvent(Event.obtainEvent(1002, false));
		}
	}

	/**
	 * 当app进入后台时，关闭小窗口
	 */
	protected void closeSmallVideo() {
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		View playerPanel = AppSession.getInstance().getOverlayView();
		VideoPlayer panel = AppSession.getInstance().getPanel();
		if (playerPanel != null) {
			try{
				// removeView throws if the overlay is not attached, for example when it was never
				// added back; the exception is ignored.
				windowManager.removeView(playerPanel);
			}catch (Exception e){}
		}
	}
}
