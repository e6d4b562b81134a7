/*
 * Shows a fixed-size dialog with a pull-to-refresh, load-more list of chat room users. Refresh
 * resets the page to 1 and load more advances it, and both post the page number through one lazily
 * built request. Results arrive in mListener. It hands them, with the page, the page size and
 * mDatas, to the list view's formatData, and mDatas is the same list the row adapter draws from.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.ChatRoomUserListRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.ChatUser;
import com.quanenix.play.ui.view.RefreshLoadmoreRLV;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线用户列表
 */

public class OnlineUserDialog extends BaseDialog implements RefreshLoadmoreRLV.OnRefreshLoadmoreListener{
    @BindView(R.id.refresh_loadmore_view)
    RefreshLoadmoreRLV mRefreshLoadmoreView;
    private Context mContext;
    /**
     * Backing list for the adapter; it is filled only through formatData in the success callback.
     */
    private List<ChatUser> mDatas=new ArrayList<>();
    /**
     * 1-based page number sent with each request; pnum goes to formatData, not to the request.
     */
    private int page=1;
    private int pnum=10;
    private ChatRoomUserListRequest mRequest;

    public OnlineUserDialog(Context context) {
        super(context);
        mContext=context;
        getWindow().getAttributes().width= ScreenUtils.dpToPx(context,293);
        getWindow().getAttributes().height= ScreenUtils.dpToPx(context,443);

        initView();
        // Called after the listener and adapter are set, so any load this refresh starts finds
        // both ready.
        mRefreshLoadmoreView.setRefresh(true);
    }

    ResultListener<List<ChatUser>> mListener=new ResultListener<List<ChatUser>>() {
        @Override
        public void onSuccess(Response<List<ChatUser>> data) {
            // Responses that come back after dismissal are dropped, so a late reply does not touch
            // the list of a closed dialog.
            if (mRefreshLoadmoreView!=null && isShowing()){
                mRefreshLoadmoreView.formatData(data.getData(),mDatas,page,pnum,null,null);
            }
        }

        @Override
        public void onFailure(int code, String errorMsg) {

        }
    };

    private void loadList(){
        // One request object is built on first use and reused for every page, and all of them
        // report to mListener.
        if (mRequest==null){
            mRequest=new ChatRoomUserListRequest(mListener);
        }
        mRequest.post(String.valueOf(page));
    }

    private void initView() {
        mRefreshLoadmoreView.setOnRefreshLoadmoreListener(this);
        mRefreshLoadmoreView.setAdapter(new CommonAdapter<ChatUser>(mContext,R.layout.item_online_user,mDatas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder onlineUserViewHolder, ChatUser chatUser, int i) {
                // While the dialog is hidden, rows keep whatever they were bound with before.
                if (!isShowing()){
                    return;
                }
                TextView tvName= (TextView) onlineUserViewHolder.getView(R.id.tv_name);
                tvName.setText(chatUser.getNickname());
                // Only sex 1 gets the male icon; 2 and any other value get the female one.
                DialogUtils.setDrawable(tvName,chatUser.getSex()==1? R.drawable.chat_male: R.drawable.chat_female);
                //男：1，女：2
                Glide.with(mContext).load(chatUser.getHead()).into((ImageView) onlineUserViewHolder.getView(R.id.civ_head));
                onlineUserViewHolder.setText(R.id.tv_level,""+chatUser.getLevel());
                onlineUserViewHolder.setText(R.id.tv_id,""+chatUser.getUid());
                TextView tvLoc= (TextView) onlineUserViewHolder.getView(R.id.tv_loc);
                if (!TextUtils.isEmpty(chatUser.getArea())){
                    tvLoc.setVisibility(View.VISIBLE);
                    tvLoc.setText(chatUser.getArea());
                    DialogUtils.setLeftDrawable(tvLoc, R.drawable.icon_location);
                }else {
                    // INVISIBLE rather than GONE keeps the row's spacing the same when no area is
                    // given.
                    tvLoc.setVisibility(View.INVISIBLE);
                }
                // Role 0 hides both admin views; any other role shows them.
                if (chatUser.getRole() == 0) {
                    onlineUserViewHolder.setVisible(R.id.iv_admin_mark, false);
                    onlineUserViewHolder.setVisible(R.id.iv_admin_bg, false);
                } else {
                    onlineUserViewHolder.setVisible(R.id.iv_admin_mark, true);
                    onlineUserViewHolder.setVisible(R.id.iv_admin_bg, true);
                }
            }
        });
    }

    @Override
    public View getView() {
        View view=getLayoutInflater().inflate(R.layout.dialog_online_user,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onRefresh() {
        page=1;
        loadList();
    }

    @Override
    public void onLoadMore() {
        // The page moves forward before the request, so the callback formats the reply as that new
        // page.
        page++;
        loadList();
    }
}
