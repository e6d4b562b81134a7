/*
 * Describes one game entry through public fields and keeps the string codes that identify each
 * game type. gameName maps a code to a Chinese display name with a string switch. Entries can nest
 * through option, a list of further GameInfo objects, so one entry can group several others.
 */
package com.quanenix.play.model;

import java.util.List;

public class GameInfo {
    /**
     * gameName compares each code by its exact, case-sensitive string value, so a code that
     * differs in case falls to the default empty name.
     */
    public static final String CODE_CYJL = "cyjl";
    public static final String CODE_CYJL2 = "cyjl2";
    public static final String CODE_NCWH = "nhwc";
    public static final String CODE_SOLNOTOR = "solnotor";
    public static final String CODE_SSWD = "sswd";
    public static final String CODE_RANDOM = "sjyx";
    //炸金牛丸子场
    public static final String CODE_ZJN = "zjn";
    //炸金牛钻石场
    public static final String CODE_ZJN2 = "zjn2";
    //德州
    public static final String CODE_DZPK = "dz";
    /**
     * The second-tier dz code, which gameName names 德州扑克钻石场.
     */
    public static final String CODE_DZPK2 = "dz2";
    public static final String CODE_HYPD = "pd";
    public static final String CODE_LRS = "lrs";
    public static final String CODE_LRS2 = "lrs2";
    public static final String CODE_LRS3 = "lrs3";
    /**
     * CODE_MISSION and CODE_MISSION_RANDOM share one display name in gameName, so the name alone
     * cannot tell them apart.
     */
    public static final String CODE_MISSION = "mission";
    public static final String CODE_MISSION2 = "mission2";
    public static final String CODE_MISSION_RANDOM = "mission_random";
    //其它
    public static final String CODE_UNKNOW = "unknow";
    public static final String CODE_GUESS = "guess";

    //H5类型
    public static final String CODE_H5 = "h5";

    /**
     * The _more codes have no case in gameName, so it returns "" for them.
     */
    public static final String CODE_MORE_LRS = "lrs_more";

    public static final String CODE_MORE_CYJL = "cyjl_more";

    public static final String CODE_MORE_DZ = "dz_more";
    public static final String CODE_MORE_ZJN= "zjn_more";
    public static final String CODE_MORE_MISSION= "mission_more";

    public static final String CODE_WAWAJI = "wawaji";

    public static final String CODE_DSQ = "dsq";

    public static final String CODE_CHXWZ = "chxwz";

    /**
     * game_code is compared against the CODE_ constants above, but as a plain String it can hold
     * any value.
     */
    public String game_code;
    public String game_name;
    /**
     * wide_screen, select, is_top and is_lock are ints and not booleans; they default to 0.
     */
    public int wide_screen;
    public String tips;
    public String play_url;
    public int select;
    public int is_top;
    public int online_num;
    public int is_lock;
    public int id;
    public String lock_msg;
    /**
     * Nested GameInfo entries; null when no option list was set.
     */
    public List<GameInfo> option;

    /**
     * Returns a Chinese display name, or "" for codes not listed here, including solnotor, h5, guess,
     * unknow and the _more codes. A null code throws NullPointerException from the string switch.
     */
    public static String gameName(String gameCode) {
        // Example: gameName("lrs2") matches the CODE_LRS2 case and returns 狼人杀标准场, while
        // gameName("LRS2") returns "" because the match is case-sensitive.
        switch (gameCode) {
            case GameInfo.CODE_CYJL:
                return "成语接龙(经典)";
            case GameInfo.CODE_CYJL2:
                return "成语接龙(抢答)";
            case GameInfo.CODE_NCWH:
                return "你画我猜";
            case GameInfo.CODE_SSWD:
                return "谁是卧底";
            case GameInfo.CODE_RANDOM:
                return "随机游戏";
            case GameInfo.CODE_ZJN:
                return "炸金牛丸子场";
            case GameInfo.CODE_ZJN2:
                return "炸金牛钻石场";
            case GameInfo.CODE_DZPK:
                return "德州扑克丸子场";
            case GameInfo.CODE_DZPK2:
                return "德州扑克钻石场";
            case GameInfo.CODE_HYPD:
                return "好友配对";
            case GameInfo.CODE_LRS:
                return "狼人杀";
            case GameInfo.CODE_LRS2:
                return "狼人杀标准场";
            case GameInfo.CODE_LRS3:
                return "狼人杀进阶场";
            case GameInfo.CODE_MISSION:
                return "智者斗恶龙";
            case GameInfo.CODE_MISSION_RANDOM:
                return "智者斗恶龙";
            case GameInfo.CODE_MISSION2:
                return "智者争霸";
            case GameInfo.CODE_WAWAJI:
                return "娃娃机";
            case GameInfo.CODE_DSQ:
                return "斗兽棋";
            case GameInfo.CODE_CHXWZ:
                return "猜画小丸子";
            default:
                return "";
        }
    }

}
