/*
 * Shows the players of a game in a horizontal list and keeps each row's state in step with game
 * events. The game code comes from the arguments that newInstance sets. Once the activity exists,
 * the adapter is built with that code and filled from the game start stored in the application.
 * Event bus events arrive on the main thread between onAttach and onDetach. They mark the current
 * answerer, show a wrong word, mark a lost player or one who left the mic, add a score, or play a
 * gift animation over the root layout using the adapter's cached views.
 */
package com.quanenix.play.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.adapter.IdiomUserAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomInfo;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomUser;
import com.quanenix.play.controller.chat.packet.receive.nhwc.DrawGift;
import com.quanenix.play.controller.chat.packet.receive.wait.GameStart;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.interfs.StatusMessageListener;
import com.quanenix.play.model.Event;
import com.quanenix.play.utils.EventBusHelper;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成语接龙用户列表
 */
public class IdiomUserFragment extends BaseGameFragment implements StatusMessageListener {
    private static final String KEY_GAME_CODE = "gamecode";

    @BindView(R.id.guess_user_lv)
    HListView guessUserLv;
    @BindView(R.id.root)
    RelativeLayout mRoot;

    private String gameCode;
    private IdiomUserAdapter guessAdapter;

    /**
     * Pass the game code here; onActivityCreated reads it back from the arguments under
     * KEY_GAME_CODE.
     */
    public static IdiomUserFragment newInstance(String gameCode) {
        IdiomUserFragment fragment = new IdiomUserFragment();
        Bundle args = new Bundle();
        args.putString(KEY_GAME_CODE, gameCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_users_idiom, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so events reach the fragment only while it
        // is attached.
        EventBusHelper.register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        gameCode = getArguments().getString(KEY_GAME_CODE);
        // The fragment is handed to the adapter as its StatusMessageListener, whose onResult opens
        // the user's info through showUserInfo.
        guessAdapter = new IdiomUserAdapter(getAttachedActivity(), gameCode, this);
        guessUserLv.setAdapter(guessAdapter);
        loadUsers();
    }

    /**
     * Copies the nickname, uid and head of every user in the stored game start into new IdiomUser
     * objects and replaces the adapter's contents with them. With no game start, or no user list,
     * it returns and the list stays as it was. No other IdiomUser field is set here.
     */
    private void loadUsers() {
        GameStart gameStart = QuaneNixApplication.getInstance().getGameStart();
        if(gameStart == null) return;
        List<GameUser> allUsers = gameStart.arr_user;
        if(allUsers == null) return;
        List<IdiomUser> users = new ArrayList<>();
        for (GameUser user : allUsers) {
            IdiomUser idiomUser = new IdiomUser();
            idiomUser.nickname = user.nickname;
            idiomUser.uid = user.uid;
            idiomUser.head = user.head;
            users.add(idiomUser);
        }
        if (guessAdapter != null) {
            guessAdapter.replaceAll(users);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSocket(Event event) {
        // The cast applied to event.subscribe depends on the type string, so each sender must
        // attach the matching object for its type; unlisted types are ignored.
        switch (event.type){
            case "idiom_answering"://回答词语
                IdiomInfo idiomInfo = (IdiomInfo) event.subscribe;
                guessAdapter.setCurrentAnswerer(idiomInfo.uid);
                break;
            case "idiom_answer_error":
                IdiomUser errorUser = (IdiomUser) event.subscribe;
                guessAdapter.setUserWord(errorUser.uid, errorUser.getWord());
                break;
            case "user_sync"://成员信息同步
                List<GameUser> syncUsers = (List<GameUser>) event.subscribe;
                // Only rows in state 1, which talk_out sets, go back to 0; a row at 2 from
                // idiom_user_lose stays at 2. For example, a user who left the mic and then
                // appears in the sync list returns to state 0.
                for (GameUser syncUser : syncUsers) {
                    int state = guessAdapter.getUserState(syncUser.uid);
                    if(state == 1) {//下麦了
                        guessAdapter.setUserState(syncUser.uid,0);//还原
                    }
                }
                break;
            case "talk_out"://下麦
                GameUser controlUser = (GameUser) event.subscribe;
                // A talk_out event with no user attached ends handling here.
                if(controlUser == null) return;
                guessAdapter.setUserState(controlUser.uid,1);
                break;
            case "idiom_user_lose":
                IdiomInfo losePromptInfo = (IdiomInfo) event.subscribe;
                guessAdapter.setUserState(losePromptInfo.uid,2);
                break;
            case "idiom_answer_right":
                IdiomInfo user = (IdiomInfo) event.subscribe;
                guessAdapter.addScoreForUser(user.uid);
                break;
            case "draw_user_cai":
                DrawGift drawCAI = (DrawGift)event.subscribe;
                // Plays the gift animation over mRoot with the type value 4, passing the adapter's
                // cached views along.
                playGiftAnimation(drawCAI, 4,mRoot,guessAdapter.getViewCache());
                break;
        }
    }
    @Override
    public void onResult(int uid, String nickname) {
        showUserInfo(uid, nickname);
    }
    @Override
    public void onDetach() {
        super.onDetach();
        EventBusHelper.unregister(this);
        // The view cache that gift animations use is cleared after unregistering, so no later
        // event can reach it.
        if (guessAdapter != null) {
            guessAdapter.clearViewCache();
        }
    }
}
