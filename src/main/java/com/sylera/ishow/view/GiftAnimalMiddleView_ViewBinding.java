/*
 * Assigns GiftAnimalMiddleView's heart, image and star fields from the inflated view by id, and
 * sets them back to null on unbind.
 */
package com.sylera.ishow.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.opensource.svgaplayer.SVGAImageView;
import com.sylera.ishow.R;

public class GiftAnimalMiddleView_ViewBinding<T extends GiftAnimalMiddleView> implements Unbinder {
  protected T target;

  @UiThread
  public GiftAnimalMiddleView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in the message, when the id is absent or the
    // view has another type.
    target.svivHeart = Utils.findRequiredViewAsType(source, R.id.sviv_heart, "field 'svivHeart'", SVGAImageView.class);
    target.ivGiftMiddle = Utils.findRequiredViewAsType(source, R.id.iv_gift_middle, "field 'ivGiftMiddle'", ImageView.class);
    target.svivStar = Utils.findRequiredViewAsType(source, R.id.sviv_star, "field 'svivStar'", SVGAImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.svivHeart = null;
    target.ivGiftMiddle = null;
    target.svivStar = null;

    this.target = null;
  }
}
