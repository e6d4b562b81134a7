/*
 * Builds the home screen's rows in a list supplied by the caller and tells the HomeTabView model
 * when to refresh. The index callback rebuilds the list from scratch: an optional recommend row, a
 * tag row, then popular anchors packed two per line row. loadPopular fetches later pages, drops
 * anchors already present, and appends the rest through the same buildRows. The list and
 * lastRowHalf persist across callbacks so that a trailing single anchor gets its partner from the
 * next page; a fresh index load resets both.
 */
package com.sylera.ishow.main.home.presenter;

import com.sylera.ishow.base.ModelHolder;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.home.bean.HomeIndexOne;
import com.sylera.ishow.main.home.bean.HomeListItem;
import com.sylera.ishow.main.home.request.HomeIndexRequest;
import com.sylera.ishow.main.home.request.PopularRequest;
import com.sylera.ishow.main.home.view.HomeTabView;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends ModelHolder<HomeTabView> {

    /**
     * Replaced by the constructor argument, so whoever passed that list sees each change made
     * here.
     */
    private List<HomeListItem> items = new ArrayList<>();
    /**
     * True when the last line row holds only one anchor; buildRows fills that slot from the next
     * batch before adding new rows.
     */
    private boolean lastRowHalf = false;
    private HomeIndexRequest indexRequest;
    private PopularRequest popularRequest;

    public HomePresenter(List<HomeListItem> list) {
        this.items = list;
    }

    private ResponseListener<HomeIndexOne> indexCallback = new ResponseListener<HomeIndexOne>() {
        @Override
        public void onSuccess(ApiResponse<HomeIndexOne> response) {
            // Clearing items and lastRowHalf together matters: a stale flag would make buildRows
            // add the next anchor to whatever row is now last.
            items.clear();
            lastRowHalf = false;
            HomeIndexOne indexOne = response.getData();
            List<HomeAnchor> recommends = indexOne.getRecommend();
            if (recommends != null && !recommends.isEmpty()) {
                items.add(new HomeListItem(HomeListItem.ItemType.ITEMTYPE_RECC, indexOne.getRecommend()));
            }
            // Added even when both anchor lists are empty, so after a successful index load items
            // always holds at least this row.
            items.add(new HomeListItem(HomeListItem.ItemType.ITEMTYPE_TAG, null));
            List<HomeAnchor> anchors = indexOne.getPopular();
            if (anchors != null && !anchors.isEmpty()) {
                buildRows(anchors);
            }
            getModel().showEmpty();
        }

        @Override
        public void onError(int code, String msg) {
            getModel().showError();
            getModel().showToast(msg);
        }
    };

    private ResponseListener<List<HomeAnchor>> popularCallback = new ResponseListener<List<HomeAnchor>>() {
        @Override
        public void onSuccess(ApiResponse<List<HomeAnchor>> response) {
            List<HomeAnchor> list = response.getData();
            // An empty page appends a more row and calls onRetry instead of showPage; the same
            // happens below when every anchor in the page was already shown.
            if (list == null || list.isEmpty()) {
                items.add(new HomeListItem(HomeListItem.ItemType.ITEMTYPE_MORE, null));
                getModel().onRetry();
                return;
            }

            // removeShown edits the response list in place and returns it, so list and validList
            // are the same object.
            List<HomeAnchor> validList = removeShown(list);
            if (validList == null || validList.isEmpty()) {
                items.add(new HomeListItem(HomeListItem.ItemType.ITEMTYPE_MORE, null));
                getModel().onRetry();
                return;
            }
            // position is the size of items before any new row, so showPage gets the index of the
            // first appended row; an anchor moved into an old half row is not counted.
            int position = buildRows(validList);
            getModel().showPage(position);
        }

        @Override
        public void onError(int code, String msg) {
            getModel().showToast(msg);
        }
    };

    /**
     * args is ignored; one request object is created on first use and reused for every call.
     */
    public void loadIndex(String... args) {
        if (indexRequest == null) {
            indexRequest = new HomeIndexRequest(indexCallback);
        }
        indexRequest.execute();
    }

    /**
     * Reuses one request object; page is sent as its decimal string, so 3 goes out as "3".
     */
    public void loadPopular(int page) {
        if (popularRequest == null) {
            popularRequest = new PopularRequest(popularCallback);
        }
        popularRequest.executeWithParams(String.valueOf(page));
    }

    /**
     * Because HomeAnchor.equals compares user_id, removeAll drops every copy of an anchor already
     * shown in a line or recommend row; tag and more rows are skipped.
     */
    private List<HomeAnchor> removeShown(List<HomeAnchor> list) {
        int size = items.size();
        for (int i = 0; i < size; i++) {
            HomeListItem listItem = items.get(i);
            if (listItem.type.equals(HomeListItem.ItemType.ITEMTYPE_LINE) || listItem.type.equals(HomeListItem.ItemType.ITEMTYPE_RECC)) {
                List<HomeAnchor> data = (List<HomeAnchor>) listItem.data;
                list.removeAll(data);
            }
        }
        return list;
    }

    /**
     * 生成两列的数据表，返回新增行的起始位置
     */
    private int buildRows(List<HomeAnchor> list) {
        // Example: with lastRowHalf false and anchors A to E, the loop starts rows at 0, 2 and 4,
        // giving [A,B], [C,D], [E] and setting the flag. A later call with F, G, H first moves F
        // into [E], then builds [G,H].
        int position = items.size();
        int start = 0;
        //处理上次剩余的：如果上次只剩下一个，将list顶部的一个数据加入到position-1位置的row
        if (lastRowHalf) {
            // Both callers pass only non-empty lists, so remove(0) has an element; if it was the
            // only one, no row is added and the returned position equals the new size of items.
            HomeAnchor first = list.remove(0);
            int pos = position - 1;
            HomeListItem li = items.get(pos);
            List<HomeAnchor> r = (List<HomeAnchor>) li.data;
            r.add(first);
            lastRowHalf = false;
        }
        //处理请求中的
        int count = list.size();
        // Only even indices start a row; each row takes list[i] and, when present, list[i+1].
        for (int i = start; i < count; i++) {
            if (i % 2 != 0)
                continue;
            List<HomeAnchor> line = new ArrayList<>();
            line.add(list.get(i));
            if ((i + 1) < count) {//没超过后面，说明后面不是单独的
                line.add(list.get(i + 1));
            } else {//后面的是个单独的
                lastRowHalf = true;//设置剩余
            }
            items.add(new HomeListItem(HomeListItem.ItemType.ITEMTYPE_LINE, line));
        }
        return position;
    }
}
