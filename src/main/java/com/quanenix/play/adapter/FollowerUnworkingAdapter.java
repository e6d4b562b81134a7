/*
 * Row delegate for non-null followers whose status is anything but 3, showing avatar, nickname,
 * worth and the buttons that fit the viewer's relation to the follower. Button visibility depends
 * on whether the logged-in user is the follower's master or the follower itself, on status 1 or 2,
 * and on is_system. Clicks post network requests: collecting gold, ransoming oneself from the
 * master, or robbing someone else's follower. Successes post event 6004. The rob and ransom
 * requests, their callbacks and the two dialogs live in fields and are shared by every row this
 * delegate binds.
 */
package com.quanenix.play.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.RansomRequest;
import com.quanenix.play.controller.request.ReceiveAwardRequest;
import com.quanenix.play.controller.request.RobRequest;
import com.quanenix.play.model.FollowListInfo;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.Response;
import com.quanenix.play.ui.activity.FollowerListActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.ui.view.dialog.FollowTaskDialog;
import com.quanenix.play.ui.view.dialog.FollowerUnlockDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class FollowerUnworkingAdapter
        implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<FollowListInfo.Follower> {

    /**
     * Host activity, used for image loading, alert dialogs and starting the profile and
     * follower-list screens.
     */
    private Activity activity;

    /**
     * The ransom and rob requests are created on first use and then reused for every row; the
     * award request is made for each click. Each row's click posts its own uid.
     */
    private ReceiveAwardRequest goldController;
    private RansomRequest releaseController;
    private RobRequest followController;
    /**
     * Shared by every rob request. On code 2 it shows an alert whose button opens the follower
     * list for the id parsed from the first of followController's params. The failure message is
     * toasted in every case, code 2 included.
     */
    private ResultListener followCallback = new ResultListener() {


        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast("该用户已成为你的跟班");
            EventBusHelper.post(6004);
        }

        @Override
        public void onFailure(int code, String msg) {
            if (code == 2) {
                DialogUtils.showAlert(activity, msg, new CustomAlert.OnAlertDialogClick() {
                    @Override
                    public void onClick(View view, Dialog dialog) {
                        dialog.dismiss();
                        FollowerListActivity.launch(activity, Integer.parseInt(followController.getParams()[0]));
                    }
                });
            }
            ToastUtils.showToast(msg);
        }
    };
    /**
     * Shared by every ransom request; it toasts the result and, on success, posts event 6004.
     */
    private ResultListener releaseCallback = new ResultListener() {


        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast("你已恢复自由身");
            EventBusHelper.post(6004);
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(msg);
        }
    };
    private FollowerUnlockDialog unlockDialog;
    private FollowTaskDialog taskDialog;

    /**
     * Optional listener, run after a successful gold collection with the clicked gold icon as its
     * view. setClickListener returns this so it can be chained after the constructor.
     */
    private View.OnClickListener extraClickListener;

    public FollowerUnworkingAdapter setClickListener(View.OnClickListener listener) {
        extraClickListener = listener;
        return this;
    }

    public FollowerUnworkingAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_follower_unworking;
    }

    @Override
    public boolean isForViewType(FollowListInfo.Follower follower, int i) {
        return follower != null && follower.status != 3;
    }

    /**
     * Builds a callback bound to one click's views and follower. On success it posts 6004 and,
     * only when extraClickListener is set, hides the gold count and forwards the click. The text
     * is hidden only if its tag still holds this same follower, because the recycled row may show
     * another follower by the time the response arrives. For example, if the row was rebound to
     * follower B, the tag is B and the text stays visible.
     */
    private ResultListener goldCallbackFor(final View clicked, final TextView goldView, final FollowListInfo.Follower follower) {
        return new ResultListener() {
            @Override
            public void onSuccess(Response response) {
                EventBusHelper.post(6004);
                if (extraClickListener != null) {
                    if (goldView.getTag(R.id.tv_gold) == follower)
                        goldView.setVisibility(View.GONE);
                    extraClickListener.onClick(clicked);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                ToastUtils.showToast(msg);
            }
        };
    }

    @Override
    public void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, final FollowListInfo.Follower follower, int i) {

        CircleImageView imageView = (CircleImageView) holder.getView(R.id.iv_head);
        Glide.with(activity).load(follower.head).into(imageView);
        holder.setText(R.id.tv_nick, follower.nickname);
        //不是系统跟班显示身价
        holder.setText(R.id.tv_worth, follower.is_system == 1 ? "" : "身价 " + follower.follow_value);
        // The unlock and task buttons are for the master only; the task button also needs status
        // 1, whose content text is shown to any viewer.
        holder.setVisible(R.id.btn_unlock, LoginManager.isCurrentUser(follower.master_uid));
        holder.setVisible(R.id.tv_content, follower.status == 1);
        //判断是不是自己的跟班，未开工
        holder.setVisible(R.id.btn_send_task, LoginManager.isCurrentUser(follower.master_uid) && follower.status == 1);
        //非系统跟班，非自己的跟班，非开工状态
        if (follower.is_system == 1 || LoginManager.isCurrentUser(follower.master_uid) || follower.status == 3) {
            holder.setVisible(R.id.btn_grab_follower, false);
        } else {
            // The same button reads as ransom when the viewer is this follower and as rob
            // otherwise; the click handler below makes the same test to pick the request.
            holder.setText(R.id.btn_grab_follower, LoginManager.isCurrentUser(follower.uid) ? "赎身" : "抢跟班");
            holder.setVisible(R.id.btn_grab_follower, true);
        }
        //判断是不是自己的跟班
        holder.setVisible(R.id.tv_gold, LoginManager.isCurrentUser(follower.master_uid) && follower.status == 2);
        holder.setText(R.id.tv_gold, String.valueOf(follower.gold));
        // The follower is stored as the tag under the tv_gold key, so goldCallbackFor can tell
        // whether the row still belongs to it.
        holder.getView(R.id.tv_gold).setTag(R.id.tv_gold, follower);
        // The gold icon shows on every status-2 row, but its click does nothing unless the viewer
        // is the master.
        holder.setVisible(R.id.iv_gold, follower.status == 2);
        holder.setVisible(R.id.tv_task_finish, LoginManager.isCurrentUser(follower.master_uid) && follower.status == 2);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不是系统跟班时，才可以打开个人主页
                if (follower.is_system != 1)
                    UserInfoActivity.startUserInfo(activity, String.valueOf(follower.uid));
            }
        });

        holder.setOnClickListener(R.id.iv_gold, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 是否是自己的跟班
                if (!LoginManager.isCurrentUser(follower.master_uid)) return;
                // Each click gets its own callback holding this row's views, so a later click on
                // another row does not change them.
                final TextView goldView = (TextView) holder.getView(R.id.tv_gold);
                goldController = new ReceiveAwardRequest(goldCallbackFor(v, goldView, follower));

                // The follower's uid is the only request parameter.
                goldController.post(String.valueOf(follower.uid));
            }
        });

        holder.setOnClickListener(R.id.btn_grab_follower, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The confirmation text includes the follower's expense; no request is posted
                // until the user confirms.
                DialogUtils.showAlert(activity,
                        (LoginManager.isCurrentUser(follower.uid) ? "赎身" : "抢走TA") + "需要花费" + follower.expense + "丸子",
                        new CustomAlert.OnAlertDialogClick() {
                            @Override
                            public void onClick(View view, Dialog dialog) {
                                // A ransom posts the master's uid and a rob posts the follower's
                                // uid. Each request object is created once and then reused with
                                // its shared callback.
                                if (LoginManager.isCurrentUser(follower.uid)) {
                                    if (releaseController == null)
                                        releaseController = new RansomRequest(releaseCallback);

                                    releaseController.post(String.valueOf(follower.master_uid));
                                } else {
                                    if (followController == null)
                                        followController = new RobRequest(followCallback);

                                    followController.post(String.valueOf(follower.uid));
                                }
                                dialog.dismiss();
                            }
                        });
            }
        });

        holder.setOnClickListener(R.id.btn_send_task, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One dialog instance per adapter is reused; its uid is reset on every click so it
                // targets the row that was tapped.
                if (taskDialog == null)
                    taskDialog = new FollowTaskDialog(activity);

                taskDialog.setUid(follower.uid);
                DialogUtils.showDialog(taskDialog);
            }
        });

        holder.setOnClickListener(R.id.btn_unlock, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reused the same way as taskDialog, with the uid reset before each show.
                if (unlockDialog == null)
                    unlockDialog = new FollowerUnlockDialog(activity);

                unlockDialog.setUid(follower.uid);
                DialogUtils.showDialog(unlockDialog);
            }
        });
    }
}
