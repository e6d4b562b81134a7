/*
 * Callbacks a game screen implements for events during play: a countdown and the starts of play
 * and talk, room packets such as punishments, danmu, gift drops and drawn gifts, and room notices
 * such as leaving, invites, head tips and a mobile tip.
 */
package com.quanenix.play.listener;

import com.quanenix.play.controller.chat.packet.receive.common.DanmuInfo;
import com.quanenix.play.controller.chat.packet.receive.common.GiftDrop;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawGift;
import com.quanenix.play.controller.chat.packet.receive.wait.PunishInfo;
import com.quanenix.play.interfs.Marker;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.InviteInfo;

public interface GameEventListener extends Marker {

    void onCountdown(int counts);

    void onGameStart();

    void onTalkStart();

    void onPunish(PunishInfo punish);

    void onDanmu(DanmuInfo danmu);

    void onEventCollect(GiftDrop drop);

    /**
     * The kicked flag is passed through as given; this interface attaches no rule to it.
     */
    void onLeaveRoom(boolean kicked);

    void onAddFriendCandy(String desc);

    void onDrawUserDing(DrawGift drawGift);

    void onHeadTips(Config.HeadTips tips);

    void onInvite(InviteInfo invite);

    void showMobileTip();
}
