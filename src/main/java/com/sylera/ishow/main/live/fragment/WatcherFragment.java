/*
 * Shows a paged list of a room's viewers by filling in the hooks of BaseLoadFragment. newInstance
 * stores the room id in the arguments, and createRequest reads it to build a ViewerListRequest for
 * the requested page. bindData receives each response, reports the viewer count to the listener
 * and puts the viewers into the WatcherAdapter. Tapping a viewer posts event 1030 with that user
 * on the event bus.
 */
package com.sylera.ishow.main.live.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.adapter.WatcherAdapter;
import com.sylera.ishow.main.live.view.RoomEmptyView;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.main.live.bean.WatchBean;
import com.sylera.ishow.main.live.request.ViewerListRequest;
import com.sylera.ishow.network.ApiRequest;
import com.sylera.ishow.uitls.EventUtil;
import com.sylera.ishow.uitls.ToastUtil;

public class WatcherFragment extends BaseLoadFragment implements RoomEmptyView {

    /**
     * Optional; bindData skips the callback when it is null.
     */
    private ViewerCountListener listener;

    public static WatcherFragment newInstance(String roomId) {
        WatcherFragment fragment = new WatcherFragment();
        Bundle bundle = new Bundle();
        bundle.putString("roomId", roomId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_watcher_solnotor, container, false);
        return view;
    }

    @Override
    public ApiRequest createRequest(int currentPage) {
        String roomId = getArguments().getString("roomId");
        // The page number is sent as a string; for example, page 2 becomes "2".
        return new ViewerListRequest(roomId, String.valueOf(currentPage));
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        WatcherAdapter adapter = new WatcherAdapter(getContext(), new WatcherAdapter.OnWatcherClickListener() {
            @Override
            public void onViewerClick(UserOptInfo user) {
                EventUtil.postEvent(1030, user);
            }
        });

        return adapter;
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        return layoutManager;
    }

    @Override
    public boolean bindData(RecyclerView.Adapter adapter, Object data, boolean isRefresh) {
        WatcherAdapter mAdapter = (WatcherAdapter) adapter;
        WatchBean bean = (WatchBean) data;
        // The count is reported for any non-null response, even one whose list is empty.
        if (bean != null) {
            if (listener != null) {
                listener.onViewerCountChanged(bean.getViewer_count());
            }
        }

        // Returns true only when the page holds at least one viewer: a refresh replaces the
        // adapter's list and a later page appends to it. A null bean, a null list or an empty list
        // returns false and leaves the adapter unchanged.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            if (isRefresh) {
                mAdapter.setViewers(bean.getList());
            } else {
                mAdapter.addViewers(bean.getList());
            }
            mAdapter.notifyDataSetChanged();
            return true;
        }
        return false;
    }

    @Override
    public void showToast(String message) {
        ToastUtil.showToast(getContext(), message);
    }

    @Override
    public void hidenLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    public interface ViewerCountListener {
        void onViewerCountChanged(String count);
    }
}
