/*
 * Binds HomeAnchor items to the cells of the home page's live grid. Each cell takes one of three
 * backgrounds and avatar border colours by position % 3, and Glide loads room_img into the avatar.
 * A tap opens the anchor's live room through AppSession. If the application has not marked the
 * live module as booted, the tap first logs in.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.sylera.ishow.AppSession;
import com.sylera.ishow.main.home.bean.HomeAnchor;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 主播列表适配器
 */

public class LiveAnchorAdapter extends CommonListAdapter {

    /**
     * Parallel to borderColors, both indexed by position % 3; e.g. position 4 uses the second icon
     * and the second colour.
     */
    private int[] anchorIcons = {R.drawable.home_live_01,R.drawable.home_live_02,R.drawable.home_live_03};
    private int[] borderColors = {R.color.color_fbd84b,R.color.color_ffabbd,R.color.color_90cdfd};
    private Context context;
    public LiveAnchorAdapter(Context context, int layoutId){
        super(context, layoutId);
        this.context = context;
    }

    @Override
    protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, Object item, int position) {
        HomeAnchor anchor = (HomeAnchor) item;
        bindAnchor(holder, anchor, position);
    }

    /**
     * 绑定主播
     */
    protected void bindAnchor(com.zhy.adapter.recyclerview.base.ViewHolder holder, final HomeAnchor anchor, int position) {
        int anchorIcon = anchorIcons[position % 3];
        holder.setBackgroundRes(R.id.view,anchorIcon);

        CircleImageView mImageView= (CircleImageView) holder.getView(R.id.civ_img);
        // getColor resolves the colour resource id to an actual colour value before it is handed
        // to the view.
        mImageView.setBorderColor(context.getResources().getColor(borderColors[position % 3]));
        Glide.with(context)
                .load(anchor.room_img)
                .dontAnimate()
                .into(mImageView);

        holder.setText(R.id.tv_name, anchor.nickname);
        holder.setOnClickListener(R.id.view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The application's booted flag skips repeated logins; it is set after a
                // successful login and cleared on error.
                if (QuaneNixApplication.getInstance().isLiveBooted()) {
                    AppSession.getInstance().openLiveRoom(anchor);
                } else {
                    // Login is attempted only when both user info and session info exist;
                    // otherwise the tap does nothing.
                    if (QuaneNixApplication.getInstance().getUserInfo() != null && QuaneNixApplication.getInstance().getSessionInfo() != null) {
                        AppSession.getInstance().login(new AppSession.BootStateListener() {
                            @Override
                            public void onBootDone() {
                                // Marked booted before opening, so later taps go straight to
                                // openLiveRoom.
                                QuaneNixApplication.getInstance().setLiveBooted(true);
                                AppSession.getInstance().openLiveRoom(anchor);
                            }
                            @Override
                            public void onBootError(String e) {
                                // On failure the room is not opened and the flag stays false, so
                                // the next tap tries to log in again.
                                QuaneNixApplication.getInstance().setLiveBooted(false);
                            }
                        });
                    }
                }
            }
        });
    }
}
