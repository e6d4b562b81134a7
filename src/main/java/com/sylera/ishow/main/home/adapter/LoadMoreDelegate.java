package com.sylera.ishow.main.home.adapter;

import com.sylera.ishow.R;
import com.sylera.ishow.main.home.bean.HomeListItem;
import com.zhy.a.a.a.a;
import com.zhy.a.a.a.c;

/**
 * Handles items of type "more". It shows a fixed layout and binds nothing.
 */
public class LoadMoreDelegate implements a<HomeListItem> {

    @Override
    public int a() {
        return R.layout.item_haveload_all_solnotor;
    }

    @Override
    public boolean a(HomeListItem item, int position) {
        return item.type.equals("more");
    }

    @Override
    public void a(c holder, HomeListItem homeListItem, int position) {

    }
}
