/*
 * Wires AnchorInfoCardDialog's annotated fields and click handler to the views under source. Each
 * field is looked up by id and cast to its declared type. The three clickable views are kept so
 * unbind can detach their listeners. unbind reverses everything and clears the target, so a second
 * call throws IllegalStateException.
 */
package com.sylera.ishow.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylera.ishow.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnchorInfoCardDialog_ViewBinding<T extends AnchorInfoCardDialog> implements Unbinder {
  protected T target;

  private View closeView;

  private View concernView;

  private View homepageView;

  @UiThread
  public AnchorInfoCardDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming this field if the id is missing
    // or the view has another type.
    target.mCircleImageView = Utils.findRequiredViewAsType(source, R.id.civ_head_anchor, "field 'mCircleImageView'", CircleImageView.class);
    target.tvAvatorName = Utils.findRequiredViewAsType(source, R.id.tv_avator_name, "field 'tvAvatorName'", TextView.class);
    target.tvRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_room_num, "field 'tvRoomNum'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_author_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_author_level, "field 'tvLevel'", TextView.class);
    target.ivLevelNext = Utils.findRequiredViewAsType(source, R.id.iv_author_level_next, "field 'ivLevelNext'", ImageView.class);
    target.tvLevelNext = Utils.findRequiredViewAsType(source, R.id.tv_author_level_next, "field 'tvLevelNext'", TextView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_author, "field 'mProgressView'", ProgressBar.class);
    target.tvDou = Utils.findRequiredViewAsType(source, R.id.tv_dou, "field 'tvDou'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.tvFocused = Utils.findRequiredViewAsType(source, R.id.tv_focused, "field 'tvFocused'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    closeView = view;
    // ButterKnife's DebouncingOnClickListener swallows rapid repeat clicks before calling through.
    // All three click views forward to the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_go_concern, "method 'onClick'");
    concernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_homepage, "method 'onClick'");
    homepageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCircleImageView = null;
    target.tvAvatorName = null;
    target.tvRoomNum = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.ivLevelNext = null;
    target.tvLevelNext = null;
    target.mProgressView = null;
    target.tvDou = null;
    target.tvFocus = null;
    target.tvFocused = null;

    // Listeners are removed so the views no longer hold references to the dialog after unbinding.
    closeView.setOnClickListener(null);
    closeView = null;
    concernView.setOnClickListener(null);
    concernView = null;
    homepageView.setOnClickListener(null);
    homepageView = null;

    this.target = null;
  }
}
