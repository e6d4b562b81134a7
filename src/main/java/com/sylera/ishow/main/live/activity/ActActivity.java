/*
 * Shows a web page as a floating layer over the screen, placed by fractional coordinates carried
 * in an ActivityBean. A caller launches it through start, which also keeps a weak reference to
 * that caller. onCreate reads the bean, sizes the WebView and its close button with
 * setWebviewHeight, then loads the page with the common query parameters through startWebview.
 * Closing runs the page's a2j_close_layer script before finishing with a fade, and the j2a_live
 * page command replaces the caller with a fresh live room.
 */
package com.sylera.ishow.main.live.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.lang.ref.WeakReference;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.ActivityBean;
import com.sylera.ishow.uitls.ActivityStack;
import com.sylera.ishow.uitls.ParamUtils;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.ScreenUtils;

/**
 * 通用活动
 * 
 */
public class ActActivity extends BaseWebviewActivity {

	private static final String ACT_URL = "actUrl";
	private ActivityBean activityBean;

	@BindView(R.id.iv_close)
	ImageView ivClose;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registered under its own hash code, the same key onDestroy uses to remove it.
		ActivityStack.getInstance().addNamedActivity(String.valueOf(hashCode()), this);
		activityBean = (ActivityBean) getIntent().getSerializableExtra("activityBean");
		closeSmallVideo();
		// setWebviewHeight parses the bean's fractions with Float.parseFloat, so a null or
		// malformed value throws here and is caught, and the page is then never loaded.
		try {
            if(activityBean!=null){
            	String webviewUrl = activityBean.getWebview();
				setWebviewHeight();
				// This load replaces the page the base class started during super.onCreate.
				startWebview(webviewUrl, ParamUtils.getParams(null).getBytes(), null);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Transparent so the parts of the page that draw nothing show the layout behind it.
		mWebView.setBackgroundColor(Color.TRANSPARENT);
	}


	@OnClick({R.id.iv_close, R.id.rl_root})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_close:
		case R.id.rl_root:{
			// The page gets to react through a2j_close_layer before the activity finishes; tapping
			// either the close icon or the root layout takes this path.
			mWebView.loadUrl("javascript:a2j_close_layer()");
			finish();
		}
		default:
			break;
		}
	}

	@Override
	public void finish() {
		super.finish();
		overridePendingTransition(-1, R.anim.solnotor_fade_out);
	}

	@Override
	protected void onResume() {
		super.onResume();
		closeSmallVideo();
	}

	public static void start(Activity act, ActivityBean bean) {
		Intent intent = new Intent(act, ActActivity.class);
		// Static and weak: it holds the most recent caller of start across all instances, without
		// keeping that caller from being collected.
		activity = new WeakReference<Activity>(act);
        intent.putExtra("activityBean",bean);
		act.startActivity(intent);
		act.overridePendingTransition(R.anim.solnotor_fade_in, -1);
	}

	@Override
	protected int getResource() {
		return R.layout.fragment_act_solnotor;
	}

	@Override
	public void onBackPressed() {
		// Steps back through page history first; with none left, the base onBackPressed finishes
		// the activity.
		if(mWebView.canGoBack()){
    		mWebView.goBack();
    	} else {
    		super.onBackPressed();
    	}
	}

	/**
	 * Turns the bean's x, y, width and height fractions of the screen into margins. E.g. screen
	 * height 2000, y 0.2 and height 0.5 give topMargin 400 and bottomMargin 2000×(1−0.5−0.2)=600.
	 * The close icon is placed at the WebView's top-right corner, shifted left and up by
	 * density/2×35 px, which is 35 px at density 2.
	 */
	public void setWebviewHeight() {
        if(activityBean==null)
        	return ;
        String x = activityBean.getX();
        String y = activityBean.getY();
        String width = activityBean.getWidth();
        String height = activityBean.getHeight();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mWebView.getLayoutParams();

        int screenHeight = ScreenUtils.getScreenHeight(this);
        int screenWidth = ScreenUtils.getScreenWidth(this);

        layoutParams.topMargin = (int) (screenHeight * Float.parseFloat(y));
        float bottomRate = 1 - Float.parseFloat(height) - Float.parseFloat(y);
        layoutParams.bottomMargin = (int) (screenHeight * bottomRate);
        layoutParams.leftMargin = (int) (screenWidth * Float.parseFloat(x));
        float rightRate = 1 - Float.parseFloat(width) - Float.parseFloat(x);
        layoutParams.rightMargin = (int) (screenWidth * rightRate);
        mWebView.setLayoutParams(layoutParams);

        ViewGroup.MarginLayoutParams m = new ViewGroup.MarginLayoutParams(ivClose.getLayoutParams());
        m.setMargins(layoutParams.leftMargin +
                        (int) (screenWidth * Float.parseFloat(width)) - (int) (getResources().getDisplayMetrics().density / 2.0F * 35.0F),
                layoutParams.topMargin - (int) (getResources().getDisplayMetrics().density / 2.0F * 35.0F),
                m.rightMargin,
                layoutParams.bottomMargin);

        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(m);
        ivClose.setLayoutParams(rp);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().finishNamedActivity(String.valueOf(hashCode()));
	}

	private static WeakReference<Activity> activity;

	/**
	 * 广播跳转
	 *
	 * @param json
	 */
	@Override
	public void j2a_live(String json) {
		super.j2a_live(json);
		PreferenceUtils.putString("wx_WORLD_GIFT_SCOKET_CLOSED", "wx_WORLD_GIFT_SCOKET_CLOSED");
		// Only a launching LiveRoomActivity that is still alive is finished, so the old room
		// closes before the new one starts below.
		Activity caller = activity != null ? activity.get() : null;
		if (caller != null) {
			if (caller instanceof LiveRoomActivity) {
				caller.finish();
			}
		}
		LiveRoomActivity.start(getApplicationContext(), null, "live");
		finish();
	}
}
