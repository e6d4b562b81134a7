/*
 * Shows a bottom sheet that lets the user pick one variant of a game and post a request to create
 * it. The constructor inflates and binds the layout, then initData fills mDatas from the game's
 * options, or with the game itself when it has none. The choices appear in a single-row grid with
 * the first entry preselected. Selection lives in each item's select flag: the adapter's convert
 * records the selected item in mSelectGame, and the item click handler flips flags and rebinds. On
 * create, the chosen game code and the notify checkbox state are posted through EventBusHelper and
 * the dialog closes.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.model.GameInfo;
import com.quanenix.play.model.GameRoomInfo;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.ScreenUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CreateGameInChatDialog extends Dialog{
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_game_name)
    TextView mTvGameName;
    @BindView(R.id.rlv_games)
    RecyclerView mRlvGames;
    @BindView(R.id.ckb_nofigy)
    CheckBox mCkbNofigy;

    /**
     * Created on the first create click and reused by later ones; only its game code and alert
     * flag are set here.
     */
    private GameRoomInfo mGameRoomInfo;

    /**
     * Mirrors the notify checkbox and becomes the isAlert value, 1 or 0, on create.
     */
    private boolean mIsCheck;

    /**
     * convert sets this whenever it binds an item whose select is 1, so after a rebind it points
     * at the highlighted entry. Both the item click handler and create read it.
     */
    private GameInfo mSelectGame;

    private List<GameInfo> mDatas = new ArrayList<>();

    private GameInfo mGameInfo;

    private Context mContext;
    public CreateGameInChatDialog(@NonNull Context context, GameInfo gameInfo) {
        super(context, R.style.dialog);
        mGameInfo=gameInfo;
        mContext=context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_game_chat, null);
        // Binds against the inflated view rather than the window, so the fields are usable before
        // setContentView. initData below depends on them being bound.
        ButterKnife.bind(this,inflate);
        setContentView(inflate);
        getWindow().getAttributes().width= ScreenUtils.screenWidth;
        getWindow().getAttributes().gravity= Gravity.BOTTOM;
        getWindow().getAttributes().windowAnimations = android.R.style.Animation_InputMethod;
        setCancelable(true);setCanceledOnTouchOutside(true);
        initData();
        initListener();
    }

    private void initListener() {
        mCkbNofigy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mIsCheck=isChecked;
            }
        });
    }

    private void initData() {
        mTvGameName.setText(mGameInfo.game_name);
        List<GameInfo> option = mGameInfo.option;
        if (option==null||option.size()<=0){
            mDatas.add(mGameInfo);
        }else {
            for (GameInfo gameInfo : option) {
                // Entries coded mission_random are left out of the choices; all other options keep
                // their given order.
                if (gameInfo.game_code.equals("mission_random")) {
                    continue;
                }
                mDatas.add(gameInfo);
            }
        }
        // The span count equals the item count, so every choice sits in one row. For example,
        // three options with one mission_random give two columns.
        mRlvGames.setLayoutManager(new GridLayoutManager(mContext,mDatas.size()));
        // Preselects the first choice; convert records it in mSelectGame when it binds that item.
        mDatas.get(0).select=1;
        mRlvGames.setAdapter(new CommonAdapter<GameInfo>(mContext,R.layout.item_chat_create_game,mDatas) {
            @Override
            protected void convert(ViewHolder helper, final GameInfo gameInfo, int position) {
                helper.setImageResource(R.id.iv_game_icon, GameListDialog.gameDrawables.get(gameInfo.game_code).intValue());
                helper.setText(R.id.tv_name,gameInfo.game_name);
                if (gameInfo.select==1){
                    mSelectGame=gameInfo;
                    helper.setVisible(R.id.tv_name,true);
                    helper.setVisible(R.id.iv_right,true);
                    helper.setVisible(R.id.iv_mask,true);
                }else {
                    helper.setVisible(R.id.tv_name,false);
                    helper.setVisible(R.id.iv_right,false);
                    helper.setVisible(R.id.iv_mask,false);
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the already selected item does nothing. Otherwise the tapped
                        // item is marked, the previous one held in mSelectGame is cleared, and
                        // notifyDataSetChanged rebinds so convert moves mSelectGame to the new
                        // choice. For example, items A(1) and B(0): tapping B leaves A(0), B(1)
                        // and mSelectGame = B.
                        if(gameInfo.select==0) {
                            gameInfo.select = 1;
                            mSelectGame.select=0;
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    @OnClick({R.id.iv_close, R.id.tv_cancle,R.id.tv_create})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.tv_cancle:
                dismiss();
                break;
            case R.id.tv_create:
                if (mGameRoomInfo==null){
                    mGameRoomInfo=new GameRoomInfo();
                }
                // Uses whichever item convert last recorded as selected.
                mGameRoomInfo.setGameCode(mSelectGame.game_code);
                mGameRoomInfo.setIsAlert(mIsCheck?1:0);
                // Posts under event code 6000; the dialog keeps no result of its own.
                EventBusHelper.post(6000,mGameRoomInfo);
                dismiss();
                break;
        }
    }
}
