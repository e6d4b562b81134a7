/*
 * Full-screen entry dialog for the question game. On attach it animates the icon and the random
 * button in, and the btn_aq_mine and btn_aq_random buttons each pick one option of the supplied
 * GameInfo. On the first entry ever, tracked by a stored flag, it plays a story whose lines appear
 * one by one through a Handler and a fade-in layout transition; the entry button then launches the
 * chosen option. Later entries launch at once. Launching always goes through the listener set by
 * setGameSubListAdapter, and nothing launches while that listener or the chosen option is null.
 */
package com.quanenix.play.ui.view.dialog;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.adapter.GameItemDelegate;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.utils.PrefsUtils;

public class AQuestionEntryDialog extends Dialog {

	@BindView(R.id.icon_aq)
	ImageView mIconAq;
	@BindView(R.id.btn_aq_mine)
	ImageButton mBtnAqMine;
	@BindView(R.id.btn_aq_random)
	ImageButton mBtnAqRandom;
	@BindView(R.id.btn_entry)
	Button mBtnEntry;
	@BindView(R.id.ts_story)
	LinearLayout mTsStory;
	@BindView(R.id.layout_story)
	RelativeLayout mLayoutStory;
	/**
	 * Receives onGameClick with the chosen option. May be null, in which case nothing launches.
	 */
	private GameItemDelegate.GameClickListener mGameSubListAdapter;
	private GameInfo mGameInfo;
	/**
	 * Option picked by the last btn_aq_mine or btn_aq_random tap. It stays null until then, so the
	 * entry button does nothing before a pick.
	 */
	private GameInfo mEntryGameinfo;
	/**
	 * Created by the first showStory call and reused afterwards.
	 */
	private LayoutTransition mTransitioner;

	/**
	 * Each message carries one story TextView in obj. Lines that arrive after the dialog has
	 * closed are dropped instead of added.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			TextView tv = (TextView) msg.obj;
			if (isShowing()) {
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				mTsStory.addView(tv, lp);
			}
		}
	};

	public AQuestionEntryDialog(Context context) {
		super(context, R.style.dialog);
		// The content is set before binding so ButterKnife can find the views in the window.
		setContentView(R.layout.dialog_aq_entry);
		ButterKnife.bind(this);
		getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
		getWindow().getAttributes().height = WindowManager.LayoutParams.MATCH_PARENT;
		mLayoutStory.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Consumes every touch that reaches the story layout itself, so the touch does not
				// pass to views behind it.
				return true;
			}
		});
		getWindow().setWindowAnimations(-1);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Runs on each attach, so the intro animation plays again each time the dialog's window is
		// added.
		showAnim();
	}

	private void showAnim() {
		// measure(0, 0) uses unspecified specs, so the measured heights exist before layout and
		// can set the start offsets below.
		mIconAq.measure(0, 0);
		mBtnAqRandom.measure(0, 0);

		// The icon fades in while rising from a third of its height above its place (a 300 px icon
		// starts at -100), overshooting slightly over 800 ms.
		ViewAnimator.animate(mIconAq).bounceIn()
				.alpha(0, 1)
				.translationY(-mIconAq.getMeasuredHeight() / 3, 0)
				.interpolator(new OvershootInterpolator())
				.duration(800)
				.start();


		// The random button starts a quarter of its height lower (120 px gives 30) and moves up
		// while fading in over 300 ms, after a 200 ms delay.
		ViewAnimator.animate().alpha(0, 1)
				.duration(300)
				.andAnimate(mBtnAqRandom)
				.translationY(mBtnAqRandom.getMeasuredHeight() / 4, 0)
				.alpha(0, 1)
				.interpolator(new AccelerateDecelerateInterpolator())
				.duration(300).startDelay(200)
				.start();
	}

	public void setGameInfo(GameInfo data) {
		mGameInfo = data;
	}

	public GameInfo getGameInfo() {
		return mGameInfo;
	}

	@Override
	public void show() {
		super.show();

	}

	@OnClick({R.id.btn_aq_mine, R.id.btn_aq_random, R.id.btn_entry})
	public void onViewClicked(View v) {
		switch (v.getId()) {
			case R.id.btn_aq_mine:
				// Without game info there is nothing to enter, so the dialog just closes.
				if (mGameInfo == null) {
					dismiss();
					return;
				}
				// Requires at least one option; index 0 belongs to this button.
				mEntryGameinfo = mGameInfo.option.get(0);
				startEntry();
				break;
			case R.id.btn_aq_random:
				if (mGameInfo == null) {
					dismiss();
					return;
				}
				// Requires at least two options; index 1 belongs to this button.
				mEntryGameinfo = mGameInfo.option.get(1);
				startEntry();
				break;
			case R.id.btn_entry:
				// Launches the option picked earlier. This is reached after the story has started.
				if (mGameSubListAdapter != null && mEntryGameinfo != null)
					mGameSubListAdapter.onGameClick(mEntryGameinfo);
				// Cancels story lines still pending so none are added after entering.
				mHandler.removeMessages(0);
				break;
		}

	}

	/**
	 * 点击进入时要触发的操作，判断是否第一次进入展示故事，如果不是第一次进入就直接进入问答
	 */
	private void startEntry() {
		// Defaults to true, so the story shows once before the flag is ever stored.
		boolean flag = PrefsUtils.getBoolean("story.show", true);
		if (flag) {
			// Cleared before the story shows, so closing the dialog mid-story still counts as
			// seen.
			PrefsUtils.putBoolean("story.show", false);
			showStory();
		} else {
			if (mGameSubListAdapter != null && mEntryGameinfo != null)
				mGameSubListAdapter.onGameClick(mEntryGameinfo);
		}
	}

	private void showStory() {
		mLayoutStory.setVisibility(View.VISIBLE);
		if (mTransitioner == null) {
			mTransitioner = new LayoutTransition();
			// Each appearing line slides up 10 px and fades in over 2000 ms. Lines are spaced 1800
			// ms apart, so one line is still fading when the next starts.
			ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(this,
					PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 10, 0),
					PropertyValuesHolder.ofFloat(View.ALPHA, 0, 1))
					.setDuration(2000);
			anim.setInterpolator(new DecelerateInterpolator());
			mTransitioner.setAnimator(LayoutTransition.APPEARING, anim);
			mTsStory.setLayoutTransition(mTransitioner);
		}
		// The last line is a format string that gets the current user's nickname inserted.
		String[] stories = getContext().getResources().getStringArray(R.array.aq_story);
		stories[stories.length - 1] = String.format(stories[stories.length - 1],
				QuaneNixApplication.getInstance().getUserInfo().getNickname());
		for (int i = 0; i < stories.length; i++) {
			// Inflated without a parent. The handler supplies layout params when it adds the line.
			TextView tv = (TextView) getLayoutInflater().inflate(R.layout.item_story, null);
			tv.setText(stories[i]);
			// Line i is posted after i × 1800 ms, so the first three lines come at 0, 1800 and
			// 3600 ms.
			mHandler.sendMessageDelayed(mHandler.obtainMessage(0, tv), i * 1800);
		}
	}

	public void setGameSubListAdapter(GameItemDelegate.GameClickListener gameSubListAdapter) {
		mGameSubListAdapter = gameSubListAdapter;
	}
}
