/*
 * Binds the views of a PropsView from an inflated layout and routes taps on its seven rows to the
 * view's onClick, then undoes all of it. The constructor looks up each required id in source,
 * casts the view to the declared widget type and stores it in the target's fields; for the seven
 * rows it also keeps its own reference and attaches a listener. unbind nulls every target field,
 * removes the seven listeners through those kept references and then drops the target, so it can
 * succeed only once per binding.
 */
package com.quanenix.play.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

/**
 * The type parameter lets any PropsView subtype reuse this binding; target is set by the
 * constructor and cleared by unbind, where a null value marks a binding that was already released.
 */
public class PropsView_ViewBinding<T extends PropsView> implements Unbinder {
  protected T target;

  /**
   * Rows are held here as plain Views because unbind nulls the target's row fields before it
   * clears their listeners, and it still needs a handle on each row.
   */
  private View viewQucuo;

  private View viewHuanti;

  private View viewXuanti;

  private View viewMianda;

  private View viewYanchi;

  private View viewShengming;

  private View viewFuhuo;

  @UiThread
  public PropsView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvPropQucuo = Utils.findRequiredViewAsType(source, R.id.tv_prop_qucuo, "field 'mTvPropQucuo'", TextView.class);
    target.mTvPropHuanti = Utils.findRequiredViewAsType(source, R.id.tv_prop_huanti, "field 'mTvPropHuanti'", TextView.class);
    target.mTvPropXuanti = Utils.findRequiredViewAsType(source, R.id.tv_prop_xuanti, "field 'mTvPropXuanti'", TextView.class);
    target.mTvPropMianda = Utils.findRequiredViewAsType(source, R.id.tv_prop_mianda, "field 'mTvPropMianda'", TextView.class);
    target.mTvPropYanshi = Utils.findRequiredViewAsType(source, R.id.tv_prop_yanshi, "field 'mTvPropYanshi'", TextView.class);
    target.mTvPropShengming = Utils.findRequiredViewAsType(source, R.id.tv_prop_shengming, "field 'mTvPropShengming'", TextView.class);
    target.mTvPropFuhuo = Utils.findRequiredViewAsType(source, R.id.tv_prop_fuhuo, "field 'mTvPropFuhuo'", TextView.class);
    target.mIvPropQucuo = Utils.findRequiredViewAsType(source, R.id.iv_prop_qucuo, "field 'mIvPropQucuo'", ImageView.class);
    // One lookup feeds both the LinearLayout field and the click binding, which is why the
    // description names the field and onClick together.
    view = Utils.findRequiredView(source, R.id.ll_qucuo, "field 'mLlQucuo' and method 'onClick'");
    target.mLlQucuo = Utils.castView(view, R.id.ll_qucuo, "field 'mLlQucuo'", LinearLayout.class);
    viewQucuo = view;
    // The debouncing listener filters rapid repeat taps before doClick runs; each of the seven
    // rows passes itself as v, so the single onClick receives the tapped row and can tell the rows
    // apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvPropHuanti = Utils.findRequiredViewAsType(source, R.id.iv_prop_huanti, "field 'mIvPropHuanti'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_huanti, "field 'mLlHuanti' and method 'onClick'");
    target.mLlHuanti = Utils.castView(view, R.id.ll_huanti, "field 'mLlHuanti'", LinearLayout.class);
    viewHuanti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvPropXuanti = Utils.findRequiredViewAsType(source, R.id.iv_prop_xuanti, "field 'mIvPropXuanti'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_xuanti, "field 'mLlXuanti' and method 'onClick'");
    target.mLlXuanti = Utils.castView(view, R.id.ll_xuanti, "field 'mLlXuanti'", LinearLayout.class);
    viewXuanti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvPropMianda = Utils.findRequiredViewAsType(source, R.id.iv_prop_mianda, "field 'mIvPropMianda'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_mianda, "field 'mLlMianda' and method 'onClick'");
    target.mLlMianda = Utils.castView(view, R.id.ll_mianda, "field 'mLlMianda'", LinearLayout.class);
    viewMianda = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvPropYanchi = Utils.findRequiredViewAsType(source, R.id.iv_prop_yanchi, "field 'mIvPropYanchi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_yanchi, "field 'mLlYanchi' and method 'onClick'");
    target.mLlYanchi = Utils.castView(view, R.id.ll_yanchi, "field 'mLlYanchi'", LinearLayout.class);
    viewYanchi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvPropShengming = Utils.findRequiredViewAsType(source, R.id.iv_prop_shengming, "field 'mIvPropShengming'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_shengming, "field 'mLlShengming' and method 'onClick'");
    target.mLlShengming = Utils.castView(view, R.id.ll_shengming, "field 'mLlShengming'", LinearLayout.class);
    viewShengming = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvPropFuhuo = Utils.findRequiredViewAsType(source, R.id.iv_prop_fuhuo, "field 'mIvPropFuhuo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_fuhuo, "field 'mLlFuhuo' and method 'onClick'");
    target.mLlFuhuo = Utils.castView(view, R.id.ll_fuhuo, "field 'mLlFuhuo'", LinearLayout.class);
    viewFuhuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The root has no click binding, so unlike the rows it is not kept for unbind.
    target.mLlRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'mLlRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and fails here with IllegalStateException, instead of
    // failing later on a row reference that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPropQucuo = null;
    target.mTvPropHuanti = null;
    target.mTvPropXuanti = null;
    target.mTvPropMianda = null;
    target.mTvPropYanshi = null;
    target.mTvPropShengming = null;
    target.mTvPropFuhuo = null;
    target.mIvPropQucuo = null;
    target.mLlQucuo = null;
    target.mIvPropHuanti = null;
    target.mLlHuanti = null;
    target.mIvPropXuanti = null;
    target.mLlXuanti = null;
    target.mIvPropMianda = null;
    target.mLlMianda = null;
    target.mIvPropYanchi = null;
    target.mLlYanchi = null;
    target.mIvPropShengming = null;
    target.mLlShengming = null;
    target.mIvPropFuhuo = null;
    target.mLlFuhuo = null;
    target.mLlRoot = null;

    // Clearing each listener also releases the anonymous listener, which captures target, so the
    // row no longer reaches the target through it.
    viewQucuo.setOnClickListener(null);
    viewQucuo = null;
    viewHuanti.setOnClickListener(null);
    viewHuanti = null;
    viewXuanti.setOnClickListener(null);
    viewXuanti = null;
    viewMianda.setOnClickListener(null);
    viewMianda = null;
    viewYanchi.setOnClickListener(null);
    viewYanchi = null;
    viewShengming.setOnClickListener(null);
    viewShengming = null;
    viewFuhuo.setOnClickListener(null);
    viewFuhuo = null;

    // Nulling target last is what the check at the top tests on a repeat call.
    this.target = null;
  }
}
