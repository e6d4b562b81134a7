/*
 * Connects each view field of UserInfoActivity to its view in a source view and sends clicks on
 * five of them to the activity's onClick. The constructor looks up every id;
 * Utils.findRequiredView throws when an id is missing, and its description text names the field in
 * the error. Views that take clicks are kept in fields, so unbind can later remove their
 * listeners. unbind must run at most once, after the constructor: it nulls every activity field
 * and listener, and a second call throws.
 */
package com.quanenix.play.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quanenix.play.R;
import com.quanenix.play.ui.view.FlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  protected T target;

  /**
   * Each of these five holds a clickable view so that unbind can detach its listener.
   */
  private View returnBackView;

  private View deleteMenuView;

  private View addFriendView;

  private View honorView;

  private View followerView;

  /**
   * Views are looked up and assigned in order; if any id is missing, an exception stops binding at
   * that point.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.return_back_iv, "field 'returnBackIv' and method 'onClick'");
    target.returnBackIv = Utils.castView(view, R.id.return_back_iv, "field 'returnBackIv'", ImageView.class);
    returnBackView = view;
    // The debouncing listener drops a click that comes right after another one, then forwards the
    // view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_menu_iv, "field 'deleteMenuIv' and method 'onClick'");
    target.deleteMenuIv = Utils.castView(view, R.id.delete_menu_iv, "field 'deleteMenuIv'", ImageView.class);
    deleteMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_addfriend_tv, "field 'userinfoAddfriendTv' and method 'onClick'");
    target.userinfoAddfriendTv = Utils.castView(view, R.id.userinfo_addfriend_tv, "field 'userinfoAddfriendTv'", TextView.class);
    addFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are looked up and cast in a single call.
    target.userinfoNicknameTv = Utils.findRequiredViewAsType(source, R.id.userinfo_nickname_tv, "field 'userinfoNicknameTv'", TextView.class);
    target.userinfoLvIdTv = Utils.findRequiredViewAsType(source, R.id.userinfo_lv_id_tv, "field 'userinfoLvIdTv'", TextView.class);
    target.userinfoSignTv = Utils.findRequiredViewAsType(source, R.id.userinfo_sign_tv, "field 'userinfoSignTv'", TextView.class);
    target.mTvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'mTvHobby'", TextView.class);
    target.mFlowTag = Utils.findRequiredViewAsType(source, R.id.flow_tag, "field 'mFlowTag'", FlowLayout.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.convenientBanner, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.mRlHobby = Utils.findRequiredViewAsType(source, R.id.rl_hobby, "field 'mRlHobby'", RelativeLayout.class);
    target.mStarOne = Utils.findRequiredViewAsType(source, R.id.star_one, "field 'mStarOne'", ImageView.class);
    target.mStarTwo = Utils.findRequiredViewAsType(source, R.id.star_two, "field 'mStarTwo'", ImageView.class);
    target.mStarThree = Utils.findRequiredViewAsType(source, R.id.star_three, "field 'mStarThree'", ImageView.class);
    target.mTvFen = Utils.findRequiredViewAsType(source, R.id.tv_fen, "field 'mTvFen'", TextView.class);
    target.mIvSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'mIvSex'", ImageView.class);
    target.mTvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'mTvLevel'", TextView.class);
    target.mTvUserStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_status, "field 'mTvUserStatus'", TextView.class);
    target.mTvUserAddr = Utils.findRequiredViewAsType(source, R.id.tv_user_addr, "field 'mTvUserAddr'", TextView.class);
    target.mContentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'mContentLayout'", RelativeLayout.class);
    // Bound as a plain View, so no cast is needed.
    target.mLineSign = Utils.findRequiredView(source, R.id.line_sign, "field 'mLineSign'");
    target.mScrollViewUserInfo = Utils.findRequiredViewAsType(source, R.id.scrollViewUserInfo, "field 'mScrollViewUserInfo'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_honor, "field 'mRlHonor' and method 'onClick'");
    target.mRlHonor = Utils.castView(view, R.id.rl_honor, "field 'mRlHonor'", RelativeLayout.class);
    honorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvFollowerNum = Utils.findRequiredViewAsType(source, R.id.tv_follower_num, "field 'mTvFollowerNum'", TextView.class);
    target.mIvFollower3 = Utils.findRequiredViewAsType(source, R.id.iv_follower_3, "field 'mIvFollower3'", CircleImageView.class);
    target.mIvFollower2 = Utils.findRequiredViewAsType(source, R.id.iv_follower_2, "field 'mIvFollower2'", CircleImageView.class);
    target.mIvFollower1 = Utils.findRequiredViewAsType(source, R.id.iv_follower_1, "field 'mIvFollower1'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_follower, "field 'mRlFollower' and method 'onClick'");
    target.mRlFollower = Utils.castView(view, R.id.rl_follower, "field 'mRlFollower'", RelativeLayout.class);
    followerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local lets the null check and the clearing use one reference.
    T target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the activity's references to the view tree.
    target.returnBackIv = null;
    target.deleteMenuIv = null;
    target.userinfoAddfriendTv = null;
    target.userinfoNicknameTv = null;
    target.userinfoLvIdTv = null;
    target.userinfoSignTv = null;
    target.mTvHobby = null;
    target.mFlowTag = null;
    target.mConvenientBanner = null;
    target.mRlHobby = null;
    target.mStarOne = null;
    target.mStarTwo = null;
    target.mStarThree = null;
    target.mTvFen = null;
    target.mIvSex = null;
    target.mTvLevel = null;
    target.mTvUserStatus = null;
    target.mTvUserAddr = null;
    target.mContentLayout = null;
    target.mLineSign = null;
    target.mScrollViewUserInfo = null;
    target.mRlHonor = null;
    target.mTvFollowerNum = null;
    target.mIvFollower3 = null;
    target.mIvFollower2 = null;
    target.mIvFollower1 = null;
    target.mRlFollower = null;

    // Removing each listener drops the reference to target held by its anonymous listener.
    returnBackView.setOnClickListener(null);
    returnBackView = null;
    deleteMenuView.setOnClickListener(null);
    deleteMenuView = null;
    addFriendView.setOnClickListener(null);
    addFriendView = null;
    honorView.setOnClickListener(null);
    honorView = null;
    followerView.setOnClickListener(null);
    followerView = null;

    // Clearing target last is what makes a later unbind call throw.
    this.target = null;
  }
}
