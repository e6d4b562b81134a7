/*
 * Shows only the image of each RandomWord in an item_draw_img row. Tapping it opens
 * DrawGuessOthersActivity with the word, just as in the result list.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.guessdraw.RandomWord;
import com.quanenix.play.ui.activity.DrawGuessOthersActivity;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class DrawWordAdapter extends CommonListAdapter<RandomWord> {
    private Context context;
    public DrawWordAdapter(Context context) {
        super(context, R.layout.item_draw_img);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, final RandomWord word, int position) {

        ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);

        Glide.with(context).load(word.img).into(iv_pic);
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DrawGuessOthersActivity.class);
                // The extra key "guess.word" must match what DrawGuessOthersActivity reads, and
                // RandomWord must be Serializable or Parcelable for putExtra.
                intent.putExtra("guess.word",word);
                context.startActivity(intent);
            }
        });
    }
}
