/*
 * Calls loadMore once when scrolling stops with the last item visible, then blocks further calls
 * until updateHasMore is called again. hasMore starts false, so nothing loads until updateHasMore
 * has been called at least once.
 */
package com.quanenix.play.utils;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * 加载更多
 */
public class LoadMoreHelper {

    /**
     * Set just before loadMore and cleared only by updateHasMore, so each request needs a matching
     * updateHasMore call.
     */
    private boolean loading;
    private boolean hasMore;

    private LoadMoreListener loadMoreListener;
    public LoadMoreHelper(LoadMoreListener listener){
        loadMoreListener = listener;
    }

    public void attachToRecyclerView(RecyclerView rs){
        rs.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(hasMore && ! loading){
                    if(newState == RecyclerView.SCROLL_STATE_IDLE){
                        int totalItemCount = recyclerView.getAdapter().getItemCount();
                        // The layout manager must be a LinearLayoutManager or a subclass, or the
                        // cast throws.
                        int lastVisibleItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                        // Example: with 20 items, position 19 being visible triggers the load.
                        // With an empty adapter, 0 - 1 equals the -1 NO_POSITION result, so a load
                        // is also triggered.
                        if(lastVisibleItem == (totalItemCount - 1)) {
                            if(loadMoreListener != null) {
                                loading = true;
                                loadMoreListener.loadMore();
                            }
                        }
                    }
                }
            }
        });
    }

    public void updateHasMore(List list,int defaultSize){
        // Example: a page size of 20 and 12 returned items gives hasMore = false. A null list, or
        // a full page, sets it to true.
        if (list != null && list.size() < defaultSize){
            hasMore = false;
        }else{
            hasMore = true;
        }

        if(loading){
            loading = false;
        }

    }

    public boolean getHasMore(){
        return hasMore;
    }

    public interface LoadMoreListener{
        void loadMore();
    }
}
