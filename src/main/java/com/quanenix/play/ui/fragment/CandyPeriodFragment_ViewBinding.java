/*
 * Binds the three podium avatars, names and scores, the list view and the first-place container
 * into the fragment's fields, and sets all of them to null on unbind. Each lookup throws if the id
 * is missing from the layout or the view has the wrong type. Unbinding a second time throws
 * IllegalStateException, so it must happen once per bind.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;

import de.hdodenhof.circleimageview.CircleImageView;

public class CandyPeriodFragment_ViewBinding<T extends CandyPeriodFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CandyPeriodFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both that the id is present and the view's type, naming the field in its
    // error.
    target.mCivHeadOne = Utils.findRequiredViewAsType(source, R.id.civ_head_one, "field 'mCivHeadOne'", CircleImageView.class);
    target.mCivHeadTwo = Utils.findRequiredViewAsType(source, R.id.civ_head_two, "field 'mCivHeadTwo'", CircleImageView.class);
    target.mCivHeadThree = Utils.findRequiredViewAsType(source, R.id.civ_head_three, "field 'mCivHeadThree'", CircleImageView.class);
    target.mRefreshLoadmoreRlv = Utils.findRequiredViewAsType(source, R.id.refresh_loadmore_rlv, "field 'mRefreshLoadmoreRlv'", RefreshLoadmoreRLV.class);
    target.mTvNameTwo = Utils.findRequiredViewAsType(source, R.id.tv_name_two, "field 'mTvNameTwo'", TextView.class);
    target.mTvSugarNumTwo = Utils.findRequiredViewAsType(source, R.id.tv_sugar_num_two, "field 'mTvSugarNumTwo'", TextView.class);
    target.mTvNameOne = Utils.findRequiredViewAsType(source, R.id.tv_name_one, "field 'mTvNameOne'", TextView.class);
    target.mTvSugarNumOne = Utils.findRequiredViewAsType(source, R.id.tv_sugar_num_one, "field 'mTvSugarNumOne'", TextView.class);
    target.mRlOne = Utils.findRequiredViewAsType(source, R.id.rl_one, "field 'mRlOne'", RelativeLayout.class);
    target.mTvNameThree = Utils.findRequiredViewAsType(source, R.id.tv_name_three, "field 'mTvNameThree'", TextView.class);
    target.mTvSugarNumThree = Utils.findRequiredViewAsType(source, R.id.tv_sugar_num_three, "field 'mTvSugarNumThree'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment drop its view tree; the callbacks' null check on the
    // list view depends on this.
    target.mCivHeadOne = null;
    target.mCivHeadTwo = null;
    target.mCivHeadThree = null;
    target.mRefreshLoadmoreRlv = null;
    target.mTvNameTwo = null;
    target.mTvSugarNumTwo = null;
    target.mTvNameOne = null;
    target.mTvSugarNumOne = null;
    target.mRlOne = null;
    target.mTvNameThree = null;
    target.mTvSugarNumThree = null;

    // Clearing the target makes any later unbind call throw.
    this.target = null;
  }
}
