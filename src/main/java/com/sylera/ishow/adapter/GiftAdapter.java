/*
 * Binds one page of gifts into fixed-size grid cells. The selection lives in the static
 * GiftPopupWindow.selectedGift and is re-derived by gid on every bind, so all pages agree on one
 * selected gift. A click stores the gift there, repaints this page, then refreshes either the
 * owning GiftPagerAdapter or, when none was given, clears the selectedGifts flags and refreshes
 * the RecyclerViewPagerAdapter, and finally reports the gift with this page's category id.
 */
package com.sylera.ishow.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sylera.ishow.R;
import com.sylera.ishow.callback.GiftSelectListener;
import com.sylera.ishow.model.Gift;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.view.GiftPopupWindow;

import java.util.List;

public class GiftAdapter extends RecyclerView.Adapter {
    private List<Gift> gifts;
    private Context context;
    private GiftSelectListener selectListener;
    /**
     * Passed back unchanged to the listener on each click.
     */
    private int categoryId;//分类ID
    /**
     * Owning pager adapter; may be null, in which case the click path falls back to selectedGifts
     * and viewPagerAdapter.
     */
    private GiftPagerAdapter gift;
    private List<Gift> selectedGifts;
    private RecyclerViewPagerAdapter viewPagerAdapter;

    public GiftAdapter(Context context, List<Gift> gifts, GiftSelectListener
            selectListener, int categoryId, GiftPagerAdapter
                               gift, RecyclerViewPagerAdapter viewPagerAdapter, List<Gift> selectedGifts) {
        this.context = context;
        this.gifts = gifts;
        this.selectListener = selectListener;
        this.categoryId = categoryId;
        this.gift = gift;
        this.viewPagerAdapter = viewPagerAdapter;
        this.selectedGifts = selectedGifts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // Cell width and height come from the px_164 and px_148 dimensions and are applied by the
        // holder as fixed layout params.
        int picWidth = context.getResources().getDimensionPixelSize(R.dimen
                .px_164);
        int picHeight = context.getResources().getDimensionPixelSize(R.dimen
                .px_148);
        // Inflated without a parent, so the layout's own root params are dropped and the holder's
        // RecyclerView.LayoutParams take their place.
        return new GiftAdapter.GiftViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_room_gift_solnotor, null), parent,
                picWidth, picHeight);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Gift gift = gifts.get(position);
        // The gift's selected flag is overwritten on every bind from the static selection, so a
        // flag set elsewhere does not survive a rebind.
        if (GiftPopupWindow.selectedGift != null && gift.getGid() ==
                GiftPopupWindow.selectedGift.getGid()) {
            gift.setSelected(true);
        } else {
            gift.setSelected(false);
        }
        if (gift.isSelected()) {
            holder.itemView.setBackgroundResource(R.drawable
                    .solnotor_gift_selectedbox);
        } else {
            // Resource 0 clears the highlight, which matters because recycled cells may still
            // carry it.
            holder.itemView.setBackgroundResource(0);
        }
        GiftAdapter.GiftViewHolder giftViewHolder = (GiftAdapter
                .GiftViewHolder) holder;
        if (gift != null) {
            giftViewHolder.nameView.setText(TextUtils.isEmpty(gift.getGname())
                    ? "" : gift.getGname());
            // A nonzero count wins: gnum 3 shows "3个"; with gnum 0 and dou 10 it shows "10豆".
            if (gift.getGnum() != 0) {
                giftViewHolder.priceView.setText(gift.getGnum() + "个");
            } else {
                giftViewHolder.priceView.setText(gift.getDou() + "豆");
            }
        }
        if (gift.isLocked()) {
            // Locked gifts are masked unless the boolean preference "wx_user_vip" is true.
            if (PreferenceUtils.getBoolean("wx_user_vip")) {
                giftViewHolder.maskView.setVisibility(View.GONE);
            } else {
                giftViewHolder.maskView.setVisibility(View.VISIBLE);
            }
        } else {
            giftViewHolder.maskView.setVisibility(View.GONE);
        }
        Glide.with(context)
                .load(gift.getUrl()).into(giftViewHolder.thumb);
        // A new listener is made per bind so it captures the gift currently at this position.
        holder.itemView.setOnClickListener(new GiftAdapter.GiftClickListener
                (gift, selectListener));
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        return gifts != null && gifts.size() > 0 ? gifts.size() : 0;
    }

    /**
     * 礼物ViewHolder
     */
    public static class GiftViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumb;
        private TextView nameView;
        private TextView priceView;
        private ImageView maskView;

        public GiftViewHolder(View itemView, ViewGroup parent, int picWidth,
                              int picHeight) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView
                    .LayoutParams(picWidth, picHeight));
            thumb = (ImageView) itemView.findViewById(R.id.gift_thumb);
            nameView = (TextView) itemView.findViewById(R.id.gift_name);
            priceView = (TextView) itemView.findViewById(R.id.gift_price);
            maskView = (ImageView) itemView.findViewById(R.id
                    .gift_thumb_mask);
        }
    }

    /**
     * 礼物点击事件
     */
    class GiftClickListener implements View.OnClickListener {
        private Gift gift;
        private GiftSelectListener listener;

        public GiftClickListener(Gift gift, GiftSelectListener listener) {
            this.gift = gift;
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            // Writing the static field makes this gift the selection for every GiftAdapter bound
            // afterwards.
            GiftPopupWindow.selectedGift = gift;
            notifyDataSetChanged();
            if (GiftAdapter.this.gift != null) {
                // GiftPagerAdapter answers POSITION_NONE, so this rebuilds every page and their
                // adapters rebind against the new selection.
                GiftAdapter.this.gift.notifyDataSetChanged();
            } else {
                for (Gift item : selectedGifts) {
                    item.setSelected(false);
                }
                if (viewPagerAdapter != null) {
                    viewPagerAdapter.notifyDataSetChanged();
                }
            }
            if (this.listener != null) {
                // Called only after the views are refreshed, so the listener sees the new
                // highlight already in place.
                this.listener.onGiftSelected(categoryId, gift);
            }
        }
    }
}
