/*
 * Fills BannerImageHolderView's four view fields from a root view by id and clears them on unbind.
 * Each lookup is required, so a missing id or a wrong view type throws in the constructor.
 */
package com.quanenix.play.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BannerImageHolderView_ViewBinding<T extends BannerImageHolderView> implements Unbinder {
  /**
   * Kept so unbind can reach the fields; it is null after unbinding.
   */
  protected T target;

  @UiThread
  public BannerImageHolderView_ViewBinding(T target, View source) {
    this.target = target;

    target.imageView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
    target.mTvCanndy = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_candy, "field 'mTvCanndy'", TextView.class);
    target.mTvRank = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'mTvRank'", TextView.class);
    target.mCivHead = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'mCivHead'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imageView = null;
    target.mTvCanndy = null;
    target.mTvRank = null;
    target.mCivHead = null;

    this.target = null;
  }
}
