/*
 * Bottom-anchored dialog for joining or creating a room. A four-column grid lists games, and a
 * text field takes a room id to join. Picking a game calls onCreateRoom, which remembers it in
 * mGameInfo, fills the optional sub-type row and slides in the private-room panel. The panel
 * offers a list of room durations taken from the app Config. Join and create each post an
 * EventBusHelper event (12 with the room id, 22 with a PrivateRoomIdModel) and then dismiss.
 * setGameList must feed the grid first, and onCreateRoom must have run before create is pressed,
 * because create reads mGameInfo.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.ViewAnimator;
import com.quanenix.play.R;
import com.quanenix.play.adapter.CreateRoomGameAdapter;
import com.quanenix.play.adapter.GameTypeAdapter;
import com.quanenix.play.adapter.TextLineAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.PrivateRoomIdModel;
import com.quanenix.play.ui.activity.PrivateRoomListActivity;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.ValueFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the listener for both the game grid (onCreateRoom) and the duration list
 * (onItemClick).
 */
public class HomeDialog extends Dialog implements CreateRoomGameAdapter.OnCreateRoomListener, TextLineAdapter.OnItemClickListener {
    @BindView(R.id.iv_bottom_icon)
    ImageView mIvBottomIcon;
    @BindView(R.id.create_rv)
    RecyclerView mCreateRv;
    @BindView(R.id.et_join)
    EditText mEtJoin;
    @BindView(R.id.btn_join)
    Button mBtnJoin;
    @BindView(R.id.build_room_panel)
    LinearLayout mBuildRoomPanel;
    @BindView(R.id.btn_buid_back)
    Button mBtnBuidBack;
    @BindView(R.id.private_room_panel)
    RelativeLayout mPrivateRoomPanel;
    @BindView(R.id.btn_private_room)
    Button mBtnPrivateRoom;
    @BindView(R.id.roomType_rv)
    RecyclerView mRoomTypeRv;
    @BindView(R.id.btn_create)
    TextView mBtnCreate;
    @BindView(R.id.rv_sub)
    RecyclerView mRvSub;
    @BindView(R.id.btn_cancle)
    TextView mBtnCancle;
    @BindView(R.id.tv_type)
    TextView mTvType;

    private CreateRoomGameAdapter mCreateGameAdapter;
    private TextLineAdapter mTextLineListAdapter;
    private Context mContext;
    /**
     * Written by onItemClick and reset to 0 by onCreateRoom; sent as the second argument of
     * PrivateRoomIdModel when a room is created.
     */
    private int selectPos;//当前选择房间时长

    public HomeDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_home);
        // Binding has to follow setContentView so the @BindView ids exist, and initViews relies on
        // those fields being set.
        ButterKnife.bind(this);
        mContext = context;
        // Turns off the window animation; show() slides the build-room panel in itself instead.
        getWindow().getAttributes().windowAnimations = 0;
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        initViews(mContext);
    }

    private void initViews(Context context) {
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        mCreateRv.setLayoutManager(manager);
        mCreateRv.setHasFixedSize(true);
        mCreateGameAdapter = new CreateRoomGameAdapter(context);
        mCreateRv.setAdapter(mCreateGameAdapter);
        mCreateGameAdapter.setListener(this);

        LinearLayoutManager roomTypeLayoutManager = new LinearLayoutManager(context);
        mRoomTypeRv.setLayoutManager(roomTypeLayoutManager);
        mTextLineListAdapter = new TextLineAdapter(context, true);
        mTextLineListAdapter.setOnItemClickListener(this);
        mRoomTypeRv.setAdapter(mTextLineListAdapter);
        Config config = QuaneNixApplication.getInstance().getConfig();
        // With no Config loaded, the duration list stays empty.
        if (config != null) {
            mTextLineListAdapter.getDatas().addAll(config.getArr_room_sel());
            mTextLineListAdapter.notifyDataSetChanged();

        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvSub.setLayoutManager(layoutManager);
        // mGameTypeAdapter is declared further down but created here, so it exists before any
        // onCreateRoom call fills it.
        mGameTypeAdapter = new GameTypeAdapter(context);
        mRvSub.setAdapter(mGameTypeAdapter);
    }

    /**
     * Appends to the grid without clearing it, so a second call adds its games after those already
     * shown.
     */
    public void setGameList(List<GameInfo> data) {
        //创建房间列表中 去掉以下游戏
        List<GameInfo> createGameInfos = new ArrayList<GameInfo>();
        for (GameInfo item : data) {
            // Entries whose game_code is empty, "mission_more" or "guess" are left out of the
            // grid.
            if (ValueFormatUtils.equalsAny(item.game_code, "", "mission_more", "", "", "", "", "guess")) {
                continue;
            }
            createGameInfos.add(item);
        }
        mCreateGameAdapter.getDatas().addAll(createGameInfos);
        mCreateGameAdapter.notifyDataSetChanged();
    }


    @Override
    public void show() {
        // The panel animation starts after super.show() so the panel is already in a showing
        // window, and the 300 ms set here overrides the duration in the animation resource.
        super.show();
        Animation slide_bottom = AnimationUtils.loadAnimation(mContext, R.anim.slide_in_bottom);
        slide_bottom.setDuration(300);
        mBuildRoomPanel.startAnimation(slide_bottom);
    }

    @OnClick({R.id.iv_bottom_icon, R.id.btn_join, R.id.btn_buid_back, R.id.btn_private_room, R.id.btn_create, R.id.btn_cancle})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_bottom_icon:
                dismiss();
                break;
            case R.id.btn_join:
                String roomId = mEtJoin.getText().toString().trim();
                // A blank or all-space id shows the field's hint as a toast and keeps the dialog
                // open.
                if (TextUtils.isEmpty(roomId)) {
                    ToastUtils.showToast(mContext, mEtJoin.getHint());
                    return;
                }
                EventBusHelper.post(Event.obtainEvent(12, roomId));
                dismiss();
                break;
            case R.id.btn_buid_back:
                // Slides the private-room panel right by its own width. The panel stays VISIBLE,
                // so the next onCreateRoom takes the slide-back branch instead of the fade-in.
                ViewAnimator.animate(mPrivateRoomPanel).translationX(0, mPrivateRoomPanel.getWidth()).duration(300).start();
                break;
            case R.id.btn_private_room:
                PrivateRoomListActivity.start(mContext);
                dismiss();
                break;
            case R.id.btn_create:
                // selectPos starts at 0 and onCreateRoom resets it to 0, so this branch runs only
                // if onItemClick reports -1.
                if (selectPos == -1) {
                    ToastUtils.showToast("请选择创建的包间时长");
                    return;
                }
                String game_code = "";
                // A game with no options is created under its own code; otherwise the sub-type
                // chosen in mGameTypeAdapter supplies the code.
                if (ValueFormatUtils.isEmptyList(mGameInfo.option)) {
                    game_code = mGameInfo.game_code;
                } else {
                    game_code = mGameTypeAdapter.getSelected().game_code;
                }
                EventBusHelper.post(22, new PrivateRoomIdModel(game_code, selectPos));
                dismiss();
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
            default:
        }
    }

    /**
     * The game last picked in the grid; it stays null until onCreateRoom runs.
     */
    private GameInfo mGameInfo;
    private GameTypeAdapter mGameTypeAdapter;

    @Override
    public void onCreateRoom(GameInfo gameInfo) {
        mGameInfo = gameInfo;
        // A game without options hides the sub-type row. Otherwise the row is refilled and its
        // selection cleared so no choice carries over from the previous game.
        if (ValueFormatUtils.isEmptyList(mGameInfo.option)) {
            mRvSub.setVisibility(View.GONE);
        } else {
            mRvSub.setVisibility(View.VISIBLE);
            mGameTypeAdapter.getDatas().clear();
            mGameTypeAdapter.getDatas().addAll(mGameInfo.option);
            mGameTypeAdapter.clearSelection();
            mGameTypeAdapter.notifyDataSetChanged();

        }

        mTvType.setText(gameInfo.game_name);
        // Each newly picked game starts with duration position 0 and an uncleared-free duration
        // list, so an earlier pick is not reused.
        selectPos = 0;
        mTextLineListAdapter.clearSelection();
        // The panel is first moved right by its own width. On its first opening it is made visible
        // and faded in; on later openings it slides from that offset back to 0 over 300 ms.
        mPrivateRoomPanel.setTranslationX(mPrivateRoomPanel.getWidth());
        if (mPrivateRoomPanel.getVisibility() != View.VISIBLE) {
            mPrivateRoomPanel.setVisibility(View.VISIBLE);
            ViewAnimator.animate(mPrivateRoomPanel).fadeIn().duration(300).start();
        } else {
            ViewAnimator.animate(mPrivateRoomPanel).translationX(mPrivateRoomPanel.getWidth(), 0).duration(300).start();
        }
    }

    @Override
    public void onItemClick(int position) {
        selectPos = position;
    }

}
