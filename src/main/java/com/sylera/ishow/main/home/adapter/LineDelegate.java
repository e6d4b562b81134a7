/*
 * Binds a "line" row of the home list, whose data is a list of one or two anchors, into two
 * AnchorView slots. The first slot is always filled, so the list must not be empty. The second
 * slot is shown only when the list holds exactly two anchors. Each filled slot gets its image,
 * viewer count, name and online state, plus a click that opens LiveRoomActivity for that anchor.
 */
package com.sylera.ishow.main.home.adapter;

import android.content.Context;
import android.view.View;

import com.sylera.ishow.R;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.bean.HomeListItem;
import com.sylera.ishow.main.home.widget.AnchorView;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LineDelegate implements ItemViewDelegate<HomeListItem> {

    private Context context;

    public LineDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_anchor_line_solnotor;
    }

    @Override
    public boolean isForViewType(HomeListItem item, int position) {
        return item.type.equals("line");
    }

    @Override
    public void convert(ViewHolder holder, HomeListItem item, int position) {
        // Unchecked cast: item.data has to hold HomeAnchor objects for any item of type "line".
        List<HomeAnchor> anchors = (List<HomeAnchor>) item.data;
        AnchorView first = holder.getView(R.id.av_line_first);
        AnchorView second = holder.getView(R.id.av_line_second);
        final HomeAnchor firstAnchor = anchors.get(0);
        first.setAnchorImg(firstAnchor.room_img);
        first.setUserNum(firstAnchor.count);
        first.setAnchorName(firstAnchor.nickname);
        first.updateOnlineState(firstAnchor.online, firstAnchor.is_phone);
        // Set again on each bind, so the click follows whichever anchor is now in the slot.
        holder.setOnClickListener(R.id.av_line_first, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveRoomActivity.start(context, firstAnchor, "view");
            }
        });
        if (anchors.size() == 2) {
            second.setVisibility(View.VISIBLE);
            final HomeAnchor secondAnchor = anchors.get(1);
            second.setAnchorImg(secondAnchor.room_img);
            second.setUserNum(secondAnchor.count);
            second.setAnchorName(secondAnchor.nickname);
            second.updateOnlineState(secondAnchor.online, secondAnchor.is_phone);
            holder.setOnClickListener(R.id.av_line_second, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveRoomActivity.start(context, secondAnchor, "view");
                }
            });
        } else {
            // INVISIBLE rather than GONE keeps the second slot's space in the layout when only one
            // anchor is present.
            second.setVisibility(View.INVISIBLE);
        }
    }

}
