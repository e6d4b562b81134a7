/*
 * Offers the player two randomly chosen roles to claim, each shown as an icon with a caption, and
 * reports the choice to the chat server. show draws two distinct role ids from a pool that leaves
 * out role 5 for a new player. startCountDown records the game id and runs a countdown that closes
 * the dialog. A click on either side sends a PSWolfRole packet for that side's role, then
 * dismisses.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.send.PSWolfRole;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.utils.ScreenUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public class WolfRoleRobDialog extends BaseDialog {

    @BindView(R.id.tv_icon_wolf)
    TextView mTvIconWolf;
    @BindView(R.id.tv_wz_wolf)
    TextView mTvWzWolf;
    @BindView(R.id.tv_icon_hunter)
    TextView mTvIconHunter;
    @BindView(R.id.tv_wz_hunter)
    TextView mTvWzHunter;
    @BindView(R.id.tv_timer)
    TextView mTvTimer;
    private CountDownTimer mTimer;
    /**
     * Maps each offerable role id to its display name and picture; id 2 has no entry, so show only
     * ever looks up ids 1, 3, 4 and 5.
     */
    private static SparseArray<Pair<String, Integer>> mInfos = new SparseArray<>();

    static {
        mInfos.put(1, new Pair<>("狼人", R.drawable.qsf_lanren_pic));
        mInfos.put(3, new Pair<>("猎人", R.drawable.qsf_lieren_pic));
        mInfos.put(4, new Pair<>("预言家", R.drawable.qsf_yuyanjia_pic));
        mInfos.put(5, new Pair<>("女巫", R.drawable.qsf_nvwu_pic));
    }

    private final Random mRandom;
    private int mGameId;
    private int mRole1;
    private int mRole2;
    private List<Integer> mRolesId;
    private boolean isNewHand = false;

    public WolfRoleRobDialog(Context context, boolean isNewHand) {
        super(context);
        mRandom = new Random();
        mRolesId = new LinkedList<>();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // ButterKnife.bind on a Dialog searches its window, so the views from getView must already
        // be in the content when this line runs.
        ButterKnife.bind(this);
        getWindow().getAttributes().width = (int) (ScreenUtils.screenWidth * 0.75);
        this.isNewHand = isNewHand;
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_rob_role, null);
    }

    /**
     * mGameId must be set here before any click, since the packet sent from onViewClicked carries
     * it.
     */
    public void startCountDown(int duration, int gameId) {
        mGameId = gameId;
        mTimer = new CountDownTimer(duration * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTvTimer.setText(String.valueOf(millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                if (isShowing()) {
                    dismiss();
                }
            }
        };
        mTimer.start();
    }


    @Override
    public void show() {
        super.show();
        // The pool is rebuilt on every show, so a dialog shown again draws from the full set.
        mRolesId.clear();
        mRolesId.add(1);
        mRolesId.add(3);
        mRolesId.add(4);
        if (!isNewHand){
            mRolesId.add(5);
        }
        // remove(int) takes an index here, so each draw takes out the picked element and the two
        // roles always differ; with pool [1, 3, 4, 5], nextInt(4) = 2 removes 4, then nextInt(3) =
        // 0 removes 1, giving mRole1 = 4 and mRole2 = 1.
        mRole1 = mRolesId.remove(mRandom.nextInt(mRolesId.size()));
        mRole2 = mRolesId.remove(mRandom.nextInt(mRolesId.size()));

        Pair<String, Integer> role1 = mInfos.get(mRole1);
        Drawable drawable1 = ContextCompat.getDrawable(getContext(), role1.second);
        // setCompoundDrawables uses the drawable's bounds as they stand, so they are set to its
        // intrinsic size before it is placed above the text.
        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        mTvIconWolf.setCompoundDrawables(null, drawable1, null, null);
        mTvIconWolf.setText(role1.first);

        Pair<String, Integer> role2 = mInfos.get(mRole2);
        Drawable drawable2 = ContextCompat.getDrawable(getContext(), role2.second);
        drawable2.setBounds(0, 0, drawable2.getIntrinsicWidth(), drawable2.getIntrinsicHeight());
        mTvIconHunter.setCompoundDrawables(null, drawable2, null, null);
        mTvIconHunter.setText(role2.first);
    }

    @OnClick({R.id.tv_icon_wolf, R.id.tv_icon_hunter, R.id.tv_wz_wolf, R.id.tv_wz_hunter})
    public void onViewClicked(View view) {
        // Icon and caption on the same side send the same role, and the dialog closes after the
        // switch whichever view was clicked.
        switch (view.getId()) {
            case R.id.tv_wz_wolf:
            case R.id.tv_icon_wolf:
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSWolfRole(mGameId, mRole1)});
                break;
            case R.id.tv_wz_hunter:
            case R.id.tv_icon_hunter:
                PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSWolfRole(mGameId, mRole2)});
                break;
        }
        dismiss();

    }

    @Override
    public void dismiss() {
        mTimer.cancel();
        try {
            super.dismiss();
        } catch (Exception e) {

        }
    }
}
