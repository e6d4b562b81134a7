/*
 * Shows live-room chat entries in two row layouts, chosen for each entry from its ismFlag() value.
 * getItemViewType maps each entry to a type code, onCreateViewHolder inflates the matching holder
 * at the list's width, and onBindViewHolder sets the text and wires clicks. Any tap on a row or
 * its text calls the single OnChatClickListener from the constructor, without saying which row was
 * tapped. The list is held by reference and the adapter never notifies RecyclerView, so callers
 * must notify after changing it.
 */
package com.sylera.ishow.main.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.SocketChatBean;
import com.sylera.ishow.uitls.ClickableLinkMovementMethod;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends RecyclerView.Adapter {
    private Context context;
    private OnChatClickListener listener;
    /**
     * Starts empty so getItemCount returns 0 before setChatList is called.
     */
    private List<SocketChatBean> chatList = new ArrayList<>();

    public ChatMessageAdapter(Context context,OnChatClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setChatList(List<SocketChatBean> chatList) {
        this.chatList = chatList;
    }

    /**
     * Returns the live list the adapter renders, not a copy.
     */
    public List<SocketChatBean> getChatList(){
        return chatList;
    }


    /**
     * The two codes only need to differ from each other; they link getItemViewType to
     * onCreateViewHolder.
     */
    private final int messageViewType = 444;
    private final int talkViewType = 555;

    @Override
    public int getItemViewType(int position) {
        // ismFlag() true gives 555 and a TalkHolder; false gives 444 and a MsgHolder.
        if (chatList.get(position).ismFlag()) {
            return talkViewType;
        } else {
            return messageViewType;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only returns these two codes, so this adapter's own rows never reach the
        // null branch.
        if (viewType == talkViewType) {
            // A null parent drops the size attributes on the layout root, so the holder sets the
            // row's layout params itself.
            return new TalkHolder(LayoutInflater.from(context).inflate(R.layout.item_talk_holder_solnotor, null, false), parent.getWidth());
        } else if (viewType == messageViewType) {
            return new MsgHolder(LayoutInflater.from(context).inflate(R.layout.item_msg_holder_solnotor, null, false), parent.getWidth());
        } else {
            return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TalkHolder) {
            final TalkHolder talkHolder = (TalkHolder) holder;
            talkHolder.talkText.setText(chatList.get(position).getmText());
            talkHolder.talkText.setMovementMethod(ClickableLinkMovementMethod.getInstance());
            // A TextView with its own click listener takes taps on itself, so the text and the row
            // both get a listener, and both report the same click.
            talkHolder.talkText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChatClick();
                    }
                }
            });

            talkHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChatClick();
                    }
                }
            });
        } else if (holder instanceof MsgHolder) {
            MsgHolder msgHolder = (MsgHolder) holder;
            msgHolder.msgText.setMovementMethod(ClickableLinkMovementMethod.getInstance());
            msgHolder.msgText.setText(chatList.get(position).getmText());
            msgHolder.msgText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChatClick();
                    }
                }
            });
            msgHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onChatClick();
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    class TalkHolder extends RecyclerView.ViewHolder {
        private TextView talkText;

        /**
         * orientation holds the parent's width in pixels and becomes the row width; -2 is
         * WRAP_CONTENT, so the height follows the content.
         */
        public TalkHolder(View itemView, int orientation) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(orientation, -2));
            talkText = (TextView) itemView.findViewById(R.id.talk_msg);

        }
    }

    class MsgHolder extends RecyclerView.ViewHolder {
        private TextView msgText;

        public MsgHolder(View itemView, int orientation) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(orientation, -2));
            msgText = (TextView) itemView.findViewById(R.id.msg_holder);

        }
    }

    public interface OnChatClickListener {
        void onChatClick();
    }
}
