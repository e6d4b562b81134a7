/*
 * Binds ChatPanel's drag handle and its WrapperListView from the source view, checking the list's
 * type. unbind nulls both fields and throws if it runs twice.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class ChatPanel_ViewBinding<T extends ChatPanel> implements Unbinder {
  protected T target;

  @UiThread
  public ChatPanel_ViewBinding(T target, View source) {
    this.target = target;

    target.dragBtn = Utils.findRequiredView(source, R.id.drag_btn, "field 'dragBtn'");
    target.chatLv = Utils.findRequiredViewAsType(source, R.id.chat_lv, "field 'chatLv'", WrapperListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dragBtn = null;
    target.chatLv = null;

    this.target = null;
  }
}
