/*
 * Row for a "game_msg" chat item carrying a CRInviteGame. It shows the game icon and a line naming
 * the inviter, game and room id, followed by a highlighted join prompt. A tap anywhere on the row
 * posts event 12 with the room id through EventBusHelper.
 */
package com.quanenix.play.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.chatgroup.CRInviteGame;
import com.quanenix.play.model.ChatGroupItem;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.SpanTextBuilder;

public class GameInviteDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<ChatGroupItem> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_chat_type_game;
    }

    @Override
    public boolean isForViewType(ChatGroupItem item, int position) {
        return "game_msg".equals(item.type);
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, ChatGroupItem chatGroupItem, int position) {
        final CRInviteGame inviteGame = (CRInviteGame) chatGroupItem.data;
        // game_code must be a key in CreateRoomGameAdapter.iconMap; intValue on a missing entry
        // throws.
        holder.setImageResource(R.id.civ_game_icon, CreateRoomGameAdapter.iconMap.get(inviteGame.game_code).intValue());
        String nickName = inviteGame.from.getNickname();
        String gameName = inviteGame.game_name;
        String gameId = String.valueOf(inviteGame.game_room_id);
        // The join prompt is coloured #ffe851 and gets a null click action, so joining relies on
        // the row listener below.
        SpannableStringBuilder builder = SpanTextBuilder.create()
                .append((CharSequence) (nickName + "发起了\"" + gameName + "\"游戏（房间" + gameId + ") "))
                .appendClickable("快速加入>>", Color.parseColor("#ffe851"), null)
                .getBuilder();
        TextView tv = (TextView) holder.getView(R.id.tv_game_msg);
        tv.setText(builder);
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The room id is sent as a String: room 1024 becomes "1024".
                EventBusHelper.post(12, String.valueOf(inviteGame.game_room_id));
            }
        });
    }
}
