/*
 * Lists the people who can be picked as a private chat partner, showing each UserOptInfo nickname
 * and passing the tapped entry to the listener set through setOnPersonSelectListener. Data arrives
 * through setPersons, and taps are ignored until a listener is set.
 */
package com.sylera.ishow.main.live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.view.SelectChatPersonPopup;

import java.util.List;

/**
 * 开启密聊时，选择聊天对象列表适配器
 */
public class SelectPersonAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<UserOptInfo> persons;
    private SelectChatPersonPopup.OnPersonSelectedListener listener;

    public SelectPersonAdapter(Context context) {
        this.context = context;
    }


    public void setOnPersonSelectListener(SelectChatPersonPopup.OnPersonSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * 设置列表数据
     *
     * @param list 选择列表数据
     */
    public void setPersons(List<UserOptInfo> list) {
        // Stores the reference without notifying; a null list yields zero rows.
        this.persons = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the size attributes on the layout root are not applied.
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_select_person_solnotor, null, false);
        return new SelectPersonHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SelectPersonHolder holder1 = (SelectPersonHolder) holder;
        UserOptInfo info = persons.get(position);
        // TextUtils.isEmpty covers both null and "", so the name falls back to an empty string,
        // which also clears text left from a recycled row.
        holder1.nameText.setText(TextUtils.isEmpty(info.getNickname()) ? "" : info.getNickname());
        // The row carries its UserOptInfo as its tag, so the shared click code reports the entry
        // last bound here.
        holder1.itemView.setTag(info);
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    UserOptInfo info = (UserOptInfo) v.getTag();
                    listener.onPersonSelected(info);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        if (persons != null && persons.size() > 0) {
            return persons.size();
        } else {
            return 0;
        }
    }

    class SelectPersonHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public SelectPersonHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView
                    .findViewById(R.id.private_chat_select_person_txt);
        }
    }


}
