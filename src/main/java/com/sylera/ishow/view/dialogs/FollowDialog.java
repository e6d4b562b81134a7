/*
 * Builds a full-width popup in code. It holds a prompt naming the anchor, which takes all spare
 * width, followed by a follow button wired to the room's presenter.
 */
package com.sylera.ishow.view.dialogs;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.live.presenter.LiveActivityPresenter;

/**
 * The reminder to follow the room's anchor; its button follows through the room's presenter.
 */
public class FollowDialog extends PopupWindow {

    public FollowDialog(Activity activity, final HomeAnchor anchor, final LiveActivityPresenter presenter) {
        super(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);
        TextView text = new TextView(activity);
        text.setText("喜欢" + anchor.nickname + "就关注吧");
        // A width of 0 with weight 1 lets the text fill whatever width the button leaves.
        root.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button follow = new Button(activity);
        follow.setText("关注");
        follow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the anchor's user id together with the fixed argument "1".
                presenter.followUser(anchor.user_id, "1");
                // Closes right after the request is sent, without waiting for its result.
                dismiss();
            }
        });
        root.addView(follow);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside taps close the popup, which needs a background drawable to be set, here a
        // transparent one.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }
}
