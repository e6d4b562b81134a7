/*
 * Both public constructors take user id, nickname, photo and collect from their bean and pass
 * them, with the bean itself, to the private constructor that fills the card. The bean is stored
 * as the tag of the follow and home page views, so the shared click listener can get the clicked
 * entry from the view and cast it to the right type. setFocused switches between the two follow
 * labels and can be called again after the follow state changes.
 */
package com.sylera.ishow.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.FransRankBean;
import com.sylera.ishow.main.live.bean.GuardBean;

/**
 * The card of a ranked fan or a guard: head, name, follow state. The follow and home page
 * buttons carry the entry as their tag and go to the given listener; close dismisses.
 */
public class GuardDialog extends Dialog {
    /**
     * Two labels in the same place, only one of them visible, so swapping them changes the follow
     * text without changing the layout size.
     */
    private final TextView tvFocus;
    private final TextView tvFocused;

    public GuardDialog(Activity activity, FransRankBean bean, View.OnClickListener listener, boolean guard) {
        this(activity, bean, bean.getUser_id(), bean.getNickname(), bean.getPhoto(), bean.getCollect(), listener);
    }

    public GuardDialog(Activity activity, GuardBean bean, View.OnClickListener listener, boolean guard) {
        this(activity, bean, bean.getUser_id(), bean.getNickname(), bean.getPhoto(), bean.getCollect(), listener);
    }

    private GuardDialog(Activity activity, Object entry, String userId, String nickname, String photo, String collect,
                        View.OnClickListener listener) {
        // Uses the transparent dialog style; views are looked up only after setContentView, since
        // findViewById finds nothing before it.
        super(activity, R.style.dialog_transparent);
        setContentView(R.layout.dialog_anchor_solnotor);
        // Glide loads the photo asynchronously into the head image, tied to the activity's
        // lifecycle.
        Glide.with(activity).load(photo).into((ImageView) findViewById(R.id.civ_head_anchor));
        ((TextView) findViewById(R.id.tv_avator_name)).setText(nickname);
        ((TextView) findViewById(R.id.tv_room_num)).setText("（ID：" + userId + "）");
        tvFocus = (TextView) findViewById(R.id.tv_focus);
        tvFocused = (TextView) findViewById(R.id.tv_focused);
        // Only the exact string "1" counts as followed; null, "0" or anything else shows the
        // follow label.
        setFocused("1".equals(collect));
        View concern = findViewById(R.id.ll_go_concern);
        View homepage = findViewById(R.id.tv_go_homepage);
        // The same entry goes on both views, so the listener can tell the two apart only by the
        // view, not by the tag.
        concern.setTag(entry);
        homepage.setTag(entry);
        concern.setOnClickListener(listener);
        homepage.setOnClickListener(listener);
        // Close only dismisses and never reaches the listener.
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * true shows the followed label and false the follow label; INVISIBLE keeps both labels taking
     * up their space.
     */
    public void setFocused(boolean focused) {
        tvFocus.setVisibility(focused ? View.INVISIBLE : View.VISIBLE);
        tvFocused.setVisibility(focused ? View.VISIBLE : View.INVISIBLE);
    }
}
