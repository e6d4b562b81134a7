/*
 * Screen size and dp conversion helpers. screenWidth and screenHeight are shared static values
 * that updateScreenSize overwrites from an Activity's display. getScreenWidth and getScreenHeight
 * instead query the application's WindowManager on every call.
 */
package com.sylera.ishow.uitls;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.sylera.ishow.AppSession;

public class ScreenUtils {
	/**
	 * These defaults (480x800) hold until updateScreenSize runs with a non-null Activity.
	 */
	public static int screenWidth = 480;
	public static int screenHeight = 800;

	public static void updateScreenSize(Activity mContext) {
		if (mContext == null) {
			return;
		}
		DisplayMetrics dm = new DisplayMetrics();
		mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;
	}

	/**
	 * Uses the application from AppSession, so it gives the live width even before
	 * updateScreenSize has run.
	 */
	public static int getScreenWidth(Context mContext) {
		WindowManager wm = (WindowManager) AppSession.getInstance().getApplication()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	public static int getScreenHeight(Context mContext) {
		WindowManager wm = (WindowManager) AppSession.getInstance().getApplication().getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}

	/**
	 * Multiplies dp by display density; for example, 10dp at density 2.0 gives 20.0. A null
	 * context returns -1.
	 */
	public static float dipToPx(Context mContext, float dp) {
		if (mContext == null) {
			return -1;
		}
		return dp * mContext.getResources().getDisplayMetrics().density;
	}

	/**
	 * Adds 0.5 before truncating, which rounds positive values: 3dp at density 1.5 gives 4.5 +
	 * 0.5, so 5. A null context gives (int)(-0.5), which is 0.
	 */
	public static int dipToPxRounded(Context mContext, float dp) {
		return (int) (dipToPx(mContext, dp) + 0.5f);
	}
	
	/**
	 * Returns the Activity's display density and logs it. With a null Activity it returns the
	 * density of a freshly constructed DisplayMetrics.
	 */
	public static float getDensity(Activity mContext) {
		DisplayMetrics dm = new DisplayMetrics();
		if(mContext!=null){
			mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
			float density = dm.density;  
			int densityDPI = dm.densityDpi;  
			float xdpi = dm.xdpi;  
			float ydpi = dm.ydpi;  
			Log.e("DisplayMetrics", "density=" + density + "; densityDPI="  
			        + densityDPI + "");  
			return density;
		}
		return dm.density;
	}
}
