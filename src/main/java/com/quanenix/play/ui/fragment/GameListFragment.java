/*
 * Builds and drives the home screen list. Each onResume posts a home-index request, and its
 * callback rebuilds homeItems in place into typed rows: header, banner, top games, live section,
 * section titles and grouped games. A MultiItemTypeAdapter draws these rows through the delegates
 * registered in onActivityCreated. Taps come back through onGameClick and onMoreClick, and
 * EventBus codes trigger reloads, game or room joins, the question dialog or logout. All joins
 * share one JoinRoom request, whose callback reads joinFromRoom to choose between re-posting a
 * failure as event 6002 and showing an alert. Ad images are downloaded on TaskExecutor and passed
 * back through handler messages 1 and 2.
 */
package com.quanenix.play.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.adapter.BannerDelegate;
import com.quanenix.play.adapter.GameItemDelegate;
import com.quanenix.play.adapter.GameListAdapter2;
import com.quanenix.play.adapter.HomeGameDelegate;
import com.quanenix.play.adapter.HomeHeaderDelegate;
import com.quanenix.play.adapter.HomeLiveDelegate;
import com.quanenix.play.adapter.HomeTitleAdapter;
import com.quanenix.play.adapter.OtherGamesAdapter;
import com.quanenix.play.adapter.SmallTopGamesAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.packet.receive.wait.HomeInfo;
import com.quanenix.play.controller.download.DownloadTask;
import com.quanenix.play.controller.request.BuyLrs;
import com.quanenix.play.controller.request.FriendGiftController;
import com.quanenix.play.controller.request.HomeIndexRequest;
import com.quanenix.play.controller.request.JoinRoom;
import com.quanenix.play.model.AdsInfo;
import com.quanenix.play.model.BannerInfo;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.GameRoomInfo;
import com.quanenix.play.model.HomeHeadInfo;
import com.quanenix.play.model.HomeListItem;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.RankTip;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.ui.activity.BaseGameActivity;
import com.quanenix.play.ui.activity.CatchWawaActivity;
import com.quanenix.play.ui.activity.DrawGuessActivity;
import com.quanenix.play.ui.activity.H5MoreActivity;
import com.quanenix.play.ui.activity.LoginActivity;
import com.quanenix.play.ui.activity.MainActivity;
import com.quanenix.play.ui.activity.WZStoreActivity;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.activity.YouthTimeOutActivity;
import com.quanenix.play.ui.view.AnimLinearRecyclerView;
import com.quanenix.play.ui.view.dialog.AQuestionEntryDialog;
import com.quanenix.play.ui.view.dialog.AdsDialog;
import com.quanenix.play.ui.view.dialog.AssistanceEarningDialog;
import com.quanenix.play.ui.view.dialog.CreditLackDialog;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.HomeGameItemDialog;
import com.quanenix.play.ui.view.dialog.RankAwardDialog;
import com.quanenix.play.utils.ActivityStack;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.FileUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.NetworkUtils;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.SoundFileUtils;
import com.quanenix.play.utils.TimeFormatUtils;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.ValueFormatUtils;
import com.umeng.analytics.MobclickAgent;
import com.sylera.ishow.AppSession;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements four click-listener interfaces so the row delegates, the title rows and the game-item
 * dialog all call back into this one fragment instead of holding their own join logic.
 */
public class GameListFragment extends BaseFragment implements HomeGameDelegate.GameClickListener, GameItemDelegate.GameClickListener,
        GameListAdapter2.GameItemClickListener, HomeTitleAdapter.OnMoreClickListener {

    /**
     * Created lazily in loadHome and reused for every reload, so each refresh posts through the
     * same request object and the same homeInfoCallback.
     */
    HomeIndexRequest homeRequest;
    @BindView(R.id.rv_home)
    AnimLinearRecyclerView mRvHome;
    /**
     * Game list from the last successful home response, also pushed to the application via
     * setGames; it stays null until the first load succeeds, so getGameList can return null.
     */
    private List<GameInfo> gameList;
    private MultiItemTypeAdapter adapter;
    /**
     * This exact list instance is handed to the adapter in onActivityCreated, so refreshes must
     * clear and refill it in place; assigning a new list would leave the adapter showing the old
     * rows.
     */
    private List<HomeListItem> homeItems = new ArrayList<>();
    private HomeInfo homeInfo;
    private UserModel currentUser;
    private HomeGameItemDialog gameItemDialog;
    private JoinRoom roomJoinRequest;
    /**
     * Read only by joinCallback.onFailure: true forwards the error as event 6002, false shows an
     * alert through handleJoinError.
     */
    private boolean joinFromRoom = false;
    private AQuestionEntryDialog questionDialog;
    private BuyLrs unlockRequest;
    private CreditLackDialog creditLackDialog;
    private AssistanceEarningDialog assistanceDialog;
    private FriendGiftController friendRequest;
    /**
     * Set once showAssistanceDialog runs and never reset, so the assistance dialog appears at most
     * once per fragment instance, however many reloads follow.
     */
    private boolean assistanceShown;
    private boolean pendingRefresh = false;

    /**
     * The locked game whose unlock alert was last shown; unlockCallback clears its is_lock so an
     * open item dialog can refresh without waiting for the reload.
     */
    private GameInfo pendingLockGame;

    private ResultListener<HomeInfo> homeInfoCallback = new ResultListener<HomeInfo>() {
        @Override
        public void onSuccess(Response<HomeInfo> response) {
            // A null payload returns before homeItems is touched, so the previously shown rows
            // stay on screen.
            homeInfo = response.getData();
            if (homeInfo == null) return;
            gameList = homeInfo.getGameList();
            QuaneNixApplication.getInstance().setGames(gameList);

            // The layout animation runs only on the first fill. Example: the first response finds
            // 0 rows and animates; a later response finds, say, 9 rows, clears them, rebuilds and
            // skips the animation.
            boolean animateList = homeItems.size() == 0;
            if (!animateList) homeItems.clear();
            currentUser = homeInfo.getModel();
            // set home header
            if (currentUser != null) {
                // The header row is only added when the response carries a user model, so without
                // one the list starts at the banner or the games.
                homeItems.add(new HomeListItem("head", new HomeHeadInfo(currentUser, homeInfo.getIs_task_award(), homeInfo.getFollow_task(), homeInfo.getMoney())));
            }
            // set banner
            List<BannerInfo> banners = homeInfo.getBannerList();
            if (banners != null && !banners.isEmpty()) {
                homeItems.add(new HomeListItem("banner", banners));
            }
            // 全屏宽屏和置顶游戏
            List<GameInfo> small_topGames = new ArrayList<>();
            // First pass over top games (is_top == 1). Wide games (wide_screen == 1) each get
            // their own row, and code "dsq" uses a separate row type carrying the total and
            // exchange money. Narrow top games are gathered into small_topGames and become one
            // combined row.
            for (GameInfo gameInfo : gameList) {
                if (gameInfo.wide_screen == 1 && gameInfo.is_top == 1) {
                    if (gameInfo.game_code.equals("dsq")) {
                        homeItems.add(new HomeListItem("dsq", gameInfo, homeInfo.getGame_money_total(), homeInfo.getGame_money_exchange()));
                    } else {
                        homeItems.add(new HomeListItem("game", gameInfo));
                    }
                }

                if (gameInfo.wide_screen != 1 && gameInfo.is_top == 1) {
                    small_topGames.add(gameInfo);
                }
            }
            // This row is added even when small_topGames is empty, so the row always exists
            // between the top games and the later sections.
            homeItems.add(new HomeListItem("samll_top_game", small_topGames));
            // 娱乐连线
            if (homeInfo.getIs_show_zb() == 1) {
                homeItems.add(new HomeListItem("sort", "娱乐连线"));
                homeItems.add(new HomeListItem("live", homeInfo.getSolnotor_zb_list()));
            }

            // other game group
            homeItems.add(new HomeListItem("sort", "多人组局"));
            List<GameInfo> small_Games = new ArrayList<>();
            // Second pass, under the "多人组局" title, handles the non-top games with the same split.
            // Example: wide_screen 1 with is_top 0 gets its own row here; wide_screen 0 with
            // is_top 0 goes into small_Games; anything with is_top 1 was already placed in the
            // first pass and is skipped.
            for (GameInfo gameInfo : gameList) {
                if (gameInfo.wide_screen == 1 && gameInfo.is_top != 1) {
                    if (gameInfo.game_code.equals("dsq")) {
                        homeItems.add(new HomeListItem("dsq", gameInfo, homeInfo.getGame_money_total(), homeInfo.getGame_money_exchange()));
                    } else {
                        homeItems.add(new HomeListItem("game", gameInfo));
                    }
                } else if (gameInfo.wide_screen != 1 && gameInfo.is_top != 1) {
                    small_Games.add(gameInfo);
                }
            }
            homeItems.add(new HomeListItem("small_game", small_Games));// add other games

            // Saves the uid and avatar to preferences and the user to the application singleton,
            // so other screens can read them without a new request.
            if (currentUser != null) {
                PrefsUtils.putInt("login.uid", currentUser.getId());
                PrefsUtils.putString("login.head", currentUser.getHead());
                QuaneNixApplication.getInstance().setUser(currentUser);
            }
            QuaneNixApplication.getInstance().setInviteCount(homeInfo.getInvite_num());
            QuaneNixApplication.getInstance().setFlowerCount(homeInfo.getFlower_get());
            QuaneNixApplication.getInstance().setShowOnline(homeInfo.getIs_show_online());
            // A full data-set change is needed because the rebuild can change both the number of
            // rows and their types.
            adapter.notifyDataSetChanged();
            if (animateList) {
                mRvHome.scheduleLayoutAnimation();
            }
            RankTip rankTip = homeInfo.getRankTip();
            if (rankTip != null && !TextUtils.isEmpty(rankTip.getRank_name())) {
                showRankAward(rankTip);
            }
            // Event 4009 carries the wx token only while the debug flag is off; onMoreClick also
            // switches this flag when the live session boots.
            if (!QuaneNixApplication.getInstance().isDebug()) {
                EventBusHelper.post(4009, homeInfo.getWx_tok());
            }
            QuaneNixApplication.getInstance().setWxFollow(homeInfo.getWx_follow());

            LoginInfo info = QuaneNixApplication.getInstance().getLoginInfo();
            // Needs a login balance above 0 and the dialog not shown before; a later reload with
            // money still positive does nothing once assistanceShown is true.
            if (info != null && info.getMoney() > 0 && !assistanceShown) {
                showAssistanceDialog(info);
            }

            // Replays a showAdsIfNeeded call that arrived before homeInfo existed.
            if (adsPending) showAdsIfNeeded();

            // 绑定手机
            PrefsUtils.putBoolean("save_bind_phone", homeInfo.getBind_phone() == 1);
            int alert = homeInfo.getChild_protected_alert();
            int status = homeInfo.getChild_protected_status();
            // Written on every load, per user id; isYouthModeNow reads this key to block games at
            // night.
            PrefsUtils.putBoolean(LoginManager.getUserId() + "_younth_mode", status == 1);
            // youthCheckPending starts true and is cleared at the end of this block. The timeout
            // seconds, event 6008, the notice dialog and the timeout screen are therefore handled
            // only on the first successful load of this fragment, while the mode flag above
            // updates on every load.
            if (youthCheckPending) {
                PrefsUtils.putInt("younth_timeout_sec", homeInfo.getChild_protected_time());// 单次允许少儿模式游戏时长
                EventBusHelper.post(6008, status == 1);
                if (alert == 1) {
                    //开始新版青少年弹窗
                    ((MainActivity) getAttachedActivity()).showYouthNoticeDialog();
                }
                if (status == 1) {
                    // 非允许游戏时间
                    if (PrefsUtils.getBoolean(LoginManager.getUserId() + "_younth_timeout")) {
                        // 允许少儿模式状态提示框，当单次游戏登录时间超过允许的时间长度
                        startActivity(YouthTimeOutActivity.class);
                    }
                }
                youthCheckPending = false;
            }

        }

        @Override
        public void onFailure(int code, String message) {
            // Failures only toast the message; homeInfo and the rows from the previous load are
            // kept.
            ToastUtils.showToast(message);
        }
    };

    private boolean youthCheckPending = true;
    private boolean adsPending = false;
    /**
     * Stores a per-uid "follow_wx" preference: true when the request succeeds, false when it
     * fails, and nothing when there is no login info.
     */
    ResultListener loginFollowCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            LoginInfo loginInfo = QuaneNixApplication.getInstance().getLoginInfo();
            if (loginInfo != null) {
                PrefsUtils.putBoolean(loginInfo.getUid() + "follow_wx", true);
            }
        }

        @Override
        public void onFailure(int code, java.lang.String message) {

            LoginInfo loginInfo = QuaneNixApplication.getInstance().getLoginInfo();
            if (loginInfo != null) {
                PrefsUtils.putBoolean(loginInfo.getUid() + "follow_wx", false);
            }
        }
    };
    private ResultListener<JoinInfo> joinCallback = new ResultListener<JoinInfo>() {
        @Override
        public void onSuccess(Response<JoinInfo> response) {
            // Loading is hidden before the null check, so an empty response still clears the
            // indicator; it just opens nothing.
            hideLoading();
            JoinInfo data = response.getData();
            if (data == null) return;
            BaseGameActivity.openGameRoom(getAttachedActivity(), data);
            // Reports an analytics event named after the joined room's game code, after the room
            // screen has been started.
            MobclickAgent.onEvent(getAttachedActivity(), data.getVo_room().game_code);
        }

        @Override
        public void onFailure(int code, String message) {
            // Room-originated joins pass the error back as event 6002 for whichever screen started
            // them. Other joins get the recharge or exchange alerts.
            if (joinFromRoom) {
                EventBusHelper.post(6002, message);
            } else {
                handleJoinError(code, message);
            }
            hideLoading();
        }
    };
    private ResultListener<String> unlockCallback = new ResultListener<String>() {
        @Override
        public void onSuccess(Response<String> response) {
            ToastUtils.showToast("解锁成功");
            // Reloads the home list so lock states refresh. If the item dialog is open, the game
            // is marked unlocked locally and the dialog redrawn right away.
            loadHome();
            if (DialogUtils.isShowing(gameItemDialog)) {
                pendingLockGame.is_lock = 0;
                gameItemDialog.refresh();
            }
        }

        @Override
        public void onFailure(int code, String message) {
            // Unlock failures share the join error handling, so codes -1008 and -1007 offer the
            // store in the same way.
            handleJoinError(code, message);
        }
    };

    public List<GameInfo> getGameList() {
        return gameList;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View homeFragment = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, homeFragment);
        // Registered here and unregistered in onDestroy, so events can still arrive between
        // onDestroyView and onDestroy.
        EventBusHelper.register(this);
        return homeFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initHandler();
        // The adapter wraps homeItems directly. Each registered delegate renders the rows it
        // recognises, which is why the row keys set in homeInfoCallback matter.
        adapter = new MultiItemTypeAdapter<HomeListItem>(getAttachedActivity(), homeItems);
        adapter.addItemViewDelegate(new HomeHeaderDelegate(getAttachedActivity()));
        adapter.addItemViewDelegate(new BannerDelegate());
        adapter.addItemViewDelegate(new HomeTitleAdapter(this));
        adapter.addItemViewDelegate(new HomeLiveDelegate(getAttachedActivity()));
        adapter.addItemViewDelegate(new GameItemDelegate(getAttachedActivity(), this));
        adapter.addItemViewDelegate(new HomeGameDelegate(getAttachedActivity(), this));
        adapter.addItemViewDelegate(new OtherGamesAdapter(getAttachedActivity(), this));
        adapter.addItemViewDelegate(new SmallTopGamesAdapter(getAttachedActivity(), this));

        mRvHome.setAdapter(adapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachedActivity());
        mRvHome.setLayoutManager(layoutManager);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so returning from a game, the store or a
        // dialog-launched screen refreshes header money and lock states.
        loadHome();
    }

    private void loadHome() {
        if (homeRequest == null) {
            homeRequest = new HomeIndexRequest(homeInfoCallback);
        }
        homeRequest.post();
    }


    private void joinGame(String gameCode, boolean showLevelInfo, int type, String orderId) {
        // Plain joins always use buytype 0 and from_room false, so their failures go to
        // handleJoinError.
        joinGameWithOptions(gameCode, showLevelInfo, type, orderId, 0, false);
    }

    private void joinRoom(GameRoomInfo gameRoomInfo) {
        // Sets the room flag before posting, so a failure from this request is re-posted as event
        // 6002.
        this.joinFromRoom = true;
        if (roomJoinRequest == null) {
            roomJoinRequest = new JoinRoom(joinCallback);
        }
        showLoading("载入中...");
        roomJoinRequest.post(gameRoomInfo.getGameCode(), "1", "0", "0", "0", "1", String.valueOf(gameRoomInfo.getIsAlert()));
    }

    private void joinGameWithOptions(
            String gameCode, boolean showLevelInfo, int type, String orderId, int buytype, boolean from_room) {
        this.joinFromRoom = from_room;
        if (roomJoinRequest == null) {
            roomJoinRequest = new JoinRoom(joinCallback);
        }
        showLoading("载入中...");
        // Empty orderId is sent as "0", and showLevelInfo as "1" or "0". Example: joinGame("abc",
        // true, 0, "") posts "abc", "1", "0", "0", "0".
        roomJoinRequest.post(gameCode, showLevelInfo ? "1" : "0",
                String.valueOf(type), TextUtils.isEmpty(orderId) ? "0" : orderId, String.valueOf(buytype));
    }


    /**
     * May be called before the first home response. In that case adsPending defers the work until
     * homeInfoCallback replays it. Each ad needs both img and url, and it only loads when the
     * saved date for this user differs from today's string; the "" default lets a never-shown ad
     * through.
     */
    public void showAdsIfNeeded() {
        // 是否显示广告
        if (homeInfo == null) {
            adsPending = true;
            return;
        }
        AdsInfo popInfo = homeInfo.getPopup_ads();
        AdsInfo rightInfo = homeInfo.getRight_ads();
        if (popInfo != null && !TextUtils.isEmpty(popInfo.img) && !TextUtils.isEmpty(popInfo.url)) {
            // 显示广告 加载下载广告图片
            String date = PrefsUtils.getString(LoginManager.getUserId() + "_ads_big_date", "");
            if (date != null && !date.equals(TimeFormatUtils.getTodayChinese())) {
                loadAdsImage(popInfo.img, "ads_pop");
            }
        }
        if (rightInfo != null && !TextUtils.isEmpty(rightInfo.img) && !TextUtils.isEmpty(rightInfo.url)) {
            // 显示广告 加载下载广告图片
            String date = PrefsUtils.getString(LoginManager.getUserId() + "_ads_small_date", "");
            if (date != null && !date.equals(TimeFormatUtils.getTodayChinese())) {
                loadAdsImage(rightInfo.img, "ads_right");
            }
        }
        // Cleared after the check even when neither ad qualified, so the callback will not replay
        // it again.
        adsPending = false;
    }

    public void loadAdsImage(final String url, final String type) {
        // 是否广告
        String ext = SoundFileUtils.getFileExtension(url);
        if ("gif".equals(ext)) {
            String fileName = SoundFileUtils.getFileName(url);
            // 检查本地资源是否存在
            if (FileUtils.isFileExists(fileName, FileUtils.CACHE_DIR)) {
                // 存在则直接显示
                String savePath = FileUtils.CACHE_DIR + "/" + fileName;
                // A type other than "ads_pop" or "ads_right" falls through to the download, and
                // the result is then ignored in onFinished.
                if (type.equals("ads_pop")) {
                    showPopupAds(savePath);
                    return;
                } else if (type.equals("ads_right")) {
                    showRightAds(savePath);
                    return;
                }
            }
            // 不存在则开启线程下载
            TaskExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    downloadAds(url, type);
                }
            });
        } else {
            // 非动图广告 直接显示
            if (type.equals("ads_pop")) {
                showPopupAds("");
            } else if (type.equals("ads_right")) {
                showRightAds("");
            }
        }
    }

    public void showRightAds(String url) {
        // Reads right_ads from the current homeInfo and casts getActivity() to MainActivity, so
        // the host must be that activity.
        AdsInfo rightInfo = homeInfo.getRight_ads();
        ((MainActivity) getActivity()).showAdPic(rightInfo, url);
    }

    public void showPopupAds(String url) {
        // 显示大图 插屏广告
        AdsInfo info = homeInfo.getPopup_ads();
        // A new dialog is created for each call, so two calls show two dialogs.
        AdsDialog adsDialog = new AdsDialog(getAttachedActivity());
        adsDialog.setAdsData(info, url);
        DialogUtils.show(adsDialog);
    }

    public void downloadAds(final String url, final String type) {
        File file = new File(FileUtils.CACHE_DIR);
        // The type string is passed as the task's extra data and comes back in onFinished, where
        // it picks handler message 1 or 2.
        final DownloadTask downloadTask = new DownloadTask(QuaneNixApplication.getInstance(), url, file, 1, 1, type);
        try {
            downloadTask.download(new DownloadTask.DownloadListener() {
                @Override
                public void onFinished(int code, String message, String extraData) {
                    // The result code is not checked: the path is built from the task's file name
                    // and handed on whatever code arrives. Exceptions from download are only
                    // printed, so nothing is shown.
                    String savePath = FileUtils.CACHE_DIR + "/" + downloadTask.getFileName();
                    if ("ads_pop".equals(extraData)) {
                        // show popup ads
                        handler.sendMessage(handler.obtainMessage(1, savePath));
                    } else if ("ads_right".equals(extraData)) {
                        handler.sendMessage(handler.obtainMessage(2, savePath));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        // What 1 carries the popup ad path and what 2 the side ad path; every other code is
        // ignored.
        switch (msg.what) {
            case 1:
                String popPath = (String) msg.obj;
                showPopupAds(popPath);
                break;
            case 2:
                String rightPath = (String) msg.obj;
                showRightAds(rightPath);
                break;
            default:
                break;
        }
    }

    private void showAssistanceDialog(LoginInfo info) {
        // The dialog's addFriend callback feeds requestAddFriend, which marks the dialog once the
        // friend is added.
        assistanceDialog = new AssistanceEarningDialog(getAttachedActivity(), new AssistanceEarningDialog.onClickListener() {
            @Override
            public void addFriend(UserModel user) {
                requestAddFriend(user);
            }
        });
        assistanceDialog.setData(info);
        DialogUtils.show(assistanceDialog);
        assistanceShown = true;
    }

    private void requestAddFriend(final UserModel user) {
        // The controller is built once with the first user passed in; later calls reuse it without
        // handing over the new user, but the success listener is replaced each time.
        if (friendRequest == null) {
            friendRequest = new FriendGiftController(getAttachedActivity(), user);
        }
        friendRequest.setAddSucListener(new FriendGiftController.AddSucListener() {
            @Override
            public void onAddSuc() {
                assistanceDialog.becomeFriend();
            }
        });
        friendRequest.checkFriendStatus();
    }

    // handle rank award
    private void showRankAward(RankTip rankTip) {
        // A new dialog is shown on every successful load whose rank tip has a non-empty rank name,
        // so repeated resumes can show it again.
        RankAwardDialog dialog = new RankAwardDialog(getAttachedActivity());
        dialog.setData(rankTip);
        dialog.show();
    }

    private void handleJoinError(int code, String message) {
        // -1008 offers "去充值" and opens the store on tab 0; -1007 offers "去兑换" and opens tab 1;
        // every other code gets a plain alert with no action.
        if (code == -1008) {
            showAlert(true, message, "去充值", new CustomAlert.OnAlertDialogClick() {
                @Override
                public void onClick(View v, Dialog dialog) {
                    dialog.dismiss();
                    WZStoreActivity.startWithTab(getAttachedActivity(), 0);
                }
            });
        } else if (code == -1007) {
            showAlert(true, message, "去兑换", new CustomAlert.OnAlertDialogClick() {
                @Override
                public void onClick(View v, Dialog dialog) {
                    dialog.dismiss();
                    WZStoreActivity.startWithTab(getAttachedActivity(), 1);
                }
            });
        } else {
            showAlertOn(false, message, "确定", null, getAttachedActivity());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMsg(Event event) {
        // Codes: 20 reloads; 4 and 7000 join by game code with or without level info; 12 joins by
        // order id with an empty code; 6000 joins a room; 6003 joins by order id with from_room
        // true; 4002 reopens the question dialog; 3 logs out. Other codes are ignored.
        switch (event.code) {
            case 20:
                loadHome();
                break;
            case 4:// join game with level info
                joinGame((String) event.subscribe, true, 0, "");
                break;
            case 7000: // join game
                joinGame((String) event.subscribe, false, 0, "");
                break;
            case 12:
                this.joinFromRoom = false;
                joinGame("", false, 0, (String) event.subscribe);
                break;
            case 6000:
                this.joinFromRoom = true;
                joinRoom((GameRoomInfo) event.subscribe);
                break;
            case 6003:
                this.joinFromRoom = true;
                joinGameWithOptions("", false, 0, (String) event.subscribe, 0, true);
                break;
            case 4002:
                showQuestionEntry(null);
                break;
            case 3:
                LoginManager.logout();
                // Every activity on the stack is finished before the login screen starts, so back
                // navigation cannot return to the old session.
                ActivityStack.getInstance().finishAll();
                Intent intent = new Intent(getAttachedActivity(), LoginActivity.class);
                getAttachedActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    private boolean isYouthModeNow() {
        // Converts the GMT+8 time to a 0–23 hour. In the morning HOUR already equals the 24-hour
        // value; in the afternoon HOUR_OF_DAY is used. Hours 22 to 6 are restricted, that is 22:00
        // through 06:59. Example: 23:30 gives 23, restricted; 07:00 gives 7, allowed. The user's
        // saved youth-mode flag must also be true.
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("GMT+08"));
        // AM or PM flag
        int ampm = instance.get(Calendar.AM_PM);
        int hour;
        if (ampm == 0) {
            hour = instance.get(Calendar.HOUR);
        } else {
            hour = instance.get(Calendar.HOUR_OF_DAY);
        }
        boolean timeLimit = hour >= 22 || hour <= 6;
        return timeLimit && PrefsUtils.getBoolean(LoginManager.getUserId() + "_younth_mode");
    }

    @Override
    public void onGameClick(final GameInfo gameInfo) {
        // The checks run in a fixed order. A missing network stops everything, "unknow" codes are
        // ignored, and a play_url opens the web view before the youth-mode check, so H5 games
        // bypass it.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showToast("请检查当前网络");
            return;
        }
        if ("unknow".equals(gameInfo.game_code)) return;
        if (!TextUtils.isEmpty(gameInfo.play_url)) {
            WebViewActivity.startH5WebViewActivity(getAttachedActivity(), gameInfo.play_url, gameInfo.game_code);
            return;
        }
        if (isYouthModeNow()) {
            ToastUtils.showToast("在青少年保护模式下，该时间段内无法进行游戏，如有需要，请移步至设置内关闭该模式！");
        } else if ("wawaji".equals(gameInfo.game_code)) {
            startActivity(CatchWawaActivity.class);
        } else if (gameInfo.game_code.equals("pd")){
            // no action for this game
        } else if (gameInfo.game_code.equals("chxwz")) {
            startActivity(DrawGuessActivity.class);
        } else if (ValueFormatUtils.isEmptyList(gameInfo.option)) {
            // 信任等级检查
            if (currentUser.getCredit() != null && currentUser.getCredit().getFen() < 60) {
                if (creditLackDialog == null) {
                    creditLackDialog = new CreditLackDialog(getAttachedActivity());
                }
                creditLackDialog.setData(currentUser.getCredit());
                DialogUtils.show(creditLackDialog);
                return;
            }

            if (gameInfo.is_lock == 1) {
                // 检查该游戏是否处于锁定状态
                showAlert(true, "解锁" + gameInfo.game_name + "," + gameInfo.lock_msg, "任性解锁",
                        new CustomAlert.OnAlertDialogClick() {
                            @Override
                            public void onClick(View v, Dialog dialog) {
                                dialog.dismiss();
                                if (unlockRequest == null) {
                                    unlockRequest = new BuyLrs(unlockCallback);
                                }
                                // The unlock request is only posted when the user confirms the
                                // alert; unlockCallback then reloads the list.
                                unlockRequest.post(gameInfo.game_code);
                            }
                        });
                // Recorded right after the alert is shown so that a later unlock success can
                // update this exact object.
                pendingLockGame = gameInfo;
            } else {
                // 进入游戏流程
                DialogUtils.dismiss(gameItemDialog);
                DialogUtils.dismiss(questionDialog);
                joinGame(gameInfo.game_code, false, 0, "");
            }
        } else {
            // popup dialog
            if (TextUtils.equals("mission_more", gameInfo.game_code)) {
                showQuestionEntry(gameInfo);
            } else {
                if (gameItemDialog == null) {
                    gameItemDialog = new HomeGameItemDialog(getAttachedActivity());
                    gameItemDialog.setOnItemClick(this);
                }
                gameItemDialog.setData(gameInfo);
                DialogUtils.show(gameItemDialog);
            }
        }
    }

    private void showQuestionEntry(GameInfo gameInfo) {
        // If a question dialog was made before, its stored game replaces the argument, which lets
        // event 4002 with null reopen the last game. A new dialog is then built and shown.
        if (questionDialog != null) {
            gameInfo = questionDialog.getGameInfo();
        }
        questionDialog = new AQuestionEntryDialog(getAttachedActivity());
        questionDialog.setGameSubListAdapter(this);
        questionDialog.setGameInfo(gameInfo);
        DialogUtils.show(questionDialog);
    }

    @Override
    public void onMoreClick(String title) {
        // Only two titles react. "娱乐连线" opens the live session directly when the debug flag is
        // set; otherwise it needs both config and login info, boots the session, and sets the flag
        // to true on success and false on error. "精品网游" opens the H5 list; any other title does
        // nothing.
        switch (title) {
            case "娱乐连线":
                if (QuaneNixApplication.getInstance().isDebug()) {
                    // direct open it
                    AppSession.getInstance().openMainActivity(getContext());
                    return;
                }
                if (QuaneNixApplication.getInstance().getConfig() == null || QuaneNixApplication.getInstance().getLoginInfo() == null) {
                    return;
                }
                AppSession.getInstance().login(new AppSession.BootStateListener() {
                    @Override
                    public void onBootDone() {
                        QuaneNixApplication.getInstance().setDebug(true);
                        AppSession.getInstance().openMainActivity(getContext());
                    }

                    @Override
                    public void onBootError(String msg) {
                        QuaneNixApplication.getInstance().setDebug(false);
                    }
                });
                break;
            case "精品网游":
                startActivity(new Intent(getAttachedActivity(), H5MoreActivity.class));
                break;
        }
    }

}
