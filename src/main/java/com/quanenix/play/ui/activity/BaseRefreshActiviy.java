/*
 * Abstract list screen with pull-to-refresh and scroll-to-load paging. Subclasses supply loadData,
 * the item layout id and convertItem, while this class owns the list, the adapter and the paging
 * state. onCreate binds the views, builds the adapter over items and loads the first page. A
 * refresh resets page to 1, and reaching the last row while hasMore is set and no load is running
 * sets loading and increments page. The callback field decides from loading whether a response is
 * appended or replaces the list, and on a failed append it rolls page back.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanenix.play.R;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRefreshActiviy<T> extends BaseActivity implements OnRefreshListener{
    @BindView(R.id.swipe_target)
    RecyclerView mSwipeTarget;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.topLayout)
    FrameLayout mTopLayout;
    @BindView(R.id.nodata)
    TextView mNodata;

    /**
     * Backing list handed to the adapter. It is changed in place so the adapter always renders the
     * current contents.
     */
    private List<T> items = new ArrayList<>();
    /**
     * 1-based page number. It is public so loadData implementations can read it when building
     * their request.
     */
    public int page = 1;
    public int pageSize = 20;

    private CommonAdapter<T> adapter;

    private boolean hasMore = true;//是否还有更多
    private boolean loading = false;//是否正在拉去更多

    /**
     * Listener for list responses. The loading flag set by loadNextPage tells it whether to append
     * or replace.
     */
    ResultListener<List<T>> callback = new ResultListener<List<T>>() {
        @Override
        public void onSuccess(Response<List<T>> response) {
            // A null data list is treated as empty, so a refresh that returns null still clears
            // the list.
            List<T> data = response.getData() != null ? response.getData() : new ArrayList<T>();
            // Paging stops only when a non-null page is shorter than pageSize. For example, 12
            // items with pageSize 20 sets hasMore to false, while 20 items, or null data, keeps it
            // true.
            if(response.getData() != null && response.getData().size() < pageSize){
                hasMore = false;
            }else{
                hasMore = true;
            }
            //如果正在加载更多数据
            if(loading){
                loading = false;
                items.addAll(data);
                // The inserted range starts at the old size. For example, 20 existing rows plus 20
                // new ones gives size 40, so the range starts at 20 with a count of 20.
                adapter.notifyItemRangeInserted(items.size() - data.size(), data.size());
            }else{
                //刷新
                mSwipeToLoadLayout.setRefreshing(false);
                items.clear();
                items.addAll(data);
                adapter.notifyDataSetChanged();

                // After a refresh replaces the rows, the list scrolls back to the top.
                mSwipeTarget.smoothScrollToPosition(0);
            }
            // The no-data text and the list swap visibility, so exactly one of them shows.
            mNodata.setVisibility(items.size() == 0 ? View.VISIBLE : View.GONE);
            mSwipeToLoadLayout.setVisibility(items.size() == 0 ? View.GONE : View.VISIBLE);

        }

        @Override
        public void onFailure(int code, String message) {
            // Only a failed next-page load undoes the page++ from loadNextPage, so the next scroll
            // to the bottom asks for the same page again.
            if(loading){
                loading = false;
                page--;
            }
            mSwipeToLoadLayout.setRefreshing(false);
            ToastUtils.showToast(message);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refresh);

        ButterKnife.bind(this);
        initView();
        loadData();
    }

    private void initView(){
        // A subclass header goes into the top container. Without one, the default return behaviour
        // is set instead.
        if(getHeaderView() != null){
            mTopLayout.addView(getHeaderView());
        }else{
            setDefaultReturnListener();
        }
        mSwipeTarget.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<T>(BaseRefreshActiviy.this,getItemLayoutId(),items) {
            @Override
            protected void convert(ViewHolder holder, T t, int position) {
                convertItem(holder,t,position);
            }

        };
        mSwipeTarget.setAdapter(adapter);
        mSwipeToLoadLayout.setOnRefreshListener(this);


        mSwipeTarget.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only once the scroll comes to rest with the last row visible. For
                // example, with 20 rows the last visible position must be 19.
                if(hasMore && !loading){//还有更多且未在加载时，滑到底部才加载更多
                    if(newState == RecyclerView.SCROLL_STATE_IDLE){
                        int totalItemCount =  recyclerView.getAdapter().getItemCount();
                        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        if(layoutManager.findLastVisibleItemPosition() == totalItemCount-1){
                            loadNextPage();
                        }
                    }
                }
            }
        });

    }

    /**
     * Returns no header by default. Override it to show a custom header.
     */
    public View getHeaderView(){
        return null;
    }

    @Override
    public void onRefresh() {
        // Resets to page 1 with loading still false, so the callback replaces the list.
        mSwipeToLoadLayout.setRefreshing(true);
        page = 1;
        loadData();
    }


    private void loadNextPage(){
        // loading is set before page++ and loadData, so the callback appends the response instead
        // of replacing the list.
        loading = true;
        page++;
        loadData();
    }


    public abstract void loadData();
    //item布局id
    public abstract int getItemLayoutId();
    //item的转换
    protected abstract void convertItem(ViewHolder holder, T t, int position);
}
