/*
 * Plain holder for home-screen data: the user model; the banner, game, H5 game and anchor lists;
 * two ads; many int flags and counters; and child-protection settings. Every field is private and
 * reached through a getter and setter pair whose name keeps the field's underscores, such as
 * getIs_task_award for is_task_award. Nothing is validated or computed, so each getter returns
 * exactly what was last set. A field that was never set stays null for objects and 0 for numbers.
 */
package com.quanenix.play.controller.chat.packet.receive.wait;

import com.quanenix.play.model.AdsInfo;
import com.quanenix.play.model.BannerInfo;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.H5GameInfo;
import com.quanenix.play.model.RankTip;
import com.quanenix.play.model.UserModel;
import com.sylera.ishow.main.home.bean.HomeAnchor;

import java.util.List;

public class HomeInfo
{

	/**
	 * Null until setModel is called, since the constructor sets no fields.
	 */
	private UserModel model;
	private List<BannerInfo> bannerList;
	private List<GameInfo> gameList;
	/**
	 * Read as a flag in an int, so 0 both before it is set and when the flag is off.
	 */
	private int is_task_award; //是否已领取过任务奖励
	private int flower_get;
	private int is_show_online;
	private RankTip rankTip;
	private List<H5GameInfo> h5_list;
	private int h5_more;
	private int invite_num; //邀请数量
	private int is_show_zb;
	private String wx_tok; //微信tok
	/**
	 * List of HomeAnchor beans from a separate package; null until setSolnotor_zb_list is called.
	 */
	private List<HomeAnchor> solnotor_zb_list;
	private int wx_follow;
	private int game_money_total;
	private int game_money_exchange;
	private int follow_task; //是否有关注任务
	/**
	 * The only floating-point field; the other amounts, game_money_total and game_money_exchange,
	 * are ints.
	 */
	private float money;
	private AdsInfo popup_ads; //弹窗广告
	/**
	 * A second AdsInfo slot next to popup_ads; the two are set independently and either can stay
	 * null.
	 */
	private AdsInfo right_ads;
	private int bind_phone;
	private int child_protected_status;
	private int child_protected_alert;
	/**
	 * Held as a long, unlike the other two child-protection fields, which are ints.
	 */
	private long child_protected_time;

    public UserModel getModel()
	{
		return model;
	}
	
	/**
	 * The empty no-argument constructor leaves every field at its default, so callers fill the
	 * object through the setters.
	 */
	public HomeInfo()
	{
	}
	
	public void setModel(UserModel model)
	{
		this.model = model;
	}
	
	/**
	 * Returns the stored list reference itself, so changes made through it show in this object;
	 * null if never set.
	 */
	public List<BannerInfo> getBannerList()
	{
		return bannerList;
	}
	
	public void setBannerList(List<BannerInfo> bannerList)
	{
		this.bannerList = bannerList;
	}

	public List<GameInfo> getGameList()
	{
		return gameList;
	}

	public void setGameList(List<GameInfo> gameList)
	{
		this.gameList = gameList;
	}

	public int getInvite_num()
	{
		return invite_num;
	}

	public void setInvite_num(int invite_num)
	{
		this.invite_num = invite_num;
	}

	public int getIs_task_award()
	{
		return is_task_award;
	}

	public void setIs_task_award(int is_task_award)
	{
		this.is_task_award = is_task_award;
	}

	public int getFlower_get()
	{
		return flower_get;
	}

	public void setFlower_get(int flower_get)
	{
		this.flower_get = flower_get;
	}

	public int getIs_show_online()
	{
		return is_show_online;
	}

	public void setIs_show_online(int is_show_online)
	{
		this.is_show_online = is_show_online;
	}

	public RankTip getRankTip()
	{
		return rankTip;
	}

	public void setRankTip(RankTip rankTip)
	{
		this.rankTip = rankTip;
	}

	/**
	 * Like the other list getters, it returns the stored reference, or null before setH5_list is
	 * called.
	 */
	public List<H5GameInfo> getH5_list()
	{
		return h5_list;
	}

	public void setH5_list(List<H5GameInfo> h5_list)
	{
		this.h5_list = h5_list;
	}

	public int getH5_more()
	{
		return h5_more;
	}

	public void setH5_more(int h5_more)
	{
		this.h5_more = h5_more;
	}

	public int getIs_show_zb()
	{
		return is_show_zb;
	}

	public void setIs_show_zb(int is_show_zb)
	{
		this.is_show_zb = is_show_zb;
	}

	public String getWx_tok()
	{
		return wx_tok;
	}

	public void setWx_tok(String wx_tok)
	{
		this.wx_tok = wx_tok;
	}

	public List<HomeAnchor> getSolnotor_zb_list()
	{
		return solnotor_zb_list;
	}

	public void setSolnotor_zb_list(List<HomeAnchor> solnotor_zb_list)
	{
		this.solnotor_zb_list = solnotor_zb_list;
	}

	public int getWx_follow()
	{
		return wx_follow;
	}

	public void setWx_follow(int wx_follow)
	{
		this.wx_follow = wx_follow;
	}

	public int getGame_money_total()
	{
		return game_money_total;
	}

	public void setGame_money_total(int game_money_total)
	{
		this.game_money_total = game_money_total;
	}

	public int getGame_money_exchange()
	{
		return game_money_exchange;
	}

	public void setGame_money_exchange(int game_money_exchange)
	{
		this.game_money_exchange = game_money_exchange;
	}

	public int getFollow_task()
	{
		return follow_task;
	}

	public void setFollow_task(int follow_task)
	{
		this.follow_task = follow_task;
	}

	public float getMoney()
	{
		return money;
	}

	public void setMoney(float money)
	{
		this.money = money;
	}

	public AdsInfo getPopup_ads()
	{
		return popup_ads;
	}

	public void setPopup_ads(AdsInfo popup_ads)
	{
		this.popup_ads = popup_ads;
	}

	public AdsInfo getRight_ads()
	{
		return right_ads;
	}

	public void setRight_ads(AdsInfo right_ads)
	{
		this.right_ads = right_ads;
	}

	public int getBind_phone()
	{
		return bind_phone;
	}

	public void setBind_phone(int bind_phone)
	{
		this.bind_phone = bind_phone;
	}

	public int getChild_protected_alert()
	{
		return child_protected_alert;
	}

	public void setChild_protected_alert(int child_protected_alert)
	{
		this.child_protected_alert = child_protected_alert;
	}

	public int getChild_protected_status()
	{
		return child_protected_status;
	}

	public void setChild_protected_status(int child_protected_status)
	{
		this.child_protected_status = child_protected_status;
	}

	/**
	 * Returns the long exactly as stored; no unit conversion happens here.
	 */
	public long getChild_protected_time()
	{
		return child_protected_time;
	}

	public void setChild_protected_time(long child_protected_time)
	{
		this.child_protected_time = child_protected_time;
	}
}
