package com.quanenix.play.adapter;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quanenix.play.R;
import com.quanenix.play.model.HomeListItem;

import java.util.List;

/**
 * Renders the item of type "banner", whose data is a List of banner entries.
 */
public class BannerDelegate implements com.zhy.a.a.a.a<HomeListItem> {
    @Override
    public int a() {
        return R.layout.item_home_banner;
    }

    @Override
    public boolean a(HomeListItem item, int position) {
        // type must not be null here, unlike the null-tolerant checks in the chat delegates.
        return item.type.equals("banner");
    }

    @Override
    public void a(com.zhy.a.a.a.c holder, HomeListItem homeListItem, int position) {
        ConvenientBanner banner = (ConvenientBanner) holder.a(R.id.banner);
        final List list = (List) homeListItem.data;
        banner.a(new com.bigkoo.convenientbanner.b.a() {
            @Override
            public Object a() {
                return createHolder();
            }

            // A new BannerImageHolderView is made on each call.
            public BannerImageHolderView createHolder() {
                return new BannerImageHolderView();
            }
        }, list).a(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).a(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // Auto-scroll only when there is more than one page
        if (!banner.a() && list.size() > 1) {
            banner.a(5000L);
        }
    }
}
