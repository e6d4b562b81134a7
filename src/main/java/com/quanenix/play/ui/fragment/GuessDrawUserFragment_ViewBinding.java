/*
 * Binds the fragment's horizontal list and root layout from the inflated view and clears both
 * fields on unbind. Utils.findRequiredViewAsType throws when either id is missing or belongs to
 * another view type.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import it.sephiroth.android.library.widget.HListView;

public class GuessDrawUserFragment_ViewBinding<T extends GuessDrawUserFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GuessDrawUserFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.guessUserLv = Utils.findRequiredViewAsType(source, R.id.guess_user_lv, "field 'guessUserLv'", HListView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.guessUserLv = null;
    target.mRoot = null;

    this.target = null;
  }
}
