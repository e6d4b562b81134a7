/*
 * Shows the room header: room number, game name and a countdown, plus buttons that open the rules
 * and settings dialogs. In onViewCreated it reads the JoinInfo from its arguments and fills the
 * two titles from its room. It then attaches a RoomTitlePresenter, which calls back through the
 * RoomTitleView methods. Name and head changes sent from the settings dialog reach that presenter
 * through submitListener. When the view is destroyed, the presenter is detached and the settings
 * dialog is dismissed.
 */
package com.quanenix.play.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.view.RoomTitleView;
import com.quanenix.play.presenter.RoomTitlePresenter;
import com.quanenix.play.model.JoinInfo;
import com.quanenix.play.ui.view.SubmitWordDialog;
import com.quanenix.play.ui.view.dialog.CRSetDialog;
import com.quanenix.play.ui.view.dialog.GameRuleDialog;

public class GameTitleFragment extends BaseFragment implements RoomTitleView {
    private CRSetDialog setDialog;
    private GameRuleDialog ruleDialog;
    @BindView(R.id.btn_room_rule)
    TextView mBtnRoomRule;
    @BindView(R.id.btn_room_set)
    TextView mBtnRoomSet;
    @BindView(R.id.tv_room_num)
    TextView mTvRoomNum;
    @BindView(R.id.tv_game_name)
    TextView mTvGameName;
    @BindView(R.id.tv_room_countdown)
    TextView mTvRoomCountdown;
    private RoomTitlePresenter presenter;
    private JoinInfo joinInfo;
    /**
     * Given to CRSetDialog. It does nothing while no presenter exists.
     */
    public SubmitWordDialog.SubmitWordListener submitListener = new SubmitWordDialog.SubmitWordListener() {
        @Override
        public void submit(String roomName, String roomHead) {
            if (presenter != null) {
                presenter.updateRoomTitle(roomName, roomHead);
            }
        }
    };

    public GameTitleFragment() {
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_room_top, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static GameTitleFragment newInstance(JoinInfo joinInfo) {
        GameTitleFragment fragment = new GameTitleFragment();
        Bundle args = new Bundle();
        args.putSerializable("title.joininfo", joinInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before showSubtitle and showTitle, because both fall back to joinInfo when
        // given empty text.
        joinInfo = (JoinInfo) getArguments().getSerializable("title.joininfo");
        // Adding "" turns the numeric room id into text.
        showSubtitle(joinInfo.getVo_room().id + "");
        showTitle(joinInfo.getVo_room().game_name);
        presenter = new RoomTitlePresenter();
        presenter.attach(this);
    }

    @OnClick({R.id.btn_room_rule, R.id.btn_room_set})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_room_rule:
                // Both dialogs are made on the first click and reused. The rule content is loaded
                // only once, from the room's game code and name.
                if (ruleDialog == null) {
                    ruleDialog = new GameRuleDialog(getAttachedActivity());
                    ruleDialog.refeshUI(joinInfo.getVo_room().game_code, joinInfo.getVo_room().game_name);
                }
                ruleDialog.show();
                break;
            case R.id.btn_room_set:
                if (setDialog == null) {
                    setDialog = new CRSetDialog(getAttachedActivity(), joinInfo.getVo_room(), joinInfo.getMusic_list(), submitListener);
                }
                // The settings dialog is built before this check but is not shown while the
                // fragment is detached.
                if (this.isDetached())
                    return;
                setDialog.show();
                break;
        }
    }

    @Override
    public void showSubtitle(String roomnum) {
        // Empty or null text falls back to the room id. For example, showSubtitle("") shows
        // joinInfo's own room id.
        mTvRoomNum.setText(TextUtils.isEmpty(roomnum) ? joinInfo.getVo_room().id + "" : roomnum);
    }

    @Override
    public void showTitle(String gamename) {
        // Empty or null text falls back to the game name from joinInfo.
        mTvGameName.setText(TextUtils.isEmpty(gamename) ? joinInfo.getVo_room().game_name : gamename);
    }

    @Override
    public void showCountdown(String countdown) {
        mTvRoomCountdown.setText(countdown);
        ViewAnimator.animate(new View[]{}).bounceIn().duration(500L).start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // presenter is set in onViewCreated, so it exists whenever the view does. Detaching it
        // stops callbacks into views that are going away.
        presenter.detach();
        if (setDialog != null) {
            setDialog.dismiss();
        }
    }
}
