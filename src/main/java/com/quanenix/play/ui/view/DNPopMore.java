/*
 * Shows a list of numbers in a popup window and reports which one the user taps. The constructor
 * inflates the layout and attaches a RecyclerView with a vertical LinearLayoutManager. The view's
 * adapter shares the mData list, so setData refills that list in place and then refreshes the
 * adapter. Tapping a row passes its number to the OnMoreListener, if one is set, and then always
 * closes the popup.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quanenix.play.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class DNPopMore extends PopupWindow {
    
    RecyclerView mRvDnMore;
    /**
     * Background resource id given to the constructor and applied to every row in convert.
     */
    private int drawable;

    public void setMoreListener(OnMoreListener moreListener) {
        mMoreListener = moreListener;
    }

    private OnMoreListener mMoreListener;

    /**
     * The adapter holds this same list instance, so it must be cleared and refilled rather than
     * replaced, or the adapter would keep showing the old list.
     */
    private List<Integer> mData = new ArrayList<>();
    
    private BetMoreAdapter mBetMoreAdapter;

    public DNPopMore(Context context, int drawable) {
        super(context);
        this.drawable = drawable;
        init(context);
    }

    private void init(Context context) {
        View view=  LayoutInflater.from(context).inflate(R.layout.layout_dn_more_list,null);
        setContentView(view);
        mRvDnMore = (RecyclerView) view.findViewById(R.id.rv_dn_more);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        mRvDnMore.setLayoutManager(linearLayoutManager);
        mBetMoreAdapter = new BetMoreAdapter(context,mData);
        mRvDnMore.setAdapter(mBetMoreAdapter);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    @Override
    public int getHeight() {
        // Measuring with 0,0 (MeasureSpec.UNSPECIFIED, size 0) lets the list take its full content
        // height, so the result follows the rows present after the last setData call.
        mRvDnMore.measure(0,0);
        return mRvDnMore.getMeasuredHeight();
    }

    /**
     * Zero entries are skipped. For example, the array [5, 0, 10] gives two rows showing "5" and
     * "10".
     */
    public void setData(int[] array){
        mData.clear();
        for (int i : array) {
            if (i!=0)
            mData.add(i);
        }

        mBetMoreAdapter.notifyDataSetChanged();

    }
    
    public interface OnMoreListener{
        void onMore(int text);
    }

    public class BetMoreAdapter extends CommonAdapter<Integer>
    {

        public BetMoreAdapter(Context context, List<Integer> datas) {
            super(context, R.layout.item_dn_more, datas);
        }

        @Override
        protected void convert(ViewHolder helper, final Integer item, int position) {
            helper.setText(R.id.tv_dn_more,String.valueOf(item));
            helper.setBackgroundRes(R.id.tv_dn_more,drawable);
            helper.setOnClickListener(R.id.tv_dn_more, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mMoreListener!=null){
                        mMoreListener.onMore(item);
                    }
                    // Runs even when no listener is set, so any tap on a row closes the popup.
                    dismiss();
                }
            });
        }
    }
}
