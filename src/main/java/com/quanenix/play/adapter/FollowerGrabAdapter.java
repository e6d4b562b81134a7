/*
 * Shows followers, each with a head, a nickname and a grab button styled by status. For status 0
 * the button asks for confirmation with the cost in expense. It then posts a RobRequest with the
 * follower's uid and stores the row position for the callback. On success the callback sets that
 * row's status to 1 and rebinds it. Any other status opens FollowerListActivity instead, and
 * tapping a head opens the user's profile.
 */
package com.quanenix.play.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.RobRequest;
import com.quanenix.play.model.FollowListInfo;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.ui.activity.FollowerListActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowerGrabAdapter extends SingleDelegateAdapter<FollowListInfo.Follower> {

    /**
     * Created on the first confirmed grab and reused, always reporting to grabCallback.
     */
    private RobRequest grabController;
    /**
     * Holds only the latest confirmed position; a response updates whichever position was stored
     * last.
     */
    private int clickedPosition;

    public FollowerGrabAdapter(Context context) {
        super(context);
    }

    @Override
    protected void convertItem(ViewHolder holder, final FollowListInfo.Follower follower, final int position) {
        CircleImageView ivHead = (CircleImageView) holder.getView(R.id.iv_head);
        Glide.with(getContext()).load(follower.head).into(ivHead);
        holder.setText(R.id.tv_nickname, follower.nickname);
        TextView btnRab = (TextView) holder.getView(R.id.btn_rab);
        // Both branches set a background, so a recycled button never keeps the previous follower's
        // look.
        if (follower.status == 0) {
            btnRab.setBackgroundResource(R.drawable.btn_qiang_normal);
        } else {
            btnRab.setBackgroundResource(R.drawable.btn_qiang_pressed);
        }

        holder.setOnClickListener(R.id.btn_rab, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (follower.status == 0) {
                    DialogUtils.showConfirmDialog(mContext, "抢走TA需要花费" + follower.expense + "丸子", new CustomAlert.OnAlertDialogClick() {
                        @Override
                        public void onClick(View view, Dialog dialog) {
                            // Stores the position from bind time so the async callback knows which
                            // row to update.
                            clickedPosition = position;
                            if (grabController == null) {
                                grabController = new RobRequest(grabCallback);
                            }
                            grabController.post(String.valueOf(follower.uid));
                            // The dialog closes as soon as the request is posted, before any
                            // response arrives.
                            dialog.dismiss();
                        }
                    });
                } else{
                    FollowerListActivity.launch(mContext, 0);
                }
            }
        });
        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserInfoActivity.startUserInfo(mContext,String.valueOf(follower.uid));
            }
        });
    }

    private ResultListener grabCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast("该用户已成为你的跟班");
            // Updates the model in place and rebinds that row, so it switches to the grabbed
            // background and the next tap goes to FollowerListActivity.
            getDatas().get(clickedPosition).status = 1;
            notifyItemChanged(clickedPosition);
        }

        @Override
        public void onFailure(int statusCode, String responseString) {
            // The failure text from the response is shown as it is.
            ToastUtils.showToast(responseString);
        }
    };

    @Override
    protected int getItemLayout() {
        return R.layout.item_grab_follower;
    }
}
