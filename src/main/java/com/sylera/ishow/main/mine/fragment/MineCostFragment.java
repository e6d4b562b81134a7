/*
 * Shows one month of consumption records as a paged vertical list through BaseLoadFragment. The
 * month is copied from the arguments in onActivityCreated, and each ConsumeRecordRequest built by
 * createRequest pairs it with a page. bindData casts the parsed result to CostBean objects and
 * replaces or extends the CostAdapter rows. setMonth changes the month and triggers a reload.
 */
package com.sylera.ishow.main.mine.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.fragment.BaseLoadFragment;
import com.sylera.ishow.main.mine.adapter.CostAdapter;
import com.sylera.ishow.main.mine.bean.CostBean;
import com.sylera.ishow.main.mine.request.ConsumeRecordRequest;
import com.sylera.ishow.network.ApiRequest;

import java.util.List;

public class MineCostFragment extends BaseLoadFragment {

    View layout;

    private String month;

    /**
     * Here the argument is the receiver of equals, so it must be non-null, while this.month may
     * still be null. An equal month returns without reloading.
     */
    public void setMonth(String month) {
        if (month.equals(this.month)) {
            return;
        }
        this.month = month;
        reload();
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        return mLinearLayoutManager;
    }

    /**
     * Returns true only for a non-empty page. A replacing bind (reuse true) swaps in the new rows,
     * and any other bind appends them.
     */
    @Override
    public boolean bindData(RecyclerView.Adapter adapter, Object data, boolean reuse) {
        List<CostBean> otherDatas = (List<CostBean>) data;

        if (otherDatas != null && otherDatas.size() > 0) {
            if (reuse) {
                ((CostAdapter) adapter).setCosts(otherDatas);
            } else {
                ((CostAdapter) adapter).appendCosts(otherDatas);
            }
            adapter.notifyDataSetChanged();
            return true;
        } else {
            // Clearing with null on a replacing bind keeps the previous month's rows from staying
            // on screen after an empty reply.
            if (reuse) {
                ((CostAdapter) adapter).setCosts(null);
                adapter.notifyDataSetChanged();
            }
        }
        return false;
    }

    @Override
    public View createContentView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflates the same layout resource as MineChargeFragment.
        layout = inflater.inflate(R.layout.fragment_mine_cost_solnotor, container, false);
        return layout;
    }

    /**
     * The loading, hide and toast callbacks are empty, so nothing is shown for them here.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hidenLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        month = getArguments().getString("month");
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public ApiRequest createRequest(int mode) {
        // The mode is sent as the page string, so for example mode 1 is sent as "1".
        return new ConsumeRecordRequest(String.valueOf(mode), month);
    }

    @Override
    public RecyclerView.Adapter createAdapter() {
        return new CostAdapter(getActivity());
    }
}
