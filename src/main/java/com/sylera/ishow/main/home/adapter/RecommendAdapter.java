/*
 * Lists recommended anchors with one fixed layout per row, each holding an AnchorView. convert
 * casts the untyped item to HomeAnchor and hands it to convertAnchor. convertAnchor fills the view
 * and makes a click open LiveRoomActivity, and being protected it can be reused or overridden by a
 * subclass.
 */
package com.sylera.ishow.main.home.adapter;

import android.content.Context;
import android.view.View;

import com.sylera.ishow.R;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.widget.AnchorView;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class RecommendAdapter extends CommonAdapter {

    public RecommendAdapter(Context context, List list) {
        super(context, R.layout.item_list_recommed_solnotor, list);
    }


    @Override
    protected void convert(ViewHolder c, Object o, int i) {
        // The base adapter is raw, so items arrive as Object, and any item that is not a
        // HomeAnchor throws ClassCastException here.
        HomeAnchor anchor = (HomeAnchor) o;
        convertAnchor(c, anchor, i);
    }

    protected void convertAnchor(ViewHolder c, final HomeAnchor anchor, int i) {
        final AnchorView anchorView = c.getView(R.id.av_rec);
        anchorView.setUserNum(anchor.count);
        anchorView.setAnchorName(anchor.nickname);
        anchorView.setAnchorImg(anchor.room_img);
        anchorView.updateOnlineState(anchor.online, anchor.is_phone);
        anchorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mContext is the context the base adapter was constructed with.
                LiveRoomActivity.start(mContext, anchor, "view");
            }
        });
    }
}
