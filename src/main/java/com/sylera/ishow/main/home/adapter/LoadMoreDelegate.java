/*
 * Supplies the static row for list items of type "more". convert sets nothing, so
 * item_haveload_all_solnotor is shown exactly as inflated.
 */
package com.sylera.ishow.main.home.adapter;

import com.sylera.ishow.R;
import com.sylera.ishow.main.home.bean.HomeListItem;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class LoadMoreDelegate implements ItemViewDelegate<HomeListItem> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_haveload_all_solnotor;
    }

    @Override
    public boolean isForViewType(HomeListItem item, int position) {
        // Exact, case-sensitive match on the item's type string.
        return item.type.equals("more");
    }

    @Override
    public void convert(ViewHolder holder, HomeListItem homeListItem, int position) {

    }
}
