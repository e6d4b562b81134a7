/*
 * Connects MineActivity's annotated fields and its onClick handler to the views under a given root
 * view, and undoes that link in unbind. The constructor looks up each id, casts it to the field's
 * type and stores it on the target. For each clickable row it also attaches a listener that
 * forwards to target.onClick, and keeps its own reference to that view. unbind clears the target's
 * fields, detaches those listeners and drops the target; a second call then throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.MineItemView;
import com.quanenix.play.ui.view.WidgetHeadView;

public class MineActivity_ViewBinding<T extends MineActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value here is how unbind
   * detects a repeated call.
   */
  protected T target;

  /**
   * Each of these view fields holds a clickable view only so that unbind can remove its listener,
   * including the two rows that have no field on the activity.
   */
  private View viewSetItem;

  private View viewInviteItem;

  private View viewAppCommentItem;

  private View viewEditInfo;

  private View viewSuggestionItem;

  private View viewCreditItem;

  private View viewQqgroupItem;

  private View viewWchatmpItem;

  private View viewFriendAddItem;

  private View viewRecordItem;

  private View viewBagItem;

  /**
   * Must run on the main thread, as the annotation marks, because it reads views and sets
   * listeners on them.
   */
  @UiThread
  public MineActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException quoting the given text when the id is
    // missing from source, so a layout lacking any of these ids fails here instead of leaving a
    // null field.
    target.mineHeaderIv = Utils.findRequiredViewAsType(source, R.id.mine_header_iv, "field 'mineHeaderIv'", WidgetHeadView.class);
    target.mineNameTv = Utils.findRequiredViewAsType(source, R.id.mine_name_tv, "field 'mineNameTv'", TextView.class);
    target.mineLvTv = Utils.findRequiredViewAsType(source, R.id.mine_lv_tv, "field 'mineLvTv'", TextView.class);
    target.mineIdTv = Utils.findRequiredViewAsType(source, R.id.mine_id_tv, "field 'mineIdTv'", TextView.class);
    // Reused for each clickable view: the view is found once, cast for its field, remembered for
    // unbind, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.mine_set_item, "field 'mineSetItem' and method 'onClick'");
    target.mineSetItem = Utils.castView(view, R.id.mine_set_item, "field 'mineSetItem'", MineItemView.class);
    viewSetItem = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invite_item, "field 'mineInviteItem' and method 'onClick'");
    target.mineInviteItem = Utils.castView(view, R.id.mine_invite_item, "field 'mineInviteItem'", MineItemView.class);
    viewInviteItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_appComment_item, "field 'mineAppCommentItem' and method 'onClick'");
    target.mineAppCommentItem = Utils.castView(view, R.id.mine_appComment_item, "field 'mineAppCommentItem'", MineItemView.class);
    viewAppCommentItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This target is a RelativeLayout rather than a MineItemView, so only the cast type differs;
    // the wiring is the same.
    view = Utils.findRequiredView(source, R.id.rl_edit_info, "field 'mRlEditInfo' and method 'onClick'");
    target.mRlEditInfo = Utils.castView(view, R.id.rl_edit_info, "field 'mRlEditInfo'", RelativeLayout.class);
    viewEditInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_suggestion_item, "field 'mMineSugItem' and method 'onClick'");
    target.mMineSugItem = Utils.castView(view, R.id.mine_suggestion_item, "field 'mMineSugItem'", MineItemView.class);
    viewSuggestionItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_credit_item, "field 'mMineCreditItem' and method 'onClick'");
    target.mMineCreditItem = Utils.castView(view, R.id.mine_credit_item, "field 'mMineCreditItem'", MineItemView.class);
    viewCreditItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The star images get no listener, so a plain typed lookup is enough.
    target.mStarOne = Utils.findRequiredViewAsType(source, R.id.star_one, "field 'mStarOne'", ImageView.class);
    target.mStarTwo = Utils.findRequiredViewAsType(source, R.id.star_two, "field 'mStarTwo'", ImageView.class);
    target.mStarThree = Utils.findRequiredViewAsType(source, R.id.star_three, "field 'mStarThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.mine_qqgroup_item, "field 'mMineQqgroupItem' and method 'onClick'");
    target.mMineQqgroupItem = Utils.castView(view, R.id.mine_qqgroup_item, "field 'mMineQqgroupItem'", MineItemView.class);
    viewQqgroupItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_wchatmp_item, "field 'mMineWchatmpItem' and method 'onClick'");
    target.mMineWchatmpItem = Utils.castView(view, R.id.mine_wchatmp_item, "field 'mMineWchatmpItem'", MineItemView.class);
    viewWchatmpItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_friend_add_item, "field 'mMineFriendAddItem' and method 'onClick'");
    target.mMineFriendAddItem = Utils.castView(view, R.id.mine_friend_add_item, "field 'mMineFriendAddItem'", MineItemView.class);
    viewFriendAddItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two rows exist only as click targets; the description names just the method, because
    // no activity field receives them.
    view = Utils.findRequiredView(source, R.id.mine_record_item, "method 'onClick'");
    viewRecordItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bag_item, "method 'onClick'");
    viewBagItem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * CallSuper requires any subclass override of unbind to call this one, so the fields and
   * listeners are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from holding the views after unbind; any later use of
    // them in the activity will see null.
    target.mineHeaderIv = null;
    target.mineNameTv = null;
    target.mineLvTv = null;
    target.mineIdTv = null;
    target.mineSetItem = null;
    target.mineInviteItem = null;
    target.mineAppCommentItem = null;
    target.mRlEditInfo = null;
    target.mMineSugItem = null;
    target.mMineCreditItem = null;
    target.mStarOne = null;
    target.mStarTwo = null;
    target.mStarThree = null;
    target.mMineQqgroupItem = null;
    target.mMineWchatmpItem = null;
    target.mMineFriendAddItem = null;

    // Removing each listener cuts the path from the view back to the target through the anonymous
    // listener; the binding's own reference is dropped right after.
    viewSetItem.setOnClickListener(null);
    viewSetItem = null;
    viewInviteItem.setOnClickListener(null);
    viewInviteItem = null;
    viewAppCommentItem.setOnClickListener(null);
    viewAppCommentItem = null;
    viewEditInfo.setOnClickListener(null);
    viewEditInfo = null;
    viewSuggestionItem.setOnClickListener(null);
    viewSuggestionItem = null;
    viewCreditItem.setOnClickListener(null);
    viewCreditItem = null;
    viewQqgroupItem.setOnClickListener(null);
    viewQqgroupItem = null;
    viewWchatmpItem.setOnClickListener(null);
    viewWchatmpItem = null;
    viewFriendAddItem.setOnClickListener(null);
    viewFriendAddItem = null;
    viewRecordItem.setOnClickListener(null);
    viewRecordItem = null;
    viewBagItem.setOnClickListener(null);
    viewBagItem = null;

    // Cleared last, so target stays set if anything above fails partway.
    this.target = null;
  }
}
