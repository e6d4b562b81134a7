/*
 * Supplies card views to a lottery wheel, one per entry of cardIds, inflating each view once and
 * reusing it. Position 0 shows a started frame animation instead of cardIds[0]. Positions 1 to 4
 * show the matching card image, and any higher position keeps whatever image the reused view
 * already had.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quanenix.play.R;
import com.quanenix.play.ui.view.lotteryview.adapter.AbstractWheelAdapter;

public class WolfCardWheelAdapter extends AbstractWheelAdapter {
    private Context context;
    private int[] cardIds;

    public WolfCardWheelAdapter(Context context, int[] cardIds) {
        this.cardIds = cardIds;
        this.context = context;
    }

    @Override
    public int getItemsCount() {
        // The wheel size follows the array length, but only positions 0 to 4 get an image set
        // below.
        return cardIds.length;
    }

    @Override
    public View getItem(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_wolf_card, null);
        }
        ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_wolf_card);
        switch (position) {
            case 0:
                // Fetches the animation drawable and starts it on every bind of position 0.
                AnimationDrawable drawable = (AnimationDrawable) context.getResources().getDrawable(R.drawable.anim_list_wolf_card);
                imageView.setImageDrawable(drawable);
                drawable.start();
                break;
            case 1:
                // Position i is requested only while i is below cardIds.length, so each of these
                // reads stays in range.
                imageView.setImageResource(cardIds[1]);
                break;
            case 2:
                imageView.setImageResource(cardIds[2]);
                break;
            case 3:
                imageView.setImageResource(cardIds[3]);
                break;
            case 4:
                imageView.setImageResource(cardIds[4]);
                break;
            default:
                break;
        }
        return convertView;
    }
}
