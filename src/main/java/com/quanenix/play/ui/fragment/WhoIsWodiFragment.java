/*
 * Runs the player's view of a who-is-the-spy round. It builds one row per player from the game
 * start data, then redraws those rows and a set of dialogs as socket events arrive on the event
 * bus. loadUsers fills gameUsers and the uid-keyed maps itemViews and headViews, and the
 * per-player events find a row through itemViews, so a row must exist before an event names its
 * uid. startInfo and voteStartInfo carry data between phases: the description dialog reuses the
 * start word, and vote clicks read the current vote key. The fragment registers with the bus on
 * attach and, on detach, unregisters, dismisses dialogs and drops headViews.
 */
package com.quanenix.play.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawGift;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiDesc;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiDescStart;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiInputIds;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiResult;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiRoll;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiRollStart;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiStart;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiVote;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiVoteSame;
import com.quanenix.play.controller.chat.packet.receive.sswd.WodiVoteStart;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.controller.chat.packet.receive.wait.WodiGameUser;
import com.quanenix.play.controller.chat.packet.send.PSWodiVote;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.interfs.StatusMessageListener;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.TimerModel;
import com.quanenix.play.ui.view.WodiItemView;
import com.quanenix.play.ui.view.dialog.WodiEvenDialog;
import com.quanenix.play.ui.view.dialog.WodiInputDialog;
import com.quanenix.play.ui.view.dialog.WodiKillPmDialog;
import com.quanenix.play.ui.view.dialog.WodiResultDialog;
import com.quanenix.play.ui.view.dialog.WodiRollDialog;
import com.quanenix.play.ui.view.dialog.WodiVoteSameDialog;
import com.quanenix.play.ui.view.dialog.WodiWordDialog;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.presenter.RoomTitlePresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * ================================================
 * 类说明：谁是卧底
 * ================================================
 */

public class WhoIsWodiFragment extends BaseGameFragment implements StatusMessageListener {
    /**
     * One entry per player copied from the game start list. resetUserViews walks this list, so a
     * player missing here is never reset.
     */
    List<WodiGameUser> gameUsers = new ArrayList<>();
    @BindView(R.id.wodi_layout)
    LinearLayout wodiLayout;
    @BindView(R.id.root)
    RelativeLayout mRoot;
    /**
     * Kept after wodi_start so the later description phase can show the same word.
     */
    private WodiStart startInfo;
    private WodiDescStart descStartInfo;
    /**
     * Read inside vote click listeners at tap time, so a vote is always sent with the key and game
     * id of the most recent vote start.
     */
    private WodiVoteStart voteStartInfo;
    //结果dialog
    private WodiResultDialog resultDialog;
    private WodiWordDialog wordDialog;
    private WodiInputDialog inputDialog;
    private WodiRollDialog rollDialog;
    private WodiEvenDialog noResultDialog;
    /**
     * Not covered by dismissDialogs, so the kicked-player dialog stays up through later phase
     * changes and is only closed in onDetach.
     */
    private WodiKillPmDialog killDialog;
    private WodiVoteSameDialog voteSameDialog;

    /**
     * Maps a player uid to that player's row, and is the lookup every per-player event uses.
     */
    private SparseArray<WodiItemView> itemViews = new SparseArray<>();
    /**
     * Maps a player uid to the head view of that player's row, for use by gift animations.
     */
    private SparseArray<View> headViews = new SparseArray<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_who_spy, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Registering here, before the view exists, means handlers can run before loadUsers has built
     * any rows.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBusHelper.register(this);
    }

    /**
     * Rows are built here because the host activity and the inflated layout are both ready at this
     * point.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadUsers();
    }

    /**
     * Reads the player list from the application's game start data and adds one WodiItemView plus
     * a one-pixel white divider per player.
     */
    private void loadUsers() {
        List<GameUser> arr_user = QuaneNixApplication.getInstance().getGameStart().arr_user;
        // Without start data nothing is built, and itemViews stays empty.
        if (arr_user == null) {
            return;
        }
        // Clears old child views, but it does not clear gameUsers or the maps.
        wodiLayout.removeAllViews();
        int i = 0;
        for (GameUser u : arr_user) {
            WodiGameUser user = new WodiGameUser();
            user.nickname = u.nickname;
            user.uid = u.uid;
            user.head = u.head;
            gameUsers.add(user);
            WodiItemView itemView = new WodiItemView(getAttachedActivity(), this);
            itemView.setUserInfo(user);
            wodiLayout.addView(itemView);

            itemViews.put(user.uid, itemView);
            // i is the player's position in arr_user, passed to the row so it can return the head
            // view for that position.
            headViews.put(user.uid, itemView.getHeadView(i));
            i++;
            //设置分割线
            View line = new View(getAttachedActivity());
            line.setBackgroundColor(Color.WHITE);
            // Full width and one pixel high: a thin white separator under each row.
            LinearLayout.LayoutParams lineParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 1);
            line.setLayoutParams(lineParam);
            wodiLayout.addView(line);

        }
    }


    /**
     * Runs on the main thread and dispatches on the event type string. Each case casts
     * msgData.subscribe to the packet type for that event. Types not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onEventSocket(Event msgData) {
        switch (msgData.type) {
            case "wodi_start"://开始游戏
                // Dialogs are reused across rounds: each one is created on first use and then
                // refreshed with the new packet.
                startInfo = (WodiStart) msgData.subscribe;
                if (startInfo == null) {
                    return;
                }
                dismissDialogs();
                if (wordDialog == null) {
                    wordDialog = new WodiWordDialog(getAttachedActivity());
                }
                wordDialog.refreshUI(startInfo);
                if (!wordDialog.isShowing()) {
                    wordDialog.show();
                }
                // Puts the round's word into the host activity's room number text view.
                TextView tv_room_num = (TextView) getAttachedActivity().findViewById(R.id.tv_room_num);
                tv_room_num.setText(startInfo.word);
                break;

            case "wodi_desc_start"://开始描述
                descStartInfo = (WodiDescStart) msgData.subscribe;
                if (descStartInfo == null) {
                    return;
                }
                dismissDialogs();
                if (inputDialog == null) {
                    inputDialog = new WodiInputDialog(getAttachedActivity());
                }
                // Uses the word kept from the last wodi_start event; without one the word is blank.
                inputDialog.show(startInfo == null ? null : startInfo.word, descStartInfo);
                break;
            case "wodi_user_desc_start"://点亮输入框，可输入。
                WodiInputIds wodiInputIds = (WodiInputIds) msgData.subscribe;
                // Opens description input on the rows of the listed players, other than the local
                // user.
                enableDescInput(wodiInputIds.arr_uids);
                break;
            case "wodi_vote_start"://开始投票
                voteStartInfo = (WodiVoteStart) msgData.subscribe;
                dismissDialogs();
                // Vote buttons appear on every listed player except the local user.
                showVoteOptions(voteStartInfo.arr_uids);
                // Starts the room title countdown with vote_time from this packet.
                EventBusHelper.post(Event.obtainEvent(RoomTitlePresenter.CODE_COUNT_DOWN, TimerModel.obtain(voteStartInfo.vote_time)));
                break;
            case "wodi_user_desc"://用户描述
                WodiDesc wodiUserDesc = (WodiDesc) msgData.subscribe;
                WodiItemView view = itemViews.get(wodiUserDesc.uid);
                if (view != null) {
                    view.setDesc(wodiUserDesc.info);
                    view.setInputVisable(false);//取消输入框显示
                }
                break;
            case "wodi_user_vote"://用户被投票
                WodiVote wodiVote = (WodiVote) msgData.subscribe;
                WodiItemView voteView = itemViews.get(wodiVote.vote_to_uid);
                if (voteView == null) {
                    return;
                }
                // The vote is added to the row of the player who received it, not the voter's row.
                voteView.addVoteUser(wodiVote);
                break;

            case "wodi_vote_same"://平票
                WodiVoteSame wodiVoteSame = (WodiVoteSame) msgData.subscribe;
                if (voteSameDialog == null) {
                    voteSameDialog = new WodiVoteSameDialog(getAttachedActivity());
                }
                // Shows the players who tied, then resets the rows so a new round can start.
                voteSameDialog.refreshUI(wodiVoteSame.arr_user);
                voteSameDialog.show();
                //重置用户界面
                resetUserViews(gameUsers);
                break;
            case "wodi_no_result"://无法产生结果时。
                if (noResultDialog == null) {
                    noResultDialog = new WodiEvenDialog(getAttachedActivity());
                }
                noResultDialog.show();
                resetUserViews(gameUsers);
                break;

            case "wodi_roll_start"://开始抽奖，如果自己在其中则显示，
                WodiRollStart wodiRollStart = (WodiRollStart) msgData.subscribe;
                if (wodiRollStart == null) {
                    return;
                }
                resetUserViews(gameUsers);
                // The roll dialog opens only when the local user is one of the players in the
                // roll. Other clients just see roll results on the rows.
                if (containsSelf(wodiRollStart.arr_user)) {
                    if (rollDialog == null) {
                        rollDialog = new WodiRollDialog(getAttachedActivity());
                    }
                    rollDialog.refreshUI(wodiRollStart);
                    rollDialog.show();
                }
                break;
            case "wodi_user_roll"://玩家抽奖
                WodiRoll wodiRoll = (WodiRoll) msgData.subscribe;
                WodiItemView rollView = itemViews.get(wodiRoll.uid);
                if (rollView == null) {
                    return;
                }
                rollView.showRoll(wodiRoll.roll_num);
                // Sets the inherited active flag to true only when the roller is the local user,
                // and to false for any other roller.
                active = LoginManager.isCurrentUser(wodiRoll.uid);
                break;
            case "wodi_kill_user"://有玩家被踢出去了。
                GameUser give_user = (GameUser) msgData.subscribe;
                if (killDialog == null) {
                    killDialog = new WodiKillPmDialog(getAttachedActivity());
                }
                resetUserViews(gameUsers);
                killDialog.refreshUI(give_user);
                killDialog.show();
                WodiItemView killedView = itemViews.get(give_user.uid);
                if (killedView != null) {
                    // is_wodi of 1 marks the kicked player as the spy. Any other value shows them
                    // as a civilian.
                    killedView.showKid(give_user.is_wodi == 1);
                }
                break;

            case "wodi_end"://游戏结束
                // Runs before the null check, so open dialogs close even if the end packet carries
                // no result.
                dismissDialogs();
                WodiResult result = (WodiResult) msgData.subscribe;
                if (result == null) {
                    return;
                }
                if (resultDialog == null) {
                    resultDialog = new WodiResultDialog(getAttachedActivity());
                }
                resultDialog.refreshUI(result);
                resultDialog.show();
                resetUserViews(gameUsers);
                // Asks the room title presenter to refresh its title once the game is over.
                EventBusHelper.post(Event.obtainEvent(RoomTitlePresenter.CODE_UPDATE_TITLE));
                break;

            case "talk_out":
                GameUser userInfo = (GameUser) msgData.subscribe;
                if (userInfo == null) {
                    return;
                }
                WodiItemView itemView = itemViews.get(userInfo.uid);
                // Marks the leaving player's row. A uid with no row is ignored.
                if (itemView != null) itemView.showLeave();
                break;
            case "draw_user_cai":
                DrawGift drawUserCai = (DrawGift) msgData.subscribe;
                // Hands over the root layout and the uid-keyed head views for the animation. The
                // meaning of the 3 is not shown.
                playGiftAnimation(drawUserCai, 3, mRoot, headViews);
                break;

        }

    }

    /**
     * Closes every phase dialog that exists and is showing, except killDialog. Dialogs that were
     * never created are skipped.
     */
    private void dismissDialogs() {
        if (wordDialog != null && wordDialog.isShowing()) {
            wordDialog.dismiss();
        }
        if (noResultDialog != null && noResultDialog.isShowing()) {
            noResultDialog.dismiss();
        }
        if (inputDialog != null && inputDialog.isShowing()) {
            inputDialog.dismiss();
        }
        if (resultDialog != null && resultDialog.isShowing()) {
            resultDialog.dismiss();
        }
        if (voteSameDialog != null && voteSameDialog.isShowing()) {
            voteSameDialog.dismiss();
        }
        if (rollDialog != null && rollDialog.isShowing()) {
            rollDialog.dismiss();
        }
    }

    //开启其他用户的输入框显示。
    private void enableDescInput(int[] arr_uids) {
        if (arr_uids == null) {
            return;
        }
        for (int uid : arr_uids) {
            if (uid == QuaneNixApplication.getInstance().getUserModel().getId()) {
                continue;//如果是自己，则跳过。
            }
            WodiItemView view = itemViews.get(uid);
            view.setInputVisable(true);
        }
    }

    //显示投票Button
    private void showVoteOptions(final int[] arr_uids) {
        if (arr_uids == null) {
            return;
        }
        for (int i = 0; i < arr_uids.length; i++) {
            final int uid = arr_uids[i];
            WodiItemView view = itemViews.get(uid);
            // Old votes are cleared on every listed row, the local user's row included, before
            // self is skipped.
            view.clearVoteUser();
            if (uid == QuaneNixApplication.getInstance().getUserModel().getId()) {
                continue;//如果是自己，则跳过。
            }
            view.showVote(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //投票操作
                    PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSWodiVote(voteStartInfo.vote_key, voteStartInfo.game_id, uid)});
                    showVoteLists(arr_uids);//显示票数

                }
            });

        }
    }

    /**
     * Shows the vote tally on every listed row once the local user has voted.
     */
    private void showVoteLists(final int[] arr_uids) {
        if (arr_uids == null) {
            return;
        }
        for (int uid : arr_uids) {
            WodiItemView view = itemViews.get(uid);
            view.setVoteListVisable(true);
        }
    }


    //重置用户界面，状态为2或4的用户不重置
    private void resetUserViews(List<WodiGameUser> users) {
        // Rows with status 2 or 4 keep their state, so marks such as a kicked player survive the
        // reset.
        if (users == null) {
            return;
        }
        for (WodiGameUser u : users) {
            int uid = u.uid;
            WodiItemView view = itemViews.get(uid);
            if (view.getStatus() == 2
                    || view.getStatus() == 4) {
                continue;
            }
            view.reset();
        }

    }

    /**
     * Returns true as soon as one listed player is the signed-in user. Returns false for a null or
     * empty list.
     */
    private boolean containsSelf(List<GameUser> users) {
        if (users == null || users.isEmpty()) {
            return false;
        }
        boolean havingSelf = false;
        for (GameUser u : users) {
            if (LoginManager.isCurrentUser(u.uid)) {
                havingSelf = true;
                break;
            }
        }
        return havingSelf;
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Stops event delivery first, so no handler can reopen a dialog while the fragment is
        // being torn down.
        EventBusHelper.unregister(this);
        dismissDialogs();
        // killDialog is closed here because dismissDialogs leaves it out.
        if (killDialog != null && killDialog.isShowing()) {
            killDialog.dismiss();
        }
        if (headViews != null) {
            headViews.clear();
            headViews = null;
        }
    }

    /**
     * Callback from StatusMessageListener that passes the user id and url on to showUserInfo.
     */
    @Override
    public void onResult(int userId, String url) {
        showUserInfo(userId, url);
    }
}
