/*
 * Lists guessed drawing words, each with its word text, its image and a correct or wrong icon
 * chosen by isRight. Tapping the image opens DrawGuessOthersActivity for that word.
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

public class DrawResultAdapter extends CommonListAdapter<RandomWord> {
    private Context context;
    public DrawResultAdapter(Context context) {
        super(context, R.layout.item_draw_result);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, final RandomWord word, int position) {
        helper.setText(R.id.tv_word,word.word);
        ImageView iv_pic = (ImageView) helper.getView(R.id.iv_pic);
        Glide.with(context).load(word.img).into(iv_pic);
        ImageView iv_status = (ImageView) helper.getView(R.id.iv_status);
        // The icon is set in both branches, so a recycled row never keeps the previous word's
        // result.
        iv_status.setImageResource(word.isRight ? R.drawable.icon_correct : R.drawable.icon_wrong);
        iv_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DrawGuessOthersActivity.class);
                // The RandomWord goes in as an extra under "guess.word", which requires it to be
                // Serializable or Parcelable for a putExtra overload to apply.
                intent.putExtra("guess.word",word);
                // Android throws when a plain non-Activity context starts an activity without
                // FLAG_ACTIVITY_NEW_TASK, so this expects an Activity context.
                context.startActivity(intent);
            }
        });
    }
}
