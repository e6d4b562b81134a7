/*
 * Wires the views of a GuessDrawFragment layout into the fragment's fields and routes their
 * clicks, following the ButterKnife Unbinder contract. The constructor looks up each view by
 * resource id in the source hierarchy, checks its type, and stores it on the target. For the 37
 * clickable views it also attaches a debouncing listener that forwards to target.onViewClicked
 * with the tapped view. Those clickable views are kept in private fields so unbind can later
 * detach their listeners. unbind works once per binder: it nulls every target field, removes every
 * listener and drops the target reference, and a second call throws.
 */
package com.quanenix.play.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.DrawingBoard;
import com.quanenix.play.ui.view.SquareRelativeLayout;
import com.quanenix.play.ui.view.StrokeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type parameter lets one binder serve GuessDrawFragment or any subclass, while writing only
 * fields declared on GuessDrawFragment; those fields must be at least package-visible, since this
 * class assigns them directly from the same package.
 */
public class GuessDrawFragment_ViewBinding<T extends GuessDrawFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker;
   * it cannot be final because unbind resets it.
   */
  protected T target;

  /**
   * Each viewIv field holds the same View object that was assigned into the matching target field,
   * kept here only so unbind can clear its click listener after the target's own fields have been
   * nulled.
   */
  private View viewIvColor1;

  private View viewIvColor2;

  private View viewIvColor3;

  private View viewIvColor4;

  private View viewIvColor5;

  private View viewIvColor6;

  private View viewIvColor7;

  private View viewIvColor8;

  private View viewIvColor9;

  private View viewIvColor10;

  private View viewIvColor11;

  private View viewIvColor12;

  private View viewIvColor13;

  private View viewIvColor14;

  /**
   * Lock views 14, 15 and 16 are bound and listened to separately from the colors of the same
   * number, so onViewClicked receives the lock view itself when one is tapped and must tell the
   * two apart from v alone.
   */
  private View viewIvLock14;

  private View viewIvColor15;

  private View viewIvLock15;

  private View viewIvColor16;

  private View viewIvLock16;

  private View viewIvEraserSmall;

  private View viewIvEraserBig;

  private View viewIvEraserClear;

  private View viewIvBrush1;

  private View viewIvBrush2;

  private View viewIvBrush3;

  private View viewIvBrush4;

  private View viewIvBrush5;

  private View viewIvPaint;

  private View viewIvColor;

  private View viewIvEraser;

  private View viewIvBoard;

  private View viewIvCard;

  private View viewIvReturn;

  private View viewIvShare;

  private View viewIvSave;

  private View viewIvEgg;

  private View viewIvSugar;

  /**
   * Must run on the main thread, as marked, since it calls setOnClickListener on live views. If
   * any required id is missing or its view has the wrong type, Utils throws and construction stops
   * part way, leaving the fields and listeners already set in place and no binder to unbind them.
   */
  @UiThread
  public GuessDrawFragment_ViewBinding(final T target, View source) {
    // Stored before any lookup so unbind can find it; the listeners below capture the final
    // parameter instead, which is why unbind must detach them rather than rely on clearing this
    // field.
    this.target = target;

    // One scratch variable reused for every clickable lookup; each view is copied into its own
    // field before the next lookup overwrites the variable.
    View view;
    // The description string only feeds the error message when the id is absent, naming both the
    // field and the click method that needed the view.
    view = Utils.findRequiredView(source, R.id.iv_color_1, "field 'mIvColor1' and method 'onViewClicked'");
    // castView checks the found view against ImageView before assigning it; a layout that declares
    // an unrelated widget type under this id fails here with the field description in the message.
    target.mIvColor1 = Utils.castView(view, R.id.iv_color_1, "field 'mIvColor1'", ImageView.class);
    // Kept for unbind, which reads this field to remove the listener set on the next line.
    viewIvColor1 = view;
    // DebouncingOnClickListener ignores further clicks on any debouncing listener until a
    // re-enable task it posts to the main thread has run, so a quick double tap or two buttons
    // pressed together reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same handler and passes the clicked view,
        // so the fragment decides what to do from v; adding a clickable view means repeating this
        // block and adding matching clear steps in unbind.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_2, "field 'mIvColor2' and method 'onViewClicked'");
    target.mIvColor2 = Utils.castView(view, R.id.iv_color_2, "field 'mIvColor2'", ImageView.class);
    viewIvColor2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_3, "field 'mIvColor3' and method 'onViewClicked'");
    target.mIvColor3 = Utils.castView(view, R.id.iv_color_3, "field 'mIvColor3'", ImageView.class);
    viewIvColor3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_4, "field 'mIvColor4' and method 'onViewClicked'");
    target.mIvColor4 = Utils.castView(view, R.id.iv_color_4, "field 'mIvColor4'", ImageView.class);
    viewIvColor4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_5, "field 'mIvColor5' and method 'onViewClicked'");
    target.mIvColor5 = Utils.castView(view, R.id.iv_color_5, "field 'mIvColor5'", ImageView.class);
    viewIvColor5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_6, "field 'mIvColor6' and method 'onViewClicked'");
    target.mIvColor6 = Utils.castView(view, R.id.iv_color_6, "field 'mIvColor6'", ImageView.class);
    viewIvColor6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_7, "field 'mIvColor7' and method 'onViewClicked'");
    target.mIvColor7 = Utils.castView(view, R.id.iv_color_7, "field 'mIvColor7'", ImageView.class);
    viewIvColor7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_8, "field 'mIvColor8' and method 'onViewClicked'");
    target.mIvColor8 = Utils.castView(view, R.id.iv_color_8, "field 'mIvColor8'", ImageView.class);
    viewIvColor8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_9, "field 'mIvColor9' and method 'onViewClicked'");
    target.mIvColor9 = Utils.castView(view, R.id.iv_color_9, "field 'mIvColor9'", ImageView.class);
    viewIvColor9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_10, "field 'mIvColor10' and method 'onViewClicked'");
    target.mIvColor10 = Utils.castView(view, R.id.iv_color_10, "field 'mIvColor10'", ImageView.class);
    viewIvColor10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_11, "field 'mIvColor11' and method 'onViewClicked'");
    target.mIvColor11 = Utils.castView(view, R.id.iv_color_11, "field 'mIvColor11'", ImageView.class);
    viewIvColor11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_12, "field 'mIvColor12' and method 'onViewClicked'");
    target.mIvColor12 = Utils.castView(view, R.id.iv_color_12, "field 'mIvColor12'", ImageView.class);
    viewIvColor12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_13, "field 'mIvColor13' and method 'onViewClicked'");
    target.mIvColor13 = Utils.castView(view, R.id.iv_color_13, "field 'mIvColor13'", ImageView.class);
    viewIvColor13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_14, "field 'mIvColor14' and method 'onViewClicked'");
    target.mIvColor14 = Utils.castView(view, R.id.iv_color_14, "field 'mIvColor14'", ImageView.class);
    viewIvColor14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound right after color 14; the order of the blocks only decides which missing or mistyped
    // id is reported first.
    view = Utils.findRequiredView(source, R.id.iv_lock_14, "field 'mIvLock14' and method 'onViewClicked'");
    target.mIvLock14 = Utils.castView(view, R.id.iv_lock_14, "field 'mIvLock14'", ImageView.class);
    viewIvLock14 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_15, "field 'mIvColor15' and method 'onViewClicked'");
    target.mIvColor15 = Utils.castView(view, R.id.iv_color_15, "field 'mIvColor15'", ImageView.class);
    viewIvColor15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock_15, "field 'mIvLock15' and method 'onViewClicked'");
    target.mIvLock15 = Utils.castView(view, R.id.iv_lock_15, "field 'mIvLock15'", ImageView.class);
    viewIvLock15 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_color_16, "field 'mIvColor16' and method 'onViewClicked'");
    target.mIvColor16 = Utils.castView(view, R.id.iv_color_16, "field 'mIvColor16'", ImageView.class);
    viewIvColor16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lock_16, "field 'mIvLock16' and method 'onViewClicked'");
    target.mIvLock16 = Utils.castView(view, R.id.iv_lock_16, "field 'mIvLock16'", ImageView.class);
    viewIvLock16 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three eraser options each get their own listener; their container mLayoutEraser, looked
    // up right after them, gets none, so taps on the container itself are not routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_eraser_small, "field 'mIvEraserSmall' and method 'onViewClicked'");
    target.mIvEraserSmall = Utils.castView(view, R.id.iv_eraser_small, "field 'mIvEraserSmall'", ImageView.class);
    viewIvEraserSmall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eraser_big, "field 'mIvEraserBig' and method 'onViewClicked'");
    target.mIvEraserBig = Utils.castView(view, R.id.iv_eraser_big, "field 'mIvEraserBig'", ImageView.class);
    viewIvEraserBig = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eraser_clear, "field 'mIvEraserClear' and method 'onViewClicked'");
    target.mIvEraserClear = Utils.castView(view, R.id.iv_eraser_clear, "field 'mIvEraserClear'", ImageView.class);
    viewIvEraserClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the type check in one call; no listener or
    // private copy is needed because unbind only has to null the target field.
    target.mLayoutEraser = Utils.findRequiredViewAsType(source, R.id.layout_eraser, "field 'mLayoutEraser'", LinearLayout.class);
    // The five brush options follow the eraser pattern: a listener on each option, none on the
    // mLayoutBrush container bound after them.
    view = Utils.findRequiredView(source, R.id.iv_brush_1, "field 'mIvBrush1' and method 'onViewClicked'");
    target.mIvBrush1 = Utils.castView(view, R.id.iv_brush_1, "field 'mIvBrush1'", ImageView.class);
    viewIvBrush1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brush_2, "field 'mIvBrush2' and method 'onViewClicked'");
    target.mIvBrush2 = Utils.castView(view, R.id.iv_brush_2, "field 'mIvBrush2'", ImageView.class);
    viewIvBrush2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brush_3, "field 'mIvBrush3' and method 'onViewClicked'");
    target.mIvBrush3 = Utils.castView(view, R.id.iv_brush_3, "field 'mIvBrush3'", ImageView.class);
    viewIvBrush3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brush_4, "field 'mIvBrush4' and method 'onViewClicked'");
    target.mIvBrush4 = Utils.castView(view, R.id.iv_brush_4, "field 'mIvBrush4'", ImageView.class);
    viewIvBrush4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_brush_5, "field 'mIvBrush5' and method 'onViewClicked'");
    target.mIvBrush5 = Utils.castView(view, R.id.iv_brush_5, "field 'mIvBrush5'", ImageView.class);
    viewIvBrush5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLayoutBrush = Utils.findRequiredViewAsType(source, R.id.layout_brush, "field 'mLayoutBrush'", LinearLayout.class);
    // Typed as the support library RecyclerView, so the layout must declare that class or a
    // subclass under rv_board for the check to pass.
    target.mRvBoard = Utils.findRequiredViewAsType(source, R.id.rv_board, "field 'mRvBoard'", RecyclerView.class);
    // The type check accepts SquareRelativeLayout or a subclass; a plain RelativeLayout under
    // draw_main_layout would fail here.
    target.mDrawMainLayout = Utils.findRequiredViewAsType(source, R.id.draw_main_layout, "field 'mDrawMainLayout'", SquareRelativeLayout.class);
    // The paint, color, eraser, board, card and return buttons follow, each handled like the color
    // options through the shared onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_paint, "field 'mIvPaint' and method 'onViewClicked'");
    target.mIvPaint = Utils.castView(view, R.id.iv_paint, "field 'mIvPaint'", ImageView.class);
    viewIvPaint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Text view bound without a listener, between the paint and color buttons in binding order.
    target.mTvPaintSize = Utils.findRequiredViewAsType(source, R.id.tv_paint_size, "field 'mTvPaintSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_color, "field 'mIvColor' and method 'onViewClicked'");
    target.mIvColor = Utils.castView(view, R.id.iv_color, "field 'mIvColor'", ImageView.class);
    viewIvColor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_eraser, "field 'mIvEraser' and method 'onViewClicked'");
    target.mIvEraser = Utils.castView(view, R.id.iv_eraser, "field 'mIvEraser'", ImageView.class);
    viewIvEraser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_board, "field 'mIvBoard' and method 'onViewClicked'");
    target.mIvBoard = Utils.castView(view, R.id.iv_board, "field 'mIvBoard'", ImageView.class);
    viewIvBoard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card, "field 'mIvCard' and method 'onViewClicked'");
    target.mIvCard = Utils.castView(view, R.id.iv_card, "field 'mIvCard'", ImageView.class);
    viewIvCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_return, "field 'mIvReturn' and method 'onViewClicked'");
    target.mIvReturn = Utils.castView(view, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Draw panel container, bound without a listener; the share, save, egg and sugar buttons after
    // it are clickable.
    target.mLayoutDrawPanel = Utils.findRequiredViewAsType(source, R.id.layout_draw_panel, "field 'mLayoutDrawPanel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
    target.mIvShare = Utils.castView(view, R.id.iv_share, "field 'mIvShare'", ImageView.class);
    viewIvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_save, "field 'mIvSave' and method 'onViewClicked'");
    target.mIvSave = Utils.castView(view, R.id.iv_save, "field 'mIvSave'", ImageView.class);
    viewIvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_egg, "field 'mIvEgg' and method 'onViewClicked'");
    target.mIvEgg = Utils.castView(view, R.id.iv_egg, "field 'mIvEgg'", ImageView.class);
    viewIvEgg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Last clickable view; once this block finishes, all 37 private view fields are set and hold
    // live listeners.
    view = Utils.findRequiredView(source, R.id.iv_sugar, "field 'mIvSugar' and method 'onViewClicked'");
    target.mIvSugar = Utils.castView(view, R.id.iv_sugar, "field 'mIvSugar'", ImageView.class);
    viewIvSugar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining lookups bind containers and display views only, so none of them gets a private
    // copy or a listener.
    target.mLayoutGuessPanel = Utils.findRequiredViewAsType(source, R.id.layout_guess_panel, "field 'mLayoutGuessPanel'", RelativeLayout.class);
    // The drawing surface is bound as DrawingBoard; nothing here configures it beyond assigning
    // the field.
    target.mDrawBoard = Utils.findRequiredViewAsType(source, R.id.draw_board, "field 'mDrawBoard'", DrawingBoard.class);
    // Uses the support library GridLayout imported above, not android.widget.GridLayout, so the
    // layout's color panel must be that class.
    target.mLayoutColorPanel = Utils.findRequiredViewAsType(source, R.id.layout_color_panel, "field 'mLayoutColorPanel'", GridLayout.class);
    // CircleImageView comes from the hdodenhof library; only this type check and the one for
    // mIvColorIcon tie the binder to it.
    target.mIvHeaderXuanci = Utils.findRequiredViewAsType(source, R.id.iv_header_xuanci, "field 'mIvHeaderXuanci'", CircleImageView.class);
    target.mTvNameXuanci = Utils.findRequiredViewAsType(source, R.id.tv_name_xuanci, "field 'mTvNameXuanci'", TextView.class);
    target.mLayoutXuanci = Utils.findRequiredViewAsType(source, R.id.layout_xuanci, "field 'mLayoutXuanci'", LinearLayout.class);
    target.mIvColorIcon = Utils.findRequiredViewAsType(source, R.id.iv_color_icon, "field 'mIvColorIcon'", CircleImageView.class);
    // Last lookup; when it returns, every target field this binder manages is non-null and every
    // listener is attached.
    target.mTvLockCard = Utils.findRequiredViewAsType(source, R.id.tv_lock_card, "field 'mTvLockCard'", StrokeTextView.class);
  }

  /**
   * Subclasses overriding unbind must call this version, as CallSuper marks, or the fragment keeps
   * its views and listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and all the writes below use one read of the field.
    T target = this.target;
    // A second call fails here before touching anything, because the first call set this.target to
    // null at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields first lets a fragment that outlives its view stop holding the
    // view tree; no step here checks whether a field is already null.
    target.mIvColor1 = null;
    target.mIvColor2 = null;
    target.mIvColor3 = null;
    target.mIvColor4 = null;
    target.mIvColor5 = null;
    target.mIvColor6 = null;
    target.mIvColor7 = null;
    target.mIvColor8 = null;
    target.mIvColor9 = null;
    target.mIvColor10 = null;
    target.mIvColor11 = null;
    target.mIvColor12 = null;
    target.mIvColor13 = null;
    target.mIvColor14 = null;
    target.mIvLock14 = null;
    target.mIvColor15 = null;
    target.mIvLock15 = null;
    target.mIvColor16 = null;
    target.mIvLock16 = null;
    target.mIvEraserSmall = null;
    target.mIvEraserBig = null;
    target.mIvEraserClear = null;
    // Containers and other non-clickable fields are cleared in the same pass as the clickable
    // ones; they have no private copy to reset below.
    target.mLayoutEraser = null;
    target.mIvBrush1 = null;
    target.mIvBrush2 = null;
    target.mIvBrush3 = null;
    target.mIvBrush4 = null;
    target.mIvBrush5 = null;
    target.mLayoutBrush = null;
    target.mRvBoard = null;
    target.mDrawMainLayout = null;
    target.mIvPaint = null;
    target.mTvPaintSize = null;
    target.mIvColor = null;
    target.mIvEraser = null;
    target.mIvBoard = null;
    target.mIvCard = null;
    target.mIvReturn = null;
    target.mLayoutDrawPanel = null;
    target.mIvShare = null;
    target.mIvSave = null;
    target.mIvEgg = null;
    target.mIvSugar = null;
    target.mLayoutGuessPanel = null;
    target.mDrawBoard = null;
    target.mLayoutColorPanel = null;
    target.mIvHeaderXuanci = null;
    target.mTvNameXuanci = null;
    target.mLayoutXuanci = null;
    target.mIvColorIcon = null;
    target.mTvLockCard = null;

    // Each listener captured the constructor's target, so leaving it on the view would keep the
    // fragment reachable from the view; setting null drops that reference before the private copy
    // is released.
    viewIvColor1.setOnClickListener(null);
    viewIvColor1 = null;
    viewIvColor2.setOnClickListener(null);
    viewIvColor2 = null;
    viewIvColor3.setOnClickListener(null);
    viewIvColor3 = null;
    viewIvColor4.setOnClickListener(null);
    viewIvColor4 = null;
    viewIvColor5.setOnClickListener(null);
    viewIvColor5 = null;
    viewIvColor6.setOnClickListener(null);
    viewIvColor6 = null;
    viewIvColor7.setOnClickListener(null);
    viewIvColor7 = null;
    viewIvColor8.setOnClickListener(null);
    viewIvColor8 = null;
    viewIvColor9.setOnClickListener(null);
    viewIvColor9 = null;
    viewIvColor10.setOnClickListener(null);
    viewIvColor10 = null;
    viewIvColor11.setOnClickListener(null);
    viewIvColor11 = null;
    viewIvColor12.setOnClickListener(null);
    viewIvColor12 = null;
    viewIvColor13.setOnClickListener(null);
    viewIvColor13 = null;
    viewIvColor14.setOnClickListener(null);
    viewIvColor14 = null;
    // Lock views are detached like colors; each private field is non-null here because the
    // constructor either set all 37 or threw before a binder existed.
    viewIvLock14.setOnClickListener(null);
    viewIvLock14 = null;
    viewIvColor15.setOnClickListener(null);
    viewIvColor15 = null;
    viewIvLock15.setOnClickListener(null);
    viewIvLock15 = null;
    viewIvColor16.setOnClickListener(null);
    viewIvColor16 = null;
    viewIvLock16.setOnClickListener(null);
    viewIvLock16 = null;
    viewIvEraserSmall.setOnClickListener(null);
    viewIvEraserSmall = null;
    viewIvEraserBig.setOnClickListener(null);
    viewIvEraserBig = null;
    viewIvEraserClear.setOnClickListener(null);
    viewIvEraserClear = null;
    viewIvBrush1.setOnClickListener(null);
    viewIvBrush1 = null;
    viewIvBrush2.setOnClickListener(null);
    viewIvBrush2 = null;
    viewIvBrush3.setOnClickListener(null);
    viewIvBrush3 = null;
    viewIvBrush4.setOnClickListener(null);
    viewIvBrush4 = null;
    viewIvBrush5.setOnClickListener(null);
    viewIvBrush5 = null;
    viewIvPaint.setOnClickListener(null);
    viewIvPaint = null;
    viewIvColor.setOnClickListener(null);
    viewIvColor = null;
    viewIvEraser.setOnClickListener(null);
    viewIvEraser = null;
    viewIvBoard.setOnClickListener(null);
    viewIvBoard = null;
    viewIvCard.setOnClickListener(null);
    viewIvCard = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
    viewIvShare.setOnClickListener(null);
    viewIvShare = null;
    viewIvSave.setOnClickListener(null);
    viewIvSave = null;
    viewIvEgg.setOnClickListener(null);
    viewIvEgg = null;
    // Last listener removed; after this no view bound by the constructor refers back to the
    // fragment through this binder.
    viewIvSugar.setOnClickListener(null);
    viewIvSugar = null;

    // Set last, so the binder counts as cleared only after every field and listener above has been
    // reset, and a later unbind throws at the check above.
    this.target = null;
  }
}
