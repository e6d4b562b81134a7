/*
 * A full-width bottom panel that shows private chat messages and collects the users who can be
 * chatted with. The constructor registers the panel on the event bus. Event 1045 adds a
 * UserOptInfo to selectedUsers, ignoring duplicate ids, and event 1046 appends a styled message to
 * the chat list. Tapping the select-person icon opens a SelectChatPersonPopup filled with the
 * collected users. Picking one closes both popups and posts event 1044 with that user, then event
 * 1048. The owner must call unregister, because dismissing the panel does not undo the
 * registration.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.main.live.adapter.PrivateChatAdapter;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.uitls.EventUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrivateChatPopup extends PopupWindow {

    private Context context;

    private View contentView;

    private ImageView selectPersonView;

    private SelectChatPersonPopup selectPersonPopup;

    /**
     * The distance in pixels from the bottom edge at which the person picker is shown; it is read
     * from resources in init.
     */
    private int popupOffsetY;

    /**
     * This starts as null and is created by the first user added, so opening the picker before any
     * 1045 event passes null to updateUsers.
     */
    private List<UserOptInfo> selectedUsers;

    private RecyclerView chatListView;

    private PrivateChatAdapter chatAdapter;

    public PrivateChatPopup(Context context) {
        super(context);
        this.context = context;
        EventUtil.register(this);
        init();
        // Dismissing this panel also closes the picker if it is open, so the picker is never left
        // on screen alone.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectPersonPopup != null && selectPersonPopup.isShowing()) {
                    selectPersonPopup.dismiss();
                }
            }
        });
    }


    /**
     * The order matters: initContentView assigns selectPersonView, and bindSelectButton
     * dereferences it straight away.
     */
    private void init() {
        initContentView();
        initWindowStyle();
        bindSelectButton();
        popupOffsetY = context.getResources().getDimensionPixelSize(R.dimen.px_112);
    }

    /**
     * This balances EventUtil.register in the constructor; without it the bus keeps delivering
     * events to this popup after it is gone.
     */
    public void unregister() {
        EventUtil.unregister(this);
    }

    /**
     * With ThreadMode.MAIN the adapter is changed and notified on the UI thread, whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.code) {
            case 1045:
                // A 1045 event must carry a UserOptInfo; a null payload is accepted and ignored by
                // addSelectedUser.
                UserOptInfo userOptInfo = (UserOptInfo) event.subscribe;
                addSelectedUser(userOptInfo);
                break;

            case 1046:
                if (chatAdapter != null) {
                    // A 1046 event must carry a SpannableStringBuilder; any other payload type
                    // throws ClassCastException here.
                    SpannableStringBuilder sp = (SpannableStringBuilder) event.subscribe;
                    chatAdapter.addMessage(sp);
                    chatAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * This removes duplicates with a linear scan that compares ids with equals. If ids "7" and "9"
     * are stored, an incoming user with id "9" is dropped and one with id "3" is appended. A
     * stored user with a null id makes the comparison throw.
     */
    private void addSelectedUser(final UserOptInfo userOptInfo) {
        if (userOptInfo == null) {
            return;
        }
        boolean isExists = false;
        if (selectedUsers != null) {
            for (int i = 0; i < selectedUsers.size(); i++) {
                String id = selectedUsers.get(i).getId();
                if (id.equals(userOptInfo.getId())) {
                    isExists = true;
                    break;
                }
            }
            if (!isExists) {
                selectedUsers.add(userOptInfo);
            }
        } else {
            selectedUsers = new ArrayList<>();
            selectedUsers.add(userOptInfo);
        }
    }

    private void bindSelectButton() {
        selectPersonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is built on the first tap and reused afterwards, so its dismiss
                // listener is attached only once.
                if (selectPersonPopup == null) {
                    selectPersonPopup = new SelectChatPersonPopup(context);
                    selectPersonPopup.setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss() {
                            // The icon stays disabled for another 300 ms after the picker closes
                            // before it accepts clicks again.
                            selectPersonView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    selectPersonView.setClickable(true);
                                }
                            }, 300);
                        }
                    });
                }
                // The icon is disabled while the picker is up; the dismiss listener above
                // re-enables it.
                selectPersonView.setClickable(false);
                selectPersonPopup.updateUsers(selectedUsers);
                // The context must be a LiveRoomActivity, because the picker is anchored to that
                // activity's decor view.
                selectPersonPopup.showAtLocation(((LiveRoomActivity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.RIGHT,

                        0, popupOffsetY);
                // The selection callback is set again on every open. It closes the picker and this
                // panel before posting 1044 and then 1048, so any handler of those events sees
                // both popups already dismissed.
                selectPersonPopup.setOnPersonSelectedListener(new SelectChatPersonPopup.OnPersonSelectedListener() {
                    @Override
                    public void onPersonSelected(UserOptInfo userOptInfo) {
                        selectPersonPopup.dismiss();
                        dismiss();
                        EventUtil.postEvent(Event.obtainEvent(1044, userOptInfo));
                        EventUtil.postEvent(Event.obtainEvent(1048));
                    }
                });
            }
        });
    }

    private void initContentView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_private_chat_solnotor, null);
        selectPersonView = (ImageView) contentView.findViewById(R.id.select_person);
        ImageView dismiss = (ImageView) contentView.findViewById(R.id.private_chat_dismiss);
        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        chatAdapter = new PrivateChatAdapter(context);
        chatListView = (RecyclerView) contentView.findViewById(R.id.private_chat_list);
        chatListView.setLayoutManager(new LinearLayoutManager(context));
        chatListView.setAdapter(chatAdapter);

        setContentView(contentView);
    }

    private void initWindowStyle() {
        // The width is the full screen width in pixels; the height is a fixed dimension.
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        setHeight(context.getResources().getDimensionPixelSize(R.dimen.px_588));
        // A ColorDrawable with value 0 is fully transparent, and giving the window a background
        // enables setOutsideTouchable.
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.AnimBottom);
        setOutsideTouchable(true);
    }
}
