/*
 * The view side of a group chat. It gets the online count, single messages and history, retry and
 * disconnect signals, notices given as one text or a list, errors, banner ads and gift drops.
 */
package com.quanenix.play.contract;

import com.quanenix.play.controller.chat.packet.receive.common.GiftDrop;
import com.quanenix.play.interfs.Marker;
import com.quanenix.play.model.BannerInfo;
import com.quanenix.play.model.ChatGroupItem;
import java.util.List;

public interface ChatGroupView extends Marker {

    void showOnlineNum(int count);

    void addMessage(ChatGroupItem item);

    void addHistory(List<ChatGroupItem> items);

    void showRetry();

    void onDisconnected();

    void showNotice(String msg);

    void showNotice(List<String> notices);

    void showError(String msg);

    void showAds(List<BannerInfo> banners);

    void showGiftDrop(GiftDrop giftDrop);
}
