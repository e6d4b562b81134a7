/*
 * Runs the lobby screen of a quiz adventure room: a monster card, five player seats, a ready/start
 * button and a ten-second preparation countdown. Server packets arrive as EventBus events on the
 * main thread and onEventSocket dispatches them by type string, rebuilding the seat lists,
 * tracking ready state, starting or stopping the countdown, and passing control to the question
 * and result fragments through the host activity. The seat lists, the user-to-view maps and the
 * flags prepCountingDown, selfReady, inQuestion and noOneInGame are shared by all handlers. Each
 * user-list sync rebuilds the seats, and the countdown checks read what that rebuild leaves
 * behind.
 */
package com.quanenix.play.ui.fragment;

import android.app.Dialog;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.github.florent37.viewanimator.AnimationListener;
import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawGift;
import com.quanenix.play.controller.chat.packet.receive.question.AQInit;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUserState;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQEnd;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQGameUser;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQLife;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQQuestion;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQToolBuy;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQToolSync;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQUseTool;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQUserlist;
import com.quanenix.play.controller.chat.packet.send.PSAnswerRestart;
import com.quanenix.play.controller.chat.packet.send.PSAnswerTool;
import com.quanenix.play.controller.chat.packet.send.PSKitOut;
import com.quanenix.play.controller.chat.packet.send.PSReady;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.ui.activity.AQuestionActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.AnswerPlayerView;
import com.quanenix.play.ui.view.dialog.AQLeakToolDialog;
import com.quanenix.play.ui.view.dialog.AQSelectRangeDialog;
import com.quanenix.play.ui.view.dialog.AQTimerEndDialog;
import com.quanenix.play.ui.view.dialog.AQTipDialog;
import com.quanenix.play.ui.view.dialog.AQUserDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.RoundedCornersTransformation;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ********************************************************
 * 描    述：答题准备
 * ********************************************************
 */

public class AnswerPrepareFragment extends BaseGameFragment
		implements AnswerPlayerView.OnClickHeadListener, AQTimerEndDialog.OnClickEndTimerListener {

	@BindView(R.id.iv_monster_pic)
	ImageView mIvMonsterPic;
	@BindView(R.id.iv_start_game)
	ImageView mIvStartGame;
	@BindView(R.id.tv_prep_timer)
	TextView mTvPrepTimer;
	@BindView(R.id.tv_monster_name)
	TextView mTvMonsterName;
	@BindView(R.id.rl_level_bg)
	RelativeLayout mRlLevelBg;
	@BindView(R.id.btn_invite)
	Button mBtnInvite;

	@BindView(R.id.player_one)
	AnswerPlayerView mPlayerOne;
	@BindView(R.id.player_two)
	AnswerPlayerView mPlayerTwo;
	@BindView(R.id.player_three)
	AnswerPlayerView mPlayerThree;
	@BindView(R.id.player_four)
	AnswerPlayerView mPlayerFour;
	@BindView(R.id.player_five)
	AnswerPlayerView mPlayerFive;

	/**
	 * Seat order matters: index 0 is always the host's seat and indexes 1 to 4 take the other
	 * users in list order.
	 */
	private AnswerPlayerView[] playerViews;


	Unbinder unbinder;

	private JoinInfo joinInfo;

	/**
	 * Created when the first question arrives and then reused, so later questions only update it.
	 */
	private AnswerProcessFragment processFragment;
	private AnswerSuccessFragment successFragment;
	private AQSelectRangeDialog selectRangeDialog;
	private AQLeakToolDialog leakToolDialog;
	private AQTimerEndDialog timerEndDialog;

	private AQInit initData;
	private AQGameUser hostUser;
	/**
	 * Tool purchase recorded by onEvent under code 4003; it is acted on at the next tool sync and
	 * then cleared.
	 */
	private AQToolBuy pendingToolBuy;
	private AQInit startInit;
	private AQToolSync toolSync;
	private AQuestionActivity questionActivity;
	private AQTipDialog reviveDialog;
	/**
	 * Last value from game_timer, kept so a question fragment created later still starts with the
	 * current time.
	 */
	private int timerSeconds;

	/**
	 * Set on mission_start so the first question after it re-enables the start button once.
	 */
	private boolean justStarted;
	/**
	 * Switches how bindUsers picks active users: by remaining hp in the lobby, by is_player during
	 * a question.
	 */
	private boolean inQuestion;
	/**
	 * 自己标记准备状态
	 */
	private boolean selfReady;
	private CountDownTimer prepTimer;


	/**
	 * 记录准备状态
	 */
	private boolean prepCountingDown;

	/**
	 * Zero-saturation filter that greys the start button while the current user is ready.
	 */
	private ColorMatrixColorFilter grayFilter;
	//动画相关属性
	private int smallOffsetPx;
	private int largeOffsetPx;
	/**
	 * Vertical gap in pixels between the monster picture and the first seat, measured once by
	 * animateSlide.
	 */
	private int slideDistance;
	private int animDuration;
	/**
	 * These two hold the start and end values of the vertical translation, as set by
	 * computeOffsets.
	 */
	private int translationX;
	private int translationY;
	private float startScale;
	private float endScale;

	/**
	 * Keys are the same AQGameUser instances stored in seatedUsers, so lookups with objects found
	 * in that list hit their seat.
	 */
	private Map<AQGameUser, AnswerPlayerView> userViewMap = new HashMap<>();
	private List<AQGameUser> waitingUsers = new ArrayList<>();
	/**
	 * Every user given a seat by the last bindUsers call; all uid lookups in this class search
	 * this list.
	 */
	private List<AQGameUser> seatedUsers = new ArrayList<>();
	/**
	 * Users who appear in the ranking and are handed to the question fragment.
	 */
	private List<AQGameUser> activeUsers = new ArrayList<>();
	/**
	 * Every dialog shown through this fragment that dismissAllDialogs closes when the view is
	 * destroyed.
	 */
	private List<Dialog> dialogs = new ArrayList<>();


	boolean needsOffsetMeasure = true;
	/**
	 * True when no seated user has is_player set; the host's automatic countdown only runs while
	 * this holds.
	 */
	private boolean noOneInGame = true;
	/**
	 * Seat views by uid, used to position gift animations over the right player.
	 */
	private SparseArray<View> uidViewMap = new SparseArray<>();

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.framgent_answer_prepare, container, false);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Only a fragment built by newInstance has these arguments; any other construction leaves
		// getArguments null here.
		joinInfo = (JoinInfo) getArguments().getSerializable("joininfo");
		initHandler();
		initViews();
		// Registration comes after initViews so no socket event can reach the handlers before the
		// seat array and filter exist.
		EventBusHelper.register(this);
	}

	public static AnswerPrepareFragment newInstance(JoinInfo joinInfo) {
		AnswerPrepareFragment fragment = new AnswerPrepareFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("joininfo", joinInfo);
		fragment.setArguments(bundle);
		return fragment;
	}

	private void initViews() {
		playerViews = new AnswerPlayerView[]{mPlayerOne, mPlayerTwo, mPlayerThree, mPlayerFour, mPlayerFive};
		questionActivity = (AQuestionActivity) getActivity();
		ColorMatrix colorMatrix = new ColorMatrix();
		colorMatrix.setSaturation(0);
		grayFilter = new ColorMatrixColorFilter(colorMatrix);

		// Horizontal offsets for the side seats during the slide animation: 40dp for seats 1 and
		// 2, 60dp for seats 3 and 4.
		smallOffsetPx = ScreenUtils.dp2px(getAttachedActivity(), 40);
		largeOffsetPx = ScreenUtils.dp2px(getAttachedActivity(), 60);

		for (AnswerPlayerView playerView : playerViews) {
			playerView.setOnClickHeadListener(this);
		}
	}


	/**
	 * Slides the seats up toward the monster while shrinking them (slideIn false) or brings them
	 * back (slideIn true). Each seat animates on its own, and only seat 0 has a stop listener:
	 * when the 3200 ms slide-out ends it schedules the slide-in 500 ms later, so one slide-out
	 * call plays the full round trip.
	 */
	public void animateSlide(final boolean slideIn) {
		// Positions on screen are read once and cached; they are only meaningful after the views
		// have been laid out.
		if (needsOffsetMeasure) {

			int[] location = new int[2];
			mIvMonsterPic.getLocationOnScreen(location);
			int monsterPicY = location[1];

			mPlayerOne.getLocationOnScreen(location);
			int playerViewY = location[1];

			slideDistance = playerViewY - monsterPicY;
			needsOffsetMeasure = false;
		}

		computeOffsets(slideIn);
		for (int i = 0; i < playerViews.length; i++) {
			final AnswerPlayerView playerView = playerViews[i];
			// When sliding out, the first invisible or dead seat ends the whole method, so seats
			// after it are not animated.
			if (!slideIn && playerView.getVisibility() != View.VISIBLE) {
				return;
			}
			if (!slideIn && playerView.dead()) {
				return;
			} else if (!slideIn) {
				playerView.starFrameAnim();
			}
			switch (i) {
				case 0:
					ViewAnimator.animate(playerView).translationY(translationX, translationY).
							scale(startScale, endScale).duration((long) animDuration)
							.onStop(new AnimationListener.Stop() {
								@Override
								public void onStop() {
									if (!slideIn) {
										handler.postDelayed(new Runnable() {
											@Override
											public void run() {
												AnswerPrepareFragment.this.animateSlide(true);
											}
										},500);
									}
								}
							})
							.start();
					break;
				case 1:
					// Seats 1 to 4 also move sideways, in mirrored pairs: seats 1 and 3 toward
					// positive x, seats 2 and 4 toward negative x, and back to zero when sliding
					// in.
					if (slideIn) {
						ViewAnimator.animate(playerView).translationY(translationX, translationY).
								translationX(smallOffsetPx, 0).scale(startScale, endScale).duration((long) animDuration)
								.start();
					} else {
						ViewAnimator.animate(playerView).translationY(translationX, translationY).
								translationX(0, smallOffsetPx).scale(startScale, endScale).duration((long) animDuration)
								.start();
					}
					break;
				case 2:
					if (slideIn) {
						ViewAnimator.animate(playerView).translationY(translationX, translationY).
								translationX(-smallOffsetPx, 0).scale(startScale, endScale).duration((long) animDuration)
								.start();
					} else {
						ViewAnimator.animate(playerView).translationY(translationX, translationY).
								translationX(0, -smallOffsetPx).scale(startScale, endScale).duration((long) animDuration)
								.start();
					}
					break;
				case 3:
					if (slideIn) {
						ViewAnimator.animate(playerView).translationY(translationX, translationY).
								translationX(largeOffsetPx, 0).scale(startScale, endScale).duration((long) animDuration)
								.start();
					} else {
						ViewAnimator.animate(playerView).translationY(translationX, translationY).
								translationX(0, largeOffsetPx).scale(startScale, endScale).duration((long) animDuration)
								.start();
					}
					break;
				case 4:
					if (slideIn) {
						ViewAnimator.animate(playerView).translationY(translationX, translationY).
								translationX(-largeOffsetPx, 0).scale(startScale, endScale).duration((long) animDuration)
								.start();
					} else {
						ViewAnimator.animate(playerView).translationY(translationX, translationY).
								translationX(0, -largeOffsetPx).scale(startScale, endScale).duration((long) animDuration)
								.start();
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Example with slideDistance 400: offset becomes 340; slide-out runs translationY from 0 to
	 * -340 over 3200 ms while scaling 1.0 to 0.65, and slide-in runs from -340 back to 0 over 300
	 * ms while scaling 0.65 to 1.0.
	 */
	public void computeOffsets(boolean slideIn) {
		int offset = (int) (slideDistance * 0.85f);
		if (slideIn) {
			animDuration = 300;
			translationX = -offset;
			translationY = 0;
			startScale = 0.65f;
			endScale = 1.0f;
		} else {
			animDuration = 3200;
			translationX = 0;
			translationY = -offset;
			startScale = 1.0f;
			endScale = 0.65f;
		}
	}

	@OnClick({R.id.iv_start_game, R.id.btn_invite})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_start_game:
				tryStartGame();
				break;
			case R.id.btn_invite:
				shareToFriends(joinInfo.getVo_room().game_code, joinInfo.getVo_room().getId());
				break;
		}
	}

	/**
	 * 点击开始冒险，
	 */

	private void tryStartGame() {
		// Does nothing if the current user has no seat.
		AQGameUser aqSelf = findAqUser(seatedUsers, LoginManager.getUserId());
		if (aqSelf == null) return;

		// Ready non-hosts only get a notice. A user who is not ready and has zero hp is offered
		// the revive dialog instead of readying. Any other user who is not ready sends the ready
		// packet and closes the countdown-end dialog. A host who is already ready falls through
		// all branches and nothing happens.
		if (selfReady && seatedUsers.size() > 0 && aqSelf.is_create != 1) {
			ToastUtils.showToast("仅限房主可开启冒险，请耐心等待");
		} else if (!selfReady && findAqUser(seatedUsers, LoginManager.getUserId()).hp == 0) {
			showFuhuoDialog(findAqUser(seatedUsers, LoginManager.getUserId()));
		} else if (!selfReady) {
			PublicChatConnection.getInstance()
					.sendPackets(new PSReady(1));
			if (timerEndDialog != null && timerEndDialog.isShowing()) {
				timerEndDialog.dismiss();
			}
		}
	}


	/**
	 * 绑定怪物信息
	 */
	public void bindMonsterInit(AQInit initData) {
		mTvMonsterName.setText(initData.npc_name);
		Glide.with(getAttachedActivity())
				.load(initData.npc_img)
				.dontAnimate()
				.transform(new BitmapTransformation[]{new RoundedCornersTransformation(getAttachedActivity())})
				.into(mIvMonsterPic);
		// Level picks the background band by upper bound: for example level 120 falls in the 101
		// to 200 band and gets scence_img_03, and any level above 450 gets scence_img_07.
		int level = initData.level;
		if (level <= 50) {
			mRlLevelBg.setBackgroundResource(R.drawable.scence_img_01);
		} else if (level <= 100) {
			mRlLevelBg.setBackgroundResource(R.drawable.scence_img_02);
		} else if (level <= 200) {
			mRlLevelBg.setBackgroundResource(R.drawable.scence_img_03);
		} else if (level <= 300) {
			mRlLevelBg.setBackgroundResource(R.drawable.scence_img_04);
		} else if (level <= 400) {
			mRlLevelBg.setBackgroundResource(R.drawable.scence_img_05);
		} else if (level <= 450) {
			mRlLevelBg.setBackgroundResource(R.drawable.scence_img_06);
		} else {
			mRlLevelBg.setBackgroundResource(R.drawable.scence_img_07);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	synchronized public void onEventSocket(Event event) {
		switch (event.type) {
			case "draw_user_cai":
				AnswerPrepareFragment.this.playGiftAnimation((DrawGift) event.subscribe, mRlLevelBg,uidViewMap);
				break;
			case "mission_init_data":
				initData = (AQInit) event.subscribe;
				bindMonsterInit(initData);
				break;
			case "mission_sync_all_user":
				// bindUsers must run first because checkPrepareState reads the seatedUsers list it
				// rebuilds.
				AQUserlist aqUserlist = (AQUserlist) event.subscribe;
				bindUsers(aqUserlist.arr_user);
				checkPrepareState();
				break;
			case "user_ready":
				GameUserState gameUserState = (GameUserState) event.subscribe;
				AQGameUser aqGameUser = findAqUser(seatedUsers, gameUserState.uid);
				if (aqGameUser != null) aqGameUser.is_ready = gameUserState.is_ready;
				// If the uid has no seat the lookup key is null and no view is found. The host's
				// seat gets no ready animation.
				AnswerPlayerView playerView = userViewMap.get(aqGameUser);
				if (playerView != null && aqGameUser.is_create != 1) {
					playerView.readyAnim(aqGameUser.is_ready);
				}
				updateStartButton(gameUserState);
				// The model, seat and button are updated before the host's all-ready check so it
				// sees the new state.
				checkAllReady();

				break;
			case "mission_start":
				startInit = (AQInit) event.subscribe;
				questionActivity.sendGameCommand(4001);
				// The seats slide out, then back in through the stop listener on seat 0.
				animateSlide(false);

				bindMonsterInit(startInit);
				// The countdown is stopped because the game has begun, even if it had not
				// finished.
				justStarted = true;
				stopPrepCountdown();
				break;
			case "mission_tool_sync":
				toolSync = (AQToolSync) event.subscribe;
				if (processFragment != null) {
					processFragment.updateToolSync(toolSync);
				}
				// A purchased tool is used only after the sync that follows the purchase. tool_c
				// first needs a range from the user; every other tool is sent straight away with
				// its target.
				if (pendingToolBuy != null) {
					if ("tool_c".equals(pendingToolBuy.tool)) {
						showSelectRangeDialog();
					} else {
						PublicChatConnection.getInstance().sendPackets(new PSAnswerTool(pendingToolBuy.tool, pendingToolBuy.to_uid));
					}
					pendingToolBuy = null;
				}
				break;
			case "mission_ques":
				AQQuestion questionData = (AQQuestion) event.subscribe;
				questionActivity.sendGameCommand(4002);
				inQuestion = true;
				// The tip countdown gets 0 when at most one active user remains, otherwise 1.
				questionActivity.startTipCountdown(activeUsers.size() <= 1 ? 0 : 1);

				if (processFragment == null) {
					processFragment = AnswerProcessFragment.newInstance(questionData, joinInfo.getVo_room().game_code);
					processFragment.setToolSync(toolSync);
					processFragment.setGameUsers(activeUsers);
				} else {
					processFragment.updateGameUsers(activeUsers);
					processFragment.updateQuestion(questionData);
				}
				processFragment.setCountDown(timerSeconds);
				if (!processFragment.isVisible()) {
					questionActivity.showProcessFragment(processFragment);
				}
				if (justStarted) {
					resetStartButton();
					justStarted = false;
				}
				break;
			case "game_timer":
				// The local variable shadows the field; both receive the same value.
				int timerSeconds = (Integer) event.subscribe;
				this.timerSeconds = timerSeconds;
				if (processFragment != null) {
					processFragment.setCountDown(this.timerSeconds);
				}
				break;
			case "mission_end":
				AQEnd end = (AQEnd) event.subscribe;
				inQuestion = false;
				// Reset so the host's all-ready check can start a new countdown in the lobby.
				noOneInGame = true;
				// A win counts only if hp is also nonzero; otherwise the question screen is closed
				// and the user is back in the lobby.
				if (end.is_win != 0 && end.hp != 0) {
					questionActivity.sendGameCommand(4008);
					if (successFragment == null) {
						successFragment = AnswerSuccessFragment.newInstance(end);
					} else {
						successFragment.update(end);
					}
					questionActivity.showSuccessFragment(successFragment);
				} else {
					ToastUtils.showToast("上次冒险已结束，欢迎回来");
					if (processFragment != null) {
						processFragment.dismissDialogs();
						questionActivity.hideProcessFragment();
					}
				}
				break;
			case "mission_tool_buy":
				AQToolBuy data = (AQToolBuy) event.subscribe;
				showLeakToolDialog(data);
				break;
			case "mission_use_tool":
				AQUseTool aqUseTool = (AQUseTool) event.subscribe;
				questionActivity.sendGameCommand(4009);
				AQGameUser usedUser = findAqUser(seatedUsers, aqUseTool.to_uid);
				AnswerPlayerView usedView = userViewMap.get(usedUser);
				// tool_g revives the target: the seat is shown alive and the user is added to
				// activeUsers, checked by uid so a user already there is not added twice.
				if (aqUseTool.tool.equals("tool_g")) {
					if (usedView != null) usedView.updateLifeStatus(true);
					if (usedUser != null && findAqUser(activeUsers, usedUser.uid) == null) activeUsers.add(usedUser);
					if (LoginManager.isCurrentUser(aqUseTool.to_uid)) { //如果合租泄露道具之后看到复活进行了 复活操作 那么 需要解散（取消掉）复活还有泄露两个dialog
						DialogUtils.dismiss(leakToolDialog);
						DialogUtils.dismiss(reviveDialog);
					}
				}
				break;
			case "mission_user_hp":
				AQLife aqLife = (AQLife) event.subscribe;
				AQGameUser userHPChanged = findAqUser(seatedUsers, aqLife.uid);
				if (userHPChanged != null) {
					userHPChanged.hp = aqLife.hp;
				}
				AnswerPlayerView view = userViewMap.get(userHPChanged);
				if (view != null) {
					// The seat is shown dead exactly when the new hp is 0.
					view.updateLifeStatus(aqLife.hp == 0 ? false : true);
				}
				break;
		}
	}

	/**
	 * Runs only for the host, and only while no one is in a game. The host's own flag is skipped
	 * through is_create. Example: a host with two others who are both ready starts the countdown;
	 * if either is not ready, nothing starts. A host sitting alone never starts it because more
	 * than one seat is required.
	 */
	private void checkAllReady() {
		AQGameUser aqHost = findAqUser(seatedUsers, LoginManager.getUserId());
		if (aqHost == null || aqHost.is_create != 1 || !noOneInGame) return;
		boolean allReady = true;
		for (AQGameUser aqUser : seatedUsers) {
			// 房主 的 is_ready 一直为0 需要特殊处理， 选的玩家都准备了，仅仅是房主没准备，并不影响流程
			if (aqUser.is_ready == 0 && aqUser.is_create == 0) {
				allReady = false;
			}
		}
		if (allReady && !prepCountingDown && seatedUsers.size() > 1) {
			startPrepCountdown();
		}
	}

	/**
	 * Recomputes noOneInGame from the fresh seat list before any early return, so it is correct
	 * even when the current user has no seat.
	 */
	private void checkPrepareState() {
		noOneInGame = true;
		AQGameUser aqSelf = findAqUser(seatedUsers, LoginManager.getUserId());

		for (AQGameUser gameUser : seatedUsers) {
			if (gameUser.is_player == 1) {
				noOneInGame = false;
			}
		}
		if (aqSelf == null) return;

		if (aqSelf.is_create == 1 && prepCountingDown) {//如果现在处于倒计时当中, 但是因为有用户没准备，所以停止备战
			// 使用 is_create 作为是否房主的标志男简单一些
			for (AQGameUser gameUser : seatedUsers) {
				if (gameUser.is_ready == 0 && gameUser.is_create == 0) {
					stopPrepCountdown();
				}
			}

		} else if (!prepCountingDown && noOneInGame && aqSelf.is_create == 0) {  //如果是普通玩家，
			startPrepCountdown();
		}
	}


	/**
	 * 记录待使用的购买道具
	 *
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(Event event) {
		// Receives the same Event type as onEventSocket but dispatches on the numeric code.
		switch (event.code) {
			case 4003:
				pendingToolBuy = (AQToolBuy) event.subscribe;
				break;
		}
	}

	private void showLeakToolDialog(AQToolBuy data) {
		// One dialog instance is reused and fed the new purchase data on each show.
		if (leakToolDialog == null) {
			leakToolDialog = new AQLeakToolDialog(getContext());
		}
		leakToolDialog.setToolData(data);
		DialogUtils.showWithFragment(leakToolDialog, AnswerPrepareFragment.this);
		dialogs.add(leakToolDialog);
	}

	private void resetStartButton() {
		mIvStartGame.setClickable(true);
		mIvStartGame.setColorFilter(null);
		selfReady = false;
	}

	/**
	 * Only changes to the current user's own ready flag touch the button; other users' changes are
	 * ignored.
	 */
	private void updateStartButton(GameUserState userState) {

		if (userState.is_ready == 1 && LoginManager.isCurrentUser(userState.uid)) {
			mIvStartGame.setColorFilter(grayFilter);
			selfReady = true;
		} else if (userState.is_ready == 0 && LoginManager.isCurrentUser(userState.uid)) {
			mIvStartGame.setColorFilter(null);
			selfReady = false;
		}
	}

	private void showSelectRangeDialog() {
		if (selectRangeDialog == null) {
			// The chosen range is sent as a tool_c use targeted at the current user.
			selectRangeDialog = new AQSelectRangeDialog(getContext(), new AQSelectRangeDialog.OnSelectListener() {
				@Override
				public void select(String range) {
					PublicChatConnection.getInstance().sendPackets(new PSAnswerTool("tool_c", LoginManager.getUserId(), range));
				}
			});
		}
		DialogUtils.showWithFragment(selectRangeDialog, this);
		dialogs.add(selectRangeDialog);
	}

	public void dismissAllDialogs() {
		for (Dialog dialog : dialogs) {
			DialogUtils.dismiss(dialog);
		}
	}

	/**
	 * The host always takes seat 0. Non-hosts fill seats 1 to 4 in list order, and any beyond the
	 * fourth get no seat: with six non-hosts, the sixth is neither shown nor added to seatedUsers.
	 * seatedUsers is filled by iterating the map, so its order follows the HashMap and not the
	 * seat order.
	 */
	private void bindUsers(List<AQGameUser> userList) {
		resetSeats();
		for (AQGameUser aqGameUser : userList) {
			if (aqGameUser.is_create == 1) {
				hostUser = aqGameUser;
				userViewMap.put(hostUser, playerViews[0]);
			} else {
				waitingUsers.add(aqGameUser);
			}
			if (!inQuestion) {
				// In the lobby, users with zero hp are spectators and left out of the ranking;
				// during a question only users with is_player set count.
				if (aqGameUser.hp > 0) {  // 如果用户围观就 不会显示在 下面排行中
					activeUsers.add(aqGameUser);
				}
			} else {
				if (aqGameUser.is_player == 1) {
					activeUsers.add(aqGameUser);
				}
			}
		}
		int playerViewCount = 0;
		for (AQGameUser user : waitingUsers) {
			playerViewCount++;
			if (playerViewCount < playerViews.length) {
				userViewMap.put(user, playerViews[playerViewCount]);
			}
		}
		for (Map.Entry<AQGameUser, AnswerPlayerView> entry : userViewMap.entrySet()) {
			AQGameUser user = entry.getKey();
			AnswerPlayerView view = entry.getValue();
			if (user == null || view == null) {
				continue;
			}
			view.setVisibility(View.VISIBLE);
			view.setClickable(true);
			view.setUser(user);
			view.readyAnim(user.is_ready);
			view.playStatus(user.is_player);
			seatedUsers.add(user);
			uidViewMap.put(user.uid,view);
		}
	}


	/**
	 * Seats become INVISIBLE rather than GONE, so the layout keeps its shape while they are empty.
	 */
	public void resetSeats() {
		for (AnswerPlayerView playerView : playerViews) {
			playerView.setVisibility(View.INVISIBLE);
			playerView.setClickable(false);
			playerView.readyAnim(0);
		}
		userViewMap.clear();
		waitingUsers.clear();
		seatedUsers.clear();
		activeUsers.clear();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
		EventBusHelper.unregister(this);
		// Runs after unregistering, so no new event can open a dialog while they are being closed.
		dismissAllDialogs();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops the countdown so onFinish cannot run against a destroyed view.
		if (prepTimer != null) {
			prepTimer.cancel();
		}
		for (int i = 0; i < uidViewMap.size(); i++) {
			uidViewMap.removeAt(i);
		}
		uidViewMap = null;
	}

	/**
	 * 在失败之后，判断是否可以复活
	 *
	 */
	@Override
	public void showFuhuoDialog(AQGameUser user) {
		// A single revive dialog is built lazily and reused. Its buttons send a tool_g revive, a
		// kick or a restart packet, or close the activity.
		if (user == null) return;
		if (reviveDialog == null) {
			reviveDialog = new AQTipDialog(getAttachedActivity(), 1, new AQTipDialog.OnComfirmListener() {
				@Override
				public void fuhuoTa(int uid) {
					PublicChatConnection.getInstance().sendPackets(new PSAnswerTool("tool_g", uid));
				}

				@Override
				public void kickoutRoom(int uid) {
					PublicChatConnection.getInstance().sendPackets(new PSKitOut(uid));
				}

				@Override
				public void restartGame() {
					PublicChatConnection.getInstance().sendPackets(new PSAnswerRestart());
				}

				@Override
				public void leaveRoom() {
					getAttachedActivity().finish();
				}
			});
		}
		// A host sitting alone gets the self variant. Otherwise the boolean passed is true only
		// when the viewer is the host and the target is someone else: a host viewing another
		// player passes true, and a player viewing themself passes false.
		if (LoginManager.isCurrentUser(user.uid) && (user.is_create == 1) && seatedUsers.size() == 1) {
			reviveDialog.setUserSelf(user,true);
		} else {
			boolean isRoomOwner = hostUser != null
					&& hostUser.uid == LoginManager.getUserId();
			reviveDialog.setUser(user, isRoomOwner && !LoginManager.isCurrentUser(user.uid));
		}

		DialogUtils.showWithFragment(reviveDialog, this);
		dialogs.add(reviveDialog);
	}

	/**
	 * 弹出用户dialog,
	 */
	@Override
	public void showUserDialog(AQGameUser user) {

		// A new dialog is built on every tap and is not added to dialogs, so onDestroyView does
		// not close it.
		AQUserDialog aqUserDialog = new AQUserDialog(getContext(), new AQUserDialog.OnUserListener() {
			@Override
			public void kickout(int uid) {
				PublicChatConnection.getInstance().sendPackets(new PSKitOut(uid));
			}

			@Override
			public void go2userInfo(int uid) {
				UserInfoActivity.startUserInfo(getAttachedActivity(), String.valueOf(uid));
			}
		});
		aqUserDialog.setUserInfo(user, joinInfo.getVo_room().game_code);
		DialogUtils.show(aqUserDialog);
	}

	/**
	 * Ten seconds; the label shows the remaining whole seconds.
	 */
	public void startPrepCountdown() {
		prepCountingDown = true;
		mTvPrepTimer.setVisibility(View.VISIBLE);
		startCountdown(10);
	}

	public void stopPrepCountdown() {
		prepCountingDown = false;
		mTvPrepTimer.setVisibility(View.GONE);
		if (prepTimer != null) {
			prepTimer.cancel();
		}
	}

	private void startCountdown(int time) {
		// Cancelling first leaves only one timer running, so a restart cannot leave two ticking.
		if (prepTimer != null) {
			prepTimer.cancel();
		}
		prepTimer = new CountDownTimer(time * 1000, 1000) {
			@Override
			public void onTick(long millisUntilFinished) {
				// Integer division truncates, so the first tick of a 10-second timer shows 10 and
				// later ticks count down from there.
				int sec = (int) (millisUntilFinished / 1000);
				mTvPrepTimer.setText(sec + "");
			}

			@Override
			public void onFinish() {
				mTvPrepTimer.setText("");
				// Resets the countdown state before choosing a tip. A ready non-player only gets a
				// toast, while an unready non-host or an unready host gets the countdown-end
				// dialog; users already playing get nothing.
				stopPrepCountdown();
				final AQGameUser aqSelf = findAqUser(seatedUsers, LoginManager.getUserId());
				if (aqSelf == null) return;
				if (aqSelf.is_create == 0 && aqSelf.is_player == 0 && selfReady) {
					ToastUtils.showToast("稍安勿躁，房主马上开局啦");

				} else if (aqSelf.is_create == 0 && aqSelf.is_player == 0 && !selfReady) {
					showTimerEndTip("就差你一个人没准备了，大家都等你呢！");

				} else if (aqSelf.is_create == 1 && aqSelf.is_player == 0 && !selfReady) {
					showTimerEndTip("大家都准备好了，房主你快开始吧，求你啦！");
				}
			}
		};
		prepTimer.start();
	}

	public void showTimerEndTip(String tip) {
		// Built once with this fragment as its listener, so its buttons lead to leaveGame or
		// starGame.
		if (timerEndDialog == null) {
			timerEndDialog = new AQTimerEndDialog(getAttachedActivity(), this);
		}
		timerEndDialog.setText(tip);
		DialogUtils.show(timerEndDialog);
	}

	@Override
	public void leaveGame() {
		getAttachedActivity().finish();
	}

	@Override
	public void starGame() {
		// Same path as tapping the start button, so readying from the dialog follows the same
		// rules.
		tryStartGame();
	}
}
