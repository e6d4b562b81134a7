/*
 * Butter Knife view binding for H5GameDetailActivity. The constructor finds each of the seven
 * annotated views in source by id, checks its type and stores it in the matching field. unbind()
 * sets them all back to null.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class H5GameDetailActivity_ViewBinding<T extends H5GameDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public H5GameDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has the wrong type. The quoted
    // field description goes into that error message.
    target.vpGameDetail = Utils.findRequiredViewAsType(source, R.id.vp_game_detail, "field 'vpGameDetail'", ViewPager.class);
    target.tvGameDetail = Utils.findRequiredViewAsType(source, R.id.tvGameDetail, "field 'tvGameDetail'", TextView.class);
    target.ivGame = Utils.findRequiredViewAsType(source, R.id.iv_game, "field 'ivGame'", ImageView.class);
    target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'tvGameName'", TextView.class);
    target.tvGameBrief = Utils.findRequiredViewAsType(source, R.id.tv_game_brief, "field 'tvGameBrief'", TextView.class);
    target.tvGameBegin = Utils.findRequiredViewAsType(source, R.id.tv_game_begin, "field 'tvGameBegin'", TextView.class);
    target.relGallery = Utils.findRequiredViewAsType(source, R.id.relGallery, "field 'relGallery'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpGameDetail = null;
    target.tvGameDetail = null;
    target.ivGame = null;
    target.tvGameName = null;
    target.tvGameBrief = null;
    target.tvGameBegin = null;
    target.relGallery = null;

    this.target = null;
  }
}
