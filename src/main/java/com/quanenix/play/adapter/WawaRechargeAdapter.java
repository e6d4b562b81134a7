/*
 * Lists recharge packs as tiles that show the coin amount and price, hiding the jewel and stock
 * views of the shared layout. A tap fills a JSON object with the pack's payment fields. It then
 * hands the JSON text, the pack id, the app id and the jewel count to one RechargeDialog, which
 * the adapter creates once and reuses.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.quanenix.play.R;
import com.quanenix.play.model.WawaRechargeInfo;
import com.quanenix.play.ui.view.dialog.RechargeDialog;
import com.quanenix.play.utils.SpanTextBuilder;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

public class WawaRechargeAdapter extends CommonAdapter {
    /**
     * Created on the first tap and shared by all rows, so each tap reconfigures the same dialog
     * before showing it.
     */
    private RechargeDialog rechargeDialog;

    @Override
    protected void convert(ViewHolder helper, Object o, int position) {
        bindRecharge(helper, (WawaRechargeInfo) o, position);
    }

    public WawaRechargeAdapter(Context context, int layoutId, List datas) {
        super(context, layoutId, datas);
    }

    protected void bindRecharge(ViewHolder helper, final WawaRechargeInfo goods, int position) {
        helper.getView(R.id.iv_jewel).setVisibility(View.GONE);
        helper.getView(R.id.tv_stock_num).setVisibility(View.GONE);
        ImageView icon = helper.getView(R.id.iv_pic);
        Glide.with(mContext).load(goods.getImg()).into(icon);
        TextView name = helper.getView(R.id.tv_name_goods);
        TextView price = helper.getView(R.id.tv_value);
        // Shows the amount in #ffb08c followed by the currency label in grey; a num of 100, for
        // example, reads "100娃娃币".
        SpannableStringBuilder amountText = SpanTextBuilder.create()
                .appendColorHex(String.valueOf(goods.getNum()), "#ffb08c")
                .appendColorHex("娃娃币", "#666666")
                .getBuilder();
        SpannableStringBuilder priceText = SpanTextBuilder.create()
                .appendColorHex("￥" + goods.getPrice(), "#666666")
                .getBuilder();
        name.setText(amountText);
        price.setText(priceText);
        // One JsonObject is made per bind. Gson's addProperty replaces existing keys, so repeated
        // taps rewrite the same four fields rather than adding more.
        final JsonObject params = new JsonObject();
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                params.addProperty("appid", goods.getAppid());
                params.addProperty("cash", Integer.valueOf(goods.getCash()));
                params.addProperty("order_id", goods.getOrder_id());
                params.addProperty("sign", goods.getSign());

                String data = params.toString();
                if (rechargeDialog == null) {
                    rechargeDialog = new RechargeDialog(mContext, 101, true);
                }
                rechargeDialog.setGoodId("" + goods.getUniqid());
                rechargeDialog.setH5Data(data, goods.getAppid());
                rechargeDialog.setJewelNum(String.valueOf(goods.getJewel()));
                rechargeDialog.show();
            }
        });
    }
}
