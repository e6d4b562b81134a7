/*
 * Shows the user's chat sessions in a pull-to-refresh list, backed by a local database into which
 * the server's session list is merged. Construction already posts the server request. Its result
 * is turned into SessionLog rows and written on a background task, then the list is reloaded from
 * the database whenever the adapter exists or a refresh is pending. Event bus codes 3001 and 3005
 * also trigger local reloads. Tapping a session opens its chat and clears its unread count; a long
 * press offers deletion, which removes the session locally at once and then tells the server.
 */
package com.quanenix.play.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.quanenix.play.R;
import com.quanenix.play.adapter.MsgTabRlvAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.ChatSessionList;
import com.quanenix.play.controller.request.DelOneSessionRequest;
import com.quanenix.play.db.entity.SessionLog;
import com.quanenix.play.db.manager.ChatManager;
import com.quanenix.play.model.ChatSessionModel;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.LoginInfo;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.TaskExecutor;
import com.quanenix.play.ui.activity.ChatGroupActivity;
import com.quanenix.play.ui.activity.ChatRoomActivity;
import com.quanenix.play.ui.activity.PairPartnerActivity;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageTabFragment extends BaseFragment implements OnRefreshListener
{
    @BindView(R.id.swipe_target)
    RecyclerView                              rlv;
    @BindView(R.id.fl_nodata)
    FrameLayout flnoData;
    @BindView(R.id.tv_desc_nodata)
    TextView    tvDescNoData;
    private Context                           context;
    private MsgTabRlvAdapter                  adapter;
    /**
     * Collects every session converted by onSessionsLoaded; the whole list is passed to
     * saveSessionsToDb.
     */
    private List<SessionLog>                  sessionList   = new ArrayList<>();
    /**
     * The user's uid as a string, compared with each session's from and to ids to find the other
     * party.
     */
    private String                            myUid;
    private LoginInfo                         loginInfo;
    /**
     * Set by onRefresh and cleared once the saved sessions have been reloaded.
     */
    private boolean                           refreshing;
    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Created on the first request and reused for later refreshes, always with sessionCallback.
     */
    private ChatSessionList sessionRequest;
    
    /**
     * The request starts before any view exists. sessionCallback is set by a field initializer,
     * which runs before this body, so it is ready when requestSessions runs.
     */
    public MessageTabFragment(){
        requestSessions();
    }

    @Nullable
    @Override
    public View onCreateView (final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_msg_friend_tab, null, false);
        ButterKnife.bind(this, view);
        EventBusHelper.register(this);
        return view;
    }
    
    private void initRecyclerView ()
    {
        context = getContext();
        LinearLayoutManager clinearLayoutManager = new LinearLayoutManager(context);
        rlv.setHasFixedSize(true);
        rlv.setLayoutManager(clinearLayoutManager);
        rlv.setHasFixedSize(true);
    }
    
    public static MessageTabFragment newInstance ()
    {
        return new MessageTabFragment();
    }

    @Override
    public void onActivityCreated (@Nullable final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Order matters: loadLoginInfo sets myUid and creates the adapter, which loadLocalSessions
        // then queries with and setupListeners attaches to.
        initRecyclerView();
        loadLoginInfo();
        loadLocalSessions();
        setupListeners();
    }

    private void setupListeners()
    {
        mSwipeToLoadLayout.setOnRefreshListener(this);
        adapter.setListener(new MsgTabRlvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object session)
            {
                SessionLog sessionLog;
                sessionLog = (SessionLog) session;
                String uid = "";
                // The other party is whichever id differs from the user's own, checked from first,
                // then to. For example, from 100 to 7 with myUid 7 gives 100, and from 7 to 100
                // also gives 100.
                if (!sessionLog.getFromId().equals(myUid))
                {
                    uid = sessionLog.getFromId();
                }
                else if (!sessionLog.getToId().equals(myUid))
                {
                    uid = sessionLog.getToId();
                }
                ChatRoomActivity.start(getActivity(),Long.parseLong(uid), sessionLog.getAvatar(), sessionLog.getLastMessage(),
                        sessionLog.getType());
                // Unread counts are reset only when some are pending; the database row is updated,
                // the list reloaded and event 3006 posted.
                if (sessionLog.getUnreadCount() > 0)
                {
                    sessionLog.setUnreadCount(0);
                    ChatManager.updateSessionLog(sessionLog);
                    loadLocalSessions();
                    EventBusHelper.post(Event.obtainEvent(3006));
                }
            }

            @Override
            public void onItemLongClick(Object object, final int position)
            {
                final SessionLog sessionLog = (SessionLog) object;
                // Starts from toId, so a session whose ids both equal the user's own still yields
                // a target.
                String otherId = sessionLog.getToId();
                if (!sessionLog.getFromId().equals(myUid))
                {
                    otherId = sessionLog.getFromId();
                }
                else if (!sessionLog.getToId().equals(myUid))
                {
                    otherId = sessionLog.getToId();
                }
                // Sessions whose other id is 2 or 3 get no delete dialog.
                if ("2".equals(otherId) || "3".equals(otherId)) {
                    return;
                }
                final String targetId = otherId;
                View dlg = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_del_tag, null);
                final Dialog dialog = new Dialog(getActivity(),R.style.dialog);
                dialog.setContentView(dlg);
                ((LinearLayout) dlg.findViewById(R.id.ll_del)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v)
                    {
                        // The local row, the adapter entry and the empty view change before the
                        // server request, so the item disappears whatever the server answers; that
                        // answer only shows a toast.
                        ChatManager.deleteSession(sessionLog);
                        adapter.removeSession(position);
                        adapter.notifyItemRemoved(position);
                        // Rebinds the rows from the removed position onward so their positions
                        // match the adapter's list.
                        adapter.notifyItemRangeChanged(position, adapter.getSessions().size());
                        EventBusHelper.post(Event.obtainEvent(3006));
                        dialog.dismiss();
                        updateEmptyView(adapter.getSessions().size());
                        deleteSession(targetId);
                    }
                });
                dialog.show();

            }
        });
    }

    /**
     * Posts a delete request for the other party's id and shows either the server's info text or
     * the error message as a toast; the list is not changed here.
     */
    private void deleteSession(String sessionId)
    {
        new DelOneSessionRequest(new ResultListener()
        {
            @Override
            public void onSuccess(Response result)
            {
                ToastUtils.showToast(result.getInfo());
            }

            @Override
            public void onFailure(int errorCode, String errorMsg)
            {
                ToastUtils.showToast(errorMsg);
            }
        }).post(sessionId);

    }

    /**
     * Without login info it returns before myUid and the adapter are set; otherwise it creates the
     * adapter and attaches it to the list.
     */
    private void loadLoginInfo()
    {
        loginInfo = QuaneNixApplication.getInstance().getLoginInfo();
        if(loginInfo == null) return;
        myUid = String.valueOf(loginInfo.getUid());
        adapter = new MsgTabRlvAdapter(getActivity());
        rlv.setAdapter(adapter);
    }

    private void requestSessions(){
        if(sessionRequest == null)
        {
            sessionRequest = new ChatSessionList(sessionCallback);
        }
        sessionRequest.post();
    }

    /**
     * Reads the user's sessions from the database on a background thread and applies them on the
     * UI thread, after checking that the activity and the refresh layout still exist. Every run
     * stops the refresh spinner. An empty or null result returns before the adapter and the empty
     * view are touched, so both keep their previous state.
     */
    private void loadLocalSessions()
    {
        TaskExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                final List<SessionLog> sessions = ChatManager.querySessionLogs(myUid);
                if(getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        if (mSwipeToLoadLayout == null) return;
                        mSwipeToLoadLayout.setRefreshing(false);
                        if (sessions == null || sessions.size() == 0) return;
                        updateEmptyView(sessions.size());
                        adapter.setSessions(sessions);
                    }
                });
            }
        });
    }
    
    @OnClick({R.id.rl_group_chat, R.id.rl_pair_friend})
    public void onClick (View view)
    {
        switch (view.getId())
        {
            case R.id.rl_group_chat:        //群聊click
                startActivity(ChatGroupActivity.class);
                break;
            case R.id.rl_pair_friend:       //配对好友click
                startActivity(PairPartnerActivity.class);
                break;
        }
    }

    /**
     * On success the data goes to onSessionsLoaded; on failure the error is shown as a toast and
     * the spinner stopped.
     */
    private ResultListener<List<ChatSessionModel>> sessionCallback = new ResultListener<List<ChatSessionModel>>() {
        @Override
        public void onSuccess(Response<List<ChatSessionModel>> result) {
            List<ChatSessionModel> models = result.getData();
            onSessionsLoaded(models);
        }

        @Override
        public void onFailure(int errorCode, String errorMsg) {
            ToastUtils.showToast(errorMsg);
            if (mSwipeToLoadLayout != null)
                mSwipeToLoadLayout.setRefreshing(false);
        }
    };

    /**
     * Turns each server model into a SessionLog running from the model's tid to the logged-in
     * user. The nickname is stored as the last message, head as the avatar, head_bg as extra and
     * talk_style as the type. The to id stays unset when no one is logged in. Each log is appended
     * to sessionList, and the whole list is then saved.
     */
    public void onSessionsLoaded(List<ChatSessionModel> sessions){
        for (ChatSessionModel model : sessions)
        {
            SessionLog sessionLog = new SessionLog();
            LoginInfo info = QuaneNixApplication.getInstance().getLoginInfo();
            if(info != null)
                sessionLog.setToId(String.valueOf(info.getUid()));
            sessionLog.setTime(model.getLtime());
            sessionLog.setFromId(model.getTid());
            sessionLog.setLastMessage(model.getNickname());
            sessionLog.setAvatar(model.getHead());
            sessionLog.setExtra(model.getHead_bg());
            sessionLog.setType(model.getTalk_style());
            sessionList.add(sessionLog);
        }
        saveSessionsToDb(sessionList);
    }
    
    private void saveSessionsToDb (final List<SessionLog> sessions)
    {
        TaskExecutor.executeTask(new TaskExecutor.Task()
        {
            @Override
            public void onPreExecute ()
            {
            }
            
            @Override
            public Object doInBackground (final Object... params)
            {
                for (SessionLog sessionLog : sessions)
                {
                    // Existing sessions are matched on the from and to id pair. A match gets the
                    // new time, avatar, last message and extra but keeps its own type and unread
                    // count; an unmatched log is inserted as it is.
                    SessionLog originSession = ChatManager.querySessionLog(sessionLog.getFromId(),
                            sessionLog.getToId());
                    if (originSession != null)
                    {
                        originSession.setTime(sessionLog.getTime());
                        originSession.setAvatar(sessionLog.getAvatar());
                        originSession.setLastMessage(sessionLog.getLastMessage());
                        originSession.setExtra(sessionLog.getExtra());
                        ChatManager.updateSessionLog(originSession);
                    }
                    else
                    {
                        ChatManager.saveSessionLog(sessionLog);
                    }
                }
                // onSuccess does not use this result value.
                return "";
            }

            @Override
            public void onSuccess(Object result)
            {
                // Reloads the list once it is set up, covering both a pull-to-refresh and the
                // request made from the constructor.
                if (refreshing || adapter != null)
                {
                    loadLocalSessions();
                    refreshing = false;
                }
            }
            
            @Override
            public void onFailure (final Exception exception)
            {
            
            }
        });
    }

    /**
     * Shows the no-data frame for a count of zero or less and hides it otherwise.
     */
    private void updateEmptyView(int count){
        if(count>0){
            flnoData.setVisibility(View.GONE);
        } else {
            flnoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 监听事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent (Event event)
    {
        int code = event.code;
        switch (code)
        {
            case 3001:
            // Codes 3001 and 3005 reload from the database only; they do not ask the server.
            case 3005:
                loadLocalSessions();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The refreshing flag makes the save step reload the list even before the adapter exists.
        // The spinner stops in loadLocalSessions or when the request fails.
        mSwipeToLoadLayout.setRefreshing(true);
        refreshing = true;
        requestSessions();
    }

    @Override
    public void onDestroy ()
    {
        super.onDestroy();
        // Pairs with the registration in onCreateView.
        EventBusHelper.unregister(this);
    }
}
