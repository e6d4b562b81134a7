package com.sylera.ishow.main.home.adapter;

import com.sylera.ishow.R;
import com.sylera.ishow.main.home.bean.HomeListItem;
import com.zhy.a.a.a.a;
import com.zhy.a.a.a.c;

/**
 * Handles items of type "tag". It shows a fixed layout and binds nothing.
 */
public class TagDelegate implements a<HomeListItem> {

    @Override
    public int a() {
        return R.layout.item_anchor_tag_solnotor;
    }

    @Override
    public boolean a(HomeListItem item, int position) {
        return item.type.equals("tag");
    }

    @Override
    public void a(c holder, HomeListItem homeListItem, int position) {

    }
}
