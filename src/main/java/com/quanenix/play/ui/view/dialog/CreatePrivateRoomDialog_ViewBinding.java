/*
 * Connects a CreatePrivateRoomDialog to its layout. It assigns the back icon, game name text, the
 * two room lists and the cancel and create buttons from source. Clicks on back, cancel and create
 * go to onViewClicked. The three clickable views are also kept in this object so unbind can detach
 * their listeners. unbind nulls the dialog's fields and its own, and a second call throws.
 */
package com.quanenix.play.ui.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;

public class CreatePrivateRoomDialog_ViewBinding<T extends CreatePrivateRoomDialog> implements Unbinder {
  /**
   * Becomes null after unbind; the null check there depends on it.
   */
  protected T target;

  private View backView;

  private View cancleView;

  private View createView;

  /**
   * Main thread only. Each required lookup throws IllegalStateException naming the quoted field
   * when the id is absent or the view has another class, so renamed or retyped layout views fail
   * as soon as the dialog binds.
   */
  @UiThread
  public CreatePrivateRoomDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'mBtnBack' and method 'onViewClicked'");
    target.mBtnBack = Utils.castView(view, R.id.btn_back, "field 'mBtnBack'", ImageView.class);
    backView = view;
    // All three listeners forward to the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
    target.mRvRoomType = Utils.findRequiredViewAsType(source, R.id.rv_room_type, "field 'mRvRoomType'", RecyclerView.class);
    target.mRvRoomChoose = Utils.findRequiredViewAsType(source, R.id.rv_room_choose, "field 'mRvRoomChoose'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_cancle, "field 'mBtnCancle' and method 'onViewClicked'");
    target.mBtnCancle = Utils.castView(view, R.id.btn_cancle, "field 'mBtnCancle'", Button.class);
    cancleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_create, "field 'mBtnCreate' and method 'onViewClicked'");
    target.mBtnCreate = Utils.castView(view, R.id.btn_create, "field 'mBtnCreate'", Button.class);
    createView = view;
    // Debounced like the others, so a quick double tap on create posts its event once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Overrides must call through to this.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBtnBack = null;
    target.mTvGameName = null;
    target.mRvRoomType = null;
    target.mRvRoomChoose = null;
    target.mBtnCancle = null;
    target.mBtnCreate = null;

    // Removing each listener drops that view's captured reference to the dialog.
    backView.setOnClickListener(null);
    backView = null;
    cancleView.setOnClickListener(null);
    cancleView = null;
    createView.setOnClickListener(null);
    createView = null;

    this.target = null;
  }
}
