/*
 * Binds the section-title rows of a multi-type home list. It claims items whose type is "sort",
 * shows their data as the title, and shows a more link under every title except one fixed literal.
 * A tap on the link reports the title string to an optional listener.
 */
package com.quanenix.play.adapter;

import android.view.View;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.model.HomeListItem;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HomeTitleAdapter implements ItemViewDelegate<HomeListItem> {
    private OnMoreClickListener listener;

    public HomeTitleAdapter(OnMoreClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_title;
    }

    @Override
    public boolean isForViewType(HomeListItem item, int position) {
        // type must be non-null, or equals throws; the match is exact and case-sensitive.
        return item.type.equals("sort");
    }

    @Override
    public void convert(ViewHolder holder, HomeListItem mColorAndTimeEntity, int position) {
        // data is cast to String, so a "sort" item carrying any other type throws
        // ClassCastException here.
        final String title = (String) mColorAndTimeEntity.data;
        holder.setText(R.id.tv_title, (String) mColorAndTimeEntity.data);
        TextView moreView = holder.getView(R.id.tv_more);
        if ("多人组局".equals(title)) {
            moreView.setVisibility(View.GONE);
        } else {
            moreView.setVisibility(View.VISIBLE);
            moreView.setText("查看更多");
        }
        // The listener is attached even when the link is hidden, but a GONE view takes no taps, so
        // only visible links report.
        holder.setOnClickListener(R.id.tv_more, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick(title);
                }
            }
        });
    }

    public interface OnMoreClickListener {
        void onMoreClick(String sort);
    }
}
