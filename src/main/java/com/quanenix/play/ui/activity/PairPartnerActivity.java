/*
 * Runs the swipe-to-pair screen. After the location step, startMatching schedules ScanTimeoutTask,
 * which asks PairPresenter for a page of candidates, and the presenter answers through the
 * PairView methods here. showPair fills or extends userList and the CardSlidePanel. Each
 * swiped-away card sends createPair for that user and prefetches another page when ten cards
 * remain; after the last card, the screen shows the radar scan and reposts the task. Presenter
 * error codes each open a dialog, while the filter and share buttons go through onClick; userList,
 * currentIndex and scanTask are shared by these callbacks.
 */
package com.quanenix.play.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.view.PairView;
import com.quanenix.play.model.PairModel;
import com.quanenix.play.model.PairUserModel;
import com.quanenix.play.model.RuleModel;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.presenter.PairPresenter;
import com.quanenix.play.ui.view.PairSuccessDialog;
import com.quanenix.play.ui.view.RadarScanView;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.IconNotApproveDialog;
import com.quanenix.play.ui.view.dialog.LoveEndlessDialog;
import com.quanenix.play.ui.view.dialog.NotEnoughDouTipDiaglog;
import com.quanenix.play.ui.view.dialog.PairLeadDialog;
import com.quanenix.play.ui.view.dialog.PairsFriendsDialog;
import com.quanenix.play.ui.view.socialization.CardSlidePanel;
import com.quanenix.play.utils.LocationHelper;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.SocialShareHelper;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 配对
 */

public class PairPartnerActivity extends BaseActivity implements View.OnClickListener, PairView {

  @BindView(R.id.tv_enjoy_num)
  TextView mTvEnjoyNum;

  @BindView(R.id.tv_share)
  TextView mTvShare;

  @BindView(R.id.action_tv)
  TextView mActionTv;

  @BindView(R.id.ll_nodata)
  LinearLayout mLlNodata;

  @BindView(R.id.ll_scan)
  LinearLayout mLlScan;

  @BindView(R.id.radar_scan_view)
  RadarScanView mRadarScanView;

  @BindView(R.id.card_slide_panel)
  CardSlidePanel slidePanel;

  @BindView(R.id.civ_center_head)
  CircleImageView mCivHead;

  /**
   * Candidates backing the card panel, in panel order; showPair may replace it with the model's
   * own list object, and later pages are appended to it.
   */
  private List<PairUserModel> userList = new ArrayList<>();
  private PairsFriendsDialog friendsDialog;
  /**
   * Like count as the server string; empty until the first showPair, and both showPair and onClick
   * parse it as an int.
   */
  private String enjoyCount;
  /**
   * Position of the most recently swiped card in userList.
   */
  private int currentIndex;

  /**
   * Created by startMatching and reposted by onMatched, so the same task instance drives every
   * reload.
   */
  private ScanTimeoutTask scanTask;

  CardSlidePanel.CardSwitchListener cardSwitchListener;

  private PairSuccessDialog successDialog;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_pair_partner);
    ButterKnife.bind(this);
    // The empty-state layout starts hidden; showEmptyView reveals it only when a page comes back
    // empty and no cards are held.
    mLlNodata.setVisibility(View.GONE);
    // handler is set up here, before the location flow that leads to startMatching, which posts to
    // it.
    initHandler();
    checkLocationPermission();
    initViews();
    initCardListener();
  }

  private void initCardListener() {
    cardSwitchListener = new CardSlidePanel.CardSwitchListener() {
      @Override public void onShow(int index) {

      }

      @Override public void onCardVanish(int index, int type) {
        if (userList == null || userList.size() <= 0) {
          return;
        }
        // onErrorCode999 (a match) reads this index to pick the matched user.
        currentIndex = index;
        // The pair request goes out for every swiped card, including the last, with the panel's
        // type int sent as a string.
        presenter.createPair(userList.get(index).getUid(), type + "");
        // Example with 25 users: index 15 (25 - 10) triggers a prefetch and index 24 switches to
        // the scan view; with fewer than 10 users, only the last card triggers anything.
        if (index == userList.size() - 1) {
          onMatched();
        } else if (userList.size() >= 10 && index == userList.size() - 10) {
          presenter.loadPair();
        }
      }

      @Override public void onItemClick(View cardView, int index) {
        if (userList == null || userList.size() <= 0) {
          return;
        }
        UserInfoActivity.startUserInfoHidingAll(PairPartnerActivity.this,
            userList.get(index).getUid(), true);
      }
    };
    slidePanel.setCardSwitchListener(cardSwitchListener);
  }

  private void initViews() {
    setTitleText("撞上桃花运");
    setActionText("筛选", this);
    setDefaultReturnListener();
    UserModel userModel = QuaneNixApplication.getInstance().getUserModel();
    if (userModel != null) {
      String icon = userModel.getHead();
      // The current user's avatar is loaded only when the application holds a user model.
      Glide.with(this).load(icon).into(mCivHead);
    }
    // The presenter is attached to this activity so its results arrive in the PairView methods
    // below.
    presenter = new PairPresenter();
    presenter.attachView(this);
  }

  public PairPresenter getPresenter() {
    return presenter;
  }

  private PairPresenter presenter;

  /**
   * This resets the presenter state and creates the task that onMatched posts again later. The
   * first page loads 2 s after this call.
   */
  public void startMatching() {
    presenter.clearState();
    scanTask = new ScanTimeoutTask(this);
    handler.postDelayed(scanTask, 2 * 1000);
  }

  @Override public void showRule(RuleModel model) {
    if (isFinishing()) return;
    // The dialog opens preset to the saved sex and distance; confirming sends the new values
    // through updatePair and closes the dialog.
    friendsDialog = new PairsFriendsDialog(PairPartnerActivity.this, new PairsFriendsDialog
        .OptListener() {
      @Override
      public void confirm(int sex, int distance) {
        presenter.updatePair(sex, distance);
        friendsDialog.dismiss();
      }
    });
    friendsDialog.setOldRule(model.getSex(), model.getDistance());
    friendsDialog.show();
  }

  @Override public void showPair(PairModel model) {
    if (isFinishing()) return;
    // A visible scan layout means this page follows onMatched, so the old stack is done: the scan
    // stops and userList is emptied, which makes the branch below treat the page as a fresh fill.
    if (mLlScan.getVisibility() == View.VISIBLE) {
      mRadarScanView.removeTask();
      mLlScan.setVisibility(View.GONE);
      slidePanel.showNodata();
      if (userList != null) {
        userList.clear();
      }
    }

    enjoyCount = model.getEnjoy_count();

    SpannableStringBuilder builder;
    Drawable drawable;
    // enjoy_count has to parse as a decimal int; zero selects the no-likes text and icon plus a
    // share label that onClick turns into profile editing.
    if (Integer.parseInt(enjoyCount) == 0) {
      builder = SpanTextBuilder.create().appendColorHex("还没人喜欢过我",
          "#666666").getBuilder();
      drawable = getResources().getDrawable(R.drawable.num_nolike);
      mTvShare.setText("换张头像");
    } else {
      builder = SpanTextBuilder.create().appendColorHex(enjoyCount, "#71480e")
          .appendColorHex("人喜欢了我", "#666666")
          .getBuilder();
      drawable = getResources().getDrawable(R.drawable.num_like);
      mTvShare.setText("炫耀一下");
    }

    mTvEnjoyNum.setText(builder);

    // setCompoundDrawables draws with the drawable's own bounds, so they are set to its minimum
    // size first; with no bounds the icon would not appear.
    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
    mTvEnjoyNum.setCompoundDrawables(drawable, null, null, null);
    mTvEnjoyNum.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.dp_16));

    // An empty page shows the empty view only when no cards are held. A non-empty page is appended
    // if cards remain, without calling fillData again; otherwise it becomes userList and fills the
    // panel.
    if (model.getUser_list().size() == 0) {
      if (userList == null || userList.size() == 0) {
        showEmptyView();
      }
    } else {
      if (userList != null && userList.size() > 0) {
        userList.addAll(model.getUser_list());
      } else {
        userList = model.getUser_list();
        slidePanel.fillData(userList);
      }
    }
  }

  private void showEmptyView() {
    slidePanel.showNodata();
    mLlNodata.setVisibility(View.VISIBLE);
  }

  @Override public void onPairLoaded() {
    // first_play defaults to true, so the guide dialog shows on the first load only, after which
    // the flag is stored as false.
    if (PrefsUtils.getBoolean("first_play", true) && !isFinishing()) {
      new PairLeadDialog(this).show();
      PrefsUtils.putBoolean("first_play", false);
    }
  }

  @Override public void onMatched() {
    if (isFinishing()) return;
    // After the last card the panel is emptied and the radar runs while scanTask reloads in 2 s;
    // showPair hides the scan once the page arrives.
    slidePanel.showNodata();
    mRadarScanView.startScan();
    mLlScan.setVisibility(View.VISIBLE);
    handler.postDelayed(scanTask, 2 * 1000);
  }

  @Override public void onErrorCode1000() {
    if (isFinishing()) return;
    new IconNotApproveDialog(this, new IconNotApproveDialog.OptListener() {
      @Override
      public void upload() {
        startActivity(EditInfoActivity_new.class);
      }

      @Override
      public void close() {
        finish();
      }
    }).show();
  }

  @Override public void onErrorCode1001() {
    if (isFinishing()) return;
    new LoveEndlessDialog(this).show();
  }

  @Override public void onErrorCode999() {
    if (isFinishing()) return;
    successDialog = new PairSuccessDialog(this);
    // currentIndex was set in onCardVanish just before that card's createPair was sent.
    successDialog.initalData(userList.get(currentIndex));
    successDialog.show();
  }

  @Override public void onErrorCode1002() {
    if (isFinishing()) return;
    new NotEnoughDouTipDiaglog(this).show();
  }

  @Override public void onErrorCode1009() {
    CustomAlert.AlertBuilder.build(this).setCanBack(false)
        .cancle("下次再说")
        .setMsg("亲爱的，你的资料太简单了，完善一下，会吸引更多人喜欢哦~")
        .sure("立即完善", new CustomAlert.OnAlertDialogClick() {
          @Override
          public void onClick(View view, Dialog dialog) {
            dialog.dismiss();
            startActivity(EditInfoActivity_new.class);
          }
        })
        .create().show();
  }

  @Override protected void onDestroy() {
    super.onDestroy();

    // userList is set to null here, which is why the card callbacks check it for null first.
    if (userList != null) {
      userList.clear();
      userList = null;
    }
    handler.removeCallbacks(scanTask);
    // removeCallbacksAndMessages(null) drops every pending post on handler, scanTask included, so
    // no reload runs after destroy; clearCallback stops a late location fix from calling
    // startMatching.
    handler.removeCallbacksAndMessages(null);
    LocationHelper.clearCallback();
    if (mRadarScanView != null) {
      mRadarScanView.removeTask();
      mRadarScanView = null;
    }
  }

  @OnClick({R.id.tv_share, R.id.action_tv}) @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.action_tv:
        presenter.loadRules();
        break;
      case R.id.tv_share:
        // An empty or zero count sends the user to edit the profile, matching the label showPair
        // set. Otherwise the share carries the count in its title and the user's id in the link.
        if (TextUtils.isEmpty(enjoyCount)||Integer.parseInt(enjoyCount)==0) {
          startActivity(EditInfoActivity_new.class);
        } else {
          UserModel userModel = QuaneNixApplication.getInstance().getUserModel();
          ShareInfo shareInfo = new ShareInfo();
          shareInfo.headUrl = userModel.getHead();
          shareInfo.title = "好鸡冻，居然有" + enjoyCount + "人喜欢我！";
          shareInfo.text = "魅力爆表是一种怎样的体验？上丸子，告诉你！";
          shareInfo.shareUrl = "http://service.example/share/pairing?uid="+ userModel.getId();
          SocialShareHelper.shareInfoFromSource(this, "炫耀一下", shareInfo);
        }
        break;
    }
  }

  /**
   * Holds the activity weakly so a pending post does not keep a destroyed activity alive; run does
   * nothing once the activity is collected or finishing.
   */
  static class ScanTimeoutTask implements Runnable {
    WeakReference<PairPartnerActivity> activityRef = null;

    public ScanTimeoutTask(PairPartnerActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override public void run() {
      PairPartnerActivity act = activityRef.get();
      if (act == null || act.isFinishing()) {
        return;
      }
      act.getPresenter().loadPair();
    }
  }

  private void checkLocationPermission() {
    if (Build.VERSION.SDK_INT >= 23) {
      // On API 23 and up, permission is requested only when neither fine nor coarse location is
      // granted; holding either one goes straight to requestLocation.
      if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
          != PackageManager.PERMISSION_GRANTED
          && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
          != PackageManager.PERMISSION_GRANTED) {
        // Request code 200 ties this request to locSuccess and locFail, which PermissionGen calls
        // from onRequestPermissionsResult.
        PermissionGen.with(this)
            .addRequestCode(200)
            .permissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
            .request();
      } else {
        requestLocation();
      }
    } else {
      requestLocation();
    }
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // PermissionGen uses the request code to dispatch to the methods annotated with it.
    PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
  }

  public void requestLocation() {
    LocationHelper.start(getApplicationContext(), new LocationHelper.LocationCallback() {
      @Override public void onLocationReady() {
        // Matching starts on the first fix, and the callback is cleared right after so a later fix
        // does not start it again.
        startMatching();
        LocationHelper.clearCallback();
      }
    });
  }

  @PermissionSuccess(requestCode = 200) public void locSuccess() {
    requestLocation();
  }

  @PermissionFail(requestCode = 200) public void locFail() {
    // A refusal still starts matching, only without a location fix.
    ToastUtils.showToast(this, "请开启位置信息，匹配更精准");
    startMatching();
  }
}
