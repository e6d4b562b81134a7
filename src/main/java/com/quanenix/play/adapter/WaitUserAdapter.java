/*
 * Lists the players in a game waiting room. Each row shows the avatar with an optional frame, the
 * nickname, a ready mark, an in-game mask and an owner icon. A uid-keyed map mirrors the list so
 * callers can set readiness or remove a player by uid, and each override that changes the list
 * keeps the map in step with the inherited items. getItemView also records row views by uid for
 * callers that read them through getViews.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;
import com.quanenix.play.ui.view.WidgetHeadView;
import com.quanenix.play.utils.ViewFinder;

import java.util.List;

public class WaitUserAdapter extends BaseListAdapter<GameUser> {
    private Context context;
    private LayoutInflater inflater;

    /**
     * Stays 0 until setOwnerUid is called. The owner icon shows on the row whose uid equals this
     * value.
     */
    private int ownerUid;

    private SparseArray<GameUser> users = new SparseArray<>();
    private SparseArray<View> views = new SparseArray<>();

    public WaitUserAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public void setOwnerUid(int ownerUid) {
        this.ownerUid = ownerUid;
    }

    @Override
    public void replaceAll(List<GameUser> itemList) {
        super.replaceAll(itemList);
        // The map is cleared before refilling so it matches the new list exactly; a player missing
        // from the new list can no longer be found by setUserReady or removeUser.
        this.users.clear();
        if (itemList != null && !itemList.isEmpty()) {
            for (GameUser user : itemList) {
                users.put(user.uid, user);
            }
        }
    }

    @Override
    public void addAll(List<GameUser> itemList) {
        super.addAll(itemList);
        if (itemList != null && !itemList.isEmpty()) {
            for (GameUser user : itemList) {
                users.put(user.uid, user);
            }
        }
    }

    @Override
    public void addItem(GameUser user) {
        // A uid that is already present is ignored, so this method never lists the same player
        // twice.
        if (users.get(user.uid) != null) {
            return;
        }

        super.addItem(user);
        users.put(user.uid, user);
    }

    /**
     * Unknown uids are ignored. A ready value of 0 hides the ready icon, and any other value shows
     * it.
     */
    public void setUserReady(int uid, int ready) {
        GameUser user = users.get(uid);
        if (user != null) {
            users.get(uid).is_ready = ready;
            notifyDataSetChanged();
        }
    }

    public void removeUser(int uid) {
        GameUser user = users.get(uid);
        if (user != null) {
            // The player is removed from both the list and the map, so rows and lookups stay in
            // step.
            items.remove(user);
            users.remove(uid);
            notifyDataSetChanged();
        }
    }

    public SparseArray<View> getViews() {
        return views;
    }

    /**
     * After this call, getViews returns null.
     */
    public void clearViews() {
        views.clear();
        views = null;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_user_wait, null);
        }


        WidgetHeadView headIv = (WidgetHeadView)ViewFinder.findViewCached(convertView, R.id.iv_head_wait);
        TextView nickNameTv = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_nickname);
        ImageView readyIcon = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_ready_icon);
        final GameUser item = getItem(position);


        // A non-empty head_bg draws the avatar with its frame. Otherwise only the avatar is drawn.
        boolean hasHeadBg = !TextUtils.isEmpty(item.head_bg);

        if(!hasHeadBg) {
            headIv.setHeadAndWidget(false,item.head);
        }else {
            headIv.setHeadAndWidget(true,item.head,item.head_bg);
        }

        nickNameTv.setText(item.nickname);
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout is the same whether
        // or not the player is ready.
        readyIcon.setVisibility(item.is_ready == 0 ? View.INVISIBLE : View.VISIBLE);

        FrameLayout headFrameLayout = (FrameLayout) ViewFinder.findViewCached(convertView, R.id.header_layout);
        // The mask is set or cleared on every bind because rows are recycled between players.
        if (item.is_playing == 1) {
            headFrameLayout.setForeground(ContextCompat.getDrawable(context, R.drawable.mask_ingame));
        } else {
            headFrameLayout.setForeground(null);
        }

        ImageView ownerIv = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_icon_owner);
        ownerIv.setVisibility(item.uid == ownerUid ? View.VISIBLE : View.GONE);

        // A view is recorded only when the parent already holds exactly position children. For
        // example, position 2 is stored only if 2 children are attached at that moment.
        if (parent.getChildCount() == position) {
            views.put(item.uid, convertView);
        }
        return convertView;
    }

    @Override
    protected void onLastItemShown(View itemView) {

    }
}
