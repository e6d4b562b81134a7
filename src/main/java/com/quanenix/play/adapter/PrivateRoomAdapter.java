/*
 * Lists private game rooms. Each row shows the game icon, the room id, the game name on a colour
 * tied to the game code, and the remaining lifetime. Icons come from CreateRoomGameAdapter.iconMap
 * and colours from gameColors, both keyed by game code. Tapping a row passes its game code and
 * room id to OnRoomClickListener; tapping the icon opens the creator's profile.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.quanenix.play.R;
import com.quanenix.play.model.PRoomInfo;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;

public class PrivateRoomAdapter extends BaseRecyclerAdapter {

    private Context context;
    private OnRoomClickListener listener;

    /**
     * Game code to colour resource id for the game label; a code with no entry leaves the label's
     * background unchanged by this bind.
     */
    public static HashMap<String, Integer> gameColors = new HashMap<>();
    static {
        gameColors.put("nhwc", R.color.color_fbc460);
        gameColors.put("sswd", R.color.color_86bcfb);
        gameColors.put("cyjl2", R.color.color_75cfe5);
        gameColors.put("zjn", R.color.color_f89696);
        gameColors.put("dz", R.color.color_97e13a);
        gameColors.put("cyjl", R.color.color_87ddd4);
        gameColors.put("lrs", R.color.color_471fae);
        gameColors.put("lrs2", R.color.color_eb668d);
        gameColors.put("lrs3", R.color.color_008cd5);
        gameColors.put("zjn2", R.color.color_00b4ff);
        gameColors.put("dz2", R.color.color_green);
        gameColors.put("mission_random", R.color.color_e9c300);
        gameColors.put("mission", R.color.color_e9c300);
    }

    @Override
    protected void convert(ViewHolder holder, Object room, int position) {
        // Items must be PRoomInfo, or the cast throws.
        bindRoom(holder, (PRoomInfo) room, position);
    }

    public void setOnRoomClickListener(OnRoomClickListener listener) {
        this.listener = listener;
    }

    public PrivateRoomAdapter(Context context) {
        super(context, R.layout.item_private_room);
        this.context = context;
    }

    protected void bindRoom(ViewHolder holder, final PRoomInfo info, int position) {
        CircleImageView imageView = (CircleImageView) holder.getView(R.id.iv_header);
        Integer iconId = CreateRoomGameAdapter.iconMap.get(info.getGame_code());
        // Unknown game codes clear the header image.
        if (iconId != null) {
            imageView.setImageResource(iconId);
        } else {
            imageView.setImageDrawable(null);
        }

        holder.setText(R.id.tv_name, info.getId() + "房间");
        Integer colorId = gameColors.get(info.getGame_code());
        if (colorId != null) {
            holder.setBackgroundColor(R.id.tv_game, ContextCompat.getColor(context, colorId));
        }
        holder.setText(R.id.tv_game, info.getGame_name());
        holder.setText(R.id.tv_time, "剩余:" + formatLeftTime(info.getLive_time()));

        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, row taps do nothing.
                if (listener != null) {
                    listener.onRoomClick(info.game_code, String.valueOf(info.id));
                }
            }
        });
        holder.setOnClickListener(R.id.iv_header, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserInfoActivity.startUserInfo(context, info.getCreate_uid() + "");
            }
        });
    }

    public interface OnRoomClickListener {
        void onRoomClick(String game_code, String game_id);
    }

    /**
     * Splits a duration in seconds into days, hours and minutes, appending each part only when it
     * is nonzero; leftover seconds are dropped. For example, 90061 gives 1 day, 1 hour and 1
     * minute, losing the final second. Only when every part is zero, as with 45 or 0, is the raw
     * value printed with the seconds unit.
     */
    public static String formatLeftTime(long time) {
        String str = "";
        long day = time / 24 / 3600;
        long hour = time % (24 * 3600) / 3600;
        long minute = time % 3600 / 60;
        if (day > 0) {
            str += day + "天";
        }
        if (hour > 0) {
            str += hour + "小时";
        }
        if (minute > 0) {
            str += minute + "分";
        }
        return TextUtils.isEmpty(str) ? time + "秒" : str;
    }
}
