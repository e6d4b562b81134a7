/*
 * Binds WWUserLayout's child views by id into its fields and sends clicks on the top option icon
 * to onViewClicked. unbind() clears those fields and removes the click listener, and a second call
 * throws. Each lookup fails if the view is missing or has the wrong type.
 */
package com.quanenix.play.ui.view.werewolf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class WWUserLayout_ViewBinding<T extends WWUserLayout> implements Unbinder {
  private View topOptView;
  protected T target;

  @UiThread
  public WWUserLayout_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mWwUserNum = Utils.findRequiredViewAsType(source, R.id.ww_user_num, "field 'mWwUserNum'",
        TextView.class);
    target.mIvHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'mIvHeader'",
        CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'",
        TextView.class);
    target.mIvState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'mIvState'",
        ImageView.class);
    // Looked up once so the same view can fill the field and take the click listener.
    view = Utils.findRequiredView(source, R.id.iv_top_opt, "field 'mIvTopOpt' and method 'onViewClicked'");
    target.mIvTopOpt = Utils.castView(view, R.id.iv_top_opt, "field 'mIvTopOpt'",
        ImageView.class);
    // Kept so unbind() can remove the listener after the target field is cleared.
    topOptView = view;
    // The debouncing listener drops clicks that arrive too close together, so one tap sends one
    // packet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mIvRole = Utils.findRequiredViewAsType(source, R.id.iv_role, "field 'mIvRole'",
        ImageView.class);
    target.mProgressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'mProgressView'",
        VoiceProgressView.class);
    target.mTvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'mTvMark'",
        TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWwUserNum = null;
    target.mIvHeader = null;
    target.mTvName = null;
    target.mIvState = null;
    target.mIvTopOpt = null;
    target.mIvRole = null;
    target.mProgressView = null;
    target.mTvMark = null;

    // Removing the listener stops clicks from reaching the unbound target.
    topOptView.setOnClickListener(null);
    topOptView = null;

    this.target = null;
  }
}
