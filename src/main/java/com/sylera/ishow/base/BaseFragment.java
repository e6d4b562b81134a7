/*
 * Base fragment that keeps its host activity and its handler only through weak references.
 * onActivityCreated captures the host, so getHostActivity returns null before that point or after
 * the host is collected, and startActivity(Class) then does nothing. FragmentHandler passes
 * messages to handlerMsg only while the fragment is neither detached nor being removed. getHandler
 * returns null until initHandler has run.
 */
package com.sylera.ishow.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.sylera.ishow.R;
import com.sylera.ishow.widget.LoadProgressDialog;

import java.lang.ref.WeakReference;

public class BaseFragment extends Fragment {

	protected WeakReference<FragmentActivity> activityRef; // 弱引用处理

	/**
	 * context must be an Activity, because it is cast to one to set the slide transition when
	 * isLeft is 1.
	 */
	public void startActivity(Context context, Intent intent, int isLeft) {
		startActivity(intent);
		if (isLeft == 1) {
			((Activity) context).overridePendingTransition(R.anim.solnotor_slide_right_side_in, R.anim.solnotor_slide_left_out);
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 弱引用拿到宿主activity
		activityRef = new WeakReference<>(getActivity());
		Log.d("fragmentName", this.getClass().getName());
	}

	public static class FragmentHandler extends WeakHandler<BaseFragment> {

		public FragmentHandler(BaseFragment owner) {
			super(owner);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			BaseFragment fragment = getRef();
			// 使用弱引用的宿主 在fragment销毁的时候 避免消息送达 造成异常
			if (fragment == null || fragment.isDetached() || fragment.isRemoving())
				return;
			fragment.handlerMsg(msg);
		}
	}

	protected FragmentHandler handler;

	public FragmentHandler getHandler() {
		return handler;
	}

	protected void initHandler() {
		// Creates the handler once; later calls keep the same instance.
		if (handler == null) {
			handler = new FragmentHandler(this);
		}
	}

	/**
	 * Nothing in this class creates it; dismissLoadingDialog closes it only while it is showing
	 * and then clears it.
	 */
	LoadProgressDialog loadingDialog;

	/**
	 * 提供弱引用宿主
	 */
	protected FragmentActivity getHostActivity() {
		if (activityRef != null) {
			// 得到宿主 这里因为涉及异步活动中断会拿不到的问题
			return activityRef.get();
		}
		return null;
	}

	protected void handlerMsg(Message msg) {

	}

	protected void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	public void startActivity(Class<?> cls) {
		// A null host means the activity is gone or not yet attached, so the start is skipped
		// silently.
		if (getHostActivity() != null) {
			Intent intent = new Intent(getHostActivity(), cls);
			startActivity(intent);
		}
	}

}
