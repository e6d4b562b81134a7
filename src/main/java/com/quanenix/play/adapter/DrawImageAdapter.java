/*
 * Shows each image URL string in the list as an item_draw_img row, loading it into iv_pic with
 * Glide using the context given at construction.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DrawImageAdapter extends CommonListAdapter<String> {
    private Context context;
    public DrawImageAdapter(Context context) {
        super(context, R.layout.item_draw_img);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, String image, int position) {

        ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);

        Glide.with(context).load(image).into(iv_pic);
    }
}
