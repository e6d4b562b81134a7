/*
 * Shows a paged list of gift records for a month and a field through BaseLoadFragment. newInstance
 * stores both values in the arguments, and onActivityCreated copies them into fields.
 * createRequest sends them with the page through GiftRecordRequest. createAdapter passes the
 * argument field to MineGiftAdapter. On a replacing bind, bindData puts a blank entry at the front
 * of the list.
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
import com.sylera.ishow.main.mine.adapter.MineGiftAdapter;
import com.sylera.ishow.main.mine.bean.MineGiftBean;
import com.sylera.ishow.main.mine.request.GiftRecordRequest;
import com.sylera.ishow.network.ApiRequest;

import java.util.List;

public class MineGiftFragment extends BaseLoadFragment{

	View layout;
	
	private String month;
	private String field;
	/**
	 * Factory for this fragment; the field doc in GiftRecordRequest points to fromKey and toKey
	 * for the field value.
	 */
	public static MineGiftFragment newInstance(String Month,String field){
		MineGiftFragment fragment = new MineGiftFragment();
		Bundle bundle = new Bundle();
		bundle.putString("month", Month);
		bundle.putString("field", field);
		fragment.setArguments(bundle);
		return fragment;
	}
	
	@Override
	public View createContentView(LayoutInflater inflater,
			@Nullable ViewGroup container,
			@Nullable Bundle savedInstanceState) {
		layout = inflater.inflate(R.layout.fragment_mine_gift_solnotor, container,false);
		return layout;
	}
	
	/**
	 * Only the month is compared, so a call with the same month but a new field is ignored
	 * entirely.
	 */
	public void setMonthAndField(String month,String field){
		if (month.equals(this.month)) {
			return;
		}
		this.month = month;
		this.field = field;
		reload();
	}
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		month = getArguments().getString("month");
		field = getArguments().getString("field");
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public ApiRequest createRequest(int mode) {
		// The argument order differs from the other record requests: field, then month, then mode
		// as the page.
		return new GiftRecordRequest(field, month, String.valueOf(mode));
	}

	@Override
	public RecyclerView.Adapter createAdapter() {
		// Resets the field member to the argument value before the adapter is built.
		field = getArguments().getString("field");
		return new MineGiftAdapter(field, getActivity());
	}

	@Override
	public RecyclerView.LayoutManager createLayoutManager() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
		return linearLayoutManager;	
	}

	@Override
	public boolean bindData(RecyclerView.Adapter adapter, Object data, boolean reuse) {
		List<MineGiftBean> datas = (List<MineGiftBean>) data;
		if (datas != null && datas.size() > 0) {
			if (reuse) {
				// Only replacing binds get a blank MineGiftBean at index 0, so 3 parsed records
				// give 4 adapter entries. Appended pages get no blank entry, and the parsed list
				// itself is changed.
				datas.add(0,new MineGiftBean());
				((MineGiftAdapter)adapter).setGifts(datas);
			}else {
				((MineGiftAdapter)adapter).appendGifts(datas);
			}
			adapter.notifyDataSetChanged();
			return true;
		}else {
			if (reuse) {
				((MineGiftAdapter)adapter).setGifts(null);
				adapter.notifyDataSetChanged();
			}		
		}
		return false;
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
}
