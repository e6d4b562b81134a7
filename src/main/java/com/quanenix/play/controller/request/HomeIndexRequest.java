/*
 * Builds the home screen state from app/index/index. No form fields are built, and parseHomeInfo
 * reads many top-level keys of the reply one by one into a fresh HomeInfo, parsing nested values
 * such as games, banners, user, ads and anchors into their model types. It also stores friend_rule
 * on the application singleton, so handleData changes app state as well as returning an object.
 */
package com.quanenix.play.controller.request;

import android.text.TextUtils;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.packet.receive.wait.HomeInfo;
import com.quanenix.play.model.AdsInfo;
import com.quanenix.play.model.BannerInfo;
import com.quanenix.play.model.Credit;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.H5GameInfo;
import com.quanenix.play.model.Method;
import com.quanenix.play.model.RankTip;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.PostRequest;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.JsonUtils;
import com.sylera.ishow.main.home.bean.HomeAnchor;

import java.util.HashMap;
import java.util.List;

@Method("app/index/index")
public class HomeIndexRequest extends PostRequest {

    public HomeIndexRequest(ResultListener listener) {
        super(listener);
    }

    @Override
    public Object handleData(String json) {
        return parseHomeInfo(json);
    }

    public HomeInfo parseHomeInfo(String result) {
        HomeInfo info = new HomeInfo();
        info.setInvite_num(JsonUtils.getIntegerOrDefault(result, "invite_num", 0));
        // is_show_online defaults to 1, unlike the other flags here, which default to 0.
        info.setIs_show_online(JsonUtils.getIntegerOrDefault(result,"is_show_online",1));
        info.setIs_task_award(JsonUtils.getIntegerOrDefault(result, "is_task_award", 0));
        info.setFlower_get(JsonUtils.getIntegerOrDefault(result,"flower_get",0));
        // The game list is set unconditionally, even from an empty arr_vo_game value. Banners and
        // h5_list below are set only when they are present.
        List<GameInfo> list = JsonUtils.parseArray(JsonUtils.getStringOrDefault(result, "arr_vo_game", ""), GameInfo.class);
        info.setGameList(list);
        String banner = JsonUtils.getStringOrDefault(result, "arr_ads", "");
        // With an empty arr_ads, setBannerList is not called, and HomeInfo keeps its own default
        // banner list.
        if (!TextUtils.isEmpty(banner)) {
            List<BannerInfo> banners = JsonUtils.parseArray(banner, BannerInfo.class);
            info.setBannerList(banners);
        }
        UserModel model = JsonUtils.parseObject(JsonUtils.getStringOrDefault(result, "vo_user", ""), UserModel.class);
        // Credit comes from the top-level credit key, not from inside vo_user, and is attached to
        // the parsed user model.
        model.setCredit(JsonUtils.parseObject(JsonUtils.getStringOrDefault(result, "credit", ""), Credit.class));
        RankTip tip = JsonUtils.parseObject(JsonUtils.getStringOrDefault(result, "rank_tips", ""), RankTip.class);
        info.setRankTip(tip);
        info.setModel(model);
        info.setWx_tok(JsonUtils.getStringOrDefault(result, "wx_tok", ""));
        // money is read as a Double and narrowed to float before it is stored.
        info.setMoney((float) JsonUtils.getDoubleOrDefault(result, "money", 0.0).doubleValue());
        String h5_list = JsonUtils.getStringOrDefault(result, "h5_list", "");
        // Same guard as for the banners: an empty h5_list leaves the H5 list unset.
        if (!TextUtils.isEmpty(h5_list)) {
            List<H5GameInfo> h5games = JsonUtils.parseArray(h5_list, H5GameInfo.class);
            info.setH5_list(h5games);
        }
        info.setH5_more(JsonUtils.getIntegerOrDefault(result, "h5_more", 0));
        info.setIs_show_zb(JsonUtils.getIntegerOrDefault(result, "is_show_zb", 0));
        info.setWx_follow(JsonUtils.getIntegerOrDefault(result, "wx_follow", 0));

        String woxiustr = JsonUtils.getStringOrDefault(result, "solnotor_zb_list", "");
        // Anchors are parsed from solnotor_zb_list without an emptiness check.
        List<HomeAnchor> solnotorList = JsonUtils.parseArray(woxiustr, HomeAnchor.class);
        info.setSolnotor_zb_list(solnotorList);
        info.setGame_money_exchange(JsonUtils.getIntegerOrDefault(result, "game_money_exchange", 0));
        info.setGame_money_total(JsonUtils.getIntegerOrDefault(result, "game_money_total", 0));
        info.setFollow_task(JsonUtils.getIntegerOrDefault(result, "follow_task", 0));

        AdsInfo popAd = JsonUtils.parseObject(JsonUtils.getStringOrDefault(result,"popup_ads",""),AdsInfo.class);
        AdsInfo rightAd = JsonUtils.parseObject(JsonUtils.getStringOrDefault(result,"right_ads",""),AdsInfo.class);

        info.setPopup_ads(popAd);
        info.setRight_ads(rightAd);

        int score = JsonUtils.getIntegerOrDefault(result,"friend_rule",0);
        // The friend_rule score goes onto the application instance and is 0 when the key is
        // missing.
        QuaneNixApplication.getInstance().setFriendRuleCandy(score);
        info.setBind_phone(JsonUtils.getIntegerOrDefault(result,"bind_phone",0));

        info.setChild_protected_alert(JsonUtils.getIntegerOrDefault(result, "child_protected_alert", 0));
        info.setChild_protected_status(JsonUtils.getIntegerOrDefault(result, "child_protected_status", 0));
        // child_protected_time is read as a long and defaults to 2400 when absent; the other
        // child-protection fields default to 0.
        info.setChild_protected_time(JsonUtils.getLongOrDefault(result, "child_protected_time", 2400L));
        return info;
    }

    @Override
    public HashMap<String, String> setPostParams(String... params) {
        return null;
    }
}
