/*
 * Connects LoginActivity's layout views to its fields and routes clicks to its onClick method. The
 * constructor finds each required view in source, casts it to the field's type and stores it on
 * the target. For the four clickable views it also keeps a private reference and attaches a
 * debouncing listener that calls target.onClick. unbind reverses all of this, and a second call
 * throws IllegalStateException.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Held until unbind. A null value marks that the bindings are already cleared.
   */
  protected T target;

  /**
   * These four references exist only so that unbind can remove the click listeners it attached.
   */
  private View viewLoginWechatBtn;

  private View viewLoginQqBtn;

  private View viewTvPhoneLogin;

  private View viewIvPrivate;


  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source. The description string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.login_wechat_btn, "field 'loginWechatBtn' and method 'onClick'");
    target.loginWechatBtn = Utils.castView(view, R.id.login_wechat_btn, "field 'loginWechatBtn'", Button.class);
    viewLoginWechatBtn = view;
    // A DebouncingOnClickListener suppresses repeated clicks that arrive in quick succession
    // before passing the view to the activity's switch on view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_qq_btn, "field 'loginQqBtn' and method 'onClick'");
    target.loginQqBtn = Utils.castView(view, R.id.login_qq_btn, "field 'loginQqBtn'", Button.class);
    viewLoginQqBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_login, "field 'tvPhoneLogin' and method 'onClick'");
    target.tvPhoneLogin = Utils.castView(view, R.id.tv_phone_login, "field 'tvPhoneLogin'", TextView.class);
    viewTvPhoneLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Views without a click handler are found and cast in one call and get no listener.
    target.mTvProlicy = Utils.findRequiredViewAsType(source, R.id.tv_prolicy, "field 'mTvProlicy'", TextView.class);
    target.mIvBootlogo = Utils.findRequiredViewAsType(source, R.id.iv_bootlogo, "field 'mIvBootlogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_private, "field 'mIvPrivate' and method 'onClick'");
    target.mIvPrivate = Utils.castView(view, R.id.iv_private, "field 'mIvPrivate'", ImageView.class);
    viewIvPrivate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loginWechatBtn = null;
    target.loginQqBtn = null;
    target.tvPhoneLogin = null;
    target.mTvProlicy = null;
    target.mIvBootlogo = null;
    target.mIvPrivate = null;

    // Removing each listener drops the view's reference to the target activity.
    viewLoginWechatBtn.setOnClickListener(null);
    viewLoginWechatBtn = null;
    viewLoginQqBtn.setOnClickListener(null);
    viewLoginQqBtn = null;
    viewTvPhoneLogin.setOnClickListener(null);
    viewTvPhoneLogin = null;
    viewIvPrivate.setOnClickListener(null);
    viewIvPrivate = null;

    this.target = null;
  }
}
