/*
 * Connects an EditInfoActivity_new instance to its inflated layout. The constructor looks up each
 * required view by id and casts it into the matching field of the target. For the six photo slots
 * and six profile rows, it also installs a debouncing click listener that forwards to
 * target.onClick. Those twelve clickable views are kept in private fields so unbind can detach
 * their listeners later. unbind must run once, on the main thread, after construction; it nulls
 * the target's view fields, clears the listeners and drops the target, so a second call throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.FlowLayout;
import com.quanenix.play.ui.view.MineItemView;
import com.quanenix.play.ui.view.PhotoAddItem;

/**
 * The type bound lets one binding serve EditInfoActivity_new and its subclasses, because every
 * field is assigned through a target typed T.
 */
public class EditInfoActivity_new_ViewBinding<T extends EditInfoActivity_new> implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its already-cleared marker.
   */
  protected T target;

  /**
   * These View fields hold each clickable view apart from the target's typed field, because unbind
   * nulls the target's fields first and still needs the views to remove their listeners.
   */
  private View photo6View;

  private View photo1View;

  private View photo2View;

  private View photo3View;

  private View photo4View;

  private View photo5View;

  private View editNicknameItemView;

  private View editSexItemView;

  private View editBirthItemView;

  private View editSignItemView;

  private View editHobbyItemView;

  private View editAreaItemView;

  /**
   * View lookup and listener setup touch the view hierarchy, so the constructor must be called on
   * the main thread.
   */
  @UiThread
  public EditInfoActivity_new_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable id: found untyped, cast into the target, stored here, then
    // given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another class, so a layout mismatch fails at bind time instead of leaving a
    // null field.
    target.mIvReturn = Utils.findRequiredViewAsType(source, R.id.iv_return, "field 'mIvReturn'", ImageView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    target.mActionTv = Utils.findRequiredViewAsType(source, R.id.action_tv, "field 'mActionTv'", TextView.class);
    // The description names both the field and onClick, so a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.photo_6, "field 'mPhoto6' and method 'onClick'");
    // castView checks the same view against PhotoAddItem; the untyped reference stays in
    // photo6View for listener removal.
    target.mPhoto6 = Utils.castView(view, R.id.photo_6, "field 'mPhoto6'", PhotoAddItem.class);
    photo6View = view;
    // All twelve listeners call the same target.onClick with the clicked view, so the activity
    // tells them apart by p0's id; the debouncing base class ignores further clicks on debounced
    // views until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Slot 6 is bound before slots 1 to 5; the order only decides which missing id is reported
    // first.
    view = Utils.findRequiredView(source, R.id.photo_1, "field 'mPhoto1' and method 'onClick'");
    target.mPhoto1 = Utils.castView(view, R.id.photo_1, "field 'mPhoto1'", PhotoAddItem.class);
    photo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_2, "field 'mPhoto2' and method 'onClick'");
    target.mPhoto2 = Utils.castView(view, R.id.photo_2, "field 'mPhoto2'", PhotoAddItem.class);
    photo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_3, "field 'mPhoto3' and method 'onClick'");
    target.mPhoto3 = Utils.castView(view, R.id.photo_3, "field 'mPhoto3'", PhotoAddItem.class);
    photo3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_4, "field 'mPhoto4' and method 'onClick'");
    target.mPhoto4 = Utils.castView(view, R.id.photo_4, "field 'mPhoto4'", PhotoAddItem.class);
    photo4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.photo_5, "field 'mPhoto5' and method 'onClick'");
    target.mPhoto5 = Utils.castView(view, R.id.photo_5, "field 'mPhoto5'", PhotoAddItem.class);
    photo5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The six profile rows are MineItemView instances and follow the same find, cast, store and
    // listen steps as the photo slots.
    view = Utils.findRequiredView(source, R.id.edit_nickname_item, "field 'mEditNicknameItem' and method 'onClick'");
    target.mEditNicknameItem = Utils.castView(view, R.id.edit_nickname_item, "field 'mEditNicknameItem'", MineItemView.class);
    editNicknameItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sex_item, "field 'mEditSexItem' and method 'onClick'");
    target.mEditSexItem = Utils.castView(view, R.id.edit_sex_item, "field 'mEditSexItem'", MineItemView.class);
    editSexItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_birth_item, "field 'mEditBirthItem' and method 'onClick'");
    target.mEditBirthItem = Utils.castView(view, R.id.edit_birth_item, "field 'mEditBirthItem'", MineItemView.class);
    editBirthItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_sign_item, "field 'mEditSignItem' and method 'onClick'");
    target.mEditSignItem = Utils.castView(view, R.id.edit_sign_item, "field 'mEditSignItem'", MineItemView.class);
    editSignItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_hobby_item, "field 'mEditHobbyItem' and method 'onClick'");
    target.mEditHobbyItem = Utils.castView(view, R.id.edit_hobby_item, "field 'mEditHobbyItem'", MineItemView.class);
    editHobbyItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_area_item, "field 'mEditAreaItem' and method 'onClick'");
    target.mEditAreaItem = Utils.castView(view, R.id.edit_area_item, "field 'mEditAreaItem'", MineItemView.class);
    editAreaItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mFlHobbyTag and mScrollView get no listener, so this class keeps no private field for them.
    target.mFlHobbyTag = Utils.findRequiredViewAsType(source, R.id.fl_hobby_tag, "field 'mFlHobbyTag'", FlowLayout.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_View, "field 'mScrollView'", ScrollView.class);
  }

  /**
   * A subclass overriding unbind must call this one so that the target's fields and these
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on the view fields that
    // the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block the activity object no longer references any of its bound views.
    target.mIvReturn = null;
    target.mTitleTv = null;
    target.mActionTv = null;
    target.mPhoto6 = null;
    target.mPhoto1 = null;
    target.mPhoto2 = null;
    target.mPhoto3 = null;
    target.mPhoto4 = null;
    target.mPhoto5 = null;
    target.mEditNicknameItem = null;
    target.mEditSexItem = null;
    target.mEditBirthItem = null;
    target.mEditSignItem = null;
    target.mEditHobbyItem = null;
    target.mEditAreaItem = null;
    target.mFlHobbyTag = null;
    target.mScrollView = null;

    // Every anonymous listener captures target, so removing them breaks the chain from each view
    // back to the activity.
    photo6View.setOnClickListener(null);
    photo6View = null;
    photo1View.setOnClickListener(null);
    photo1View = null;
    photo2View.setOnClickListener(null);
    photo2View = null;
    photo3View.setOnClickListener(null);
    photo3View = null;
    photo4View.setOnClickListener(null);
    photo4View = null;
    photo5View.setOnClickListener(null);
    photo5View = null;
    editNicknameItemView.setOnClickListener(null);
    editNicknameItemView = null;
    editSexItemView.setOnClickListener(null);
    editSexItemView = null;
    editBirthItemView.setOnClickListener(null);
    editBirthItemView = null;
    editSignItemView.setOnClickListener(null);
    editSignItemView = null;
    editHobbyItemView.setOnClickListener(null);
    editHobbyItemView = null;
    editAreaItemView.setOnClickListener(null);
    editAreaItemView = null;

    // Nulling target last marks the binding as used, which the check at the top enforces.
    this.target = null;
  }
}
