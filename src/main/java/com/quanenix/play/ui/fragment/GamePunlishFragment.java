/*
 * Shows a running list of public chat lines for a game room in a ListView. The fragment is made
 * with a PunishInfo argument, which is also a ChatInfo. Once the activity exists it builds the
 * ChatAdapter and shows that first entry. After that it appends every event-bus message of type
 * "msg_public" or "talk_roll". It registers on the bus in onAttach and unregisters in onDetach, so
 * messages are received only while it is attached.
 */
package com.quanenix.play.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.adapter.ChatAdapter;
import com.quanenix.play.controller.chat.packet.receive.wait.ChatInfo;
import com.quanenix.play.controller.chat.packet.receive.wait.PunishInfo;
import com.quanenix.play.model.Event;
import com.quanenix.play.utils.EventBusHelper;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GamePunlishFragment extends BaseGameFragment {

    @BindView(R.id.lv_publish)
    ListView lvPublish;
    private ChatAdapter adapter; //公屏聊天数据适配器

    public GamePunlishFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDetach. Events can arrive here before onActivityCreated
        // has built the adapter.
        EventBusHelper.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_publish, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }


    public static GamePunlishFragment newInstance(PunishInfo info) {
        GamePunlishFragment oFragment = new GamePunlishFragment();
        Bundle args = new Bundle();
        // The key must match the one read in onActivityCreated.
        args.putSerializable("punish.info", info);
        oFragment.setArguments(args);
        return oFragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is null unless the fragment came from newInstance or had arguments set
        // some other way.
        PunishInfo chatInfo = (PunishInfo) getArguments().get("punish.info");
        adapter = new ChatAdapter(getAttachedActivity());
        lvPublish.setAdapter(adapter);
        addChatInfo(chatInfo);
    }

    public void clearList(){
        if (adapter != null) {
            adapter.clear();
        }
    }

    public void addChatInfo(ChatInfo info){
        // A null entry is ignored. Before the adapter exists, an entry is dropped rather than kept
        // for later.
        if (info == null){
            return;
        }
        if (adapter != null) {
            adapter.addItem(info);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSocket(Event event) {
        // Only these two types are shown, and both must carry a ChatInfo in event.subscribe. All
        // other types are ignored.
        switch (event.type) {
            case "msg_public":
            case "talk_roll":
                ChatInfo chatInfo = (ChatInfo) event.subscribe;
                adapter.addItem(chatInfo);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusHelper.unregister(this);
    }
}
