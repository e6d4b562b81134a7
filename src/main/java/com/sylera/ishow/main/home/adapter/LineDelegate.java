package com.sylera.ishow.main.home.adapter;

import android.content.Context;
import android.view.View;

import com.sylera.ishow.R;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.bean.HomeListItem;
import com.sylera.ishow.main.home.widget.AnchorView;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.zhy.a.a.a.a;
import com.zhy.a.a.a.c;

import java.util.List;

/**
 * Binds a "line" item, which shows one or two anchors side by side in a single row.
 */
public class LineDelegate implements a<HomeListItem> {

    private Context context;

    public LineDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int a() {
        return R.layout.item_anchor_line_solnotor;
    }

    @Override
    public boolean a(HomeListItem item, int position) {
        return item.type.equals("line");
    }

    @Override
    public void a(c holder, HomeListItem item, int position) {
        List<HomeAnchor> anchors = (List<HomeAnchor>) item.data;
        AnchorView first = holder.a(R.id.av_line_first);
        AnchorView second = holder.a(R.id.av_line_second);
        // The list must hold at least one anchor, otherwise get(0) throws
        // IndexOutOfBoundsException.
        final HomeAnchor firstAnchor = anchors.get(0);
        first.setAnchorImg(firstAnchor.room_img);
        first.setUserNum(firstAnchor.count);
        first.setAnchorName(firstAnchor.nickname);
        first.updateOnlineState(firstAnchor.online, firstAnchor.is_phone);
        holder.a(R.id.av_line_first, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LiveRoomActivity.start(context, firstAnchor, "view");
            }
        });
        // The second slot is shown only when the size is exactly 2. One anchor, or three or more,
        // leave it hidden, and anchors beyond the second are never shown.
        if (anchors.size() == 2) {
            second.setVisibility(View.VISIBLE);
            final HomeAnchor secondAnchor = anchors.get(1);
            second.setAnchorImg(secondAnchor.room_img);
            second.setUserNum(secondAnchor.count);
            second.setAnchorName(secondAnchor.nickname);
            second.updateOnlineState(secondAnchor.online, secondAnchor.is_phone);
            holder.a(R.id.av_line_second, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LiveRoomActivity.start(context, secondAnchor, "view");
                }
            });
        } else {
            // INVISIBLE keeps the slot's space in the layout. It also hides the anchor left over
            // from a recycled row.
            second.setVisibility(View.INVISIBLE);
        }
    }

}
