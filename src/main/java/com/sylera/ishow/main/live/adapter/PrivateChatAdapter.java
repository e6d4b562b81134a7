/*
 * Holds the styled messages of a private chat window and shows each one as a single TextView row;
 * messages are appended one at a time through addMessage.
 */
package com.sylera.ishow.main.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylera.ishow.R;
import com.sylera.ishow.uitls.ClickableLinkMovementMethod;

import java.util.ArrayList;
import java.util.List;

/**
 * 私密聊天窗口列表适配器
 */
public class PrivateChatAdapter extends RecyclerView.Adapter{
    private Context context;
    private List<SpannableStringBuilder> messages;
    public PrivateChatAdapter(Context context){
        this.context = context;
    }

    /**
     * Null messages are skipped, and the list is created on first use. The adapter is not
     * notified, so the caller must do that after adding.
     */
    public void addMessage(SpannableStringBuilder message){
        if(message == null){
            return;
        }
        if(messages == null){
            messages = new ArrayList<>();
        }
        messages.add(message);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the size attributes on the layout root are not applied.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_private_chat_list_solnotor, null, false);
        return new PrivateChatHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpannableStringBuilder message = messages.get(position);
        PrivateChatHolder holder1 = (PrivateChatHolder) holder;
        // Reapplied on each bind with the shared instance; an empty string is shown if the stored
        // message is null.
        holder1.chatText.setMovementMethod(ClickableLinkMovementMethod.getInstance());
        if(message != null){
            holder1.chatText.setText(message);
        }else{
            holder1.chatText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // Zero before the first message, since only addMessage creates the list.
        if(messages != null && messages.size() > 0){
            return messages.size();
        }
        return 0;
    }

    class PrivateChatHolder extends RecyclerView.ViewHolder{
        TextView chatText;
        public PrivateChatHolder(View itemView) {
            super(itemView);
            chatText = (TextView) itemView.findViewById(R.id.private_chat_list_text);
        }
    }
}
