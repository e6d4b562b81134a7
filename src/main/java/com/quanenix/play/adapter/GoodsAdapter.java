/*
 * Fills the rows of a store goods list. Each row has one layout, and a display mode fixed at
 * construction decides which widgets show and how the price is drawn. getItemView reuses the
 * recycled row, finds its child views through the view cache and loads the picture with Glide,
 * falling back to a placeholder image on error. It then branches on the mode. Modes 0 and 1 show
 * name and gold only, and mode 1 adds the jewel icon. Modes 2 to 5 also handle the stock count,
 * the category and an empty-stock state.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.GoodsInfo;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ViewFinder;

public class GoodsAdapter extends BaseListAdapter<GoodsInfo> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Fixed for the life of the adapter, so every row of one list takes the same branch. For a
     * value outside 0 to 5, getItemView sets no text or visibility, and the row keeps what the
     * layout or its last use left.
     */
    private int mode;

    public GoodsAdapter(Context context, int mode) {
        this.context = context;
        this.mode = mode;
        inflater = LayoutInflater.from(context);
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        GoodsInfo item = getItem(position);
        // Inflated against the parent so it gets the parent's layout params, but not attached,
        // because the list attaches the returned view itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_store_goods, parent, false);
        }

        ImageView pic = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_pic);
        TextView name = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_name_goods);
        TextView value = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_value);
        ImageView imgjewel = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_jewel);

        TextView stock = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_stock_num);
        LinearLayout ll_btn = (LinearLayout) ViewFinder.findViewCached(convertView, R.id.ll_btn);
        Glide.with(context)
                .load(item.getImg())
                .dontAnimate()
                .error(R.drawable.noimg_pic)
                .into(pic);

        if (mode == 0) {
            imgjewel.setVisibility(View.GONE);
            stock.setVisibility(View.GONE);
            // The name is followed by an empty colored span. The "" + turns the name into text, so
            // a null name shows as the word null.
            SpannableStringBuilder nameBuilder = SpanTextBuilder.create().appendColorHex("" + item.getName(), "").appendColorHex("", "").getBuilder();
            name.setText(nameBuilder);
            SpannableStringBuilder valBuilder = SpanTextBuilder.create().appendColorHex("" + item.getGold(), "").getBuilder();
            value.setText(valBuilder);
        } else if (mode == 1) {
            imgjewel.setVisibility(View.VISIBLE);
            stock.setVisibility(View.GONE);
            SpannableStringBuilder nameBuilder = SpanTextBuilder.create().appendColorHex("" + item.getName(), "").appendColorHex("", "").getBuilder();
            name.setText(nameBuilder);
            SpannableStringBuilder valBuilder = SpanTextBuilder.create().appendColorHex(item.getGold(), "").getBuilder();
            value.setText(valBuilder);
        } else if (mode == 5 || mode == 3 || mode == 4 || mode == 2) {
            // The stock count shows only when show_num is 1; for example, show_num 1 with num 7
            // shows "7". Otherwise the count is hidden, so a recycled row never keeps an old
            // count.
            if (item.getShow_num() == 1) {
                stock.setVisibility(View.VISIBLE);
                stock.setText("" +item.getNum());
            } else {
                stock.setVisibility(View.GONE);
            }
            name.setText(item.getName());
            // In mode 5, a count of zero gives the disabled button background and a blank price.
            // The other branches set the normal background again, which is needed because a
            // recycled row may still carry the disabled one.
            if (mode == 5 && item.getNum() == 0) {
                imgjewel.setVisibility(View.GONE);
                ll_btn.setBackgroundResource(R.drawable.btn_charge_disabled);

                value.setText("");
            } else {
                // Category is stored as text and parsed here, so a non-numeric value throws
                // NumberFormatException. Category 2 shows the jewel icon beside the price, and
                // every other category hides it.
                if (Integer.parseInt(item.getCategory()) == 2) {
                    imgjewel.setVisibility(View.VISIBLE);
                    SpannableStringBuilder valBuilder = SpanTextBuilder.create().appendColorHex(item.getGold(), "").getBuilder();
                    ll_btn.setBackgroundResource(R.drawable.btn_charge_normal);
                    value.setText(valBuilder);
                } else {
                    imgjewel.setVisibility(View.GONE);
                    SpannableStringBuilder valBuilder = SpanTextBuilder.create().appendColorHex("" + item.getGold(), "").getBuilder();
                    ll_btn.setBackgroundResource(R.drawable.btn_charge_normal);
                    value.setText(valBuilder);
                }
            }

        }
        return convertView;
    }

    @Override
    protected void onLastItemShown(View lastView) {

    }
}
