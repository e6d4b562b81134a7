/*
 * Shows a user's room options as a four-column grid in a full-width popup. The options appear only
 * once setUserInfo builds the adapter. The adapter's callback then passes the tapped position to
 * the listener given at construction.
 */
package com.sylera.ishow.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.sylera.ishow.base.CallbackAdapter;
import com.sylera.ishow.main.live.adapter.UserOptAdapter;
import com.sylera.ishow.main.live.bean.UserOptInfo;

/**
 * The user menu of a room (gift, @, whisper, kick, admin, mute ...) for one user; a tapped
 * option's position goes to the listener as its "which".
 */
public class UserOptPpw extends PopupWindow {
    private final Activity activity;
    private final RecyclerView list;
    private final DialogInterface.OnClickListener listener;

    public UserOptPpw(Activity activity, UserOptInfo info, DialogInterface.OnClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
        list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 4));
        list.setBackgroundColor(0xFFFFFFFF);
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and touchable outside with a background set, so a tap outside the popup or the
        // back key closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setUserInfo(UserOptInfo info) {
        UserOptAdapter adapter = new UserOptAdapter(activity, info);
        adapter.setCallback(new CallbackAdapter.Callback() {
            @Override
            public void onAction(int position, Object obj) {
                // No dialog exists here, so null goes in as the dialog argument; the listener must
                // be non-null by the time an option is tapped.
                listener.onClick(null, position);
            }
        });
        list.setAdapter(adapter);
    }
}
