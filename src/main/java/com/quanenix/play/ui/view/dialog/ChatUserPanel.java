/*
 * A bottom-sheet dialog that shows another chat user's profile and a grid of actions. The actions
 * offered depend on the viewer's role bits from LoginManager compared with the target's role.
 * setData fills the header, rebuilds mDatas through dealRole and setOption, and then attaches a
 * grid adapter. Each tapped cell goes to doAction. Depending on the action, doAction opens an
 * activity, calls the host listener, starts the add-friend flow, or posts a moderation request
 * whose result is only shown as a toast.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.CancelChatRoomAdminRequest;
import com.quanenix.play.controller.request.ChatRoomKickRequest;
import com.quanenix.play.controller.request.ForbidTalkRequest;
import com.quanenix.play.controller.request.FriendGiftController;
import com.quanenix.play.controller.request.ResumeChatRoomTalk;
import com.quanenix.play.controller.request.SetChatRoomAdmin;
import com.quanenix.play.model.ChatUser;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.ui.activity.ReportActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.view.WidgetHeadView;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.ArrayList;
import java.util.List;

public class ChatUserPanel extends Dialog {

    /**
     * Each action constant doubles as an index into drawables and optionNames, so the three must
     * stay in the same order.
     */
    public static final int USER_HOME = 0;

    public static final int PUBLIC_CHAT = 1;

    public static final int ADD_FRIEND = 2;

    public static final int USER_REPORT = 3;

    public static final int SET_MANAGER = 4;

    public static final int CANCEL_MANAGER = 5;

    public static final int FORBID_TALK = 6;

    public static final int RESUME_TALK = 7;

    public static final int KICKOUT = 8;

    @BindView(R.id.widget_head)
    WidgetHeadView mWidgetHeadView;

    @BindView(R.id.tv_nickname)
    TextView mTvNickname;

    @BindView(R.id.tv_level)
    TextView mTvLevel;

    @BindView(R.id.tv_id)
    TextView mTvId;

    @BindView(R.id.rlv_actions)
    RecyclerView mRlvActions;

    @BindView(R.id.tv_area)
    TextView mTvArea;


    private List<OptionInfo> mDatas = new ArrayList<>();
    /**
     * Icon per action, indexed by the constants above.
     */
    private int[] drawables = {R.drawable.user_zhuye, R.drawable.user_chat, R.drawable.user_add, R.drawable.user_report,
            R.drawable.user_setmanager, R.drawable.user_unsetmanager, R.drawable.user_prohibit, R.drawable.user_unban, R.drawable.user_kick};
    private String[] optionNames = {"TA的主页", "公开聊天", "加好友", "举报", "设为管理", "取消管理", "禁言", "解除禁言", "踢出房间"};

    private onOptionUserListener mOnOptionUserListener;
    /**
     * Action lists for each viewer role; their order is the order shown in the grid.
     */
    private int[] notmalUser = {USER_HOME, PUBLIC_CHAT, ADD_FRIEND, USER_REPORT};
    private int[] manager = {USER_HOME, PUBLIC_CHAT, FORBID_TALK, RESUME_TALK, KICKOUT, ADD_FRIEND};
    private int[] superManager = {USER_HOME, PUBLIC_CHAT, SET_MANAGER, CANCEL_MANAGER, FORBID_TALK, RESUME_TALK, KICKOUT, ADD_FRIEND};
    private Activity mContext;
    /**
     * Cached with the uid it was built for, so repeated taps on the same user reuse one
     * controller.
     */
    private FriendGiftController mAddFriendController;
    private String mAddFriendUid;

    public ChatUserPanel(@NonNull Activity context, onOptionUserListener listener) {
        super(context, R.style.dialog);
        mContext = context;
        mOnOptionUserListener = listener;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        View view = getLayoutInflater().inflate(
                R.layout.dialog_chat_user, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // The window is as wide as the screen, slides in with the input-method animation and sits
        // at the bottom.
        getWindow().getAttributes().width = ScreenUtils.screenWidth;
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_InputMethod;
        //设置显示在底部
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
    }


    /**
     * Must be called before showing; each call rebuilds the options for the given user and
     * replaces the adapter.
     */
    public void setData(final ChatUser chatUser) {
        mWidgetHeadView.setHeadAndWidget(chatUser.getHead(), chatUser.getHead_bg());
        mTvNickname.setText(chatUser.getNickname());
        DialogUtils.setDrawableLeft(mTvNickname, chatUser.getSex() == 2 ? R.drawable.chat_female : R.drawable.chat_male);
        mTvLevel.setText("LV" + String.valueOf(chatUser.getLevel()));
        mTvId.setText("id: " + String.valueOf(chatUser.getUid()));
        mTvArea.setText(TextUtils.isEmpty(chatUser.getArea()) ? "" : chatUser.getArea());
        //角色处理
        dealRole(chatUser);

        // Columns are the option count capped at 4; for example 3 options give 3 columns, while 8
        // options give 4 columns in two rows.
        mRlvActions.setLayoutManager(new GridLayoutManager(mContext, mDatas.size() < 4 ? mDatas.size() : 4));
        mRlvActions.setAdapter(new CommonAdapter<OptionInfo>(mContext, R.layout.item_user_action, mDatas) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, final OptionInfo optionInfo, int position) {
                holder.setText(R.id.tv, optionInfo.getName());
                holder.setImageResource(R.id.iv, optionInfo.getDrawableResId());

                holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        doAction(optionInfo.getType(), chatUser);
                    }
                });
            }
        });
    }

    /**
     * Bit 2 is checked before bit 1, so a viewer with both bits gets the super-manager list. A
     * viewer role that is nonzero but has neither bit, such as 4, matches no branch and leaves
     * mDatas empty.
     */
    private void dealRole(ChatUser chatUser) {
        mDatas.clear();

        if ((LoginManager.getRole() & 2) > 0) {//超级管理员
            // A target with bit 2 set cannot be managed, so a super-admin viewer only sees the
            // normal options for that target.
            if ((chatUser.getRole() & 2) == 0) {
                setOption(superManager, chatUser);
            } else {
                setOption(notmalUser, chatUser);
            }
        } else if ((LoginManager.getRole() & 1) > 0) { //管理员
            // A manager may not moderate a target that also has bit 1 set; such a target only gets
            // the normal options.
            if ((chatUser.getRole() & 1) == 0) {
                setOption(manager, chatUser);
            } else {
                setOption(notmalUser, chatUser);
            }
        } else if (LoginManager.getRole() == 0) { //普通用户 ，无权限
            setOption(notmalUser, chatUser);
        }
    }

    /**
     * Appends to mDatas rather than replacing it, so dealRole clears the list first. Add-friend is
     * dropped for a friend or for the viewer themself; for example, the normal list shown for
     * oneself has 3 entries.
     */
    public void setOption(int[] result, ChatUser chatUser) {
        for (int i = 0; i < result.length; i++) {
            if (result[i] == ADD_FRIEND && isFriend(chatUser)) {//已经是好友了，不显示 添加好友 选项
                continue;
            } else if (result[i] == ADD_FRIEND && LoginManager.isCurrentUser(chatUser.getUid())) {
                continue;
            }
            OptionInfo info = new OptionInfo();
            info.setType(result[i]);
            info.setName(optionNames[result[i]]);
            info.setDrawableResId(drawables[result[i]]);
            mDatas.add(info);
        }
    }

    /**
     * Friendship is judged by finding the target's uid among the ids in the application's online
     * user list; despite its name, currentUserId holds the target's uid.
     */
    public boolean isFriend(ChatUser chatUser) {
        int currentUserId = chatUser.getUid();
        List<UserModel> onlineUsers = QuaneNixApplication.getInstance().getOnlineUsers();
        if (onlineUsers != null && onlineUsers.size() != 0) {
            for (UserModel model : onlineUsers) {
                if (model.getId() == currentUserId) {
                    return true;
                }
            }
            return false;
        } else {
            // without a list the user counts as no friend
            return false;
        }
    }

    /**
     * Only the public-chat action dismisses the panel, and it does so before calling the host.
     * Profile and report open activities over the panel, which stays open.
     */
    private void doAction(int actionType, final ChatUser chatUser) {
        String userId = String.valueOf(chatUser.getUid());
        switch (actionType) {
            case USER_HOME: {
                UserInfoActivity.startUserInfo(mContext, String.valueOf(chatUser.getUid()));
            }
            break;
            case PUBLIC_CHAT: {
                dismiss();
                if (mOnOptionUserListener != null) {
                    mOnOptionUserListener.atUser(chatUser);
                }
            }
            break;
            case ADD_FRIEND: {
                addFriend(chatUser);
            }
            break;
            case USER_REPORT: {
                ReportActivity.start(mContext, chatUser.getUid());
            }
            break;
            case SET_MANAGER: {
                // All moderation requests share mListener, so their results only show a toast and
                // the panel's options are not refreshed.
                new SetChatRoomAdmin(mListener).post(userId);
            }
            break;
            case CANCEL_MANAGER: {
                new CancelChatRoomAdminRequest(mListener).post(userId);
            }
            break;
            case FORBID_TALK: {
                new ForbidTalkRequest(mListener).post(userId);
            }
            break;
            case RESUME_TALK: {
                new ResumeChatRoomTalk(mListener).post(userId);
            }
            break;
            case KICKOUT: {
                new ChatRoomKickRequest(mListener).post(userId);
            }
            break;
        }
    }

    private void addFriend(final ChatUser chatUser) {
        // The controller is rebuilt when none exists yet or when the target uid differs from the
        // one it was built for.
        if (mAddFriendController == null || !String.valueOf(chatUser.getUid()).equals(mAddFriendUid)) {
            mAddFriendUid = String.valueOf(chatUser.getUid());
            mAddFriendController = new FriendGiftController(mContext, String.valueOf(chatUser.getUid()),
                    chatUser.getNickname(), chatUser.getHead());
        }

        // The success listener is set again on every tap, replacing any earlier one on a reused
        // controller.
        mAddFriendController.setAddSucListener(new FriendGiftController.AddSucListener() {
            @Override
            public void onAddSuc() {
                ToastUtils.showToast("已加好友了");

                if (mOnOptionUserListener != null) {
                    mOnOptionUserListener.addFriendSuc();
                }
            }
        });

        mAddFriendController.checkFriendStatus();
    }

    /**
     * One grid cell: the action constant plus the label and icon looked up from it in setOption.
     */
    class OptionInfo {
        int type;
        String name;
        int drawableResId;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getDrawableResId() {
            return drawableResId;
        }

        public void setDrawableResId(int drawableResId) {
            this.drawableResId = drawableResId;
        }
    }


    /**
     * Host callbacks: addFriendSuc after the add-friend flow reports success, atUser when public
     * chat is chosen.
     */
    public interface onOptionUserListener {
        void addFriendSuc();

        void atUser(ChatUser user);
    }


    ResultListener mListener = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast(response.getInfo());

        }

        @Override
        public void onFailure(int state, String msg) {
            ToastUtils.showToast(msg);
        }
    };
}
