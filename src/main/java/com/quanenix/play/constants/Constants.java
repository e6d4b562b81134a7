/*
 * Holds app-wide static values: page and API addresses, event and fragment keys, database and
 * table names, startup time fields, and the strings sent when ad events are reported. Most
 * addresses pass through ServerSetting.url when the class is first loaded, so they are resolved
 * once and then read as plain fields.
 */
package com.quanenix.play.constants;

import com.quanenix.play.app.ServerSetting;

/**
 * 常量类
 */
public final class Constants {

    /**
     * These fields are public, static and not final, so any code can reassign them at runtime; the
     * value read is whatever was last stored.
     */
    public static String defaultAvatarUrl = ServerSetting.url("http://media.cdn.example/d25/app/admin_head.png");

    public static String agreementHelpUrl = ServerSetting.url("http://static.cdn.example/style/webstyle/release/mobile/app/tpl/agreement.html");

    public static String aboutUrl = ServerSetting.url("http://service.app.example/about/index");

    public static String privacyUrl = ServerSetting.url("http://app.example/about/privacy");

    public static String agreementUrl = ServerSetting.url("http://app.example/about/agreement");

    public static String dayTaskListUrl = ServerSetting.url("http://service.app.example/app/event/dayTaskList");

    /**
     * Unlike its neighbours this address is not passed through ServerSetting.url, and its %s is a
     * format slot that the client_info value fills in.
     */
    public static String checkUpdateUrl = "http://service.app.example/app/index/checkupdate?client_info=%s";

    public static String dayTaskHelpUrl = ServerSetting.url("http://service.app.example/App/Event/dayTaskHelp");


    public static String notice76Url = ServerSetting.url("http://www.portal.example/index.php?action=Phone/View&do=Notice&id=76");

    public static String notice91Url = ServerSetting.url("http://www.portal.example/index.php?action=App/View&do=Notice&id=91");

    public static String notice106Url = ServerSetting.url("http://www.portal.example/index.php?action=App/View&do=Notice&id=106");

    public static String notice93Url = ServerSetting.url("http://www.portal.example/index.php?action=Phone/View&do=Notice&id=93");

    public static String notice95Url = ServerSetting.url("http://www.portal.example/index.php?action=Phone/View&do=Notice&id=95");

    public static String notice96Url = ServerSetting.url("http://www.portal.example/index.php?action=Phone/View&do=Notice&id=96");

    public static String notice116Url = ServerSetting.url("http://www.portal.example/index.php?action=App/View&do=Notice&id=116");


    /**
     * The four event names below are plain strings, so callers must match them exactly, case
     * included.
     */
    public static String fragmentTypeKey = "fragment_type";

    public static String viewSuccEvent = "viewSucc";

    public static String onClickEvent = "onclick";

    public static String openViewEvent = "openView";

    public static String finishEvent = "finish";


    /**
     * Mutable shared setting that starts at 1 and may be changed elsewhere.
     */
    public static int threadCount = 1;

    /**
     * Neither start-time field has an initializer, so both read 0 until code assigns them.
     */
    public static int serverStartTime;

    public static int localStartTime;

    /**
     * Database and table names stored here so every caller builds queries against the same names.
     */
    public static String databaseName = "_db_IPlayPa";

    public static String messageTable = "tb_message_info";

    public static String chatLogTable = "tb_chat_log";

    public static String bannerType = "banner";

    public static String signInType = "signIn";

    public static String taskType = "task";

    /**
     * Ad report values (the "type" and behaviour fields of app/user/thirdAdsCount and
     * app/event/openViewAdsCount). The code names them only; the strings are this build's.
     */
    public static final String AD_ACTION_CLICK = "click";
    /**
     * The ad strings are final, unlike the fields above, so they are fixed for the whole run.
     */
    public static final String AD_ACTION_OPEN = "open";
    public static final String AD_ACTION_SPLASH_COMPLETE = "complete";
    public static final String splashAdUnitId = "splash";
    public static final String LOGIN_AWARD_AD = "login_award";
    public static final String BANNER_AD_POSITION = "banner";
    public static final String adReportParam = "main";
    /** The splash reports no click. */
    public static final String AD_TYPE_NO_CLICK_REPORT = splashAdUnitId;
    /** Types whose rewards are not counted against the daily limit. */
    public static final String AD_TYPE_NO_LIMIT_FIRST = LOGIN_AWARD_AD;
    /**
     * The three no-limit types are aliases of login_award, banner and main; a reward of any of
     * those types is exempt from the daily limit.
     */
    public static final String AD_TYPE_NO_LIMIT_SECOND = BANNER_AD_POSITION;
    public static final String AD_TYPE_NO_LIMIT_THIRD = adReportParam;
}
