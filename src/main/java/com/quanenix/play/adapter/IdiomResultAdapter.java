/*
 * Lists the players of a finished idiom round, each row showing avatar, score and gold change from
 * an IdiomUser. BaseListAdapter supplies the items and calls getItemView for each row, which
 * reuses convertView and looks up child views through ViewFinder's cache.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomUser;
import com.quanenix.play.utils.ViewFinder;

import de.hdodenhof.circleimageview.CircleImageView;

public class IdiomResultAdapter extends BaseListAdapter<IdiomUser>{

	private Context context;
	LayoutInflater inflater;
	public IdiomResultAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	@Override
	protected View getItemView(int i, View convertView, ViewGroup viewGroup) {

		if (convertView == null) {
			// Inflated without a parent, so layout attributes on the row's root are not resolved
			// against the list.
			convertView = inflater.inflate(R.layout.item_idiom_result, null);
		}

		TextView game_wz_tv = (TextView) ViewFinder.findViewCached(convertView, R.id.game_wz_tv);
		CircleImageView head_gameuser_iv = (CircleImageView) ViewFinder.findViewCached(convertView, R.id.head_gameuser_iv);
        TextView score_user_tv = (TextView) ViewFinder.findViewCached(convertView, R.id.score_user_tv); //分数

		IdiomUser item = getItem(i);

		//加载头像
		Glide.with(context)
				.load(item.head)
				.dontAnimate()
				.into(head_gameuser_iv);

		score_user_tv.setText(String.valueOf(item.getScore()));
		int gold = item.gold;
		// Positive gold gets an explicit plus sign, e.g. 20 shows "+20", while 0 and -5 show "0"
		// and "-5".
		game_wz_tv.setText((gold > 0 ? "+" : "") + gold + "");

        return convertView;
	}

	@Override
	protected void onLastItemShown(View view) {

	}

}
