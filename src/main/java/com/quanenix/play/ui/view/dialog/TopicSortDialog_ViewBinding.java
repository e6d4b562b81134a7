/*
 * Stores the RecyclerView with id rlv from the source view in the dialog's mRlv when constructed.
 * unbind nulls the field and the target, so calling unbind twice throws.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

/**
 * Binds the list of sort types.
 */
public class TopicSortDialog_ViewBinding<T extends TopicSortDialog> implements Unbinder {
  protected T target;

  @UiThread
  public TopicSortDialog_ViewBinding(T target, View source) {
    this.target = target;

    // Throws an exception naming mRlv if the view is missing or of another type.
    target.mRlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'mRlv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlv = null;

    this.target = null;
  }
}
