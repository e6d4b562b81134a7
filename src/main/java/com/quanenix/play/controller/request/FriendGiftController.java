/*
 * Drives the add-friend flow for one target user. It first asks the server for the friend status
 * toward that user, then either adds the friend at once or asks the current user to confirm a
 * candy gift. The status and add requests report back through the two public listener fields, so
 * results arrive in those callbacks rather than as return values. If the gift costs more gold than
 * the current user holds, a second dialog offers to open the store. A caller starts with
 * checkFriendStatus and may register an AddSucListener first to hear of a successful add.
 */
package com.quanenix.play.controller.request;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.ui.activity.WZStoreActivity;
import com.quanenix.play.ui.view.dialog.CustomAlert;
import com.quanenix.play.utils.ToastUtils;

public class FriendGiftController {

    /**
     * The target's id is kept as a string because request parameters are strings; the UserModel
     * constructor converts model.getId() by concatenating it with "".
     */
    private String userId;
    private String nickname;
    private String avatarUrl;
    /**
     * Serves as the context for dialogs and toasts, and as the starting point for opening the
     * store screen.
     */
    private Activity activity;

    /**
     * Receives the parsed status from FriendStatusRequest and hands it to handleStatus; on failure
     * it only shows the message as a toast.
     */
    public ResultListener<Integer> statusListener = new ResultListener<Integer>() {

        @Override
        public void onSuccess(Response<Integer> response) {
            handleStatus(response.getData());
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(activity, msg);
        }
    };

    /**
     * Handles the AddFriendRequest result. Success notifies the optional AddSucListener, and
     * failure shows the message as a toast.
     */
    public ResultListener<Response> friendAddListener=new ResultListener<Response>() {
        @Override
        public void onSuccess(Response<Response> response) {
            if (listener!=null){
                listener.onAddSuc();
            }
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(activity,msg);
        }
    };

    public FriendGiftController(Activity context,UserModel model){
        this.activity=context;
        // For example, an id of 1024 becomes the string "1024".
        this.userId=""+model.getId();
        this.nickname=model.getNickname();
        this.avatarUrl=model.getHead();
    }
    public FriendGiftController(Activity context,String uid,String nickname,String avatarUrl){
        this.activity=context;
        this.userId=uid;
        this.nickname=nickname;
        this.avatarUrl=avatarUrl;
    }

    /**
     * Entry point of the flow. Only the status request is sent here; the add happens later, from
     * the status callback or from the gift dialog.
     */
    public void checkFriendStatus(){
        FriendStatusRequest request = new FriendStatusRequest(statusListener);
        request.post(userId);
    }

    // A non-zero status is the number of candies that must be given before adding
    private void handleStatus(Integer status){
        // A status of 0 means no gift is needed, and the add request is sent immediately.
        // FriendStatusRequest also yields 0 when the field is missing.
        if (status==0){
            addFriend();
        }else{
            showGiftDialog(status);
        }
    }

    /**
     * candyCount is final so the click handler can capture it. Each candy costs 20 gold, so a
     * status of 3 shows a cost of 60.
     */
    private void showGiftDialog(final int candyCount){
        CustomAlert.AlertBuilder builder = CustomAlert.AlertBuilder.build(activity);
        builder.setCanBack(true).setMsg("你需要赠送"+candyCount+"颗糖果（需要花费"+(candyCount*20)+"丸子）")
                .sure("确定", new CustomAlert.OnAlertDialogClick() {
                    @Override
                    public void onClick(View v, Dialog dialog) {
                        // The current user is read from the application at click time, so the
                        // check uses the balance at that moment. If no user is stored, the
                        // exchange dialog is shown instead.
                        UserModel user = QuaneNixApplication.getInstance().getUserModel();
                        // For example, 3 candies with 50 gold fails 50 >= 60 and opens the
                        // exchange dialog, while 60 gold sends the add request. No gold is
                        // deducted in this class.
                        if (user!=null&&user.getGold()>=candyCount*20){
                            addFriend();
                            dialog.dismiss();
                        }else {
                            showExchangeDialog();
                            dialog.dismiss();
                        }
                    }
                });
        builder.cancle("取消");
        builder.create().show();
    }

    /**
     * Shown when the user cannot afford the gift. Its confirm button opens the store on tab index
     * 1 and closes the dialog.
     */
    private void showExchangeDialog(){
        CustomAlert.AlertBuilder.build(activity)
                .setMsg("很抱歉，丸子数量不足，请先兑换")
                .sure("兑换", new CustomAlert.OnAlertDialogClick() {
                    @Override
                    public void onClick(View v, Dialog dialog) {
                        WZStoreActivity.startWithTab(activity, 1);
                        dialog.dismiss();
                    }
                }).setHasCancleBtn(true).setTitle("提示").create().show();
    }

    /**
     * Sends the add request for the stored user id; the outcome reaches friendAddListener.
     */
    private void addFriend() {
        AddFriendRequest request = new AddFriendRequest(friendAddListener);
        request.post(userId);
    }

    /**
     * Optional and null until setAddSucListener is called; friendAddListener checks for null
     * before using it.
     */
    private AddSucListener listener;

    public void setAddSucListener(AddSucListener listener) {
        this.listener = listener;
    }

    /**
     * Callback for a completed add; it carries no data about the new friend.
     */
    public interface AddSucListener{
        void onAddSuc();
    }
}
