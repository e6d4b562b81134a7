/*
 * Runs a rush-to-answer round of the idiom game: a list of idioms plus a button that unlocks after
 * a three-second countdown and opens an input dialog for the current question. Socket events on
 * the event bus fill and fold the list, start the countdown, hide the button and dialogs, show the
 * results and track departing players. The player list and its size are read from the
 * application's game start when the fragment is constructed. When a departure leaves one player or
 * none, a PSGameOne packet is sent over the chat connection. Subscription runs from onAttach to
 * onDetach.
 */
package com.quanenix.play.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.IdiomStateItem;
import com.quanenix.play.adapter.IdiomWordItem;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomAnswer;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomInfo;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.controller.chat.packet.send.PSGameOne;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.TimerModel;
import com.quanenix.play.ui.view.dialog.IdiomInputDialog;
import com.quanenix.play.ui.view.dialog.IdiomResultDialog;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.MainThreadUtils;
import com.quanenix.play.presenter.RoomTitlePresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdiomRobFragment extends BaseGameFragment {

    @BindView(R.id.rv_idiom_rob)
    RecyclerView mRvIdiomRob;
    @BindView(R.id.btn_rob)
    Button mBtnRob;

    private MultiItemTypeAdapter adapter;
    private List<IdiomInfo> idiomList = new ArrayList<>();

    /**
     * Stays set until the first system word arrives, which replaces the placeholder instead of
     * being appended after it.
     */
    private boolean firstRound = true;
    private IdiomInputDialog inputDialog;
    /**
     * Latest question from idiom_answer_start; the button click hands it to the input dialog. It
     * stays null until the first question arrives.
     */
    private IdiomAnswer answer;

    private IdiomResultDialog resultDialog;
    /**
     * Read during construction, so the game start and its user list must already be set when the
     * fragment is created. userCount starts at the list's size and only decreases.
     */
    private List<GameUser> users = QuaneNixApplication.getInstance().getGameStart().arr_user;
    private int userCount = users.size();
    private CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mBtnRob.setText("抢答 " + (millisUntilFinished / 1000 + 1) + "s");
        }

        @Override
        public void onFinish() {
            mBtnRob.setEnabled(true);
            mBtnRob.setText("抢答");
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_idiom_robmodel, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new MultiItemTypeAdapter(getAttachedActivity(), idiomList);
        adapter.addItemViewDelegate(new IdiomStateItem());
        adapter.addItemViewDelegate(new IdiomWordItem(getAttachedActivity(), "cyjl2"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachedActivity());
        mRvIdiomRob.setLayoutManager(layoutManager);
        mRvIdiomRob.setHasFixedSize(true);
        mRvIdiomRob.setAdapter(adapter);
        addStartItem();
    }

    /**
     * Same placeholder as in the chain mode: a state-1 entry with the default avatar, added after
     * 500 ms only when the list is still empty.
     */
    private void addStartItem() {
        final IdiomInfo info = new IdiomInfo();
        info.setState(1);
        info.head = Constants.defaultAvatarUrl;
        MainThreadUtils.postDelayed2(new Runnable() {
            @Override
            public void run() {
                if (adapter.getItemCount() == 0) {
                    idiomList.add(info);
                    adapter.notifyItemInserted(0);
                }
            }
        }, 500);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBusHelper.register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(Event event) {
        if (event.code == 17) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSocket(Event event) {
        switch (event.type) {
            case "idiom_system_word":
                IdiomInfo info = (IdiomInfo) event.subscribe;
                // Example: the placeholder sits at 0, so the list is cleared, the folded word
                // takes slot 0 and the row is reported as changed. With no placeholder yet, the
                // same row is reported as inserted.
                if (firstRound) {
                    boolean hadPlaceholder = !idiomList.isEmpty();
                    idiomList.clear();
                    info.setFold(true);
                    idiomList.add(info);
                    if (hadPlaceholder) {
                        adapter.notifyItemChanged(0);
                    } else {
                        adapter.notifyItemInserted(0);
                    }
                    firstRound = false;
                } else {
                    if (!firstRound) {
                        // Later system words end the current question: the button and input dialog
                        // go away, and the word is appended marked as changed.
                        mBtnRob.setVisibility(View.GONE);
                        hideInputDialog();
                        addInfo(info, true);
                        mRvIdiomRob.smoothScrollToPosition(idiomList.size() - 1);
                    }
                }
                break;
            case "idiom_timer":
                int timeout = (int) event.subscribe;
                EventBusHelper.post(Event.obtainEvent(RoomTitlePresenter.CODE_COUNT_DOWN, TimerModel.obtain(timeout)));
                break;
            case "idiom_answer_start":
                answer = (IdiomAnswer) event.subscribe;
                // The button is shown but stays disabled until startCountdown enables it.
                mBtnRob.setEnabled(false);
                mBtnRob.setVisibility(View.VISIBLE);
                mBtnRob.setText("抢答 3s");
                startCountdown();
                break;
            case "idiom_answer_right":
                // An accepted answer is appended unmarked, which closes the dialog and hides the
                // button for every player.
                addInfo((IdiomInfo) event.subscribe, false);
                hideInputDialog();
                mBtnRob.setVisibility(View.GONE);
                mRvIdiomRob.smoothScrollToPosition(idiomList.size() - 1);
                break;
            case "idiom_end":
                List userList = (List) event.subscribe;
                if (isDetached()) {
                    return;
                }
                if (resultDialog == null) {
                    resultDialog = new IdiomResultDialog(getAttachedActivity(), 2);
                }
                resultDialog.show();
                resultDialog.setIdiomUserList(userList);
                break;
            case "talk_out":
                GameUser user = (GameUser) event.subscribe;
                if (user == null) {
                    return;
                }
                // Matching relies on GameUser equality, and each leaving player found in the list
                // lowers the count once. Example: with 3 players, two departures bring the count
                // to 1 and the packet is sent. Any further departure found in the list sends it
                // again.
                if (users.contains(user)) {
                    userCount--;
                    // Only one player left in the game
                    if (userCount <= 1) {
                        PublicChatConnection.getInstance().sendPackets(
                                new Packet[]{new PSGameOne()}
                        );
                    }
                }
                break;
        }
    }

    /**
     * Unfolds the current last entry and folds the new one, so only the newest row is folded.
     * Example: [A folded] becomes [A unfolded, B folded], with row 0 changed and row 1 inserted. A
     * null info is ignored.
     */
    private void addInfo(IdiomInfo info, boolean change) {
        if (info == null) {
            return;
        }
        int lastIndex = idiomList.size() - 1;
        if (lastIndex >= 0) {
            IdiomInfo lastInfo = idiomList.get(lastIndex);
            lastInfo.setFold(false);
            adapter.notifyItemChanged(lastIndex);
        }
        info.setChange(change);
        info.setFold(true);
        idiomList.add(info);
        adapter.notifyItemInserted(idiomList.size() - 1);
    }

    /**
     * Seconds left on the button label, read and lowered by the runnable started in
     * startCountdown.
     */
    private int countdownSeconds;

    /**
     * The runnable reposts itself every 1000 ms. It shows 3s, 2s and 1s while lowering the
     * counter, and on the run that finds 0 it enables the button, restores its label and stops
     * reposting. The button becomes usable about three seconds after the first run.
     */
    private void startCountdown() {
        countdownSeconds = 3;
        MainThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                if (countdownSeconds <= 0) {
                    mBtnRob.setEnabled(true);
                    mBtnRob.setText("抢答");
                    MainThreadUtils.removeCallbacks(this);
                    return;
                }
                mBtnRob.setText("抢答 " + countdownSeconds + "s");
                countdownSeconds--;
                MainThreadUtils.postDelayed2(this, 1000);
            }
        });
    }

    private void showInputDialog(IdiomAnswer idiomAnswer) {
        // Skipped while the fragment is leaving, and when no question has arrived yet.
        if (isDetached() || isRemoving()) {
            return;
        }
        if (idiomAnswer == null) {
            return;
        }
        if (inputDialog == null) {
            inputDialog = new IdiomInputDialog(getAttachedActivity(), 2);
        }
        // The question is updated even if the dialog is already open; show is called only when it
        // is not.
        inputDialog.setIdiomAnswer(idiomAnswer);
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
    }

    /**
     * Hides the soft keyboard first and dismisses only a dialog that is showing. Does nothing
     * before the first dialog exists.
     */
    private void hideInputDialog() {
        if (inputDialog == null) {
            return;
        }
        inputDialog.hidenSoftInput();
        if (inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
    }

    @Override
    public void onDetach() {
        // Both dialogs are closed before the superclass detaches and events stop.
        hideInputDialog();
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        super.onDetach();
        EventBusHelper.unregister(this);
    }

    @OnClick(R.id.btn_rob)
    public void onViewClicked() {
        showInputDialog(answer);
    }
}
