/*
 * Provides the fixed row for list items of type "tag". convert binds nothing, so
 * item_anchor_tag_solnotor is shown exactly as inflated.
 */
package com.sylera.ishow.main.home.adapter;

import com.sylera.ishow.R;
import com.sylera.ishow.main.home.bean.HomeListItem;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class TagDelegate implements ItemViewDelegate<HomeListItem> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_anchor_tag_solnotor;
    }

    @Override
    public boolean isForViewType(HomeListItem item, int position) {
        // Exact, case-sensitive match on the item's type string.
        return item.type.equals("tag");
    }

    @Override
    public void convert(ViewHolder holder, HomeListItem homeListItem, int position) {

    }
}
