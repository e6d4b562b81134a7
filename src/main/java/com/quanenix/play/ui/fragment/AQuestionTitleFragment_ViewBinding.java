/*
 * Connects AQuestionTitleFragment to its inflated layout with ButterKnife helpers. The constructor
 * finds each required view by id, casts it and stores it in the fragment's field, and gives the
 * four clickable views a debouncing listener that calls onViewClicked. Those four views are also
 * kept here so unbind can detach their listeners. unbind nulls every fragment field and listener
 * and then the target, so a second call throws.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AQuestionTitleFragment_ViewBinding<T extends AQuestionTitleFragment> implements Unbinder {
  /**
   * Non-null while bound; unbind checks it to reject repeat calls and then sets it to null.
   */
  protected T target;

  /**
   * The four view fields exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View headerView;

  private View addMoreView;

  private View backView;

  private View setView;

  @UiThread
  public AQuestionTitleFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'mIvHeader' and method 'onViewClicked'");
    target.mIvHeader = Utils.castView(view, R.id.iv_header, "field 'mIvHeader'", CircleImageView.class);
    headerView = view;
      // DebouncingOnClickListener filters clicks that arrive in quick succession before calling
      // doClick, which cuts down duplicate packets from a double tap on add-life.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
    // Views without click handlers are looked up and cast in a single step.
    target.mNickTv = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'mNickTv'", TextView.class);
    target.mChTv = Utils.findRequiredViewAsType(source, R.id.ch_tv, "field 'mChTv'", TextView.class);
    target.mLifeRating = Utils.findRequiredViewAsType(source, R.id.life_rating, "field 'mLifeRating'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.btn_addmore, "field 'mBtnAddmore' and method 'onViewClicked'");
    target.mBtnAddmore = Utils.castView(view, R.id.btn_addmore, "field 'mBtnAddmore'", ImageButton.class);
    addMoreView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", Button.class);
    backView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_set, "field 'mBtnSet' and method 'onViewClicked'");
    target.mBtnSet = Utils.castView(view, R.id.btn_set, "field 'mBtnSet'", Button.class);
    setView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onViewClicked(v);
          }
      });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after everything has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvHeader = null;
    target.mNickTv = null;
    target.mChTv = null;
    target.mLifeRating = null;
    target.mBtnAddmore = null;
    target.mBtnBack = null;
    target.mTvLevel = null;
    target.mBtnSet = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // fragment through onViewClicked.
    headerView.setOnClickListener(null);
    headerView = null;
    addMoreView.setOnClickListener(null);
    addMoreView = null;
    backView.setOnClickListener(null);
    backView = null;
    setView.setOnClickListener(null);
    setView = null;

    // Cleared last, so the guard at the top trips on any later call.
    this.target = null;
  }
}
