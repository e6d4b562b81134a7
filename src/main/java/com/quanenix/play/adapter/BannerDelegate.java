/*
 * Renders a home-list row of type "banner" as an auto-scrolling ConvenientBanner. The row's data
 * becomes the page list, each page is drawn by a new BannerImageHolderView, and a right-aligned
 * two-drawable indicator marks the current page.
 */
package com.quanenix.play.adapter;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quanenix.play.R;
import com.quanenix.play.model.HomeListItem;

import java.util.List;

public class BannerDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<HomeListItem> {
    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_banner;
    }

    @Override
    public boolean isForViewType(HomeListItem item, int position) {
        // Calls equals on item.type, so every item reaching this delegate needs a non-null type.
        return item.type.equals("banner");
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, HomeListItem homeListItem, int position) {
        ConvenientBanner banner = (ConvenientBanner) holder.getView(R.id.banner);
        // Banner rows must carry a List as data; that list becomes the banner's pages.
        final List list = (List) homeListItem.data;
        banner.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public BannerImageHolderView createHolder() {
                return new BannerImageHolderView();
            }
        }, list).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // Auto-scroll only when there is more than one page
        if (!banner.isTurning() && list.size() > 1) {
            // The isTurning check above keeps a rebind of an already turning banner from
            // restarting it; pages then advance every 5000 ms.
            banner.startTurning(5000L);
        }
    }
}
