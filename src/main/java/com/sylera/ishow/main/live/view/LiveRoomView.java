/*
 * Callbacks a live room screen receives on top of LoadingToastView: publish addresses, init and
 * author data, gift categories, join and stop results, failure and exit. getShareBean is the one
 * method that returns data from the view.
 */
package com.sylera.ishow.main.live.view;

import com.sylera.ishow.callback.LoadingToastView;
import com.sylera.ishow.main.live.bean.IPBean;
import com.sylera.ishow.main.live.bean.JoinRoomBean;
import com.sylera.ishow.main.live.bean.LiveInitBean;
import com.sylera.ishow.main.live.bean.SubAuthorBean;
import com.sylera.ishow.model.GiftCatory;
import com.sylera.ishow.model.ShareBean;

import java.util.List;

public interface LiveRoomView extends LoadingToastView{

    /**
     * The publish address arrives in two ways: as a single ip string here, or as an IPBean with
     * its sug and bak arrays below.
     */
    void setWsPublishIpData(String ip);

    void setDnPublishIPData(IPBean list);

    void setLiveInit(LiveInitBean init);

    void setFuboInfo(SubAuthorBean authorBean);

    void liveFailed(String msg);

    void exit();

    void setGiftRoom(List<GiftCatory> giftCatories);

    void stopLiveSunccess(String msg);

    void joinRoomSuccess(JoinRoomBean joinRoomBean);

    /** What a share of this room carries: title, summary, picture and link. */
    ShareBean getShareBean();

}
