/*
 * Shows one month of recharge records as a paged vertical list on top of BaseLoadFragment. The
 * month comes from the fragment arguments and is copied into a field in onActivityCreated.
 * createRequest pairs that month with each page, and bindData hands the parsed MineChargeBean
 * lists to MineChargeAdapter. setMonth switches months and reloads.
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
import com.sylera.ishow.main.mine.adapter.MineChargeAdapter;
import com.sylera.ishow.main.mine.bean.MineChargeBean;
import com.sylera.ishow.main.mine.request.RechargeRecordRequest;
import com.sylera.ishow.network.ApiRequest;

import java.util.List;

public class MineChargeFragment extends BaseLoadFragment{

	View layout;
	
	private String month;
	
	/**
	 * Must run after onActivityCreated has set month, because this.month is the receiver of
	 * equals; an unchanged month returns early and skips the reload.
	 */
	public void setMonth(String month){
		if (this.month.equals(month)) {
			return;
		}
		this.month = month;
		reload();
	}
	
	@Override
	public RecyclerView.LayoutManager createLayoutManager() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		return linearLayoutManager;	
	}

	/**
	 * Returns true only when a non-empty page was bound. When reuse is set the page replaces the
	 * adapter contents, otherwise it is appended; a null or empty page with reuse clears the
	 * adapter.
	 */
	@Override
	public boolean bindData(RecyclerView.Adapter adapter, Object data, boolean reuse) {
		List<MineChargeBean> datas = (List<MineChargeBean>) data;
		if (datas != null && datas.size() > 0) {
			if (reuse) {
				((MineChargeAdapter)adapter).setCharges(datas);
			}else {
				((MineChargeAdapter)adapter).appendCharges(datas);
			}
			adapter.notifyDataSetChanged();
			return true;
		}else {
			if (reuse) {
				((MineChargeAdapter)adapter).setCharges(null);
				adapter.notifyDataSetChanged();
			}			
		}
		return false;
	}

	@Override
	public View createContentView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		layout = inflater.inflate(R.layout.fragment_mine_cost_solnotor, container,false);
		return layout;
	}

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
		// Read before calling super so the month is already in place when the base class continues
		// its own setup.
		month = getArguments().getString("month");
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public ApiRequest createRequest(int mode) {
		// The mode value goes out as the page parameter; for example mode 2 becomes "2".
		return new RechargeRecordRequest(String.valueOf(mode), month);
	}

	@Override
	public RecyclerView.Adapter createAdapter() {
		return new MineChargeAdapter(getActivity());
	}
}
