/*
 * Pops up a system-level alert inviting the user into another player's game room, showing the
 * inviter's avatar and nickname, the room number and the game name. The caller constructs it,
 * fills it with setData and shows it; setData also stores the room, which the enter button needs.
 * Enter closes the dialog, finishes the host when it is a BaseGameActivity, and posts the room on
 * the event bus after a delay. Close only dismisses.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.InviteInfo;
import com.quanenix.play.ui.activity.BaseGameActivity;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.SpanTextBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

public class InviteGameDialog extends BaseDialog {
    @BindView(R.id.iv_header)
    CircleImageView mIvHeader;
    @BindView(R.id.tv_invite_title)
    TextView mTvInviteTitle;
    @BindView(R.id.tv_invite_content)
    TextView mTvInviteContent;
    @BindView(R.id.btn_enter)
    Button mBtnEnter;
    @BindView(R.id.btn_close)
    ImageView mBtnClose;

    /**
     * Kept so the enter button can check whether the host is a game screen.
     */
    private Context mContext;
    /**
     * Null until setData runs, and while it is null the enter button does nothing.
     */
    private String mGameRoom;
    public InviteGameDialog(Context context) {
        super(context);
        // Binding follows super(context), so it sees only the views the base class has put in the
        // window by then.
        ButterKnife.bind(this);
        // From Android 8.0, apps can no longer use the system alert type, so the overlay type is
        // used instead. Either type shows the dialog over other apps and requires the
        // draw-over-other-apps permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mContext = context;
    }

    @Override
    public View getView() {
        // Inflated with no parent, so the root's layout params come from whatever adds the view.
        return getLayoutInflater().inflate(R.layout.dialog_invite_alert, null);
    }

    /**
     * Needs the bound views and a non-null inviteInfo, so call it after construction. The title
     * shows the inviter's nickname through SpanTextBuilder.
     */
    public void setData(InviteInfo inviteInfo) {
        SpannableStringBuilder title = SpanTextBuilder.create()
                .append((CharSequence) "")
                .appendColorHex(inviteInfo.getFid_nickname(), "")
                .append((CharSequence) "")
                .getBuilder();
        Log.d("InviteDebug", title.toString() + mTvInviteTitle.toString());
        mTvInviteTitle.setText(title);

        // The content line holds the room number, then the name GameInfo.gameName gives for the
        // game type, followed by a newline.
        SpannableStringBuilder content = SpanTextBuilder.create()
                .append((CharSequence) "")
                .appendColorHex(inviteInfo.getGame_room() + "", "")
                .append((CharSequence) "")
                .append((CharSequence) (GameInfo.gameName(inviteInfo.getGame_type()) + "\n"))
                .append((CharSequence) "")
                .getBuilder();
        mTvInviteContent.setText(content);

        // Glide loads the inviter's avatar asynchronously into the circular image view.
        Glide.with(getContext())
                .load(inviteInfo.getFid_head())
                .into(mIvHeader);
        // Stored as text for the empty check on enter and as the event payload.
        mGameRoom = inviteInfo.getGame_room() + "";
    }

    @OnClick(value = {R.id.btn_close, R.id.btn_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_close:
                InviteGameDialog.this.dismiss();
                break;
            case R.id.btn_enter:
                // Without a room, the tap is ignored and the dialog stays open.
                if (TextUtils.isEmpty(mGameRoom)) {
                    return;
                }
                InviteGameDialog.this.dismiss();
                // When the dialog sits on a game screen, that screen is finished before the event
                // is posted.
                if (mContext instanceof BaseGameActivity) {
                    ((BaseGameActivity) mContext).finish();
                }
                // Posts event code 12 with the room string through EventBusHelper, delivered after
                // 1000 ms.
                EventBusHelper.postDelayed(12, mGameRoom, 1000L);
                break;
            default:
        }
    }
}
