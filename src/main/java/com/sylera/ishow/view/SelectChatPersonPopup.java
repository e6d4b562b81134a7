/*
 * A small popup that lists chat users in a RecyclerView backed by SelectPersonAdapter. Callers
 * push the data with updateUsers and pass a selection callback through
 * setOnPersonSelectedListener, which goes straight to the adapter. The popup never dismisses
 * itself on a selection; the caller's callback has to do that.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.adapter.SelectPersonAdapter;
import com.sylera.ishow.main.live.bean.UserOptInfo;

import java.util.List;

public class SelectChatPersonPopup extends PopupWindow {

  private Context context;

  private View contentView;

  private RecyclerView userListView;

  private SelectPersonAdapter personAdapter;

  public SelectChatPersonPopup(Context context) {
    super(context);
    this.context = context;
    init();
  }


  private void init() {
    initContentView();
    initWindowStyle();
  }

  private void initContentView() {
    contentView = LayoutInflater.from(context).inflate(R.layout.view_select_chat_person_solnotor, null);
    setContentView(contentView);
    userListView = (RecyclerView) contentView.findViewById(R.id.private_chat_user_list);
    userListView.setLayoutManager(new LinearLayoutManager(context));
    personAdapter = new SelectPersonAdapter(context);
    userListView.setAdapter(personAdapter);
  }

  /**
   * Replaces the adapter's list and redraws every row; PrivateChatPopup calls it before each show,
   * so the list reflects the users collected so far.
   */
  public void updateUsers(List<UserOptInfo> userOptInfos) {
    personAdapter.setPersons(userOptInfos);
    personAdapter.notifyDataSetChanged();
  }

  /**
   * The callback is stored only in the adapter; this popup keeps no reference to it, so a later
   * call replaces the earlier callback.
   */
  public void setOnPersonSelectedListener(OnPersonSelectedListener onPersonSelectedListener) {
    if (personAdapter != null) {
      personAdapter.setOnPersonSelectListener(onPersonSelectedListener);
    }
  }

  public interface OnPersonSelectedListener {
    void onPersonSelected(UserOptInfo userOptInfo);
  }

  private void initWindowStyle() {
    setWidth(context.getResources().getDimensionPixelSize(R.dimen.px_282));
    // The height is four times the px_64 dimension, so the window does not grow with the number of
    // users.
    setHeight(context.getResources().getDimensionPixelSize(R.dimen.px_64) * 4);
    // The transparent background is what lets outside touches dismiss the window.
    setBackgroundDrawable(new ColorDrawable(0));
    setAnimationStyle(R.style.AnimBottom);
    setOutsideTouchable(true);
  }

}
