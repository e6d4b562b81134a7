/*
 * Shows a full-width, non-focusable overlay window along the top of the screen that scrolls text
 * from "sys_fly_word" event-bus events. onCreate inflates the layout, adds it to the window
 * manager hidden, and lets the DanmuView's status callback show it while text is scrolling and
 * hide it when scrolling stops. onDestroy removes the window and unregisters from the bus.
 */
package com.quanenix.play.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.quanenix.play.R;
import com.quanenix.play.model.Event;
import com.quanenix.play.ui.view.animal.DanmuView;
import com.quanenix.play.utils.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DanMuService extends Service {
    private WindowManager windowManager;
    DanmuView danmuView;
    private View danmuLayout;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        EventBusHelper.register(this);
        danmuLayout = LayoutInflater.from(this).inflate(R.layout.layout_danmu_view, null);
        danmuView = (DanmuView) danmuLayout.findViewById(R.id.tv_game_msg);
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // FLAG_NOT_FOCUSABLE with FLAG_NOT_TOUCH_MODAL lets key input and touches outside the
        // strip reach the windows underneath.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.y = 3;
        // From Android O on, overlays must use TYPE_APPLICATION_OVERLAY, which also needs the
        // user's draw-over-other-apps permission; older versions keep TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;

        windowManager.addView(danmuLayout, layoutParams);
        // Starts hidden after being added; visibility then follows the view's scrolling status
        // through the listener below.
        danmuLayout.setVisibility(View.GONE);
        danmuView.setOnMessageListener(new DanmuView.OnMessageListener() {
            @Override
            public void onStatus(boolean isDanmuing) {
                danmuLayout.setVisibility(isDanmuing ? View.VISIBLE : View.GONE);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.type) {
            case "sys_fly_word":
                String msg = (String) event.subscribe;
                // Scrolling is started before the new text is set.
                danmuView.startScroll();
                danmuView.setText(msg);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != windowManager)
            windowManager.removeView(danmuLayout);
        EventBusHelper.unregister(this);
    }
}
