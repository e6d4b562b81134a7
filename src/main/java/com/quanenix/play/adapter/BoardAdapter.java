/*
 * Binds board items in a grid. A non-null item shows its image, lock overlay and tip, in-use mark
 * and name, and a tap posts its id through one SetToolUsed request shared by the whole adapter. A
 * null item is an add slot whose tap opens the store on tab 4. On success the server message is
 * toasted and the listener is called; failures only toast.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.SetToolUsed;
import com.quanenix.play.interfs.VarargsCallback;
import com.quanenix.play.model.MyToolDetailInfo;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.ui.activity.WZStoreActivity;
import com.quanenix.play.utils.ToastUtils;

public class BoardAdapter extends SingleDelegateAdapter<MyToolDetailInfo> {

    public BoardAdapter(Context context) {
        super(context);
    }

    /**
     * Optional; called with no arguments after each successful set-used request.
     */
    private VarargsCallback listener;
    public void setListener(VarargsCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void convertItem(com.zhy.adapter.recyclerview.base.ViewHolder holder, final MyToolDetailInfo item, int position) {
        ImageView ivBoard = (ImageView) holder.getView(R.id.iv_board);
        if (item != null) {
            Glide.with(getContext())
                    .load(item.getImg())
                    .placeholder(R.drawable.default_drawbg)
                    .into(ivBoard);
            // The lock overlay shows only when is_lock is exactly 1; any other value hides it, and
            // is_used works the same way below.
            holder.setVisible(R.id.layout_lock, item.getIs_lock() == 1);
            holder.setText(R.id.tv_lock_tip, item.getLock_msg());
            holder.setVisible(R.id.iv_use, item.getIs_used() == 1);
            holder.setText(R.id.tv_name, item.getName());
            // The click listener is replaced on every bind because the holder may be recycled from
            // a null slot whose listener opens the store.
            ivBoard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The request is created on the first tap and reused for later taps on any
                    // row; its callback reads the listener field when it fires, so a later
                    // setListener still takes effect.
                    if (postController == null) {
                        postController = new SetToolUsed(new ResultListener() {
                            @Override
                            public void onSuccess(Response resp) {
                                ToastUtils.showToast(resp.getInfo());
                                if (listener != null) {
                                    listener.onCallback();
                                }
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                ToastUtils.showToast(msg);
                            }
                        });
                    }
                    postController.post(String.valueOf(item.getId()));
                }
            });
        } else {
            // Empty slot: opens the store to get a new board
            holder.setText(R.id.tv_name, "");
            // Lock and in-use views are reset because a recycled holder may still show a previous
            // board.
            holder.setVisible(R.id.layout_lock, false);
            holder.setVisible(R.id.iv_use, false);
            ivBoard.setImageResource(R.drawable.board_add);
            ivBoard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WZStoreActivity.startWithTab(getContext(), 4);
                }
            });
        }

    }

    @Override
    protected int getItemLayout() {
        return R.layout.item_borad_bg;
    }

    private SetToolUsed postController;
}
