/*
 * Gives each kind of incoming chat packet a fixed type string and binds that string to the model
 * class its payload is read into. The String constants are the type names. The static block fills
 * classHashMap once, when the class is initialized (for example on first access to classHashMap),
 * so after that every binding listed below is present. A receiver can look up a packet's type
 * string in the map to pick a subclass of BaseDataRecModel for it. Many strings share one model
 * class, and a few constants have no map entry at all.
 */
package com.quanenix.play.controller.chat.packet.receive;

import com.quanenix.play.controller.chat.packet.receive.chatgroup.CRHistory;
import com.quanenix.play.controller.chat.packet.receive.chatgroup.CRInviteGame;
import com.quanenix.play.controller.chat.packet.receive.chatgroup.CRKickout;
import com.quanenix.play.controller.chat.packet.receive.chatgroup.CRTalk;
import com.quanenix.play.controller.chat.packet.receive.chatgroup.CRUserJoin;
import com.quanenix.play.controller.chat.packet.receive.common.ChatLink;
import com.quanenix.play.controller.chat.packet.receive.common.DanmuInfo;
import com.quanenix.play.controller.chat.packet.receive.common.GiftDrop;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdioUserEnd;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomAnswer;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomInfo;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomUser;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNBetSync;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNCardsResult;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNCompareResult;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNGameResult;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNLose;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNThink;
import com.quanenix.play.controller.chat.packet.receive.douniu.DNUserOpt;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQAction;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQAnimalNode;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQEmoji;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQEnd;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQInvite;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQMatch;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQMic;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQMove;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQOpen;
import com.quanenix.play.controller.chat.packet.receive.dsq.DSQStart;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZCardMeName;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZCardsMe;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZEnd;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZGameUser;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZInit;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZOptStart;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZPotNum;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZRoundOneCards;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZSyncAll;
import com.quanenix.play.controller.chat.packet.receive.dzpk.DZUserBet;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawAnswerError;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawAnswerRight;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawChooseWord;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawEnd;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawGift;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawLine;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawStart;
import com.quanenix.play.controller.chat.packet.receive.question.AQInit;
import com.quanenix.play.controller.chat.packet.receive.single.HeartAck;
import com.quanenix.play.controller.chat.packet.receive.single.SingleCard;
import com.quanenix.play.controller.chat.packet.receive.single.SingleCrNum;
import com.quanenix.play.controller.chat.packet.receive.single.SingleDsqInvite;
import com.quanenix.play.controller.chat.packet.receive.single.SingleInit;
import com.quanenix.play.controller.chat.packet.receive.single.SingleLevel;
import com.quanenix.play.controller.chat.packet.receive.single.SingleRound;
import com.quanenix.play.controller.chat.packet.receive.single.SingleShowTime;
import com.quanenix.play.controller.chat.packet.receive.single.SingleSokUhex;
import com.quanenix.play.controller.chat.packet.receive.single.SingleTime;
import com.quanenix.play.controller.chat.packet.receive.single.SingleTimeToStart;
import com.quanenix.play.controller.chat.packet.receive.single.SingleToast;
import com.quanenix.play.controller.chat.packet.receive.single.SingleUid;
import com.quanenix.play.controller.chat.packet.receive.single.SingleUrl;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiDesc;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiDescStart;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiInputIds;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiResult;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiRoll;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiRollStart;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiStart;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiVote;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiVoteSame;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiVoteStart;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.controller.chat.packet.receive.wait.GameStart;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUserState;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUserSync;
import com.quanenix.play.controller.chat.packet.receive.wait.PacketNoneData;
import com.quanenix.play.controller.chat.packet.receive.wait.PunishInfo;
import com.quanenix.play.controller.chat.packet.receive.wait.WodiGameUser;
import com.quanenix.play.controller.chat.packet.receive.wolfcome.WolfComeBetInfo;
import com.quanenix.play.controller.chat.packet.receive.wolfcome.WolfComeInitData;
import com.quanenix.play.controller.chat.packet.receive.wolfcome.WolfComeResult;
import com.quanenix.play.controller.chat.packet.receive.wolfcome.WolfComeStartBet;
import com.quanenix.play.controller.chat.packet.receive.wolfcome.WolfComeSyncCoin;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKDayNight;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKEnd;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKEndTalk;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKInitRole;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKKillSel;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKKillUser;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKSeerCheck;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKSeerCheckStart;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKStartHunterKill;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKStartKill;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKStartVoice;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKStartVote;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKUserSync;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKVoiceStatus;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKVoteResult;
import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKWitchSkill;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBChoose;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBEnd;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBInit;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBQues;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBResult;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQAnswer;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQEnd;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQEvent;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQEventRs;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQLife;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQQuestion;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQToolBuy;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQToolSync;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQUseTool;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQUserlist;

import java.util.HashMap;

/**
 * Holds only static members, the type-string constants and one lookup table, so nothing here
 * depends on an instance and all callers see the same bindings.
 */
public class PacketReceiveType {

	/**
	 * Keys are matched with String.equals inside the HashMap, so a type string must match exactly,
	 * case included, for its class to be found. Changing a value here changes which incoming
	 * string selects which model.
	 */
	public final static String PACKET_REC_INIT = "init_succ";
	public final static String PACKET_REC_TOAST = "alert_msg";

	/**
	 * Timer, round and single-value packet types. Several of these read into one small shared
	 * model in the static block. For example, idiom_timer, dz_timer, dn_timer and game_timer all
	 * resolve to SingleTime.
	 */
	public final static String PACKET_REC_REDAYSTART = "ready_start";
	public final static String PACKET_REC_IDIOM_TIMER = "idiom_timer";
	public final static String PACKET_REC_DZ_TIMER = "dz_timer";
	public final static String PACKET_REC_DOUNIU_TIMER = "dn_timer";
	public final static String PACKET_REC_DOUNIU_SEEOPT = "dn_user_see";
	/**
	 * update_sok_uhex is bound near the end of the static block, apart from the other single-value
	 * types, and resolves to SingleSokUhex.
	 */
	public final static String PACKET_REC_UPDATE_SOK_UHEX = "update_sok_uhex";
	public final static String PACKET_REC_SYS_USER = "killer_sys_user";
	public final static String PACKET_REC_DOUNIU_ROUND = "dn_round";
	/**
	 * dz_cards_round2 and dz_cards_round3 both resolve to SingleCard, while dz_cards_round1 uses
	 * its own class, DZRoundOneCards.
	 */
	public final static String PACKET_REC_DZ_ROUND2_CARD = "dz_cards_round2";
	public final static String PACKET_REC_DZ_ROUND3_CARD = "dz_cards_round3";
	public final static String PACKET_REC_ROOM_TIMER = "game_timer";

	public final static String PACKET_REC_LEVEL_UP = "draw_level_up";
	/**
	 * hb_ack resolves to HeartAck. danmu, gift-drop and link messages resolve to their own classes
	 * under the common package.
	 */
	public final static String PACKET_REC_HBACK = "hb_ack";
	public final static String PACKET_REC_TALK_DANMU = "talk_danmu";
	public final static String PACKET_REC_ROOM_GIFTDROP = "event_collect";

	public final static String PACKET_REC_LINKMSG = "link_msg";

	/**
	 * leave_room, draw_rewrite, wodi_no_result and killer_witch_doing are all bound to
	 * PacketNoneData in the static block, under its empty-packet heading.
	 */
	public final static String PACKET_REC_KICKOUT = "leave_room";
	public final static String PACKET_REC_DRAWCKEAR = "draw_rewrite";
	public final static String PACKET_REC_WODIEVEN = "wodi_no_result";
	public final static String PACKET_REC_WITHC_DOING = "killer_witch_doing";

	/**
	 * talk_join and talk_out share GameUser, talk_roll uses ChatInfo, user_ready uses
	 * GameUserState and user_sync uses GameUserSync.
	 */
	public final static String PACKET_REC_JOIN = "talk_join";
	public final static String PACKET_REC_OUT = "talk_out";
	public final static String PACKET_REC_ROLL = "talk_roll";
	public final static String PACKET_REC_READY = "user_ready";
	public final static String PACKET_REC_USERSYNC = "user_sync";
	/**
	 * The killer_ group. Four kill events share WKKillUser: killer_wolf_kill, killer_wolf_suicide,
	 * killer_hunter_kill and killer_vote_kill. killer_mic_status and killer_talk_status share
	 * WKVoiceStatus, and killer_wolf_nokill reads into SingleShowTime. Note that the sync constant
	 * is spelled PAKCET_REC_WK_SYNC, and the static block uses that exact name.
	 */
	public final static String PAKCET_REC_WK_SYNC = "killer_user_sync";
	public final static String PACKET_REC_WK_INITROLE = "killer_init";
	public final static String PACKET_REC_WK_STARTKILL = "killer_start_kill";
	public final static String PACKET_REC_WK_KILLSEL = "killer_wolf_sel";
	public final static String PACKET_REC_WK_STARTCHECK = "killer_start_check";
	public final static String PACKET_REC_WK_CHECKRESULT = "killer_check_rs";
	public final static String PACKET_REC_WK_DAYORNIGHT = "killer_time_change";
	public final static String PACKET_REC_WK_NOKILL = "killer_wolf_nokill";
	public final static String PACKET_REC_WK_KILLUSER = "killer_wolf_kill";
	public final static String PACKET_REC_WK_KILLSELF = "killer_wolf_suicide";
	public final static String PACKET_REC_WK_HUNTUSER = "killer_hunter_kill";
	public final static String PACKET_REC_WK_VOTEUSER = "killer_vote_kill";
	public final static String PACKET_REC_WK_VOICESTART = "killer_start_talk";
	public final static String PACKET_REC_WK_VOTESTART = "killer_start_vote";
	public final static String PACKET_REC_WK_HUNTSTART = "killer_hunter_skill";
	public final static String PACKET_REC_WK_VOTERESULT = "killer_vote_rs";
	public final static String PACKET_REC_WK_END = "killer_end";
	public final static String PACKET_REC_WK_VOICESTATUS = "killer_mic_status";
	public final static String PACKET_REC_WK_BAN_VOICESTATUS = "killer_talk_status";
	public final static String PACKET_REC_END_TALK = "killer_end_talk";
	public final static String PACKET_REC_WITHC_SIKLL = "killer_witch_skill";
	/**
	 * game_start and punish_start resolve to GameStart and PunishInfo. The draw_ strings that
	 * follow are bound right after them in the static block's common section.
	 */
	public final static String PACKET_REC_GAMESTART = "game_start";
	public final static String PACKET_REC_PUBNISHSTART = "punish_start";
	public final static String PACKET_REC_DRAWING = "draw_writing";
	public final static String PACKET_REC_DRAWCHOOSE = "draw_choose";
	/**
	 * draw_choose_again reuses DrawChooseWord, the same class as draw_choose, so both strings
	 * produce the same model type.
	 */
	public final static String PACKET_REC_DRAWCHOOSE_AGAIN = "draw_choose_again";
	public final static String PACKET_REC_DRAWSTART = "draw_write_start";
	public final static String PACKET_REC_DRAWRIGHT = "draw_answer_right";
	/**
	 * draw_write_end resolves to DrawAnswerRight, the class also used for draw_answer_right, not
	 * to a class of its own.
	 */
	public final static String PACKET_REC_DRAWACTIONEND = "draw_write_end";
	public final static String PACKET_REC_DRAWWRONG = "draw_answer_error";
	public final static String PACKET_REC_DRAWEND = "draw_end";
	/**
	 * draw_user_ding and draw_user_cai both read into DrawGift. draw_undo is bound to
	 * PacketNoneData.
	 */
	public final static String PACKET_REC_SUGGER = "draw_user_ding";
	public final static String PACKET_REC_EGG = "draw_user_cai";
	public final static String PACKET_REC_DRAWUNDO = "draw_undo";
	/**
	 * The wodi_ group. Each of these strings has a distinct model class except wodi_no_result,
	 * declared earlier, which is bound to PacketNoneData.
	 */
	public final static String PACKET_REC_WODISTART = "wodi_start";
	public final static String PACKET_REC_WODIDESCSTART = "wodi_desc_start";
	public final static String PACKET_REC_WODIINPUTDESC = "wodi_user_desc_start";
	public final static String PACKET_REC_WODIUSERDESC = "wodi_user_desc";
	public final static String PACKET_REC_WODIVOTESTART = "wodi_vote_start";
	public final static String PACKET_REC_WODIVOTEUSER = "wodi_user_vote";
	public final static String PACKET_REC_WODIROLLRESULT = "wodi_user_roll";
	public final static String PACKET_REC_WODIEVENROLL = "wodi_roll_start";
	public final static String PACKET_REC_WODIEND = "wodi_end";
	public final static String PACKET_REC_WODIVOTESAME = "wodi_vote_same";
	/**
	 * draw_selectting sits among the wodi_ constants but resolves to GameUser, the class also used
	 * for talk_join and talk_out. wodi_kill_user resolves to WodiGameUser.
	 */
	public final static String PACKET_REC_DRAWCHOOSING = "draw_selectting";
	public final static String PACKET_REC_WODIKILLPM = "wodi_kill_user";

	/**
	 * The idiom_ group. idiom_system_word, idiom_answering, idiom_answer_right and idiom_user_lose
	 * all share IdiomInfo. idiom_answer_start, idiom_answer_error and idiom_end each have their
	 * own class. idiom_score_sync has no put in the static block.
	 */
	public final static String PACKET_REC_IDIOM_SYS = "idiom_system_word";
	public final static String PACKET_REC_IDIOM_ANSWERING = "idiom_answering";
	public final static String PACKET_REC_IDIOM_RIGHT = "idiom_answer_right";
	public final static String PACKET_REC_IDIOM_LOSE = "idiom_user_lose";
	public final static String PACKET_REC_IDIOM_START = "idiom_answer_start";
	public final static String PACKET_REC_IDIOM_SYNC = "idiom_score_sync";
	public final static String PACKET_REC_IDIOM_END = "idiom_end";
	public final static String PACKET_REC_IDIOM_ERROR = "idiom_answer_error";

	/**
	 * The dn_ group. Each string here has its own class. dn_user_thinking's class, DNThink, is
	 * also reused by dz_user_thinking.
	 */
	public final static String PACKET_REC_DOUNIU_SYNC = "dn_user_total_bet";
	public final static String PACKET_REC_DOUNIU_STARTOPT = "dn_start_bet";
	public final static String PACKET_REC_DOUNIU_SEERESULT = "dn_user_card";
	public final static String PACKET_REC_DOUNIU_COMPARE = "dn_user_compare_all";
	public final static String PACKET_REC_DOUNIU_END = "dn_end";
	public final static String PACKET_REC_DOUNIU_LOSE = "dn_lose";
	public final static String PACKET_REC_DOUNIU_THINKING = "dn_user_thinking";

	/**
	 * The dz_ group. dz_user_thinking resolves to DNThink rather than to a dz-specific class.
	 * dz_lose and dz_user_pass both read into SingleUid.
	 */
	public final static String PACKET_REC_DZ_MYCARDS = "dz_my_cards";
	public final static String PACKET_REC_DZ_THINKING = "dz_user_thinking";
	public final static String PACKET_REC_DZ_OPTSTART = "dz_start_bet";
	public final static String PACKET_REC_DZ_ROUND1_CARDS = "dz_cards_round1";
	public final static String PACKET_REC_DZ_BET = "dz_user_bet";
	public final static String PACKET_REC_DZ_POT = "dz_sync_pot";
	public final static String PACKET_REC_DZ_CARDNAME = "dz_sync_card";
	public final static String PACKET_REC_DZ_LOSE = "dz_lose";
	public final static String PACKET_REC_DZ_PASS = "dz_user_pass";
	/**
	 * dz_init_all resolves to DZSyncAll and dz_init to DZInit. These are two separate keys and two
	 * separate classes despite the similar strings.
	 */
	public final static String PACKET_REC_DZ_SYNC_ALL = "dz_init_all";
	public final static String PACKET_REC_DZ_INIT = "dz_init";
	public final static String PACKET_REC_DZ_SYNC_USERS = "dz_user_sync";
	public final static String PACKET_REC_DZ_END = "dz_end";

	/**
	 * Among these six, only talk_start (to PacketNoneData) and music_start (to SingleUrl) are
	 * bound. talk_all, talk_to, msg_public and tips have no put, so classHashMap.get returns null
	 * for them.
	 */
	public final static String PACKET_REC_TALKALL = "talk_all";
	public final static String PACKET_REC_TALKTO = "talk_to";
	public final static String PACKET_REC_TALKSTART = "talk_start";
	public final static String PACKET_REC_MUSIC = "music_start";
	public final static String PACKET_REC_PUBLIC = "msg_public";
	public final static String PACKET_REC_TIPS = "tips";

	/**
	 * The chatroom_ group. All six strings are bound at the end of the static block.
	 * chatroom_online_num reads into SingleCrNum from the single package; the other five use CR
	 * classes.
	 */
	public final static String PACKET_REC_CR_ONLINE_NUM = "chatroom_online_num";
	public final static String PACKET_REC_CR_TALK = "chatroom_talk";
	public final static String PACKET_REC_CR_TALK_HISTORY = "chatroom_talk_history";
	public final static String PACKET_REC_CR_USER_JOIN = "chatroom_user_join";
	public final static String PACKET_REC_CR_KICKOUT = "chatroom_kickout";
	public final static String PACKET_REC_CR_GAME_INVITE = "chatroom_game_invite";

	/**
	 * The mission_ group. mission_init_data and mission_start both resolve to AQInit, so a
	 * receiver cannot tell them apart by model class alone, only by the type string.
	 */
	public final static String PACKET_REC_AQ_INIT = "mission_init_data";
	public final static String PACKET_REC_AQ_ALL_USER = "mission_sync_all_user";
	public final static String PACKET_REC_AQ_START = "mission_start";
	public final static String PACKET_REC_AQ_QUES = "mission_ques";
	public final static String PACKET_REC_AQ_USER_HP = "mission_user_hp";
	public final static String PACKET_REC_AQ_END = "mission_end";
	public final static String PACKET_REC_AQ_USE_TOOL = "mission_use_tool";
	public final static String PACKET_REC_AQ_TOOL_SYNC = "mission_tool_sync";
	/**
	 * These constants use the modifier order static final rather than final static. In Java the
	 * two orders mean the same thing.
	 */
	public static final String PACKET_REC_AQ_ANSWER_RS = "mission_answer_rs";
	public static final String PACKET_REC_AQ_TOOL_BUY = "mission_tool_buy";
	public static final String PACKET_REC_AQ_EVENT_ANSWER_RS = "mission_event_answer_rs";
	/**
	 * mission_event and mission_event_answer_rs are bound to AQEvent and AQEventRs in a separate
	 * run of puts, after the other mission_ entries.
	 */
	public static final String PACKET_REC_AQ_EVENT = "mission_event";

	/**
	 * The mission2_ group. All five strings map to distinct ZB classes.
	 */
	public final static String PACKET_REC_ZB_QUES = "mission2_ques";
	public final static String PACKET_REC_ZB_INIT = "mission2_init_data";
	public final static String PACKET_REC_ZB_ANSWER = "mission2_answer_rs";
	public final static String PACKET_REC_ZB_END = "mission2_end";
	public final static String PACKET_REC_ZB_CHOOSE = "mission2_user_choose";

	/**
	 * The dsq_ group. dsq_peace_request resolves to PacketNoneData. dsq_invite_agree and
	 * dsq_invite_refuse share SingleDsqInvite, while dsq_invite itself uses DSQInvite.
	 */
	public final static String PACKET_REC_DSQ_START = "dsq_start";
	public final static String PACKET_REC_DSQ_SYNC = "dsq_map_data";
	public final static String PACKET_REC_DSQ_ACTION = "dsq_action";
	public final static String PACKET_REC_DSQ_OPEN = "dsq_open";
	public final static String PACKET_REC_DSQ_MOVE = "dsq_move";
	public final static String PACKET_REC_DSQ_END = "dsq_end";
	public final static String PACKET_REC_DSQ_QR = "dsq_peace_request";
	public final static String PACKET_REC_DSQ_INVITE = "dsq_invite";
	public final static String PACKET_REC_DSQ_INVITE_REFUSE = "dsq_invite_refuse";
	public final static String PACKET_REC_DSQ_INVITE_AGREE = "dsq_invite_agree";

	/**
	 * mic_status_sync and face_talk carry no dsq_ prefix but are bound to DSQMic and DSQEmoji, so
	 * they are matched by these literal strings.
	 */
	public static final String PACKET_REC_DSQ_MIC = "mic_status_sync";
	public static final String PACKET_REC_DSQ_MATCH = "dsq_found_player";
	public static final String PACKET_REC_DSQ_EMOJI = "face_talk";

	/**
	 * The guess_ group. guess_stop_bet resolves to PacketNoneData, and the other five resolve to
	 * the WolfCome classes.
	 */
	public static final String PACKET_REC_GUESS_INIT_DATA = "guess_init_data";
	public static final String PACKET_REC_GUESS_START_BET = "guess_start_bet";
	public static final String PACKET_REC_GUESS_STOP_BET = "guess_stop_bet";
	public static final String PACKET_REC_GUESS_SYNC_COIN = "guess_sync_coin";
	public static final String PACKET_REC_GUESS_RESULT = "guess_result";
	public static final String PACKET_REC_GUESS_SYNC_BET = "guess_sync_bet";

	/**
	 * Maps a type string to the model Class (not an instance) that its payload reads into. It is
	 * filled only by the static block shown here. Because it is public and static, the same table
	 * is shared by every user of this class. A lookup for a string that was never put, such as
	 * talk_all, returns null from HashMap.get.
	 */
	public static HashMap<String, Class<? extends BaseDataRecModel>> classHashMap = new HashMap<>();

	static {

		// Runs once during class initialization. Each put binds one key. HashMap.put on a key that
		// is already present replaces the earlier class, so if a constant were listed twice, the
		// later put would decide the binding. Order otherwise has no effect on lookups.
		classHashMap.put(PACKET_REC_INIT, SingleInit.class);
		classHashMap.put(PACKET_REC_TOAST, SingleToast.class);
		classHashMap.put(PACKET_REC_MUSIC, SingleUrl.class);
		classHashMap.put(PACKET_REC_REDAYSTART, SingleTimeToStart.class);
		// The four timer strings become four separate keys that all point to SingleTime. Example:
		// a packet typed dz_timer and one typed game_timer resolve to the same class.
		classHashMap.put(PACKET_REC_IDIOM_TIMER, SingleTime.class);
		classHashMap.put(PACKET_REC_DZ_TIMER, SingleTime.class);
		classHashMap.put(PACKET_REC_DOUNIU_TIMER, SingleTime.class);
		// dn_user_see and killer_sys_user both read into SingleUid, the class also bound later for
		// dz_lose and dz_user_pass.
		classHashMap.put(PACKET_REC_DOUNIU_SEEOPT, SingleUid.class);
		classHashMap.put(PACKET_REC_SYS_USER, SingleUid.class);
		classHashMap.put(PACKET_REC_DOUNIU_ROUND, SingleRound.class);
		classHashMap.put(PACKET_REC_DZ_ROUND2_CARD, SingleCard.class);
		classHashMap.put(PACKET_REC_DZ_ROUND3_CARD, SingleCard.class);
		// hb_ack maps to HeartAck, the only class in this block bound to that string.
		classHashMap.put(PACKET_REC_HBACK, HeartAck.class);
		classHashMap.put(PACKET_REC_ROOM_TIMER, SingleTime.class);
		classHashMap.put(PACKET_REC_LEVEL_UP, SingleLevel.class);

		classHashMap.put(PACKET_REC_TALK_DANMU, DanmuInfo.class);
		classHashMap.put(PACKET_REC_ROOM_GIFTDROP, GiftDrop.class);
		classHashMap.put(PACKET_REC_LINKMSG, ChatLink.class);

		//////////////////// 空信息包
		classHashMap.put(PACKET_REC_TALKSTART, PacketNoneData.class);
		// Besides the four strings here and talk_start, draw_undo, dsq_peace_request and
		// guess_stop_bet also resolve to PacketNoneData further down, outside this heading.
		classHashMap.put(PACKET_REC_KICKOUT, PacketNoneData.class);
		classHashMap.put(PACKET_REC_DRAWCKEAR, PacketNoneData.class);
		classHashMap.put(PACKET_REC_WODIEVEN, PacketNoneData.class);
		classHashMap.put(PACKET_REC_WITHC_DOING, PacketNoneData.class);

		////////////// 公用信息包
		classHashMap.put(PACKET_REC_JOIN, GameUser.class);
		// talk_out shares GameUser with talk_join. draw_selectting is bound to GameUser too,
		// further down, so one model reads all three.
		classHashMap.put(PACKET_REC_OUT, GameUser.class);
		classHashMap.put(PACKET_REC_ROLL, ChatInfo.class);
		classHashMap.put(PACKET_REC_READY, GameUserState.class);
		classHashMap.put(PACKET_REC_USERSYNC, GameUserSync.class);
		classHashMap.put(PACKET_REC_GAMESTART, GameStart.class);
		classHashMap.put(PACKET_REC_PUBNISHSTART, PunishInfo.class);
		// draw_writing resolves to DrawLine. The draw_choose pair, the
		// draw_answer_right/draw_write_end pair and the ding/cai pair each share one class.
		classHashMap.put(PACKET_REC_DRAWING, DrawLine.class);
		classHashMap.put(PACKET_REC_DRAWCHOOSE, DrawChooseWord.class);
		classHashMap.put(PACKET_REC_DRAWCHOOSE_AGAIN, DrawChooseWord.class);
		classHashMap.put(PACKET_REC_DRAWSTART, DrawStart.class);
		classHashMap.put(PACKET_REC_DRAWRIGHT, DrawAnswerRight.class);
		classHashMap.put(PACKET_REC_DRAWACTIONEND, DrawAnswerRight.class);

		classHashMap.put(PACKET_REC_DRAWWRONG, DrawAnswerError.class);
		classHashMap.put(PACKET_REC_DRAWEND, DrawEnd.class);
		classHashMap.put(PACKET_REC_SUGGER, DrawGift.class);
		classHashMap.put(PACKET_REC_EGG, DrawGift.class);
		classHashMap.put(PACKET_REC_DRAWUNDO, PacketNoneData.class);
		// Each wodi_ string has its own class. The put order here differs from the constant order,
		// which has no effect on lookups.
		classHashMap.put(PACKET_REC_WODISTART, WodiStart.class);
		classHashMap.put(PACKET_REC_WODIDESCSTART, WodiDescStart.class);
		classHashMap.put(PACKET_REC_WODIINPUTDESC, WodiInputIds.class);
		classHashMap.put(PACKET_REC_WODIVOTESTART, WodiVoteStart.class);
		classHashMap.put(PACKET_REC_WODIUSERDESC, WodiDesc.class);
		classHashMap.put(PACKET_REC_WODIVOTEUSER, WodiVote.class);
		classHashMap.put(PACKET_REC_WODIVOTESAME, WodiVoteSame.class);
		classHashMap.put(PACKET_REC_WODIEVENROLL, WodiRollStart.class);
		classHashMap.put(PACKET_REC_WODIROLLRESULT, WodiRoll.class);
		classHashMap.put(PACKET_REC_WODIEND, WodiResult.class);
		// draw_selectting is bound here, in the wodi_ run, to GameUser.
		classHashMap.put(PACKET_REC_DRAWCHOOSING, GameUser.class);
		classHashMap.put(PACKET_REC_WODIKILLPM, WodiGameUser.class);

		// Four idiom_ strings point to IdiomInfo. idiom_score_sync is declared above but is never
		// put, so it has no entry.
		classHashMap.put(PACKET_REC_IDIOM_SYS, IdiomInfo.class);
		classHashMap.put(PACKET_REC_IDIOM_ANSWERING, IdiomInfo.class);
		classHashMap.put(PACKET_REC_IDIOM_RIGHT, IdiomInfo.class);
		classHashMap.put(PACKET_REC_IDIOM_LOSE, IdiomInfo.class);
		classHashMap.put(PACKET_REC_IDIOM_START, IdiomAnswer.class);
		classHashMap.put(PACKET_REC_IDIOM_ERROR, IdiomUser.class);
		classHashMap.put(PACKET_REC_IDIOM_END, IdioUserEnd.class);

		// Each dn_ string binds to a distinct DN class.
		classHashMap.put(PACKET_REC_DOUNIU_SYNC, DNBetSync.class);
		classHashMap.put(PACKET_REC_DOUNIU_STARTOPT, DNUserOpt.class);
		classHashMap.put(PACKET_REC_DOUNIU_SEERESULT, DNCardsResult.class);
		classHashMap.put(PACKET_REC_DOUNIU_COMPARE, DNCompareResult.class);
		classHashMap.put(PACKET_REC_DOUNIU_END, DNGameResult.class);
		classHashMap.put(PACKET_REC_DOUNIU_LOSE, DNLose.class);
		classHashMap.put(PACKET_REC_DOUNIU_THINKING, DNThink.class);

		classHashMap.put(PACKET_REC_DZ_MYCARDS, DZCardsMe.class);
		// dz_user_thinking reuses DNThink from the dn_ group.
		classHashMap.put(PACKET_REC_DZ_THINKING, DNThink.class);
		classHashMap.put(PACKET_REC_DZ_OPTSTART, DZOptStart.class);
		classHashMap.put(PACKET_REC_DZ_ROUND1_CARDS, DZRoundOneCards.class);
		classHashMap.put(PACKET_REC_DZ_BET, DZUserBet.class);
		classHashMap.put(PACKET_REC_DZ_POT, DZPotNum.class);
		classHashMap.put(PACKET_REC_DZ_CARDNAME, DZCardMeName.class);
		// dz_lose and dz_user_pass both resolve to SingleUid.
		classHashMap.put(PACKET_REC_DZ_LOSE, SingleUid.class);
		classHashMap.put(PACKET_REC_DZ_PASS, SingleUid.class);
		classHashMap.put(PACKET_REC_DZ_SYNC_ALL, DZSyncAll.class);
		classHashMap.put(PACKET_REC_DZ_INIT, DZInit.class);
		classHashMap.put(PACKET_REC_DZ_SYNC_USERS, DZGameUser.class);
		classHashMap.put(PACKET_REC_DZ_END, DZEnd.class);

		// Uses the PAKCET_REC_WK_SYNC constant, whose value is killer_user_sync.
		classHashMap.put(PAKCET_REC_WK_SYNC, WKUserSync.class);
		classHashMap.put(PACKET_REC_WK_INITROLE, WKInitRole.class);
		classHashMap.put(PACKET_REC_WK_STARTKILL, WKStartKill.class);
		classHashMap.put(PACKET_REC_WK_KILLSEL, WKKillSel.class);
		classHashMap.put(PACKET_REC_WK_STARTCHECK, WKSeerCheckStart.class);
		classHashMap.put(PACKET_REC_WK_CHECKRESULT, WKSeerCheck.class);
		classHashMap.put(PACKET_REC_WK_DAYORNIGHT, WKDayNight.class);
		// killer_wolf_nokill reads into SingleShowTime, not into a WK class.
		classHashMap.put(PACKET_REC_WK_NOKILL, SingleShowTime.class);
		// Four kill strings map to WKKillUser, so any handler keyed by model class must still
		// check the type string to tell a vote kill from a hunter kill.
		classHashMap.put(PACKET_REC_WK_KILLUSER, WKKillUser.class);
		classHashMap.put(PACKET_REC_WK_KILLSELF, WKKillUser.class);
		classHashMap.put(PACKET_REC_WK_HUNTUSER, WKKillUser.class);
		classHashMap.put(PACKET_REC_WK_VOTEUSER, WKKillUser.class);
		classHashMap.put(PACKET_REC_WK_VOICESTART, WKStartVoice.class);
		classHashMap.put(PACKET_REC_WK_VOTESTART, WKStartVote.class);
		classHashMap.put(PACKET_REC_WK_HUNTSTART, WKStartHunterKill.class);
		classHashMap.put(PACKET_REC_WK_VOTERESULT, WKVoteResult.class);
		classHashMap.put(PACKET_REC_WK_END, WKEnd.class);
		// killer_mic_status and killer_talk_status both read into WKVoiceStatus.
		classHashMap.put(PACKET_REC_WK_VOICESTATUS, WKVoiceStatus.class);
		classHashMap.put(PACKET_REC_WK_BAN_VOICESTATUS, WKVoiceStatus.class);
		classHashMap.put(PACKET_REC_END_TALK, WKEndTalk.class);
		classHashMap.put(PACKET_REC_WITHC_SIKLL, WKWitchSkill.class);

		// mission_init_data and mission_start both map to AQInit.
		classHashMap.put(PACKET_REC_AQ_INIT, AQInit.class);
		classHashMap.put(PACKET_REC_AQ_ALL_USER, AQUserlist.class);
		classHashMap.put(PACKET_REC_AQ_START, AQInit.class);
		classHashMap.put(PACKET_REC_AQ_QUES, AQQuestion.class);
		classHashMap.put(PACKET_REC_AQ_USER_HP, AQLife.class);
		classHashMap.put(PACKET_REC_AQ_END, AQEnd.class);
		classHashMap.put(PACKET_REC_AQ_USE_TOOL, AQUseTool.class);
		classHashMap.put(PACKET_REC_AQ_TOOL_SYNC, AQToolSync.class);
		classHashMap.put(PACKET_REC_AQ_ANSWER_RS, AQAnswer.class);
		classHashMap.put(PACKET_REC_AQ_TOOL_BUY, AQToolBuy.class);

		// The mission_event pair is added after the rest of the mission_ entries.
		classHashMap.put(PACKET_REC_AQ_EVENT, AQEvent.class);
		classHashMap.put(PACKET_REC_AQ_EVENT_ANSWER_RS, AQEventRs.class);

		// All mission2_ strings resolve to ZB classes.
		classHashMap.put(PACKET_REC_ZB_INIT, ZBInit.class);
		classHashMap.put(PACKET_REC_ZB_ANSWER, ZBResult.class);
		classHashMap.put(PACKET_REC_ZB_END, ZBEnd.class);
		classHashMap.put(PACKET_REC_ZB_CHOOSE, ZBChoose.class);
		classHashMap.put(PACKET_REC_ZB_QUES, ZBQues.class);

		// dsq_map_data resolves to DSQAnimalNode.
		classHashMap.put(PACKET_REC_DSQ_START, DSQStart.class);
		classHashMap.put(PACKET_REC_DSQ_SYNC, DSQAnimalNode.class);
		classHashMap.put(PACKET_REC_DSQ_ACTION, DSQAction.class);
		classHashMap.put(PACKET_REC_DSQ_OPEN, DSQOpen.class);
		classHashMap.put(PACKET_REC_DSQ_MOVE, DSQMove.class);
		classHashMap.put(PACKET_REC_DSQ_END, DSQEnd.class);
		classHashMap.put(PACKET_REC_DSQ_INVITE, DSQInvite.class);
		classHashMap.put(PACKET_REC_DSQ_MIC, DSQMic.class);
		classHashMap.put(PACKET_REC_DSQ_MATCH, DSQMatch.class);
		classHashMap.put(PACKET_REC_DSQ_EMOJI, DSQEmoji.class);
		// dsq_peace_request carries no payload class beyond PacketNoneData. The two invite replies
		// share SingleDsqInvite.
		classHashMap.put(PACKET_REC_DSQ_QR, PacketNoneData.class);
		classHashMap.put(PACKET_REC_DSQ_INVITE_AGREE, SingleDsqInvite.class);
		classHashMap.put(PACKET_REC_DSQ_INVITE_REFUSE, SingleDsqInvite.class);

		// update_sok_uhex reads into SingleSokUhex.
		classHashMap.put(PACKET_REC_UPDATE_SOK_UHEX, SingleSokUhex.class);

		//聊天室
		classHashMap.put(PACKET_REC_CR_KICKOUT, CRKickout.class);
		// Five chatroom_ strings use CR classes. chatroom_online_num uses SingleCrNum.
		classHashMap.put(PACKET_REC_CR_GAME_INVITE, CRInviteGame.class);
		classHashMap.put(PACKET_REC_CR_ONLINE_NUM, SingleCrNum.class);
		classHashMap.put(PACKET_REC_CR_TALK, CRTalk.class);
		classHashMap.put(PACKET_REC_CR_TALK_HISTORY, CRHistory.class);
		classHashMap.put(PACKET_REC_CR_USER_JOIN, CRUserJoin.class);

		// guess_ strings use the WolfCome classes, except guess_stop_bet, which maps to
		// PacketNoneData.
		classHashMap.put(PACKET_REC_GUESS_INIT_DATA, WolfComeInitData.class);
		classHashMap.put(PACKET_REC_GUESS_START_BET, WolfComeStartBet.class);
		// guess_stop_bet is the last of the strings bound to PacketNoneData.
		classHashMap.put(PACKET_REC_GUESS_STOP_BET, PacketNoneData.class);
		classHashMap.put(PACKET_REC_GUESS_SYNC_COIN, WolfComeSyncCoin.class);
		classHashMap.put(PACKET_REC_GUESS_RESULT, WolfComeResult.class);
		// guess_sync_bet is the last put, so it is the final binding made when the block finishes.
		classHashMap.put(PACKET_REC_GUESS_SYNC_BET, WolfComeBetInfo.class);

	}

}
