/*
 * Floating window that holds a TextureView and a close button, moved by rewriting the
 * WindowManager layout params shared through AppSession. On touch down, the grab offset and the
 * raw start point are saved. A move beyond 30 px starts a drag, and the window then follows the
 * finger. On release, the gesture is either reported as a tap, or x snaps to the left or right
 * screen edge and the position is saved to preferences. Taps and close clicks go to the
 * FloatViewListener; with no listener set, they are ignored.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Scroller;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.R;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.ScreenUtils;

/**
 * Floating video window that can be dragged and snaps to the nearer screen edge on release.
 */
public class DragVideoView extends FrameLayout implements View.OnTouchListener {

    private TextureView textureView;
    private float downX, downY;
    private float downRawX, downRawY;
    private boolean dragging;
    private int screenWidth;
    private int screenHeight;
    private Scroller scroller;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;

    private FloatViewListener floatViewListener;

    public DragVideoView(Context context) {
        this(context, null);
    }

    public DragVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragVideoView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.view_float_solnotor, this);

        textureView = (TextureView) findViewById(R.id.texture);
        ImageView ivClose = (ImageView) findViewById(R.id.iv_close);

        // The same params object AppSession holds: changing x and y and passing it to
        // updateViewLayout moves the window, so the view must have been added with these params.
        layoutParams = AppSession.getInstance().getLayoutParams();
        windowManager = (WindowManager) AppSession.getInstance().getApplication().getSystemService(Context.WINDOW_SERVICE);

        // Screen size is read once; only the width is used, to choose the snap edge.
        screenWidth = ScreenUtils.getScreenWidth(context);
        screenHeight = ScreenUtils.getScreenHeight(context);

        scroller = new Scroller(context);

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (floatViewListener != null) floatViewListener.onCloseClick();
            }
        });

        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        float moveX = motionEvent.getRawX();
        float moveY = motionEvent.getRawY();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Touch offset inside the view; subtracting it from raw positions keeps the
                // grabbed point under the finger. Grabbing at (40, 20) with the finger at raw
                // (300, 500) puts the window at (260, 480).
                downX = motionEvent.getX();
                downY = motionEvent.getY();
                downRawX = moveX;
                downRawY = moveY;
                // Reset on each gesture so a new touch starts as a possible tap.
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float currentX = motionEvent.getRawX();
                float currentY = motionEvent.getRawY();
                float distanceX = currentX - downRawX;
                float distanceY = currentY - downRawY;
                // The window starts moving once the touch is more than 30 px away from the down point
                // on either axis, so small jitter does not drag it; it then follows the finger.
                if (dragging || distanceX > 30 || distanceX < -30 || distanceY > 30 || distanceY < -30) {
                    // Once set, dragging stays true for the rest of the gesture, so the window
                    // keeps following even if the finger comes back within 30 px.
                    dragging = true;
                    layoutParams.x = (int) (moveX - downX);
                    layoutParams.y = (int) (moveY - downY);
                    windowManager.updateViewLayout(this, layoutParams);
                }
                break;
            case MotionEvent.ACTION_UP:
                float upX = motionEvent.getRawX();
                float upY = motionEvent.getRawY();
                // A tap means no drag started and the release is under 10 px from the down point
                // on both axes; break skips snapping. A release 10 to 30 px away without a drag is
                // not a tap and still snaps.
                if (!dragging && Math.abs(upX - downRawX) < 10 && Math.abs(upY - downRawY) < 10) {
                    if (floatViewListener != null) floatViewListener.onViewTap();
                    break;
                }
                // Snaps by the finger's raw x at release: left half puts the window at x 0,
                // otherwise its right edge meets the screen edge. With width 1080 and a release at
                // 600, x becomes 1080 minus the window width.
                if (moveX < screenWidth * 1f / 2f) layoutParams.x = 0;
                else layoutParams.x = screenWidth - layoutParams.width;
                windowManager.updateViewLayout(this, layoutParams);
                // Stores the snapped x and the last y under these keys.
                PreferenceUtils.putInt("wx_pos_x", layoutParams.x);
                PreferenceUtils.putInt("wx_pos_y", layoutParams.y);
                break;
        }
        // Consumes every event so this listener receives the whole gesture, including MOVE and UP.
        return true;
    }

    public void setOnFloatViewClickListener(FloatViewListener floatViewListener) {
        this.floatViewListener = floatViewListener;
    }

    public TextureView getTextureView() {
        return textureView;
    }

    /**
     * Callbacks for a tap on the window and a click on its close button.
     */
    public interface FloatViewListener {
        void onViewTap();

        void onCloseClick();
    }

}
