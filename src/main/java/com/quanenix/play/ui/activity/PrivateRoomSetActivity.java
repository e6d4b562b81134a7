/*
 * Settings screen for one private room. It shows the room's data and lets the user change whether
 * the room can be entered, whether punishment is on, the minimum entry level and the renewal of
 * its time. The room passed in the intent supplies the id for the first load. After that,
 * bindRoomInfo replaces it with the fetched copy and fills the rows and switches. Each change goes
 * through a request object created on first use and reporting to switchCallback, whose success
 * handler reloads the room so the screen shows the server's values.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.PrivateRoomAdapter;
import com.quanenix.play.adapter.TextLineAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.RoomInfoRequest;
import com.quanenix.play.controller.request.SetRoomPunishStatus;
import com.quanenix.play.controller.request.SetRoomJoinLevel;
import com.quanenix.play.controller.request.SetRoomOpenStatus;
import com.quanenix.play.controller.request.UpgradeRoom;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.Config;
import com.quanenix.play.model.PRoomInfo;
import com.quanenix.play.ui.view.MineItemView;
import com.quanenix.play.ui.view.dialog.PrSetDialog;
import com.quanenix.play.utils.ToastUtils;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class PrivateRoomSetActivity extends BaseActivity implements SwitchButton.OnCheckedChangeListener {
    /**
     * Labels for the entry-level dialog. The item at position p stands for level p + 1, so the
     * seven entries cover levels 1 to 7.
     */
    private static List<String> levelNames = new ArrayList<>();

    static {
        levelNames.add("等级1");
        levelNames.add("等级2");
        levelNames.add("等级3");
        levelNames.add("等级4");
        levelNames.add("等级5");
        levelNames.add("等级6");
        levelNames.add("等级7");
    }

    @BindView(R.id.pr_room)
    MineItemView mPrRoom;
    @BindView(R.id.pr_game)
    MineItemView mPrGame;
    @BindView(R.id.set_in_switch)
    SwitchButton mSetInSwitch;
    @BindView(R.id.set_punish_switch)
    SwitchButton mSetPunishSwitch;
    @BindView(R.id.pr_level_canin)
    MineItemView mPrLevelCanin;
    @BindView(R.id.pr_room_time)
    MineItemView mPrRoomTime;

    /**
     * Room whose id every request sends; each successful info fetch replaces it.
     */
    private PRoomInfo roomInfo;
    /**
     * Each request object is created on first use and reused for later posts. All four change
     * requests report to switchCallback.
     */
    private SetRoomOpenStatus inSwitchController;
    private SetRoomPunishStatus punishController;
    private SetRoomJoinLevel joinLevelController;
    private UpgradeRoom timeController;
    private RoomInfoRequest infoController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privateroom_set);
        ButterKnife.bind(this);
        setDefaultReturnListener();
        setTitleText("包间设置");
        mSetPunishSwitch.setEnableEffect(false);
        mSetInSwitch.setEnableEffect(false);
        mSetInSwitch.setOnCheckedChangeListener(this);
        mSetPunishSwitch.setOnCheckedChangeListener(this);
        // The room arrives as the Serializable extra that start writes under "proom".
        roomInfo = (PRoomInfo) getIntent().getSerializableExtra("proom");
        loadRoomInfo();
    }

    private void loadRoomInfo() {
        // Without a room there is no id to ask for, so nothing is loaded and the rows keep their
        // layout defaults.
        if (roomInfo==null)return;
        if (infoController==null)
            infoController = new RoomInfoRequest(infoCallback);
        // The id is sent as a decimal string, and infoCallback receives the reply.
        infoController.post(""+roomInfo.getId());
    }

    @OnClick({R.id.set_in_switch, R.id.set_punish_switch, R.id.pr_level_canin, R.id.pr_room_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pr_level_canin:
                final PrSetDialog dialog = new PrSetDialog(this);
                dialog.setListData(levelNames);
                dialog.setTitle("入房门槛");
                dialog.setTip("请设置用户等级达多少以上,可进入包间");
                dialog.setOnItemClickListener(new TextLineAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (joinLevelController == null)
                            joinLevelController = new SetRoomJoinLevel(switchCallback);
                        // Dialog positions are zero-based while levels start at 1, so tapping the
                        // third label sends level 3.
                        joinLevelController.post(String.valueOf(position + 1), "" + roomInfo.getId());
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.pr_room_time:
                Config config = QuaneNixApplication.getInstance().getConfig();
                final PrSetDialog renewDialog = new PrSetDialog(this);
                // The renewal choices listed are those in the application's config.
                renewDialog.setListData(config.getArr_upgrade_sel());
                renewDialog.setTitle("产权续费");
                renewDialog.setTip("包间剩余时长将在原有基础上累加");
                renewDialog.setOnItemClickListener(new TextLineAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        if (timeController == null)
                            timeController = new UpgradeRoom(switchCallback);
                        // Sends the zero-based index of the chosen config entry together with the
                        // room id.
                        timeController.post(String.valueOf(position), "" + roomInfo.getId());
                        renewDialog.dismiss();
                    }
                });
                renewDialog.show();
        }
    }

    /**
     * Puts the room into the intent as a Serializable extra under "proom", the key onCreate reads
     * back.
     */
    public static void start(Context context, PRoomInfo roomInfo) {
        Intent intent = new Intent(context, PrivateRoomSetActivity.class);
        intent.putExtra("proom", roomInfo);
        context.startActivity(intent);
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        switch (view.getId()) {
            case R.id.set_in_switch:
                if (inSwitchController == null)
                    inSwitchController = new SetRoomOpenStatus(switchCallback);
                // The switch state is sent as "1" when on and "0" when off.
                inSwitchController.post(isChecked?"1":"0", "" + roomInfo.getId());
                break;
            case R.id.set_punish_switch:
                if (punishController == null)
                    punishController = new SetRoomPunishStatus(switchCallback);
                punishController.post(isChecked?"1":"0", "" + roomInfo.getId());
                break;
        }
    }

    private ResultListener switchCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            ToastUtils.showToast("设置成功");
            // Reloading after any change makes rows such as entry level and remaining time show
            // the new values.
            loadRoomInfo();
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            ToastUtils.showToast(msg);
        }
    };

    private ResultListener<PRoomInfo> infoCallback = new ResultListener<PRoomInfo>() {
        @Override
        public void onSuccess(Response<PRoomInfo> response) {
            // Hands the fetched room to bindRoomInfo, which also stores it as the current room.
            PRoomInfo roomInfo = response.getData();
            bindRoomInfo(roomInfo);
        }

        @Override
        public void onFailure(int errorCode, String msg) {
            ToastUtils.showToast(msg);
        }
    };

    private void bindRoomInfo(PRoomInfo roomInfo) {
        this.roomInfo=roomInfo;
        mPrGame.setRightText(this.roomInfo.getGame_name());
        mPrLevelCanin.setRightText("等级" + this.roomInfo.getJoin_lv());
        mPrRoom.setRightText(""+this.roomInfo.getId());
        // Remaining time uses the list adapter's formatter, so both screens show it the same way.
        mPrRoomTime.setRightText("剩"+PrivateRoomAdapter.formatLeftTime(this.roomInfo.getLive_time()));
        // Detach listeners so updating the switches does not send requests
        mSetInSwitch.setOnCheckedChangeListener(null);
        mSetPunishSwitch.setOnCheckedChangeListener(null);
        // The entry switch shows on when is_private is not 1: a value of 0 gives on, and 1 gives
        // off. The punish switch shows on only when is_punish is 1.
        mSetInSwitch.setChecked(this.roomInfo.getIs_private()!=1);
        mSetPunishSwitch.setChecked(this.roomInfo.getIs_punish()==1);
        // Listeners are restored only after both switches are set, so later user toggles post
        // changes again.
        mSetInSwitch.setOnCheckedChangeListener(this);
        mSetPunishSwitch.setOnCheckedChangeListener(this);
    }
}
