/*
 * Binds WidgetHeadView's four child fields by id for ButterKnife.bind(this) in onFinishInflate,
 * where the view itself is the source searched. Each lookup throws if R.layout.layout_widget lacks
 * the id or holds a different view type. unbind nulls the fields and may be called only once.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WidgetHeadView_ViewBinding<T extends WidgetHeadView> implements Unbinder {
  protected T target;

  @UiThread
  public WidgetHeadView_ViewBinding(T target, View source) {
    this.target = target;

    target.mCivHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
    target.mWidget = Utils.findRequiredViewAsType(source, R.id.widget, "field 'mWidget'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCivHead = null;
    target.mWidget = null;
    target.mTvName = null;
    target.mRoot = null;

    this.target = null;
  }
}
