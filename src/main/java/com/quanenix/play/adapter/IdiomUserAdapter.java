/*
 * Shows the players of an idiom game room and animates changes to them. replaceAll loads the list
 * and indexes each IdiomUser by uid in users. The game logic then calls addScoreForUser,
 * setUserState, setCurrentAnswerer and setUserWord by uid; each changes the shared IdiomUser
 * object and calls notifyDataSetChanged. getItemView renders the one-shot flags, playing the score
 * or word animation and sound, and then clears them so each effect fires on one redraw. Each drawn
 * row view is also recorded per uid in viewCache for callers of getViewCache.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.audio.SoundEffectPlayer;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomUser;
import com.quanenix.play.interfs.StatusMessageListener;
import com.quanenix.play.utils.ViewFinder;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Random;

public class IdiomUserAdapter extends BaseListAdapter<IdiomUser> {

	private Context context;

	/**
	 * Holds the uid of the current answerer, despite its name, or -1 when there is none.
	 */
	private int selectedPosition = -1;

	/**
	 * Four score badge styles; getItemView picks index 0..3 at random on each score gain.
	 */
	private final int[] scoreIcons = {R.drawable.l1score,R.drawable.l2score,R.drawable.l3score,R.drawable.l4score};

	/**
	 * Maps uid to the same IdiomUser objects the list holds, so changes made through this index
	 * show when rows redraw; only replaceAll adds entries, and none are removed.
	 */
	private SparseArray<IdiomUser> users = new SparseArray<>();

	private Random random = new Random();

	/**
	 * Maps uid to the last convertView drawn for that user; views are recycled, so a stored view
	 * may later show another user.
	 */
	private SparseArray<View> viewCache = new SparseArray<>();

	private String roomId;

	private StatusMessageListener listener;

	public IdiomUserAdapter(Context context, String roomId, StatusMessageListener listener) {
		this.context = context;
		this.roomId = roomId;
		this.listener = listener;
		inflater = LayoutInflater.from(context);
	}

	LayoutInflater inflater;

	@Override
	public void replaceAll(List<IdiomUser> list) {
        super.replaceAll(list);
		// The base list is replaced even for null or empty input, but in that case the uid index
		// is left unchanged.
		if (list == null || list.isEmpty()) return;
		// When a uid appears twice, the index keeps the later user.
		for (IdiomUser user : list) users.put(user.uid, user);
	}

	/**
	 * 加分
	 * @param uid 用户ID
	 */
	public void addScoreForUser(int uid) {
		IdiomUser user = users.get(uid);
		if (user == null) return;
		// The flag makes the next getItemView play the score animation and sound once and then
		// reset it.
		user.setAddScore(true);
		// Each call adds one point, e.g. a score of 3 becomes 4.
		user.setScore(user.getScore() + 1);
		notifyDataSetChanged();
	}

	/**
	 * 更改用户状态
     */
	public void setUserState(int uid,int state) {
		IdiomUser user = users.get(uid);
		if (user != null) {
			user.setState(state);
			notifyDataSetChanged();
		}
	}

	/**
	 * 获取用户状态，用户不存在时返回 -1
     */
	public int getUserState(int uid) {
		IdiomUser user = users.get(uid);
		// -1 stands for an unknown uid; getItemView treats 0, 1 and any other state differently.
		return user != null ? user.getState() : -1;
	}

	/**
	 * 设置当前回答者
	 */
	public void setCurrentAnswerer(int uid) {
		// The previous answerer, looked up by the uid stored in selectedPosition, loses its flag
		// before the new one is marked.
		if (selectedPosition != -1) {
			users.get(selectedPosition).setAnswering(false);
		}
		IdiomUser user = users.get(uid);
		if (user != null) user.setAnswering(true);
		// An unknown uid leaves nobody selected.
		this.selectedPosition = user != null ? uid : -1;
		notifyDataSetChanged();
	}

	/**
	 * 设置回答
	 */
	public void setUserWord(int uid,String word){
		IdiomUser user = users.get(uid);
		if (user == null) return;
		// The word is shown and then cleared on the next redraw, so its animation and sound play
		// once.
		user.setWord(word);
		notifyDataSetChanged();
	}


	@Override
	protected View getItemView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_idiom_user, null);
		}
		TextView game_score_tv = (TextView) ViewFinder.findViewCached(convertView, R.id.game_score_tv);
		TextView game_tip_tv = (TextView) ViewFinder.findViewCached(convertView,R.id.game_tip_tv);
		CircleImageView head_gameuser_iv = (CircleImageView) ViewFinder.findViewCached(
				convertView, R.id.head_gameuser_iv);
		TextView score_user_tv = (TextView) ViewFinder.findViewCached(convertView,R.id.score_user_tv);
		TextView name_user_tv = (TextView) ViewFinder.findViewCached(convertView,R.id.name_user_tv);
		TextView state_user_tv = (TextView) ViewFinder.findViewCached(convertView,R.id.state_user_tv);

		final IdiomUser user = getItem(position);

		//保存视图缓存
		viewCache.put(user.uid,convertView);

		if (user.isAddScore()){
			// nextInt(4) yields 0..3, matching the four entries of scoreIcons.
			int si = random.nextInt(4);
			game_score_tv.setBackgroundResource(scoreIcons[si]); //随机加分样式
			SoundEffectPlayer.playSound("",4);
			pulseView(game_score_tv);
			// Reset right after rendering so later notifyDataSetChanged calls do not replay the
			// effect.
			user.setAddScore(false);
		}

		if (!TextUtils.isEmpty(user.getWord())){
			game_tip_tv.setText(user.getWord());
			pulseView(game_tip_tv);
			SoundEffectPlayer.playSound("",5);
			// Clearing the stored word makes the isEmpty check skip this branch next time; the
			// text already set stays on screen.
			user.setWord("");
		}

		// State 0 hides the state badge and uses the normal score background; 1 shows the outer
		// drawable and any other value the loser drawable, both with the out score background.
		if (user.getState() == 0){
			state_user_tv.setVisibility(View.GONE);
			score_user_tv.setBackgroundResource(R.drawable.allscore_ico);
		}else{
			state_user_tv.setVisibility(View.VISIBLE);
			state_user_tv.setBackgroundResource(user.getState() == 1 ? R.drawable.outer : R.drawable.loser);
			score_user_tv.setBackgroundResource(R.drawable.out);
		}

		//加载头像
		Glide.with(context)
				.load(user.head)
				.dontAnimate()
				.into(head_gameuser_iv);

		score_user_tv.setText(String.valueOf(user.getScore()));
		name_user_tv.setText(user.nickname);

		// The current answerer gets a 4 px border and full opacity; everyone else has no border
		// and half opacity.
		head_gameuser_iv.setBorderWidth(user.isAnswering() ? 4 : 0);
		head_gameuser_iv.setAlpha(user.isAnswering() ? 1F : 0.5F);

		// Tapping an avatar reports that user's uid and the roomId to the StatusMessageListener.
		head_gameuser_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onResult(user.uid, roomId);
                }
            }
        });

		return convertView;
	}

	@Override
	protected void onLastItemShown(View lastView) {

    }

	/**
	 * Pops the view from zero to 110% and back to full size in 500 ms, then shrinks it to zero
	 * from 1500 ms to 2000 ms, so it stays fully visible for about one second before vanishing.
	 */
	private void pulseView(View view) {
		AnimatorSet set = new AnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.1f, 1f).setDuration(500),
				ObjectAnimator.ofFloat(view, "scaleY", 0f, 1.1f, 1f).setDuration(500),
				ObjectAnimator.ofFloat(view, "scaleX", 0f, 1.1f, 1f).setDuration(500),
				ObjectAnimator.ofFloat(view, "scaleY", 0f, 1.1f, 1f).setDuration(500)
		);
		set.start();

		AnimatorSet sb = new AnimatorSet();
		sb.playTogether(
				ObjectAnimator.ofFloat(view, "scaleX", 1F ,0F).setDuration(500),
				ObjectAnimator.ofFloat(view, "scaleY", 1F ,0F).setDuration(500),
				ObjectAnimator.ofFloat(view, "scaleX", 1F ,0F).setDuration(500),
				ObjectAnimator.ofFloat(view, "scaleY", 1F ,0F).setDuration(500)
		);
		sb.setStartDelay(1500);
		sb.start();
	}

	public SparseArray<View> getViewCache() {
		return viewCache;
	}

	/**
	 * Afterwards the field is null, and getViewCache returns null.
	 */
	public void clearViewCache(){
		if (viewCache == null) return;
		viewCache.clear();
		viewCache = null;
	}
}
