/*
 * Bottom popup of live-room controls whose views are bound by ButterKnife and whose taps go back
 * to the caller's DialogInterface.OnClickListener as integer codes. The constructor inflates the
 * layout, shows or hides the shop row and the ll_zb section by showShop and type, and copies the
 * beauty and audio states from the host activity into the two check boxes. Toggling a box posts an
 * Event through EventUtil and writes the new state back to the activity, so the activity passed in
 * must be a LiveRoomActivity.
 */
package com.sylera.ishow.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.activity.LiveRoomActivity;
import com.sylera.ishow.model.Event;
import com.sylera.ishow.uitls.EventUtil;

public class LiveOperatePpw extends PopupWindow implements DialogInterface, CompoundButton.OnCheckedChangeListener {

    DialogInterface.OnClickListener clickListener;
    private Activity activity;
    private final LayoutInflater inflater;
    @BindView(R.id.ll_root)
    LinearLayout mLinearLayout;
    @BindView(R.id.chk_makebeauty)
    CheckBox chkBeauty;
    @BindView(R.id.tv_camera)
    TextView tvCamera;
    @BindView(R.id.chk_audio)
    CheckBox chkAudio;
    @BindView(R.id.ll_zb)
    LinearLayout llZb;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.ll_shop)
    LinearLayout llShop;
    private String type;
    private boolean showShop;

    /**
     * @param type  type主要判断是否为"live"直播还是"view"观看
     */
    public LiveOperatePpw(Activity activity,String type,boolean showShop, OnClickListener listener) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.clickListener = listener;
        this.type=type;
        this.showShop=showShop;
        initView();
        // initView has already attached the change listeners, so a setChecked here that changes a
        // box also runs onCheckedChanged, posting its event and writing the same value back.
        syncToggles();
    }

    private void syncToggles() {
        // These Booleans are unboxed by setChecked, so a null from the activity throws
        // NullPointerException.
        Boolean beauty = ((LiveRoomActivity) activity).getBeauty();
        Boolean audio = ((LiveRoomActivity) activity).getAudio();
        chkBeauty.setChecked(beauty);
        chkAudio.setChecked(audio);
    }

    private void initView() {
        View view = inflater.inflate(R.layout.ppw_live_operate_solnotor, null);
        ButterKnife.bind(this,view);
        // An alpha of 204 out of 255 is 80% opacity.
        mLinearLayout.getBackground().setAlpha(204);
        // -1 is MATCH_PARENT; the -2 used for the live height is WRAP_CONTENT.
        setWidth(-1);
        if (showShop){
            tvShop.setVisibility(View.VISIBLE);
            llShop.setVisibility(View.VISIBLE);
        }else {
            tvShop.setVisibility(View.GONE);
            llShop.setVisibility(View.GONE);
        }
        // A type other than "view" or "live" leaves llZb and the height as the layout sets them.
        if ("view".equals(type)){
            llZb.setVisibility(View.GONE);
            setHeight(activity.getResources().getDimensionPixelOffset(R.dimen.dp_108));
        }else if ("live".equals(type)){
            llZb.setVisibility(View.VISIBLE);
            setHeight(-2);
        }
        setContentView(view);
        // A focusable popup with a non-null background takes the back key and outside touches and
        // dismisses itself.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.AnimBottom);
        chkBeauty.setOnCheckedChangeListener(this);
        chkAudio.setOnCheckedChangeListener(this);
    }

    /**
     * 更新界面布局
     */
    public void updateMode(String type,Boolean showShop){
        // Only tvShop is toggled here; llShop keeps the visibility set in initView.
        if (showShop){
            tvShop.setVisibility(View.VISIBLE);
        }else {
            tvShop.setVisibility(View.GONE);
        }
        // Applies the same height rules as initView; any other type changes nothing.
        if ("view".equals(type)){
            llZb.setVisibility(View.GONE);
            setHeight(activity.getResources().getDimensionPixelOffset(R.dimen.dp_108));
        }else if ("live".equals(type)){
            llZb.setVisibility(View.VISIBLE);
            setHeight(-2);
        }

    }

    @OnClick({R.id.tv_camera, R.id.tv_money, R.id.tv_shop, R.id.tv_share,R.id.tv_guess})
    public void onClick(View view) {
        // Each item passes a fixed code as the second argument: camera 11, money 12, shop 13,
        // share 14, guess 17. The popup dismisses after any of these taps.
        switch (view.getId()){
            case R.id.tv_camera:
                clickListener.onClick(this, 11);
                break;
            case R.id.tv_money:
                clickListener.onClick(this, 12);
                break;
            case R.id.tv_shop:
                clickListener.onClick(this, 13);
                break;
            case R.id.tv_share:
                clickListener.onClick(this, 14);
                break;
            case R.id.tv_guess:
                clickListener.onClick(this, 17);
                break;
        }
        dismiss();
    }

    @Override
    public void cancel() {
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.chk_makebeauty:
                EventUtil.postEvent(Event.obtainEvent(1001,
                        isChecked));
                ((LiveRoomActivity) activity).setBeauty(isChecked);
                break;
            case R.id.chk_audio:
                // The audio event carries the inverse of the box state, so checking it posts false
                // while the activity stores true.
                EventUtil.postEvent(Event.obtainEvent(1002,
                        !isChecked));
                ((LiveRoomActivity) activity).setAudio(isChecked);
                break;
        }
    }
}
