/*
 * Base activity that combines the same portrait lock, ActivityStack entry, phone and screen
 * playback control, overlay handling and event-bus wiring as BaseActivity with fragment
 * management. Subclasses supply initialUI, then initFragments, which onCreate runs in that order
 * around the stack registration. Fragments are added, shown, hidden and removed through a
 * FragmentSwitcher kept per fragment in a SparseArray keyed by the fragment's hashCode. The array
 * is cleared in onDestroy. Every startActivity(Intent) on this activity and every finish plays the
 * shared slide transitions.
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
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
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
import com.sylera.ishow.uitls.FragmentSwitcher;
import com.sylera.ishow.uitls.VideoPlayer;
import com.sylera.ishow.widget.LoadProgressDialog;

public abstract class BaseFragmentActivity extends FragmentActivity {

	LoadProgressDialog mLoadingDialog;// 通用的加载中dialog
	/**
	 * Each fragment gets one switcher, created by its first addFragment and reused by every later
	 * call; the map is cleared in onDestroy.
	 */
	private SparseArray<FragmentSwitcher> optHashMap = new SparseArray<>();// Activity的Fragment管理者
	private boolean isForeground = true;// app是否在前台,默认在前台
	private PhoneStateMonitor mPhoneListener;
	private ScreenStateMonitor mScreenListener;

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
		// Unlike onCreate here, setTitle is what marks this activity as the current one in
		// ActivityStack.
		ActivityStack.getInstance().setCurrentActivity(this);
	}

	protected void setTitle(String title) {
		setTitle(title, null);
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
				 );
		// initialUI runs before initFragments, so the container views that fragments are added to
		// already exist.
		initialUI();
		//保存Activity
		ActivityStack.getInstance().addActivity(String.valueOf(hashCode()), this);
		initFragments();
		initPhoneState();
		initScreenState();
		Log.d("activityName", this.getClass().getName());
	}

	private void initPhoneState() {
		mPhoneListener = new PhoneStateMonitor(this);
		mPhoneListener.start(new PhoneStateMonitor.PhoneStateCallback() {
			@Override
			public void onRinging() {
				// Ringing releases a playing player; an outgoing call or idle replays it only if
				// it is not playing.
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
				// Screen off releases the player; it replays only after unlock, because onScreenOn
				// does nothing.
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

	protected void replay() {
		VideoPlayer playerPanel = AppSession.getInstance().getPanel();
		if (playerPanel != null && !playerPanel.isPlaying()) {
			playerPanel.replay();
		}
	}

	/**
	 * Releases the player from AppSession only when it exists and is playing.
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
		// Paired with unregister in onDetachedFromWindow; isRegisterEventBus must give the same
		// answer at both points.
		if (isRegisterEventBus()) {
			EventUtil.register(this);
		}
	}

	protected abstract boolean isRegisterEventBus();

	protected abstract void initialUI();

	protected abstract void initFragments();

	protected void initHandler() {
		// Creates the handler once; mHandler and getHandler stay null until a subclass calls this.
		if (mHandler == null) {
			mHandler = new FragmentActivityHandler(this);
		}
	}

	/**
	 * Holds the activity weakly; once getRef returns null, queued messages are dropped instead of
	 * reaching handlerMsg.
	 */
	public static class FragmentActivityHandler extends WeakHandler<BaseFragmentActivity> {

		public FragmentActivityHandler(BaseFragmentActivity owner) {
			super(owner);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseFragmentActivity activity = getRef();
			if (activity == null)
				return;
			activity.handlerMsg(msg);
		}
	}

	protected FragmentActivityHandler mHandler;

	public FragmentActivityHandler getHandler() {
		return mHandler;
	}

	/**
	 * 显示公用的loading dialog
	 */
	protected void showLoadingDialog(String msg) {
		// A message passed while an undismissed dialog exists is ignored, because the dialog is
		// built only when null.
		if (mLoadingDialog == null) {
			mLoadingDialog = LoadProgressDialog.Builder.create(this).setMessage(msg).setCancelable(false).build();
		}
		// Not shown on a finishing activity or when already visible.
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
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
			mLoadingDialog = null;

		}
	}

	/**
	 * 添加一个Fragment
	 *
	 * @param viewId
	 *            Fragment加载的位置
	 * @param mFragment
	 *            需要加载的Fragment
	 */
	public void addFragment(int viewId, BaseFragment mFragment) {
		addFragment(viewId, mFragment, false);
	}

	/**
	 * 为Fragment创建或复用FragmentSwitcher，再通过它添加Fragment
	 *
	 * @param content
	 *            Fragment加载的位置
	 * @param mFragment
	 *            需要加载的Fragment
	 * @param syncOpt
	 *            为true时先设置打开动画
	 */
	public void addFragment(int content, BaseFragment mFragment, boolean syncOpt) {
		// A null fragment is ignored here and by hide, show and remove.
		if (mFragment == null) {
			return;
		}
		int key = mFragment.hashCode();
		FragmentSwitcher mFragmentSwitcher = optHashMap.get(key);
		// content is used only when the switcher is first created. For example,
		// addFragment(R.id.a, f) followed by addFragment(R.id.b, f) reuses the switcher bound to
		// R.id.a.
		if (mFragmentSwitcher == null) {
			mFragmentSwitcher = new FragmentSwitcher(this, content, mFragment);
			optHashMap.put(key, mFragmentSwitcher);
		}
		if (syncOpt) {
			// The open transition is set before the add, so it applies to this add.
			mFragmentSwitcher.setOpenTransition();
		}
		mFragmentSwitcher.addFragment();
	}

	/**
	 * 隐藏Fragment
	 */
	public void hidenFragment(BaseFragment mFragment) {
		if (mFragment == null) {
			return;
		}
		int key = mFragment.hashCode();
		FragmentSwitcher mFragmentSwitcher = optHashMap.get(key);
		// A fragment never passed to addFragment has no switcher, so hiding, showing or removing
		// it does nothing.
		if (mFragmentSwitcher != null) {
			mFragmentSwitcher.hideFragment();
		}
	}

	/**
	 * 显示Fragment
	 */
	public void showFragment(BaseFragment mFragment) {
		if (mFragment == null) {
			return;
		}
		int key = mFragment.hashCode();
		FragmentSwitcher mFragmentSwitcher = optHashMap.get(key);
		if (mFragmentSwitcher != null) {
			mFragmentSwitcher.showFragment();
		}
	}

	/**
	 * 移除一个Fragment
	 */
	public void removeFragment(BaseFragment mFragment) {
		if (mFragment == null) {
			return;
		}
		int key = mFragment.hashCode();
		FragmentSwitcher mFragmentSwitcher = optHashMap.get(key);
		// The switcher stays in the map after removal, so a later addFragment reuses it.
		if (mFragmentSwitcher != null) {
			mFragmentSwitcher.removeFragment();
		}
	}

	public void startActivity(Class<?> cls) {
		// Goes through the override below, so the open transition applies.
		startActivity(new Intent(this, cls));
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
		// Every startActivity(Intent) call on this activity, including this class's own, gets this
		// transition.
		overridePendingTransition(android.R.anim.slide_in_left, R.anim.solnotor_activity_open_exit);
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.solnotor_activity_close_enter, android.R.anim.slide_out_right);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// True only on the return from background that onStop recorded: the overlay is added back
		// and the flag is set again.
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

	/**
	 * 当app回到前台时，把小窗口重新显示出来
	 */
	private void openSmallVideo() {
		View playerPanel = AppSession.getInstance().getOverlayView();
		WindowManager.LayoutParams params = AppSession.getInstance().getLayoutParams();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		if (playerPanel != null) {
			try {
				// addView fails if the overlay is already attached; the exception is printed and
				// the activity continues.
				windowManager.addView(playerPanel, params);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Only a move of the whole app to the background removes the overlay and posts the two
		// events; covering this activity with another of the app's activities does not.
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
	private void closeSmallVideo() {
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		View playerPanel = AppSession.getInstance().getOverlayView();
		VideoPlayer panel = AppSession.getInstance().getPanel();
		if (playerPanel != null) {
			try{
				// A removeView failure, such as an overlay that is not attached, is ignored.
				windowManager.removeView(playerPanel);
			}catch (Exception e){}
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (isRegisterEventBus()) {
			EventUtil.unregister(this);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().finishActivity(String.valueOf(hashCode()));
		// Drops every switcher reference before the monitors are stopped.
		optHashMap.clear();
		if (mScreenListener != null) {
			mScreenListener.stop();
		}
		if (mPhoneListener != null) {
			mPhoneListener.stop();
		}
	}
}
