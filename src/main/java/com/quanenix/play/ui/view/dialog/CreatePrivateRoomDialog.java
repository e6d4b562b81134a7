/*
 * Shows a bottom sheet for creating a private room. The user picks a game variant in a horizontal
 * list and a room option in a vertical list, then create posts the chosen game code and room
 * position through EventBusHelper. The room options are loaded once from the application config in
 * the constructor. The variants are replaced on each setData call, which also resets the room
 * selection. setData must be called before create is clicked, because create reads the stored
 * GameInfo.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.GameTypeSelectAdapter;
import com.quanenix.play.adapter.RoomDescSelectAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.PrivateRoomIdModel;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ValueFormatUtils;

public class CreatePrivateRoomDialog extends Dialog {
    @BindView(R.id.btn_back)
    ImageView mBtnBack;
    @BindView(R.id.tv_game_name)
    TextView mTvGameName;
    @BindView(R.id.rv_room_type)
    RecyclerView mRvRoomType;
    @BindView(R.id.rv_room_choose)
    RecyclerView mRvRoomChoose;
    @BindView(R.id.btn_cancle)
    Button mBtnCancle;
    @BindView(R.id.btn_create)
    Button mBtnCreate;
    private RoomDescSelectAdapter mCreateRoomSelectAdapter;
    private GameTypeSelectAdapter mRoomTypeAdapter;
    /**
     * Game passed to the latest setData. Create uses its options to decide between its own code
     * and the selected variant's code.
     */
    private GameInfo mGameInfo;

    public CreatePrivateRoomDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_buy_private_room);
        // Binding against the dialog itself searches its window, so this must follow
        // setContentView.
        ButterKnife.bind(this);

        // Window attributes are edited in place: bottom gravity, slide-in animation and full
        // screen width.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.windowAnimations = android.R.style.Animation_InputMethod;
        lp.width = ScreenUtils.screenWidth;
        setCanceledOnTouchOutside(true);
        setCancelable(true);

        mCreateRoomSelectAdapter = new RoomDescSelectAdapter(context);
        mRoomTypeAdapter = new GameTypeSelectAdapter(context);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        LinearLayoutManager roomTypeLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvRoomChoose.setLayoutManager(linearLayoutManager);
        mRvRoomType.setLayoutManager(roomTypeLayoutManager);
        mRvRoomType.setAdapter(mRoomTypeAdapter);
        mRvRoomChoose.setAdapter(mCreateRoomSelectAdapter);
        Config config = QuaneNixApplication.getInstance().getConfig();
        // Without a config the room option list stays empty.
        if (config!=null){
            mCreateRoomSelectAdapter.getDatas().addAll(config.getArr_room_sel());
            mCreateRoomSelectAdapter.notifyDataSetChanged();
        }
    }

    public void setData(GameInfo gameInfo){
        mGameInfo = gameInfo;
        if(mRoomTypeAdapter == null) return;
        // Old variants are dropped first so repeated calls do not pile up entries. A game without
        // options becomes its own single variant; otherwise its options are added as given, with
        // none filtered out.
        mRoomTypeAdapter.getDatas().clear();
        if(gameInfo.option == null || gameInfo.option.isEmpty()){
            mRoomTypeAdapter.getDatas().add(gameInfo);
        }else {
            mRoomTypeAdapter.getDatas().addAll(gameInfo.option);
        }
        // Clears the previous room choice so it does not carry over to a different game.
        mCreateRoomSelectAdapter.clearSelection();
        mRoomTypeAdapter.notifyDataSetChanged();
        mTvGameName.setText(gameInfo.game_name);
    }

    @OnClick({R.id.btn_back, R.id.btn_cancle, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                dismiss();
                break;
            case R.id.btn_cancle:
                dismiss();
                break;
            case R.id.btn_create:
                String gameCode;
                // With no options the game's own code is used, matching the single entry setData
                // put in the list. Otherwise the code comes from the variant adapter's selection.
                if(ValueFormatUtils.isEmptyList(mGameInfo.option))
                    gameCode = mGameInfo.game_code;
                else
                    gameCode = mRoomTypeAdapter.getSelectedGameCode();
                // Posts under event code 22 with the selected room option's position.
                EventBusHelper.post(22,new PrivateRoomIdModel(gameCode, mCreateRoomSelectAdapter.getSelectedPosition()));
                dismiss();
                break;
        }
    }
}
