/*
 * Shows the shared video player held by AppSession inside a draggable window added through
 * WindowManager, and removes it again. show takes the player and returns without adding anything
 * if there is none. Otherwise computeLayout must run before addFloatView, because addFloatView
 * reads the sizes and position that computeLayout sets. The window view is published to AppSession
 * when it is added and cleared there on dismiss. A close tap removes the window and releases the
 * player unless AppSession reports the gift flag set. A tap on the video removes the window, turns
 * audio on and opens LiveRoomActivity for the given anchor.
 */
package com.sylera.ishow.uitls;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.TextureView;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.R;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.live.activity.BaseWebviewActivity;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.main.live.socket.ChatSocketManager;
import com.sylera.ishow.view.DragVideoView;

public class FloatVideoWindow {

	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private DragVideoView floatView;

	private int posX;
	private int posY;
	private int width;
	private int height;
	/**
	 * The expanded size replaces width and height when the caller passes from equal to "1".
	 */
	private int expandedHeight;
	private int expandedWidth;
	private int rightX;
	private int defaultY;
	private int widthDelta;

	private VideoPlayer videoPlayer;

    public void show(final Activity activity, final HomeAnchor anchor, String from) {
        videoPlayer = AppSession.getInstance().getPanel();
        if (videoPlayer == null) {
            return;
        }
        computeLayout(activity, from);
        addFloatView(activity, from);
        floatView.setOnFloatViewClickListener(new DragVideoView.FloatViewListener() {
            @Override
            public void onCloseClick() {
                dismiss();
                if (!AppSession.getInstance().isGiftEnabled()) {
                    releasePlayer();
                }
            }
            @Override
            public void onViewTap() {
                dismiss();
                AppSession.getInstance().setAudioEnabled(true);
                // When the top activity is a BaseWebviewActivity, the chat socket is disconnected,
                // a marker preference is written, and the current and named activities are
                // finished before the room opens; otherwise the room is opened with an extra true
                // argument.
                if (ActivityStack.getInstance().getCurrentActivity() instanceof BaseWebviewActivity) {
                    ChatSocketManager.getInstance().disconnect();
                    PreferenceUtils.putString("wx_WORLD_GIFT_SCOKET_CLOSED",
                            "wx_WORLD_GIFT_SCOKET_CLOSED");
                    ActivityStack.getInstance().getCurrentActivity().finish();
                    ActivityStack.getInstance().finishAllNamedActivities();
                    activity.finish();
                    LiveRoomActivity.start(activity, anchor, "view");
                } else {
                    LiveRoomActivity.start(activity, anchor, "view", true);
                }
            }
        });
    }

	/**
	 * Sets the sizes and the start position. Example: with width 141 px, height 106 px and aspect
	 * ratio 0.75, expandedHeight is (int) 180.2 = 180, expandedWidth is (int) 135.0 = 135, and
	 * widthDelta is 141 - 135 = 6.
	 */
	private void computeLayout(Activity activity, String from) {
		width = activity.getResources().getDimensionPixelOffset(R.dimen.dp_141);
		height = activity.getResources().getDimensionPixelOffset(R.dimen.dp_106);
		double ratio = videoPlayer.getAspectRatio();
		expandedHeight = (int) (height * 1.7);
		expandedWidth = (int) (expandedHeight * ratio);
		widthDelta = width - expandedWidth;
        // rightX puts the window flush with the right screen edge, using whichever width the
        // window will actually get.
        if ("1".equals(from)) {
            rightX = ScreenUtils.getScreenWidth(activity) - expandedWidth;
        } else {
            rightX = ScreenUtils.getScreenWidth(activity) - width;
        }
		// The default top offset is 60% of the screen height.
		defaultY = (int) (ScreenUtils.getScreenHeight(activity) * 0.6);

		posX = PreferenceUtils.getInt("wx_pos_x");
		posY = PreferenceUtils.getInt("wx_pos_y");
		// Stored values of zero or less on both axes count as no saved position, so the window
		// starts at the right edge at defaultY.
		if (posX <= 0 && posY <= 0) {
			posX = rightX;
			posY = defaultY;
		} else if (posX > 0 && "1".equals(from)) {
			posX += widthDelta;
		}
	}

	private void addFloatView(Activity activity, String from) {
		windowManager = (WindowManager) activity.getApplication().getSystemService(
				Context.WINDOW_SERVICE);
		// The LayoutParams object is taken from AppSession once, then reused and overwritten on
		// later calls.
		if (layoutParams == null) {
			layoutParams = AppSession.getInstance().getLayoutParams();
		}
		layoutParams.type = LayoutParams.TYPE_PHONE;
		layoutParams.format = PixelFormat.RGBA_8888;
		// These flags let touches outside the window pass to the windows behind it and keep the
		// window from taking input focus.
		layoutParams.flags = LayoutParams.FLAG_HARDWARE_ACCELERATED | LayoutParams.FLAG_NOT_TOUCH_MODAL
				| LayoutParams.FLAG_NOT_FOCUSABLE;
		layoutParams.windowAnimations = android.R.style.Animation_Translucent;

		// Left-top gravity makes x and y offsets from the top-left corner of the screen.
		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.x = posX;
		layoutParams.y = posY;
		layoutParams.width = width;
		layoutParams.height = height;

		floatView = new DragVideoView(activity);
		TextureView textureView = floatView.getTextureView();
		if (videoPlayer != null) {
			videoPlayer.setTextureView(textureView);
			// After the player is given the view's TextureView, the size set above is replaced by
			// the expanded size.
			if ("1".equals(from)) {
				layoutParams.height = expandedHeight;
				layoutParams.width = expandedWidth;
			}
		}
		windowManager.addView(floatView, layoutParams);
		AppSession.getInstance().setOverlayView(floatView);
	}

	// 释放播放器
	private void releasePlayer() {
		// Clearing the panel in AppSession means a later show call finds no player and returns
		// early.
		if (videoPlayer != null) {
			videoPlayer.release();
			videoPlayer = null;
			AppSession.getInstance().setPanel(videoPlayer);
		}
	}

	public void dismiss() {
		// 移除悬浮视窗
		if (floatView != null) {
			try {
				// removeView throws if the view is no longer attached; the exception is ignored so
				// that dismiss does not fail in that case.
				windowManager.removeView(floatView);
			} catch (Exception e) {

			}
			// Nulling the field makes a second dismiss call do nothing.
			floatView = null;
			AppSession.getInstance().setOverlayView(floatView);
		}
	}

}
