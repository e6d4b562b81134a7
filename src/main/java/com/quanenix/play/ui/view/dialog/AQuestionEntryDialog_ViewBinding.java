/*
 * Binds AQuestionEntryDialog's fields to views found by id in source and forwards clicks on the
 * mine, random and entry buttons to onViewClicked. unbind reverses this once; a second call
 * throws.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

/**
 * Holds the clickable views separately so unbind can detach their listeners after the dialog
 * fields are cleared.
 */
public class AQuestionEntryDialog_ViewBinding<T extends AQuestionEntryDialog> implements Unbinder {
  protected T target;

  private View viewBtnAqMine;

  private View viewBtnAqRandom;

  private View viewBtnEntry;

  @UiThread
  public AQuestionEntryDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or wrong view type throws at bind time, with the field name in the message.
    target.mIconAq = Utils.findRequiredViewAsType(source, R.id.icon_aq, "field 'mIconAq'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_aq_mine, "field 'mBtnAqMine' and method 'onViewClicked'");
    target.mBtnAqMine = Utils.castView(view, R.id.btn_aq_mine, "field 'mBtnAqMine'", ImageButton.class);
    viewBtnAqMine = view;
    // Debounced, so a fast second tap on any debounced view is ignored until the main thread
    // resets the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_aq_random, "field 'mBtnAqRandom' and method 'onViewClicked'");
    target.mBtnAqRandom = Utils.castView(view, R.id.btn_aq_random, "field 'mBtnAqRandom'", ImageButton.class);
    viewBtnAqRandom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_entry, "field 'mBtnEntry' and method 'onViewClicked'");
    target.mBtnEntry = Utils.castView(view, R.id.btn_entry, "field 'mBtnEntry'", Button.class);
    viewBtnEntry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The story container and overlay take no clicks here. The overlay's touch handling is set in
    // the dialog.
    target.mTsStory = Utils.findRequiredViewAsType(source, R.id.ts_story, "field 'mTsStory'", LinearLayout.class);
    target.mLayoutStory = Utils.findRequiredViewAsType(source, R.id.layout_story, "field 'mLayoutStory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so a second unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIconAq = null;
    target.mBtnAqMine = null;
    target.mBtnAqRandom = null;
    target.mBtnEntry = null;
    target.mTsStory = null;
    target.mLayoutStory = null;

    // Listeners are removed so the buttons stop calling into the dialog.
    viewBtnAqMine.setOnClickListener(null);
    viewBtnAqMine = null;
    viewBtnAqRandom.setOnClickListener(null);
    viewBtnAqRandom = null;
    viewBtnEntry.setOnClickListener(null);
    viewBtnEntry = null;

    this.target = null;
  }
}
