/*
 * Runs the app's main screen: a two-tab shell that swaps a game list and a message list inside one
 * container, with a small ad banner on top. onCreate runs the start-up sequence: view binding,
 * event-bus registration, update and invite checks, chat-server lookup, unread-count refresh, chat
 * service start and network listener registration. Later work arrives through network callbacks,
 * click handlers and event-bus events that onEventPush dispatches by code. The invite dialog
 * chains into the login-award presenter, whose callback showLoginAward then asks the game list to
 * show ads. State shared across these paths includes the pending invite, the chat reconnect flag
 * and the youth timeout period, and onDestroy undoes the registrations and scheduled work made
 * here.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.iflytek.cloud.SpeechUtility;
import com.igexin.sdk.PushManager;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.callback.LoginAwardCallback;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.controller.chat.ChatRoomConnection;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.send.PSFriendInit;
import com.quanenix.play.controller.request.AppConfigRequest;
import com.quanenix.play.controller.request.ChatServerRequest;
import com.quanenix.play.controller.request.VersionCheck;
import com.quanenix.play.controller.share.TencentQQManager;
import com.quanenix.play.controller.update.UpdateChecker;
import com.quanenix.play.db.entity.SessionLog;
import com.quanenix.play.db.manager.ChatManager;
import com.quanenix.play.model.AdsInfo;
import com.quanenix.play.model.ChatServer;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.HDConfigBean;
import com.quanenix.play.model.InviteInfo;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.Payh5Result;
import com.quanenix.play.model.Version;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.sdk.ProviderRegistry;
import com.quanenix.play.ads.AdReporter;
import com.quanenix.play.presenter.LoginAwardPresenter;
import com.quanenix.play.recerver.NetChReceiver;
import com.quanenix.play.service.ChatRoomServer;
import com.quanenix.play.ui.fragment.GameListFragment;
import com.quanenix.play.ui.fragment.MessageListFragment;
import com.quanenix.play.ui.view.dialog.AwardLoginDialog;
import com.quanenix.play.ui.view.dialog.ExitAppDialog;
import com.quanenix.play.ui.view.dialog.InviteCodeDialog;
import com.quanenix.play.ui.view.dialog.InviteGameDialog;
import com.quanenix.play.ui.view.dialog.RechargeDialog;
import com.quanenix.play.ui.view.dialog.YounthNoticeDialog;
import com.quanenix.play.utils.AppUtils;
import com.quanenix.play.utils.ClientInfoUtils;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.MainThreadUtils;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.TimeFormatUtils;
import com.quanenix.play.utils.ToastUtils;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

/**
 * Implements the login-award callback so the presenter attached in startDialogFlow can report back
 * to it, and the network listener so registerNetReceiver(this) can deliver connectivity changes to
 * onNetChanged.
 */
public class MainActivity extends BaseFragmentActivity
    implements LoginAwardCallback, NetChReceiver.OnNetChangeListener {
  @BindView(R.id.m_icon_game)
  ImageView mIconGame;
  @BindView(R.id.m_light_game_tv)
  TextView mLightGameTv;
  @BindView(R.id.m_add_game_ib)
  ImageButton mAddGameIb;

  @BindView(R.id.m_icon_msg)
  ImageView mIconMsg;
  @BindView(R.id.m_msg_main_tv)
  TextView mMsgMainTv;
  @BindView(R.id.main_container)
  FrameLayout mainContainer;
  @BindView(R.id.m_game_layout)
  LinearLayout mGameLayout;
  @BindView(R.id.m_msg_layout)
  RelativeLayout mMsgLayout;

  @BindView(R.id.tv_unread_msg)
  TextView mTvUnreadMsg;

  @BindView(R.id.iv_ad_close)
  ImageView mIvAdClose;
  @BindView(R.id.iv_ad_pic)
  GifImageView mIvAdPic;
  /**
   * Set by showAdPic and opened in a web view when the ad picture is tapped; it stays null until
   * an ad has been shown.
   */
  private String adUrl;
  private GameListFragment gameListFragment;
  private MessageListFragment messageListFragment;
  /**
   * Both colours are resolved once in initTabSelection and passed into both tab selectors; they
   * stay zero until then.
   */
  private int selectedTabColor;
  private int unselectedTabColor;
  /**
   * Kept so that onDestroy stops the same service that startChatService started.
   */
  private Intent chatServiceIntent;
  /**
   * Set when the network drops to none, so that the next Wi-Fi or mobile state restarts the chat
   * session once and then clears it.
   */
  private boolean chatWasActive = false;
  /**
   * Created lazily on the first invite and reused for every later one.
   */
  private InviteGameDialog inviteGameDialog;
  /**
   * Held across the overlay-permission request so that onActivityResult can show the invite that
   * triggered it.
   */
  private InviteInfo pendingInviteInfo;
  private LoginAwardPresenter dialogManager;
  /**
   * Period in milliseconds, derived from a stored value in seconds by scheduleYouthTimeout and
   * read by the repeating task.
   */
  private long youthTimeoutMillis;

  /**
   * Opens the timeout screen and then reposts itself with the same delay, so it repeats every
   * youthTimeoutMillis until scheduleYouthTimeout or onDestroy removes it.
   */
  private Runnable youthTimeoutTask = new Runnable() {
    @Override
    public void run() {
      startActivity(YouthTimeOutActivity.class);
      MainThreadUtils.postDelayed2(this, youthTimeoutMillis);
    }
  };

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // When the flag is set, login, config and screen metrics are restored before super.onCreate
    // runs, and the flag is then cleared so a normal launch skips this block.
    if (PrefsUtils.getBoolean("is_push_msg")) {
      LoginManager.restoreLogin();
      requestConfig();
      ScreenUtils.init(this);
      PrefsUtils.putBoolean("is_push_msg", false);
    }
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    // A non-empty tid extra forwards straight into a chat room while this screen is still being
    // built behind it.
    openChatRoomFromIntent();

    // Push is initialized only when the stored consent flag is true; otherwise it is never started
    // from here.
    if(PrefsUtils.getBoolean("agree_use_installed_package_permission")){
      PushManager.getInstance().initialize(this.getApplicationContext());
    }

    // Written here and again in onDestroy, so the value records both entry to and exit from this
    // screen.
    PrefsUtils.putLong("last_login_time",System.currentTimeMillis());
    // Binding must come before initTabSelection and the event-bus registration, since both paths touch
    // bound views.
    ButterKnife.bind(this);
    EventBusHelper.register(this);

    initTabSelection();
    checkForUpdate();
    checkInviteCode();
    AppUtils.startDanmu(MainActivity.this);
    // The lookup is asynchronous; the connection itself is opened later in chatServerCallback, and
    // only if a login exists at that point.
    requestChatServer();
    refreshUnreadCount();
    startChatService();
    registerNetReceiver(this);
    recordFollowWxDay();

    // 创建科大讯飞的util
    SpeechUtility.createUtility(MainActivity.this, "appid=YOUR_APP_ID");

    // Starts the primary provider three seconds after creation on the main thread, so start-up
    // does not wait for it.
    MainThreadUtils.postDelayed2(new Runnable() {
      @Override
      public void run() {
        ProviderRegistry.getPrimary().start(MainActivity.this);
      }
    }, 3 * 1000);
  }



  /**
   * Stores the fetched config on the application object, where other code reads it; a failure only
   * shows the server's message.
   */
  public ResultListener<Config> configCallback = new ResultListener<Config>() {
    @Override
    public void onSuccess(Response<Config> response) {
      Config config = response.getData();
      QuaneNixApplication.getInstance().setConfig(config);
    }

    @Override public void onFailure(int errorCode, String msg) {
      ToastUtils.showToast(msg);
    }
  };

  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
  }

  public void showYouthNoticeDialog() {
    YounthNoticeDialog dialog = new YounthNoticeDialog(this);
    dialog.show();
  }

  /**
   * Only tid is checked; nickname, icon and fid are copied as given and may be null in the new
   * intent.
   */
  private void openChatRoomFromIntent() {
    String tid = getIntent().getStringExtra("tid");
    if (!TextUtils.isEmpty(tid)) {
      Intent intent = new Intent(this, ChatRoomActivity.class);
      intent.putExtra("tid", tid);

      intent.putExtra("nickname",getIntent().getStringExtra("nickname"));
      intent.putExtra("icon", getIntent().getStringExtra("icon"));
      intent.putExtra("fid", getIntent().getStringExtra("fid"));
      startActivity(intent);
    }
  }

  private void requestConfig() {
    AppConfigRequest request = new AppConfigRequest(configCallback);
    request.post();
  }

  /**
   * Counts app openings per calendar day until the logged-in user's follow flag is true. For
   * example, a third launch on one day stores 3. The key holds only the date, so every user on the
   * device shares the count. Nothing is counted without a login.
   */
  private void recordFollowWxDay() {
    LoginInfo info = QuaneNixApplication.getInstance().getLoginInfo();
    if (info == null) return;
    boolean isFollowWx = PrefsUtils.getBoolean(info.getUid() + "follow_wx", false);
    if (isFollowWx) {
      return;
    }
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    String date = df.format(new Date(System.currentTimeMillis()));
    int num = PrefsUtils.getInt(date + "follow_wx", 0);
    num++;
    PrefsUtils.putInt(date + "follow_wx", num);
  }

  /**
   * Registers the uid with the embedded session singleton and installs a launcher. When the H5
   * page asks to pay, the launcher reads the pay info, game code and jewel count from its JSON
   * extra and shows a recharge dialog.
   */
  private void setupPayH5Bridge(String uid) {
    com.sylera.ishow.AppSession.getInstance().setLoginAccount(uid);
    // H5 发起充值时弹出充值对话框
    com.sylera.ishow.AppSession.getInstance().setRoomLauncher(new com.sylera.ishow.AppSession.RoomLauncher() {
      @Override
      public void launch(Context mContext, String extraDatas) {
        String rechargeUrl = JsonUtils.getJsonString(extraDatas, "pay_info");
        String desc = JsonUtils.getJsonString(extraDatas, "game_code");
        String jewelsCount = JsonUtils.getJsonString(extraDatas, "wanzi");
        RechargeDialog rechargeDialog = new RechargeDialog(mContext, 101, false);
        rechargeDialog.setH5Data(rechargeUrl, desc);
        rechargeDialog.setJewelNum(jewelsCount);
        DialogUtils.show(rechargeDialog);
      }
    });
  }

  private void startChatService() {
    chatServiceIntent = new Intent(this, ChatRoomServer.class);
    startService(chatServiceIntent);
  }

  private void requestChatServer() {
    ChatServerRequest request = new ChatServerRequest(chatServerCallback);
    request.post();
  }

  /**
   * On success the server is saved on the application object and a connection is opened; a failure
   * only shows a toast.
   */
  ResultListener<ChatServer> chatServerCallback = new ResultListener<ChatServer>() {
    @Override
    public void onSuccess(Response<ChatServer> response) {
      ChatServer server = response.getData();
      QuaneNixApplication.getInstance().setChatServer(server);
      connectChatServer(server);
    }

    @Override public void onFailure(int errorCode, String msg) {
      ToastUtils.showToast(msg);
    }
  };

  /**
   * Nothing connects without a login. The init packet carrying the user's uhex is set before
   * connect, so it is in place when the connection opens. The port arrives as a string and is
   * parsed here.
   */
  private void connectChatServer(ChatServer chatServer) {
    LoginInfo loginInfo = QuaneNixApplication.getInstance().getLoginInfo();
    if (loginInfo != null) {
      String uhex = loginInfo.getUhex();
      ChatRoomConnection.getInstance().setInitPacket(new PSFriendInit(uhex));
      ChatRoomConnection.getInstance().connect(chatServer.host, Integer.parseInt(chatServer.port));
    }
  }

  /**
   * A show_invite value of 1 shows the invite-code dialog first and defers the award flow until
   * that dialog is dismissed. The invite flag is cleared right after showing, so later launches
   * skip it. Any other value starts the award flow at once, and no login starts nothing.
   */
  private void checkInviteCode() {
    LoginInfo mLoginInfo = QuaneNixApplication.getInstance().getLoginInfo();
    if (mLoginInfo == null) {
      return;
    }
    int show_invite = mLoginInfo.getShow_invite();
    if (show_invite == 1) {
      InviteCodeDialog dialog = new InviteCodeDialog(this);
      dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override public void onDismiss(DialogInterface dialog) {
          startDialogFlow();
        }
      });
      dialog.show();
      LoginManager.clearInvite();
      return;
    }

    startDialogFlow();
  }

  /**
   * The presenter is created and attached to this activity only once, and repeat calls only
   * reload. Its result comes back through showLoginAward.
   */
  private void startDialogFlow() {
    if (dialogManager == null) {
      dialogManager = new LoginAwardPresenter();
      LoginAwardCallback callback = this;
      dialogManager.attach(callback);
    }

    dialogManager.loadLoginAward();
  }

  /**
   * Marks the game tab as selected to match initViews, where the message list is paused.
   */
  private void initTabSelection() {
    mIconGame.setSelected(true);

    PrefsUtils.putBoolean("first.use.app", true);
    selectedTabColor = getResources().getColor(R.color.color_e9c300);
    unselectedTabColor = getResources().getColor(R.color.color_a7a7a7);
  }

  /**
   * Sums unread counts across all session logs off the main thread and shows the total on the
   * badge, capped as text at "99+". For example, logs with 60 and 45 unread show "99+", and a
   * total of 0 hides the badge. No login, or a null result, leaves the badge unchanged.
   */
  public void refreshUnreadCount() {
    final LoginInfo info = QuaneNixApplication.getInstance().getLoginInfo();
    if (info == null) return;
    TaskExecutor.executeTask(new TaskExecutor.Task() {
      @Override public void onPreExecute() {

      }

      @Override public Object doInBackground(Object... params) {
        return ChatManager.querySessionLogs(String.valueOf(info.getUid()));
      }

      @Override public void onSuccess(Object result) {
        List<SessionLog> logs = (List<SessionLog>) result;
        if (logs == null) {
          return;
        }
        int unreadCount = 0;
        for (SessionLog log : logs) {
          unreadCount += log.getUnreadCount();
        }
        mTvUnreadMsg.setText(unreadCount > 99 ? ("99+") : (String.valueOf(unreadCount)));
        mTvUnreadMsg.setVisibility(unreadCount > 0 ? (View.VISIBLE) : (View.GONE));
      }

      @Override public void onFailure(Exception ex) {

      }
    });
  }

  /**
   * Builds the update URL by formatting client info into a constant template and hands the
   * response to UpdateChecker; failures are ignored.
   */
  private void checkForUpdate() {
    String url = String.format(Constants.checkUpdateUrl, ClientInfoUtils.getClientInfo(this));
    VersionCheck versionCheck = new VersionCheck(versionCallback, url);
    versionCheck.excute();
  }

  ResultListener<Version> versionCallback = new ResultListener<Version>() {
    @Override public void onSuccess(Response<Version> response) {
      Version version = response.getData();
      UpdateChecker.checkUpdate(MainActivity.this, version);
    }

    @Override public void onFailure(int errorCode, String msg) {

    }
  };

  /**
   * Both fragments go into the same container. The message list is paused at once, so the game
   * list shows first, matching the game icon that initTabSelection selects.
   */
  @Override protected void initViews() {
    gameListFragment = new GameListFragment();
    attachFragment(R.id.main_container, gameListFragment);
    messageListFragment = new MessageListFragment();
    attachFragment(R.id.main_container, messageListFragment);

    pauseFragment(messageListFragment);
  }

  /**
   * Game and message taps switch tabs. The add button opens the game maker only once the game list
   * has entries. Closing the ad hides both ad views and stores today's date under a per-user key.
   * Tapping the picture opens adUrl in a web view.
   */
  @OnClick({
      R.id.m_game_layout, R.id.m_msg_layout, R.id.m_add_game_ib, R.id.iv_ad_close, R.id.iv_ad_pic,
  }) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.m_game_layout:
        selectGameTab(selectedTabColor, unselectedTabColor);
        break;
      case R.id.m_msg_layout:
        selectMessageTab(selectedTabColor, unselectedTabColor);
        break;
      case R.id.m_add_game_ib:
        List<GameInfo> gameList = gameListFragment.getGameList();
        if (gameList == null || gameList.isEmpty()) {
          return;
        }
        startActivity(GameMakeActivity.class);
        break;
      case R.id.iv_ad_close:
        mIvAdClose.setVisibility(View.GONE);
        mIvAdPic.setVisibility(View.GONE);
        PrefsUtils.putString(LoginManager.getUserId() + "_ads_small_date",
            TimeFormatUtils.getTodayChinese());
        break;
      case R.id.iv_ad_pic:
        WebViewActivity.startWebViewActivity(MainActivity.this,adUrl);
        break;
      default:
        break;
    }
  }

  /**
   * Each call loads a fresh frame animation, sets it as the icon's background and starts it.
   */
  private void applyTabAnimation(View tabIcon, int animResId) {
    AnimationDrawable drawableNext = (AnimationDrawable) getResources().getDrawable(animResId);
    tabIcon.setBackgroundDrawable(drawableNext);
    drawableNext.start();
  }

  /**
   * Returns early when already selected, so repeat taps neither restart the animation nor swap
   * fragments. The game icon's background is reset to its static drawable before the message icon
   * animates.
   */
  private void selectMessageTab(int selectedTabColor, int unselectedTabColor) {
    if (mIconMsg.isSelected()) return;

    mIconMsg.setSelected(true);
    mMsgMainTv.setTextColor(selectedTabColor);

    mIconGame.setSelected(false);
    mIconGame.setBackgroundResource(R.drawable.btn_game_normal);
    applyTabAnimation(mIconMsg, R.drawable.anim_tab_msg);

    mLightGameTv.setTextColor(unselectedTabColor);

    showFragment(messageListFragment);
    pauseFragment(gameListFragment);
  }

  /**
   * Mirrors selectMessageTab with the roles swapped: the message icon returns to its static
   * drawable and the game list becomes the shown fragment.
   */
  private void selectGameTab(int selectedTabColor, int unselectedTabColor) {
    if (mIconGame.isSelected()) return;

    mIconGame.setSelected(true);
    mLightGameTv.setTextColor(selectedTabColor);

    mIconMsg.setSelected(false);
    mIconMsg.setBackgroundResource(R.drawable.btn_msg_normal);
    applyTabAnimation(mIconGame, R.drawable.anim_tab_game);

    mMsgMainTv.setTextColor(unselectedTabColor);

    showFragment(gameListFragment);
    pauseFragment(messageListFragment);
  }

  public void showAdPic(AdsInfo ad, String gifPath) {
    // Stores the link for a later tap and makes the picture and its close button visible before
    // any image has loaded.
    adUrl = ad.url;
    mIvAdPic.setVisibility(View.VISIBLE);
    mIvAdClose.setVisibility(View.VISIBLE);
    // An empty gifPath loads ad.img through Glide; otherwise the file at gifPath is decoded as a
    // GIF. If decoding fails, only the stack trace is printed, and the view stays visible with
    // whatever it showed.
    if (TextUtils.isEmpty(gifPath)) {
      // 普通图片
      Glide.with(this).load(ad.img).into(mIvAdPic);
    } else {
      GifDrawable gifDrawable = null;// 动态图
      try {
        gifDrawable = new GifDrawable(gifPath);
        mIvAdPic.setImageDrawable(gifDrawable);
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Back is consumed on key down and opens an exit dialog instead of finishing the activity. While
   * the activity is finishing the dialog is skipped, but the key is still consumed.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
      ExitAppDialog exitAppDialog = new ExitAppDialog(this);
      if (!isFinishing()) {
        exitAppDialog.show();
      }
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Opens the system overlay settings for this package; request code 1001 is matched in
   * onActivityResult.
   */
  private void requestOverlayPermission() {
    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
    intent.setData(Uri.parse("package:" + getPackageName()));
    startActivityForResult(intent, 1001);
  }

  /**
   * Every result is first passed to the Tencent SDK handler. On API 23 and above, the overlay
   * result shows the pending invite if permission was granted, and a toast otherwise.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Tencent.onActivityResultData(requestCode, resultCode, data, new TencentQQManager().getListener());
    if (Build.VERSION.SDK_INT >= 23) {
      if (requestCode == 1001) {
        if (Settings.canDrawOverlays(this)) {
          showInviteGameDialog(pendingInviteInfo);
        } else {
          ToastUtils.showToast("允许出现在其他应用上权限未打开");
        }
      }
    }
  }

  /**
   * Runs on the main thread. Each code casts event.subscribe to a different type, so a sender must
   * pair each code with the payload type read here.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventPush(Event event) {
    switch (event.code) {
      case 6009:
        ProviderRegistry.getPrimary().add(this, new AdReporter(this, Constants.adReportParam));
        break;
      case 3006: {
        refreshUnreadCount();
        break;
      }
      // The invite is stored even when it is not shown. Nothing is shown while the public chat
      // connection is broken or the game type is "mission2". Below API 23 no overlay permission is
      // needed.
      case 21: {
        pendingInviteInfo = (InviteInfo) event.subscribe;
        if (PublicChatConnection.getInstance().isBroken()) {
          return;
        }
        if ("mission2".equals(pendingInviteInfo.getGame_type())) {
          return;
        }
        if (Build.VERSION.SDK_INT >= 23) {
          if (Settings.canDrawOverlays(this)) {
            showInviteGameDialog(pendingInviteInfo);
          } else {
            requestOverlayPermission();
          }
        } else {
          showInviteGameDialog(pendingInviteInfo);
        }
        break;
      }
      // true reschedules the youth timeout starting from now; false only cancels it.
      case 6008: {
        boolean enable = (boolean) event.subscribe;
        scheduleYouthTimeout(enable);
        break;
      }
      case 4009: {
        String uid = (String) event.subscribe;
        setupPayH5Bridge(uid);
        break;
      }
      // Only a result code of 1 asks the session to refresh; a null result or any other code does
      // nothing.
      case 4010: {
        Payh5Result payResult = (Payh5Result) event.subscribe;
        if (payResult != null && payResult.code == 1) {
          com.sylera.ishow.AppSession.getInstance().notifyRoomRefresh();
        }
        break;
      }
    }
  }

  /**
   * The stored value is in seconds and defaults to 2400, so the default period is 2,400,000 ms.
   * Any pending task is removed first, so repeated enables restart the countdown instead of
   * stacking tasks.
   */
  private void scheduleYouthTimeout(boolean enable) {
    youthTimeoutMillis = PrefsUtils.getLong("younth_timeout_sec",2400L);
    youthTimeoutMillis *=1000L;
    MainThreadUtils.removeCallbacks(youthTimeoutTask);
    if (enable) {
      MainThreadUtils.postDelayed2(youthTimeoutTask, youthTimeoutMillis);
    }
  }

  /**
   * A null invite shows nothing. The dialog is built with the application context and reused,
   * getting new data for each invite.
   */
  private void showInviteGameDialog(InviteInfo pendingInviteInfo) {
    if (pendingInviteInfo == null) {
      return;
    }
    if (inviteGameDialog == null) {
      inviteGameDialog = new InviteGameDialog(getApplicationContext());
    }
    inviteGameDialog.setData(pendingInviteInfo);
    inviteGameDialog.show();
  }

  /**
   * Reverses onCreate's registrations and cancels the youth timeout, so the task cannot start an
   * activity after this one is gone.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    PrefsUtils.putLong("last_login_time",System.currentTimeMillis());
    EventBusHelper.unregister(this);
    MainThreadUtils.removeCallbacks(youthTimeoutTask);
    stopService(chatServiceIntent);
    unregisterNetReceiver();
    if (dialogManager != null) {
      dialogManager.detach();
    }
    AppUtils.stopDanmu(this);
  }

  /**
   * A show_ui of 1 shows the award dialog and defers the game list's ads until it is dismissed;
   * any other value goes straight to the ads. A null award shows neither.
   */
  @Override public void showLoginAward(HDConfigBean.LoginAward loginAward) {
    if (loginAward == null) {
      return;
    }
    if (loginAward.show_ui == 1) {
      AwardLoginDialog dialog = new AwardLoginDialog(this, new AwardLoginDialog.OnDismissListener() {
        @Override public void onDismiss() {
          gameListFragment.showAdsIfNeeded();
        }
      });
      dialog.initData(loginAward);
      DialogUtils.show(dialog);
    } else {
      gameListFragment.showAdsIfNeeded();
    }
  }

  /**
   * Losing the network only sets the flag; the next Wi-Fi or mobile state restarts the chat
   * session once. A connected state with no earlier loss does nothing.
   */
  @Override public void onNetChanged(int state) {
    switch (state) {
      case NetChReceiver.NET_WIFI:
      case NetChReceiver.NET_MOBILE:
        if (chatWasActive) {
          ChatRoomConnection.getInstance().startSession();
          chatWasActive = false;
        }
        break;
      case NetChReceiver.NET_NONE:
        chatWasActive = true;
        break;
    }
  }
}
