/*
 * Shows an idiom chain game as a vertical list of IdiomInfo entries that socket events on the
 * event bus extend, replace or restyle. A single list, idiomList, backs a MultiItemTypeAdapter
 * that has a state-item delegate and a word-item delegate. Handlers edit the list directly and
 * then notify the adapter of the changed position. A placeholder entry appears half a second after
 * setup if nothing has arrived yet. When this user's turn starts an input dialog opens, and it
 * closes once their answer is accepted or they lose. A result dialog lists users at the end, and
 * timer events are passed on to the room title's countdown.
 */
package com.quanenix.play.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.adapter.IdiomStateItem;
import com.quanenix.play.adapter.IdiomWordItem;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomAnswer;
import com.quanenix.play.controller.chat.packet.receive.cyjl.IdiomInfo;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.TimerModel;
import com.quanenix.play.ui.view.dialog.IdiomInputDialog;
import com.quanenix.play.ui.view.dialog.IdiomResultDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.presenter.RoomTitlePresenter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IdiomGameFragment extends BaseGameFragment {
    @BindView(R.id.rv_idiom_conn)
    RecyclerView rvIdiomConn;

    private MultiItemTypeAdapter adapter;
    /**
     * Owned by this fragment and shared with the adapter, so every change here needs a matching
     * notify call on the main thread.
     */
    private List<IdiomInfo> idiomList = new ArrayList<>();

    private IdiomInputDialog inputDialog;

    private IdiomResultDialog resultDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_idiom_conn, container, false);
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
        adapter = new MultiItemTypeAdapter(getAttachedActivity(), idiomList);
        adapter.addItemViewDelegate(new IdiomStateItem());
        adapter.addItemViewDelegate(new IdiomWordItem(getAttachedActivity(), "cyjl"));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getAttachedActivity());
        rvIdiomConn.setLayoutManager(layoutManager);
        rvIdiomConn.setHasFixedSize(true);
        rvIdiomConn.setAdapter(adapter);
        addStartItem();
    }

    /**
     * Builds a state-1 entry with the default avatar and inserts it after 500 ms, but only if the
     * list is still empty, so a system word that arrived earlier is not pushed down by it.
     */
    private void addStartItem() {
        final IdiomInfo info = new IdiomInfo();
        info.setState(1);
        info.head = Constants.defaultAvatarUrl;
        rvIdiomConn.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter.getItemCount() == 0) {
                    idiomList.add(info);
                    adapter.notifyItemInserted(0);
                }
            }
        }, 500);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAction(Event event) {
        // Any event with this code only forces every row to redraw.
        if (event.code == 17) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSocket(Event event) {
        switch (event.type) {
            // A system word starts a new chain: the list is cleared, including any placeholder,
            // and then holds only this entry.
            case "idiom_system_word":
                IdiomInfo info = (IdiomInfo) event.subscribe;
                idiomList.clear();
                idiomList.add(info);
                adapter.notifyDataSetChanged();
                break;
            // Marks the payload with state 2 and appends it, then scrolls to the new last row.
            case "idiom_answering":
                info = (IdiomInfo) event.subscribe;
                info.setState(2);
                idiomList.add(info);
                adapter.notifyItemInserted(idiomList.size() - 1);
                rvIdiomConn.smoothScrollToPosition(adapter.getItemCount() - 1);
                break;
            case "idiom_answer_right":
                info = (IdiomInfo) event.subscribe;
                // Reads the last entry, so the list must hold at least one. When the same user
                // owns that entry and its state is not 0, it is replaced in place; for example, a
                // state-2 entry from idiom_answering becomes the accepted answer. Otherwise the
                // answer is appended.
                IdiomInfo lastInfo = idiomList.get(idiomList.size() - 1);
                if (info.uid == lastInfo.uid && lastInfo.getState() != 0) {
                    idiomList.remove(idiomList.size() - 1);
                    idiomList.add(info);
                    adapter.notifyItemChanged(idiomList.size() - 1);
                } else {
                    idiomList.add(info);
                    adapter.notifyItemInserted(idiomList.size() - 1);
                }
                rvIdiomConn.smoothScrollToPosition(adapter.getItemCount() - 1);
                // The input dialog belongs only to the current user, so only their own answer
                // closes it.
                if (LoginManager.isCurrentUser(info.uid)) {
                    hideInputDialog();
                }
                break;
            case "idiom_user_lose":
                info = (IdiomInfo) event.subscribe;
                lastInfo = idiomList.get(idiomList.size() - 1);
                // If the losing user owns the last entry, that entry itself is set to state 3.
                // Otherwise a new state-3 entry is added and scrolled to.
                if (info.uid == lastInfo.uid) {
                    lastInfo.setState(3);
                    adapter.notifyItemChanged(idiomList.size() - 1);
                } else {
                    info.setState(3);
                    idiomList.add(info);
                    adapter.notifyItemInserted(idiomList.size() - 1);
                    rvIdiomConn.smoothScrollToPosition(adapter.getItemCount() - 1);
                }
                if (LoginManager.isCurrentUser(info.uid)) {
                    hideInputDialog();
                    active = true;
                }
                break;
            case "idiom_timer":
                int timeout = (int) event.subscribe;
                // Forwards the timeout unchanged as a countdown event for the room title
                // presenter.
                EventBusHelper.post(Event.obtainEvent(RoomTitlePresenter.CODE_COUNT_DOWN, TimerModel.obtain(timeout)));
                break;
            case "idiom_answer_start":
                IdiomAnswer idiomAnswer = (IdiomAnswer) event.subscribe;
                // The payload is cast first, but no dialog is built or shown once the fragment is
                // detached.
                if (isDetached()) {
                    return;
                }
                // The dialog is created once in mode 1 and reused, taking the new IdiomAnswer on
                // each turn.
                if (inputDialog == null) {
                    inputDialog = new IdiomInputDialog(getAttachedActivity(), 1);
                }
                inputDialog.setIdiomAnswer(idiomAnswer);
                DialogUtils.showDialog(inputDialog);
                break;
            case "idiom_end":
                List users = (List) event.subscribe;
                if (isDetached()) {
                    return;
                }
                hideInputDialog();
                // Created once in mode 1; the user list is set after show is called.
                if (resultDialog == null) {
                    resultDialog = new IdiomResultDialog(getAttachedActivity(), 1);
                }
                resultDialog.show();
                resultDialog.setIdiomUserList(users);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The result dialog is dismissed here; the input dialog is closed through
        // hideInputDialog.
        DialogUtils.dismissDialog(resultDialog);
        hideInputDialog();
    }

    /**
     * Closes the soft keyboard before dismissing. Does nothing when no turn has started yet and
     * the dialog was never created.
     */
    private void hideInputDialog() {
        if (inputDialog == null) {
            return;
        }
        inputDialog.hidenSoftInput();
        DialogUtils.dismissDialog(inputDialog);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBusHelper.unregister(this);
        // Empties the shared list and tells the adapter, so it keeps no stale entries.
        idiomList.clear();
        adapter.notifyDataSetChanged();
    }
}
