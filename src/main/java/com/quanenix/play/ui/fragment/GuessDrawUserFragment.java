/*
 * Shows the players of a draw-and-guess round in a horizontal list and keeps each row in step with
 * game events delivered on the event bus. Once the activity exists, the adapter is built and
 * filled from the application's game-start user list. After that only socket events change it:
 * they mark the drawer, show wrong guesses, update scores, play gift animations and switch drawing
 * on or off. Subscription starts in onAttach and ends in onDetach, which also drops pending
 * delayed work. The fragment is passed to the adapter as its StatusMessageListener, so a result
 * from a row opens that user's info.
 */
package com.quanenix.play.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.adapter.GuessGameUserAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawAnswerError;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawAnswerRight;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawGift;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.controller.chat.packet.receive.wait.GuessGameUser;
import com.quanenix.play.interfs.StatusMessageListener;
import com.quanenix.play.model.Event;
import com.quanenix.play.ui.activity.GameRoomActivity;
import com.quanenix.play.utils.EventBusHelper;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuessDrawUserFragment extends BaseGameFragment implements StatusMessageListener {

    @BindView(R.id.guess_user_lv)
    HListView guessUserLv;

    /**
     * Runs the delayed drawing switch-off. It is bound to the looper of the thread that constructs
     * the fragment, and its queue is emptied in onDetach.
     */
    private Handler handler2 = new Handler();
    private GuessGameUserAdapter adapter;
    /**
     * Shared between the drawing.action branches and the delayed runnable. True means the last
     * enable request actually turned drawing on, so a later switch-off may proceed. False means a
     * fresh enable arrived while drawing was already on.
     */
    private boolean drawWaiting=false;
    @BindView(R.id.root) RelativeLayout mRoot;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_users_guessdraw, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBusHelper.register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before loadUsers and before any event handler touches it.
        // Handlers check for null because events can arrive between onAttach and this point.
        adapter = new GuessGameUserAdapter(getAttachedActivity(),this);
        guessUserLv.setAdapter(adapter);
        loadUsers();
    }

    /**
     * Copies the nickname, uid, avatar and sex of every game-start user into new GuessGameUser
     * rows, in the same order, and hands them to the adapter in one replaceAll call. Returns
     * without touching the adapter when there is no game start or no user list.
     */
    private void loadUsers() {
        if (QuaneNixApplication.getInstance().getGameStart() == null){
            return;
        }
        List<GameUser> userList = QuaneNixApplication.getInstance().getGameStart().arr_user;
        if (userList == null){
            return;
        }
        List<GuessGameUser> guessUserArray = new ArrayList<>();
        for (GameUser user: userList){
            GuessGameUser guessUser = new GuessGameUser();
            guessUser.nickname = user.nickname;
            guessUser.uid = user.uid;
            guessUser.head = user.head;
            guessUser.sex = user.sex;
            guessUserArray.add(guessUser);
        }
        adapter.replaceAll(guessUserArray);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSocket(Event event) {
        String type = event.type;
        switch (type) {
            // The payload names the drawer, whose uid is passed to the adapter.
            case "draw_selectting":
                GameUser drawer = (GameUser) event.subscribe;
                if (adapter!= null){
                    adapter.setDrawer(drawer.uid);
                }
                break;
            // Here the drawer is the logged-in user, taken from the user model rather than from
            // the payload.
            case "draw_choose":
                if (adapter != null){
                    adapter.setDrawer(QuaneNixApplication.getInstance().getUserModel().getId());
                }
                break;
            case "draw_answer_error":
                DrawAnswerError error = (DrawAnswerError) event.subscribe;
                if (adapter != null){
                    adapter.setAnswer(error.uid, error.answer);
                }
                break;
            case "draw_answer_right":
                DrawAnswerRight right = (DrawAnswerRight) event.subscribe;
                if (adapter != null){
                    adapter.updateScore(right.uid,right.add_score, right.all_score);
                }
                break;
            // The gift's recipient is compared with the value from getDrawerPosition: a match
            // passes 1 and anything else passes 0, together with the game room's main layout and
            // the adapter's row views. The host activity must be a GameRoomActivity or the cast
            // throws.
            case "draw_user_cai":
                if (adapter == null) break;
                int drawUid = adapter.getDrawerPosition();
                RelativeLayout mainLayout = ((GameRoomActivity)getAttachedActivity()).getGameMainLayout();
                DrawGift gift = (DrawGift) event.subscribe;
                playGiftAnimation(gift, gift.getTo() == drawUid ? 1 : 0, mainLayout, adapter.getViews());
                break;
            // Carries the same DrawAnswerRight payload as a right answer and updates the score the
            // same way.
            case "draw_write_end":
                DrawAnswerRight right2 = (DrawAnswerRight) event.subscribe;
                if (adapter!= null){
                    adapter.updateScore(right2.uid,right2.add_score, right2.all_score);
                }
                break;
            case "drawing.action":
                boolean canDraw = (boolean) event.subscribe;
                if (adapter == null)return;
                // Example: drawing is off and true arrives, so drawing is enabled and drawWaiting
                // becomes true. A false then schedules a check that, two seconds later, finds both
                // flags set and disables drawing. If another true arrives within those two
                // seconds, drawWaiting turns false, so the check leaves drawing on and resets
                // drawWaiting to true for the next switch-off.
                if (canDraw){
                    if (adapter.isDrawingEnabled()){
                        drawWaiting = false;
                    }else {
                        adapter.setDrawingEnabled(canDraw);
                        adapter.notifyDataSetChanged();
                        drawWaiting = true;
                    }
                }else {
                    // Turn drawing off after a delay unless a new drawing round started meanwhile
                    handler2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (adapter.isDrawingEnabled() && drawWaiting){
                                adapter.setDrawingEnabled(false);
                                adapter.notifyDataSetChanged();
                            }else {
                                drawWaiting = true;
                            }
                        }
                    },2000);
                }

                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusHelper.unregister(this);
        // Removing every callback stops a pending switch-off from running against an adapter whose
        // views are being cleared.
        handler2.removeCallbacksAndMessages(null);
        if (adapter!=null)
            adapter.clearViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResult(int userId, String username) {
        showUserInfo(userId, username);
    }
}
