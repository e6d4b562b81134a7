/*
 * Grid of plain emoji where each item maps an emoji key text to a drawable resource id. A tap
 * builds a SpannableString of the key and an EqualHeightSpan around the drawable, then hands both
 * to the listener, which decides where they go.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;

import com.quanenix.play.R;
import com.quanenix.play.interfs.EmojiClickListener;
import com.quanenix.play.ui.view.gif.EqualHeightSpan;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;
import java.util.Map;

@SuppressWarnings("ALL")
public class EmojiAdapter extends CommonAdapter {

    private EmojiClickListener listener;

    private Context context;
    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final Object o, int i) {
        Map.Entry<String, Object> item = (Map.Entry<String, Object>) o;
        bindEmojiItem(holder, item, i);
    }

    public EmojiAdapter(Context context, int layoutId, List<Map.Entry<String, Object>> datas, EmojiClickListener listener) {
        super(context, layoutId, datas);
        this.context = context;
        this.listener = listener;
    }

    protected void bindEmojiItem(com.zhy.adapter.recyclerview.base.ViewHolder holder, final Map.Entry<String, Object> item, int i) {
        // The entry value must be an Integer resource id; it is unboxed here and resolved again on
        // each click.
        holder.setImageResource(R.id.iv, (int) item.getValue());
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new span is created on every tap.
                Drawable drawable = context.getResources().getDrawable((Integer) item.getValue());
                SpannableString spannableString = new SpannableString(item.getKey());
                EqualHeightSpan span = new EqualHeightSpan(drawable);
                // With no listener the tap is ignored.
                if (listener != null)
                    listener.clickNormalEmoji(spannableString, span);
            }
        });
    }
}
