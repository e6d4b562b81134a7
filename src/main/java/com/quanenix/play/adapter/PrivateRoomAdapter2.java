/*
 * Binds one room card per RecomRoom in a single-layout list. Each card shows a header image, the
 * room name with an optional colored tag and lock icon, a game label colored by game code, and an
 * idle marker. Icon and color lookups use static maps from CreateRoomGameAdapter and
 * PrivateRoomAdapter. A tap passes the room's game code and its id as a string to the listener set
 * through setListener.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.RecomRoom;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class PrivateRoomAdapter2 extends SingleDelegateAdapter<RecomRoom> {
    /**
     * Optional. Clicks read this field when they happen, so a listener set after binding still
     * receives them.
     */
    private PrivateRoomAdapter.OnRoomClickListener listener;

    public void setListener(PrivateRoomAdapter.OnRoomClickListener listener) {
        this.listener = listener;
    }

    private Context context;

    public PrivateRoomAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void convertItem(ViewHolder holder, final RecomRoom room, int position) {
        CircleImageView headView = holder.getView(R.id.iv_header);
        // A null or empty icon falls back to a per-game drawable. If game_code has no mapping, the
        // header is cleared.
        if (!TextUtils.isEmpty(room.icon)) {
            Glide.with(context).load(room.icon).into(headView);
        } else {
            // Cancels any pending Glide load for this recycled view, so an earlier URL cannot
            // overwrite the fallback image.
            Glide.clear(headView);
            Integer resId = CreateRoomGameAdapter.iconMap.get(room.game_code);
            if (resId != null) {
                headView.setImageResource(resId);
            } else {
                headView.setImageDrawable(null);
            }
        }

        TextView nameView = holder.getView(R.id.tv_name);
        // is_free equal to 1 appends a tag in #51acf3 after two spaces; room 12, for example,
        // shows "12房间  " followed by the tag.
        if (room.is_free == 1) {
            nameView.setText(SpanTextBuilder.createWithText(room.room_id + "房间" + "  ").appendColorHex("临时", "#51acf3").getBuilder());
        } else {
            holder.setText(R.id.tv_name, room.room_id + "房间");
        }

        if (room.is_private == 1) {
            DialogUtils.setDrawable(nameView, R.drawable.icon_lock);
        } else {
            // Both branches set the drawable, so a recycled view never keeps the lock state of the
            // room it showed before.
            DialogUtils.setDrawable(nameView, -1);
        }
        Integer colorId = PrivateRoomAdapter.gameColors.get(room.game_code);
        // With no color mapping the background is left unchanged, so a recycled view keeps the
        // previous room's color.
        if (colorId != null) {
            holder.setBackgroundColor(R.id.tv_game, ContextCompat.getColor(context, colorId));
        }
        holder.setText(R.id.tv_game, room.game_name);
        // playing equal to 1 shows empty text; any other value shows the idle label.
        holder.setText(R.id.tv_time, room.playing == 1 ? "" : "空闲");

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The numeric room_id is turned into a string by concatenating it with "".
                    listener.onRoomClick(room.game_code, room.room_id + "");
                }
            }
        });
    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_private_room;
    }
}
