/*
 * Shows a home screen built from a JoinInfo passed in through the fragment arguments. newInstance
 * stores the JoinInfo and onCreateView inflates and binds the views. onViewCreated reads the
 * JoinInfo back to fill in the avatar, the name with level, the mpack_num count and the money,
 * then attaches the danmu view. onDestroyView releases the danmu helper and the binding. Taps
 * arrive at onViewClicked, which opens a dialog, starts another activity, begins matching through
 * the host AnimalChessActivity, or finishes the host.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.model.MethodType;
import com.quanenix.play.ui.activity.AnimalChessActivity;
import com.quanenix.play.ui.activity.ApplyForMoneyActivity;
import com.quanenix.play.ui.activity.MyWalletActivity;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.ui.view.danmuku.DanMuSurfaceView;
import com.quanenix.play.ui.view.danmuku.DanmuHelper;
import com.quanenix.play.ui.view.dialog.DsqRankDialog;
import com.quanenix.play.utils.DialogUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ShareHelper2;
import com.quanenix.play.utils.SpanTextBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnimalChessHomeFragment extends Game2Fragment {

    @BindView(R.id.btn_rank_friends)
    TextView mBtnRankFriends;
    @BindView(R.id.btn_how_play)
    TextView mBtnHowPlay;
    @BindView(R.id.tv_redbag_num)
    TextView mTvRedbagNum;
    @BindView(R.id.btn_get_redbag)
    TextView mBtnGetRedbag;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.tv_name_lv)
    TextView mTvNameLv;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.btn_get_money)
    TextView mBtnGetMoney;
    @BindView(R.id.btn_invite_friends)
    TextView mBtnInviteFriends;
    @BindView(R.id.btn_match)
    Button mBtnMatch;
    @BindView(R.id.btn_back_home)
    Button mBtnBackHome;
    @BindView(R.id.dm_view)
    DanMuSurfaceView mDmView;
    /**
     * Read from the arguments in onViewCreated, before any button can be tapped.
     */
    private JoinInfo joinInfo;
    /**
     * Created on the first rank tap and reused, so later taps show the same dialog instance.
     */
    private DsqRankDialog rankDialog;
    /**
     * Set in onCreateView and nulled in onDestroyView, so unbind runs at most once per view; the
     * binding throws on a second unbind.
     */
    private Unbinder mUnbinder;

    /**
     * Only this factory puts the JoinInfo under "game.joininfo". onViewCreated reads that key and
     * dereferences the result, so a fragment built any other way fails there.
     */
    public static AnimalChessHomeFragment newInstance(JoinInfo joinInfo) {
        Bundle args = new Bundle();
        args.putSerializable("game.joininfo", joinInfo);
        AnimalChessHomeFragment fragment = new AnimalChessHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_animalchess_home, container, false);
        mUnbinder = ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The value under this key must be a JoinInfo, otherwise the cast throws.
        joinInfo = (JoinInfo) getArguments().getSerializable("game.joininfo");

        // The avatar URL comes from LoginManager, not from joinInfo.
        Glide.with(mIvHead.getContext()).load(LoginManager.getHeadUrl()).into(mIvHead);

        // Appends the nickname, then " Lv" plus the level coloured #ffd200: nickname "abc" at
        // level 3 shows "abc Lv3", with only " Lv3" coloured.
        SpannableStringBuilder ssb = SpanTextBuilder.create()
                .append(joinInfo.getVo_user().getNickname())
                .appendColorHex(" Lv" + joinInfo.getDsq_lv(), "#ffd200").getBuilder();
        mTvNameLv.setText(ssb);

        // Values are concatenated as they come: mpack_num 5 shows "5个", and user_money 12.5 shows
        // "¥12.5".
        mTvRedbagNum.setText(joinInfo.getMpack_num() + "个");
        mTvMoney.setText("¥" + joinInfo.getUser_money());

        // Paired with DanmuHelper.release in onDestroyView.
        DanmuHelper.add(mDmView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released before unbinding, while mDmView is still set.
        DanmuHelper.release();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }

    @Override
    public boolean isSocketEnabled() {
        return true;
    }

    /**
     * One handler serves all seven buttons. The switch on the view id picks the action, and an id
     * with no case does nothing.
     */
    @OnClick({R.id.btn_rank_friends, R.id.btn_how_play, R.id.btn_get_redbag, R.id.btn_get_money, R.id.btn_invite_friends, R.id.btn_match, R.id.btn_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_rank_friends:
                if (rankDialog == null)
                    rankDialog = new DsqRankDialog(getAttachedActivity());
                DialogUtils.show(rankDialog);
                break;
            case R.id.btn_how_play:
                WebViewActivity.startWebViewActivity(getAttachedActivity(), Constants.notice116Url);
                break;
            case R.id.btn_get_redbag:
                startActivity(MyWalletActivity.class);
                break;
            case R.id.btn_get_money:
                startActivity(ApplyForMoneyActivity.class);
                break;
            case R.id.btn_invite_friends:
                // The room's game_code is both the share helper's code and the referrer id; the
                // room id becomes the referrer name through string concatenation.
                ShareHelper2 shareHelper = new ShareHelper2(getAttachedActivity(), joinInfo.getVo_room().game_code);
                shareHelper.setReferrerId(joinInfo.getVo_room().game_code);
                shareHelper.setReferrerName("" + joinInfo.getVo_room().id);
                shareHelper.showDialog("独乐乐不如众乐乐，邀请朋友一起玩", true);
                break;
            case R.id.btn_match:
                // A public chat session is started first if the connection is down, then the host
                // is told to start matching. The cast requires the host to be an
                // AnimalChessActivity, otherwise it throws ClassCastException.
                if (!PublicChatConnection.getInstance().isConnected()){
                    PublicChatConnection.getInstance().startSession();
                }
                ((AnimalChessActivity) getActivityAs()).startMatch();
                break;
            case R.id.btn_back_home:
                getAttachedActivity().finish();
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // mDmView is null outside the bound view's lifetime, so a hide or show outside that window
        // is ignored instead of failing.
        if (mDmView != null) {
            mDmView.hideNormalDanMuView(hidden);
        }
    }


    @MethodType("sys_fly_word")
    public void dsqDanmu(String msg) {
        DanmuHelper.addDanmu(getAttachedActivity(), msg);
    }

}
