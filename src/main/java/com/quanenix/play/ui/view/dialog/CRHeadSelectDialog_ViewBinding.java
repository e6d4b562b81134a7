/*
 * Connects CRHeadSelectDialog's nickname label and three buttons to its fields. All three buttons
 * send taps to the same onClick, which tells them apart by view id. unbind nulls the four fields,
 * removes the three listeners, and marks the binder cleared, throwing on a repeat call.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class CRHeadSelectDialog_ViewBinding<T extends CRHeadSelectDialog> implements Unbinder {
  protected T target;

  private View view2131296366;

  private View view2131298577;

  private View view2131297270;

  @UiThread
  public CRHeadSelectDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCreatroomNick = Utils.findRequiredViewAsType(source, R.id.tv_creatroom_nick, "field 'tvCreatroomNick'", TextView.class);
    // castView throws if the close view is not an ImageView, and the description names both the
    // field and the method to help when that happens.
    view = Utils.findRequiredView(source, R.id.btn_close, "field 'btnClose' and method 'onClick'");
    target.btnClose = Utils.castView(view, R.id.btn_close, "field 'btnClose'", ImageView.class);
    view2131296366 = view;
    // Each listener passes the tapped view through, so the switch on getId in onClick can pick the
    // action. Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_into_btn, "field 'userinfoIntoBtn' and method 'onClick'");
    target.userinfoIntoBtn = Utils.castView(view, R.id.userinfo_into_btn, "field 'userinfoIntoBtn'", Button.class);
    view2131298577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kicktout_room_btn, "field 'kicktoutRoomBtn' and method 'onClick'");
    target.kicktoutRoomBtn = Utils.castView(view, R.id.kicktout_room_btn, "field 'kicktoutRoomBtn'", Button.class);
    view2131297270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied before the checks because this.target is nulled only at the very end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCreatroomNick = null;
    target.btnClose = null;
    target.userinfoIntoBtn = null;
    target.kicktoutRoomBtn = null;

    // Each of the three listeners is removed so the buttons drop their references to the dialog.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
    view2131298577.setOnClickListener(null);
    view2131298577 = null;
    view2131297270.setOnClickListener(null);
    view2131297270 = null;

    this.target = null;
  }
}
