/*
 * Lists exchange records in a RecyclerView, followed by one summary footer row. setRecords
 * replaces the list, recomputes both dou totals from the records' numeric strings and refreshes
 * the view, and the footer reads those totals. Row type is decided by position: the slot just past
 * the last record is the footer. Rows alternate two background colors, and the footer continues
 * the pattern.
 */
package com.sylera.ishow.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylera.ishow.R;
import com.sylera.ishow.main.mine.bean.ExchangeBean;

import java.util.ArrayList;
import java.util.List;

public class ExchangeRecordAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Starts empty rather than null, so counting and view-type checks work before setRecords is
     * called.
     */
    private List<ExchangeBean> records = new ArrayList<>();
    private int totalExchangeDou;
    private int totalCashDou;

    public ExchangeRecordAdapter(Context context) {
        this.context = context;
    }

    public void setRecords(List<ExchangeBean> records) {
        // When a different list is passed, the previously held list is emptied before the
        // reference is replaced. records must be non-null, because the loop iterates it.
        if (this.records != records) {
            this.records.clear();
        }
        totalExchangeDou = 0;
        totalCashDou = 0;
        this.records = records;
        for (ExchangeBean exchangeBean : records) {
            // Each field must parse as an int, or parseInt throws NumberFormatException after the
            // totals have already been reset. For example, exchgdou values "10" and "25" give
            // totalExchangeDou 35.
            totalExchangeDou += Integer.parseInt(exchangeBean.getExchgdou());
            totalCashDou += Integer.parseInt(exchangeBean.getCashdou());
        }
        notifyDataSetChanged();
    }

    // view types: 100002 = record item, 100001 = summary footer
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 100002) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.item_exchange_solnotor, null));
        } else {
            return new FootHolder(LayoutInflater.from(context).inflate(R.layout.item_exchange_footer_solnotor, null));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 records, positions 0 to 2 are records and position 3 is the footer.
        if (position == records.size()) {
            return 100001;
        }
        return 100002;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof Holder) {
            if (position < records.size()) {
                ExchangeBean exchangeBean = records.get(position);
                ((Holder) holder).tvTime.setVisibility(View.VISIBLE);
                ((Holder) holder).tvTime.setText(exchangeBean.getDtime());
                ((Holder) holder).tvExchangeCount.setText(exchangeBean.getExchgdou());
                ((Holder) holder).tvGetCount.setText(exchangeBean.getCashdou());
                // Even positions get c_f7f7f7 and odd positions get c_ffffffff.
                if (position % 2 == 0) {
                    ((Holder) holder).llItemContent.setBackgroundResource(R.color.c_f7f7f7);
                } else {
                    ((Holder) holder).llItemContent.setBackgroundResource(R.color.c_ffffffff);
                }
            }
        } else {
            // The footer sits at position records.size(), so testing that parity keeps the stripe
            // pattern. For example, 3 records put the footer at odd position 3, which is white.
            if (records.size() % 2 == 0) {
                ((FootHolder) holder).rlItemContent.setBackgroundResource(R.color.c_f7f7f7);
            } else {
                ((FootHolder) holder).rlItemContent.setBackgroundResource(R.color.c_ffffffff);
            }
            ((FootHolder) holder).tvExchangeCount.setText("汇总:" + totalExchangeDou);
            ((FootHolder) holder).tvGetCount.setText("汇总:" + totalCashDou);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list shows nothing, not even the footer. Otherwise one extra slot holds the
        // footer.
        if (records.size() == 0)
            return 0;
        return records.size() + 1;
    }

    class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_exchange_count)
        TextView tvExchangeCount;
        @BindView(R.id.tv_get_count)
        TextView tvGetCount;
        @BindView(R.id.ll_item_content)
        LinearLayout llItemContent;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_exchange_count)
        TextView tvExchangeCount;
        @BindView(R.id.tv_get_count)
        TextView tvGetCount;
        @BindView(R.id.rl_item_content)
        RelativeLayout rlItemContent;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
