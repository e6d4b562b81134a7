/*
 * Binds the idiom chain RecyclerView into the fragment from the inflated view and sets it back to
 * null on unbind. A missing or mistyped view id makes the constructor throw, and a second unbind
 * throws because target is already cleared.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class IdiomGameFragment_ViewBinding<T extends IdiomGameFragment> implements Unbinder {
  protected T target;

  @UiThread
  public IdiomGameFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.rvIdiomConn = Utils.findRequiredViewAsType(source, R.id.rv_idiom_conn, "field 'rvIdiomConn'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.rvIdiomConn = null;

    this.target = null;
  }
}
