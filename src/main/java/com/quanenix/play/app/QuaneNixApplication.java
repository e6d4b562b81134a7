package com.quanenix.play.app;

import android.app.Application;
import android.content.Intent;

import com.quanenix.play.constants.Constants;
import com.quanenix.play.controller.chat.packet.receive.wait.GameStart;
import com.quanenix.play.db.greendao.DaoMaster;
import com.quanenix.play.db.greendao.DaoSession;
import com.quanenix.play.model.ChatServer;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.GoodsInfo;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.model.Version;
import com.quanenix.play.sdk.ProviderRegistry;
import com.quanenix.play.ui.activity.WelcomeActivity;
import com.sylera.ishow.AppSession;
import com.sylera.ishow.crash.CrashHandler;

import org.greenrobot.greendao.database.Database;

import java.util.List;

/**
 * The application: keeps the state that the screens share (who is logged in, the server's config,
 * the current game, the pay order in progress ...), opens the database and joins the live module.
 */
public class QuaneNixApplication extends Application {

    /** 1 once WelcomeActivity ran in this process; a restored screen without it restarts the app. */
    public static int appCount;

    private static QuaneNixApplication instance;

    private DaoSession dao;
    private UserModel user;
    private LoginInfo loginInfo;
    private Config config;
    private Version version;
    private boolean debug;
    private List<GameInfo> games;
    private GameStart gameStart;
    private ChatServer chatServer;
    private int showOnline;
    /** Sign of the private-chat socket. */
    private String chatSign;
    /** Sign of the game socket's init. */
    private String sign;
    /** Uid of the private-chat partner on screen, "" when none. */
    private String chatTargetId;
    /** The game socket's uhex. */
    private String socketUhex;
    /** The vip_face flag. */
    private int vipFace;
    /** The chat style (my_talk_style). */
    private int talkStyle;
    /** The room owner's uid. */
    private int hostUid;
    /** The chat panel's highest height in px. */
    private int chatPanelMaxHeight;
    /** Longitude of the last location. */
    private String longitude;
    /** Latitude of the last location. */
    private String latitude;
    /** Candies a friend request must carry (friend_rule). */
    private int friendRuleCandy;
    /** Friends invited. */
    private int inviteCount;
    /** Candies received (flower_get). */
    private int flowerCount;
    /** Background music URLs of the claw machine's room. */
    private List<String> musicList;
    private List<UserModel> onlineUsers;
    /** The recharge item last bought. */
    private GoodsInfo goodsInfo;
    /** The pay type of the order in progress. */
    private int payType;
    /** The game code of the order in progress. */
    private String payGameCode;
    /** The id of the order in progress. */
    private String payOrderId;
    /** The share dialog's last share went to a WeChat friend. */
    private boolean sharedToWechatFriend;
    private boolean liveBooted;

    public static QuaneNixApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppSession.init(this);
        Database db = new DaoMaster.DevOpenHelper(this, Constants.databaseName, null) {
            @Override
            public void onUpgrade(Database db, int oldVersion, int newVersion) {
                DaoMaster.dropAllTables(db, true);
                onCreate(db);
            }
        }.getWritableDb();
        dao = new DaoMaster(db).newSession();
    }

    /** The outside SDKs, started once the user has accepted the privacy policy. */
    public void initSdks() {
        CrashHandler.install();
        ProviderRegistry.getProvider(1).initSdk(this);
        ProviderRegistry.getProvider(2).initSdk(this);
    }

    /** The process was restored without its start: begin again from the welcome screen. */
    public static void restartApp() {
        Intent intent = new Intent(instance, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        instance.startActivity(intent);
    }

    public DaoSession getDao() {
        return dao;
    }

    public UserModel getUserModel() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public LoginInfo getLoginInfo() {
        return loginInfo;
    }

    public LoginInfo getUserInfo() {
        return loginInfo;
    }

    public void setLoginInfo(LoginInfo loginInfo) {
        this.loginInfo = loginInfo;
    }

    /** The live module's session. */
    public Object getSessionInfo() {
        return AppSession.getInstance();
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public Version getVersion() {
        return version;
    }

    public void setVersion(Version version) {
        this.version = version;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public List<GameInfo> getGames() {
        return games;
    }

    public void setGames(List<GameInfo> games) {
        this.games = games;
    }

    public GameStart getGameStart() {
        return gameStart;
    }

    public void setGameStart(GameStart gameStart) {
        this.gameStart = gameStart;
    }

    public ChatServer getChatServer() {
        return chatServer;
    }

    public void setChatServer(ChatServer chatServer) {
        this.chatServer = chatServer;
    }

    public int getShowOnline() {
        return showOnline;
    }

    public void setShowOnline(int showOnline) {
        this.showOnline = showOnline;
    }

    public String getChatSign() {
        return chatSign;
    }

    public void setChatSign(String chatSign) {
        this.chatSign = chatSign;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getChatTargetId() {
        return chatTargetId;
    }

    public void setChatTargetId(String chatTargetId) {
        this.chatTargetId = chatTargetId;
    }

    public String getSocketUhex() {
        return socketUhex;
    }

    public void setSocketUhex(String socketUhex) {
        this.socketUhex = socketUhex;
    }

    public int getVipFace() {
        return vipFace;
    }

    public void setVipFace(int vipFace) {
        this.vipFace = vipFace;
    }

    public int getTalkStyle() {
        return talkStyle;
    }

    public void setTalkStyle(int talkStyle) {
        this.talkStyle = talkStyle;
    }

    public int getHostUid() {
        return hostUid;
    }

    public void setHostUid(int hostUid) {
        this.hostUid = hostUid;
    }

    public int getChatPanelMaxHeight() {
        return chatPanelMaxHeight;
    }

    public void setChatPanelMaxHeight(int chatPanelMaxHeight) {
        this.chatPanelMaxHeight = chatPanelMaxHeight;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /** The home data's wx_follow flag; nothing reads it, so it is not kept. */
    public void setWxFollow(int wxFollow) {
    }

    public int getFriendRuleCandy() {
        return friendRuleCandy;
    }

    public void setFriendRuleCandy(int friendRuleCandy) {
        this.friendRuleCandy = friendRuleCandy;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public int getInviteCount() {
        return inviteCount;
    }

    public int getFlowerCount() {
        return flowerCount;
    }

    public void setFlowerCount(int flowerCount) {
        this.flowerCount = flowerCount;
    }

    public List<String> getMusicList() {
        return musicList;
    }

    public void setMusicList(List<String> musicList) {
        this.musicList = musicList;
    }

    public List<UserModel> getOnlineUsers() {
        return onlineUsers;
    }

    public void setOnlineUsers(List<UserModel> onlineUsers) {
        this.onlineUsers = onlineUsers;
    }

    public GoodsInfo getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(GoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayGameCode() {
        return payGameCode;
    }

    public void setPayGameCode(String payGameCode) {
        this.payGameCode = payGameCode;
    }

    public String getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(String payOrderId) {
        this.payOrderId = payOrderId;
    }

    public boolean isSharedToWechatFriend() {
        return sharedToWechatFriend;
    }

    public void setSharedToWechatFriend(boolean sharedToWechatFriend) {
        this.sharedToWechatFriend = sharedToWechatFriend;
    }

    public boolean isLiveBooted() {
        return liveBooted;
    }

    public void setLiveBooted(boolean liveBooted) {
        this.liveBooted = liveBooted;
    }
}
