/*
 * Settings dialog for a game room. It toggles background music, sound effects, idiom meanings and
 * whether the room is open, and it links to the private-room pages, word or question submission
 * and a backpack page. The constructor binds the views and reads per-game flags from PrefsUtils
 * under keys built from the room's game code. It picks which rows are visible from the room info
 * and game code, and attaches the shared switch listener only after each switch's starting state
 * is set. Toggling a switch then writes the preference back or posts a request. Tapping a row
 * opens a page and dismisses the dialog.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.audio.MusicPlayer;
import com.quanenix.play.controller.audio.SoundEffectPlayer;
import com.quanenix.play.controller.download.BgmManager;
import com.quanenix.play.controller.request.SetRoomOpenStatus;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.PRoomInfo;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.net.Response;
import com.quanenix.play.ui.activity.BackPackActivity;
import com.quanenix.play.ui.activity.PrivateRoomInfoActivity;
import com.quanenix.play.ui.activity.PrivateRoomSetActivity;
import com.quanenix.play.ui.activity.SubmitQuestionActivity;
import com.quanenix.play.ui.view.SubmitWordDialog;
import com.quanenix.play.utils.ClientInfoUtils;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ToastUtils;
import com.quanenix.play.utils.ValueFormatUtils;
import com.suke.widget.SwitchButton;

import java.util.List;

public class CRSetDialog extends BaseDialog implements SwitchButton.OnCheckedChangeListener {

    /**
     * Room whose game code, creator id, is_free, is_private and id drive the whole dialog; the
     * constructor dereferences it, so it must not be null.
     */
    private PRoomInfo mPRoomInfo;
    /**
     * Created on the first open-status toggle and reused for later toggles.
     */
    private SetRoomOpenStatus mRoomStatusRequest;
    /**
     * Chooses between the settings page and the info page in onClick; it is reassigned only when
     * the private-room row is shown, so otherwise it keeps its true default.
     */
    private boolean isMyProom=true;
    @BindView(R.id.layout_pr_set)
    RelativeLayout mLayoutPrSet;
    @BindView(R.id.tv_proom)
    TextView mTvProom;
    @BindView(R.id.btn_close)
    ImageView btnClose;
    @BindView(R.id.set_music_switch)
    SwitchButton mSetMusicSwitch;
    @BindView(R.id.set_canin_switch)
    SwitchButton setCaninSwitch;
    @BindView(R.id.layout_canin)
    RelativeLayout layoutCanin;
    @BindView(R.id.close_room_btn)
    Button closeRoomBtn;
    @BindView(R.id.set_idiom_switch)
    SwitchButton mSetIdiomSwitch;
    @BindView(R.id.layout_idiom)
    RelativeLayout mLayoutIdiom;
    @BindView(R.id.set_sound_switch)
    SwitchButton mSetSoundSwitch;
    @BindView(R.id.layout_music)
    RelativeLayout mLayoutMusic;
    @BindView(R.id.layout_summit_word)
    RelativeLayout mSubmitWord;
    @BindView(R.id.layout_draw)
    RelativeLayout mLayoutDraw;
    @BindView(R.id.tv_offer)
    TextView mTvOffer;

    private Context mContext;
    private SubmitWordDialog mWordDialog;
    private SubmitWordDialog.SubmitWordListener mListener;
    /**
     * Track list handed to BgmManager whenever music is switched on here.
     */
    private List<String> mMusics;
    /**
     * Prefix of every per-game preference key: game code "nhwc" gives "nhwc_music", "nhwc_sound"
     * and "nhwcidiom_means", the last with no underscore.
     */
    private String mGameCode;
    /**
     * Stays null until music is switched on in this dialog, so switching music off only cancels a
     * download this dialog started.
     */
    private BgmManager mDownloadManager;

    public CRSetDialog(Context context, PRoomInfo roomInfo, List<String> musics, SubmitWordDialog.SubmitWordListener listener) {
        super(context);
        this.mContext = context;
        mListener=listener;
        // Must run before any bound field is touched below, since binding is what fills them.
        ButterKnife.bind(this);

        mPRoomInfo = roomInfo;
        mGameCode = mPRoomInfo.getGame_code();
        mMusics = musics;
        // The global switch overrides the per-game music and sound settings
        if (Boolean.valueOf(PrefsUtils.getBoolean("is_open_music", true))) {
            mSetMusicSwitch.setChecked(PrefsUtils.getBoolean(mGameCode + "_music", true));
            mSetSoundSwitch.setChecked(PrefsUtils.getBoolean(mGameCode + "_sound", true));
        } else {
            mSetMusicSwitch.setChecked(false);
            mSetSoundSwitch.setChecked(false);
            // Storing false for both per-game keys keeps the saved values in line with the
            // unchecked switches while the global flag is off.
            PrefsUtils.putBoolean(mGameCode + "_music", false);
            PrefsUtils.putBoolean(mGameCode + "_sound", false);
        }
        // Attached after the initial setChecked calls so loading saved state does not run
        // onCheckedChanged and rewrite preferences or start music.
        mSetMusicSwitch.setOnCheckedChangeListener(this);
        mSetSoundSwitch.setOnCheckedChangeListener(this);


        // The private-room row shows only when the creator id is above zero and is_free is not 1;
        // for example create_uid 0, or is_free 1, hides it. The open-status row is hidden in both
        // branches.
        if (mPRoomInfo.create_uid > 0 && mPRoomInfo.is_free != 1) {
            if (LoginManager.isCurrentUser(mPRoomInfo.create_uid)) {
                mTvProom.setText("   包间设置");
                isMyProom=true;
            } else {
                mTvProom.setText("   包间信息");
                isMyProom=false;
            }
            mLayoutPrSet.setVisibility(View.VISIBLE);
            setLayoutCanin(false);
        } else {
            mLayoutPrSet.setVisibility(View.GONE);
            setLayoutCanin(false);
        }
        setLayoutIdiom(ValueFormatUtils.equalsAny(mGameCode, "cyjl", "cyjl2"));
        // is_private 1 leaves the switch unchecked and any other value checks it; a checked switch
        // later sends "1" to the server.
        if (mPRoomInfo.is_private == 1) {
            setCaninSwitch.setChecked(false);
        } else {
            setCaninSwitch.setChecked(true);
        }
        setCaninSwitch.setOnCheckedChangeListener(this);
        boolean iMeans = PrefsUtils.getBoolean(mGameCode+"idiom_means", true);
        mSetIdiomSwitch.setChecked(iMeans);
        mSetIdiomSwitch.setOnCheckedChangeListener(this);

        // "nhwc" shows both the submit and draw rows, the two mission codes show only the submit
        // row with a changed label, and every other game hides both.
        if (TextUtils.equals("nhwc", mGameCode)) {
            mSubmitWord.setVisibility(View.VISIBLE);
            mLayoutDraw.setVisibility(View.VISIBLE);
        } else if(ValueFormatUtils.equalsAny(mGameCode,"mission_random","mission")){
            mSubmitWord.setVisibility(View.VISIBLE);
            mLayoutDraw.setVisibility(View.GONE);
            mTvOffer.setText("   贡献题库");
        }else {
            mSubmitWord.setVisibility(View.GONE);
            mLayoutDraw.setVisibility(View.GONE);
        }
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_createroom_set, null);
    }


    /**
     * Skips the change when layoutCanin is null, unlike the idiom and music setters, which assume
     * their rows are bound.
     */
    public void setLayoutCanin(boolean isShow) {
        if (layoutCanin != null) {
            layoutCanin.setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void setLayoutIdiom(boolean isShow) {
        mLayoutIdiom.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setLayoutMusic(boolean hasMusic) {
        mLayoutMusic.setVisibility(hasMusic ? View.VISIBLE : View.GONE);
    }

    /**
     * btn_close has no case of its own and reaches dismiss directly; every click ends in dismiss
     * except the early return for a finishing activity.
     */
    @OnClick({R.id.btn_close, R.id.layout_pr_set, R.id.close_room_btn, R.id.layout_summit_word,R.id.layout_draw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_pr_set:
                if (isMyProom) {
                    PrivateRoomSetActivity.start(mContext, mPRoomInfo);
                } else {
                    PrivateRoomInfoActivity.start(mContext,mPRoomInfo);
                }
                break;

            case R.id.close_room_btn:
                EventBusHelper.post(Event.obtainEvent(5));
                break;
            case R.id.layout_summit_word:
                // mContext is cast to Activity, so this row needs an Activity context. A finishing
                // activity returns before anything opens, which also skips dismiss.
                if (((Activity)mContext).isFinishing()){
                    return;
                }
                if (TextUtils.equals("nhwc",mGameCode)){
                    // The word dialog is built on first use and reused on later taps.
                    if (mWordDialog==null){
                        mWordDialog=new SubmitWordDialog(mContext,mListener);
                    }
                    mWordDialog.show();
                }else {
                    Intent intent=new Intent(mContext, SubmitQuestionActivity.class);
                    mContext.startActivity(intent);
                }
                break;
            case R.id.layout_draw:
                BackPackActivity.start(mContext,2);
                break;

        }
        dismiss();
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {

        // All four switches share this listener, and the view id selects the branch.
        switch (view.getId()) {
            case R.id.set_music_switch:
                PrefsUtils.putBoolean(mGameCode + "_music", isChecked);

                // Switching off releases the player and cancels any download started from here.
                if (!isChecked) {
                    MusicPlayer.getInstance().release();
                    if (mDownloadManager != null) {
                        mDownloadManager.cancel();
                    }
                } else {
                    // Switching music on also sets the global flag, so the next dialog reads the
                    // per-game keys instead of forcing everything off.
                    PrefsUtils.putBoolean("is_open_music", true);
                    mDownloadManager = BgmManager.getInstance();
                    mDownloadManager.setSources(mMusics, mGameCode);

                    // On mobile data, only play what is already downloaded
                    if (ClientInfoUtils.NetType.MOBILE == ClientInfoUtils.getNetType(mContext)) {
                        // Tracks that are already local play at once; otherwise prepare gets false
                        // on mobile data, against true on other network types.
                        if (mDownloadManager.isReady()) {
                            MusicPlayer.playMusicList(mGameCode, mMusics, mDownloadManager.getLocalPaths());
                        } else {
                            mDownloadManager.prepare(false);
                        }
                    } else {
                        mDownloadManager.prepare(true);
                    }
                }
                break;

            case R.id.set_canin_switch:
                if (mRoomStatusRequest == null) {
                    mRoomStatusRequest = new SetRoomOpenStatus(mStatusListener);
                }
                // Sends "1" when checked and "0" otherwise, with the room id as text; for example
                // id 42 switched off posts ("0", "42"). mStatusListener reports the outcome.
                mRoomStatusRequest.post(isChecked ? "1" : "0", "" + mPRoomInfo.getId());
                break;
            case R.id.set_sound_switch:
                PrefsUtils.putBoolean(mGameCode + "_sound", isChecked);
                if (isChecked) {
                    // Turning sound on re-enables the global flag; turning it off leaves the
                    // global flag as it is.
                    PrefsUtils.putBoolean("is_open_music", true);
                }
                SoundEffectPlayer.registerSoundSetting(mGameCode);
                // For "lrs" the current sound stops on every toggle, on or off.
                if (mGameCode.equals("lrs")) {
                    SoundEffectPlayer.getInstance().stopSound();
                }
                break;
            case R.id.set_idiom_switch:
                PrefsUtils.putBoolean(mGameCode+"idiom_means",isChecked);
                // Posted after the new value is saved, so a handler that reads the key sees it.
                EventBusHelper.post(17);
                break;
        }
    }


    /**
     * Only shows a toast: a fixed message on success and the server message on failure; the switch
     * keeps its new position either way.
     */
    private ResultListener mStatusListener = new ResultListener() {

        @Override
        public void onSuccess(Response response) {

            ToastUtils.showToast("设置成功");
        }

        @Override
        public void onFailure(int status, String msg) {

            ToastUtils.showToast(msg);
        }
    };
}
