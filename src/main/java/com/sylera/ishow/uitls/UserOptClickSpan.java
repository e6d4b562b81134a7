/*
 * Clickable text span for a user name. It draws in the given colour without an underline and, when
 * tapped, posts event type 1011 carrying the user info through EventUtil.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.model.Event;

/**
 * 昵称/用户 被点击处理
 */
public class UserOptClickSpan extends ClickableSpan {

    private UserOptInfo optInfo;
    private Context context;
    private int colorRes;

    /**
     * 
     * @param context
     * @param optInfo
     * @param colorRes 字体颜色
     */
    public UserOptClickSpan(Context context, UserOptInfo optInfo, int colorRes) {
        this.optInfo = optInfo;
        this.context = context;
        this.colorRes = colorRes;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // colorRes is a colour resource id, resolved each time the draw state is updated.
        ds.setColor(context.getResources().getColor(colorRes));
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // A null optInfo makes the tap do nothing.
        if (optInfo != null) {
            EventUtil.postEvent(Event.obtainEvent(1011, optInfo));
        }
    }
}
