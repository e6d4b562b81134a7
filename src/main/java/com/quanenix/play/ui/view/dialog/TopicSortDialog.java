/*
 * Shows a fixed list of seven category labels and reports the one tapped. The constructor disables
 * cancelling by the back key and by an outside touch, so choosing an item is the only way this
 * class closes it. The tap dismisses first and then passes the label to the listener given at
 * construction.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TopicSortDialog extends BaseDialog {
    @BindView(R.id.rlv)
    RecyclerView mRlv;
    /**
     * Filled once by initData, and the adapter shows this same list.
     */
    private List<String> mData = new ArrayList<>();
    private Context mContext;
    private OnSelectTypeListener mListener;

    public TopicSortDialog(Context context, OnSelectTypeListener listener) {
        super(context);
        mContext = context;
        mListener = listener;
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
         WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenUtils.screenWidth * 0.75);
        // Runs in the constructor and uses mRlv, so the view must already be bound by the time
        // super returns.
        initData();
    }

    private void initData(){
        mData.add("分类1");
        mData.add("分类2");
        mData.add("分类3");
        mData.add("分类4");
        mData.add("分类5");
        mData.add("分类6");
        mData.add("分类7");

        mRlv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRlv.setAdapter(new CommonAdapter<String>(mContext,R.layout.item_topic_sort,mData) {
            @Override
            protected void convert(ViewHolder holder, final String s, final int position) {
                holder.setText(R.id.tv_type, s);
                holder.setOnClickListener(R.id.tv_type, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                        // A null listener is allowed, and the dialog still closes.
                        if (mListener != null) mListener.selelct(s);
                    }
                });
            }
        });
    }


    @Override
    public View getView() {
        View root = getLayoutInflater().inflate(R.layout.dialog_topic_sort, null);
        ButterKnife.bind(this, root);
        return root;

    }

    public interface OnSelectTypeListener{
        /**
         * Receives the tapped label, for example 分类3 for the third row.
         */
        void selelct(String msg);
    }
}
