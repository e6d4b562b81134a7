/*
 * Builds the multi-type adapter for a one-to-one chat room by registering nine item delegates.
 * Each ChatRoomItem is drawn by the delegate whose isForViewType matches its type. The avatar URL
 * and received-bubble background go to the received-message delegates. imvoicebg is passed only to
 * SendTextDelegate, and the listener is shared by all but the leave delegate.
 */
package com.quanenix.play.adapter;

import android.content.Context;

import com.quanenix.play.interfs.ChatActionListener;
import com.quanenix.play.model.ChatRoomItem;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class ChatRoomAdapter extends MultiItemTypeAdapter<ChatRoomItem> {

    public ChatRoomAdapter(Context context, List<ChatRoomItem> datas, String avatarurl,
                           int backgroundres, int imvoicebg, ChatActionListener listener) {
        super(context, datas);
        addItemViewDelegate(new TextItemDelegate(avatarurl, backgroundres, listener));
        addItemViewDelegate(new AdsItemDelegate(avatarurl, backgroundres, listener));
        addItemViewDelegate(new WebviewItemDelegate(avatarurl, backgroundres, listener));
        addItemViewDelegate(new FriendAddItemDelegate(avatarurl, backgroundres, listener));
        addItemViewDelegate(new GameInviteItemDelegate(avatarurl, backgroundres, listener));
        addItemViewDelegate(new DspInviteItemDelegate(avatarurl, listener));
        addItemViewDelegate(new SendTextDelegate(imvoicebg, listener));
        addItemViewDelegate(new SendDspInviteDelegate(listener));
        addItemViewDelegate(new LeaveItemDelegate());
    }
}
