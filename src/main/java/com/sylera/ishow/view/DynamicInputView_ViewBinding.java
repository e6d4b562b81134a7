/*
 * Binds DynamicInputView's child views by id into its fields and clears them again. The
 * constructor looks up each id in source and assigns it to target; unbind nulls every one of those
 * fields and then the target reference.
 */
package com.sylera.ishow.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

public class DynamicInputView_ViewBinding<T extends DynamicInputView> implements Unbinder {
  protected T target;

  @UiThread
  public DynamicInputView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when an id is missing or of
    // another type, so the layout must hold all nine ids.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EmojiNewEditText.class);
    target.ivLike = Utils.findRequiredViewAsType(source, R.id.iv_like, "field 'ivLike'", ImageView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.llLikeSend = Utils.findRequiredViewAsType(source, R.id.ll_like_send, "field 'llLikeSend'", LinearLayout.class);
    target.lltReview = Utils.findRequiredViewAsType(source, R.id.llt_review, "field 'lltReview'", LinearLayout.class);
    target.ivEmoj = Utils.findRequiredViewAsType(source, R.id.iv_emoj, "field 'ivEmoj'", ImageView.class);
    target.tvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'tvLimit'", TextView.class);
    target.emojiView = Utils.findRequiredViewAsType(source, R.id.emoji_view, "field 'emojiView'", EmojiView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etContent = null;
    target.ivLike = null;
    target.tvSend = null;
    target.llLikeSend = null;
    target.lltReview = null;
    target.ivEmoj = null;
    target.tvLimit = null;
    target.emojiView = null;
    target.llBottom = null;

    // Clearing target last is what lets the check above detect a repeated call.
    this.target = null;
  }
}
