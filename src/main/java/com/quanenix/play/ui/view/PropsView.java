/*
 * Shows seven prop buttons for a game screen, each keyed by a tool id from "tool_a" to "tool_g".
 * aloneTool hides every button, then shows only the ids that the app Config lists for
 * single-player or multi-player mode. setToolCount stores the latest AQToolSync, writes each count
 * as "xN" and greys out icons whose count is zero. A click sends a PSAnswerTool packet with the
 * tool id and user id through PublicChatConnection, but only after a sync has been stored.
 * onFinishInflate must run first, because it inflates the layout, binds the views and fills the id
 * map.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQToolSync;
import com.quanenix.play.controller.chat.packet.send.PSAnswerTool;
import com.quanenix.play.model.Config;
import com.quanenix.play.ui.view.dialog.AQSelectRangeDialog;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ScreenUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 道具控制
 */

public class PropsView extends LinearLayout{
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    @BindView(R.id.ll_yanchi)
    LinearLayout mLlYanchi;
    @BindView(R.id.iv_prop_yanchi)
    ImageView mIvPropYanchi;
    @BindView(R.id.tv_prop_yanshi)
    TextView mTvPropYanshi;
    @BindView(R.id.ll_huanti)
    LinearLayout mLlHuanti;
    @BindView(R.id.iv_prop_huanti)
    ImageView mIvPropHuanti;
    @BindView(R.id.tv_prop_huanti)
    TextView mTvPropHuanti;
    @BindView(R.id.ll_xuanti)
    LinearLayout mLlXuanti;
    @BindView(R.id.iv_prop_xuanti)
    ImageView mIvPropXuanti;
    @BindView(R.id.tv_prop_xuanti)
    TextView mTvPropXuanti;
    @BindView(R.id.ll_mianda)
    LinearLayout mLlMianda;
    @BindView(R.id.iv_prop_mianda)
    ImageView mIvPropMianda;
    @BindView(R.id.tv_prop_mianda)
    TextView mTvPropMianda;
    @BindView(R.id.ll_shengming)
    LinearLayout mLlShengming;
    @BindView(R.id.iv_prop_shengming)
    ImageView mIvPropShengming;
    @BindView(R.id.tv_prop_shengming)
    TextView mTvPropShengming;
    @BindView(R.id.ll_qucuo)
    LinearLayout mLlQucuo;
    @BindView(R.id.iv_prop_qucuo)
    ImageView mIvPropQucuo;
    @BindView(R.id.tv_prop_qucuo)
    TextView mTvPropQucuo;
    @BindView(R.id.ll_fuhuo)
    LinearLayout mLlFuhuo;
    @BindView(R.id.iv_prop_fuhuo)
    ImageView mIvPropFuhuo;
    @BindView(R.id.tv_prop_fuhuo)
    TextView mTvPropFuhuo;
    private ColorMatrixColorFilter mFilter;
    private AQToolSync mToolSync;
    private AQSelectRangeDialog mRangeDialog;
    /**
     * Maps the tool ids used in the Config lists and in packets to their button rows; it is filled
     * once in onFinishInflate.
     */
    private HashMap<String,LinearLayout> map = new HashMap<>();
    /**
     * The root's layout params are captured once and later changed in place by aloneTool.
     */
    private LinearLayout.LayoutParams mParams;

    public PropsView(Context context) {
        super(context);
    }

    public PropsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PropsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflates view_props into this view; the bound fields stay null until ButterKnife.bind
        // runs on the next line.
        inflate(getContext(), R.layout.view_props, this);
        ButterKnife.bind(this);
        // The cast only works if ll_root's params are LinearLayout.LayoutParams, which means its
        // parent must be a LinearLayout.
        mParams = (LinearLayout.LayoutParams) mLlRoot.getLayoutParams();

        //创建一个颜色矩阵对象
        ColorMatrix cm = new ColorMatrix();
        //设置饱和度：0.0就是完全灰白,1.0为原图
        cm.setSaturation(0f);
        //创建颜色矩阵滤镜
        mFilter = new ColorMatrixColorFilter(cm);

        map.put("tool_a",mLlYanchi);
        map.put("tool_b",mLlHuanti);
        map.put("tool_c",mLlXuanti);
        map.put("tool_d",mLlMianda);
        map.put("tool_e",mLlShengming);
        map.put("tool_f",mLlQucuo);
        map.put("tool_g",mLlFuhuo);
    }

    /**
     * If there is no Config, nothing changes. Otherwise every button is hidden first, so buttons
     * left over from an earlier mode do not stay visible.
     */
    public void aloneTool(boolean isAlone){
        Config config = QuaneNixApplication.getInstance().getConfig();
        if(config == null) return;
        resetAllProp();

        List<String> mission_tool_more = config.getMission_tool_more();
        List<String> mission_tool_single = config.getMission_tool_single();


        //单人时显示单人道具，否则显示多人道具
        if(isAlone){
            for (String s : mission_tool_single) {
                // Each listed id must be a key of map. An unknown id returns null here, and the
                // call throws NullPointerException.
                map.get(s).setVisibility(VISIBLE);
            }
        }else {
            // Sets 20dp left and right margins. The margins change only in this branch; the
            // single-player branch leaves mParams as it is.
            mParams.setMargins(ScreenUtils.dp2px(getContext(),20.0F),0,ScreenUtils.dp2px(getContext(),20.0F),0);
            mLlRoot.setLayoutParams(mParams);
            for (String s : mission_tool_more) {
                map.get(s).setVisibility(VISIBLE);
            }
        }
    }

    private void resetAllProp() {
        mLlYanchi.setVisibility(GONE);
        mLlHuanti.setVisibility(GONE);
        mLlXuanti.setVisibility(GONE);
        mLlMianda.setVisibility(GONE);
        mLlShengming.setVisibility(GONE);
        mLlQucuo.setVisibility(GONE);
        mLlFuhuo.setVisibility(GONE);
    }


    /**
     * Counts come from the sync's fields. For example, tool_a = 3 shows "x3" with a coloured icon,
     * while tool_a = 0 shows "x0" with a grey icon.
     */
    public void setToolCount(AQToolSync toolSync){
        mToolSync = toolSync;
        mTvPropYanshi.setText("x" + mToolSync.tool_a);
        mTvPropHuanti.setText("x" + mToolSync.tool_b);
        mTvPropXuanti.setText("x" + mToolSync.tool_c);
        mTvPropMianda.setText("x" + mToolSync.tool_d);
        mTvPropShengming.setText("x" + mToolSync.tool_e);
        mTvPropQucuo.setText("x" + mToolSync.tool_f);
        mTvPropFuhuo.setText("x" + mToolSync.tool_g);
        setPicColor(mIvPropYanchi,mToolSync.tool_a == 0);
        setPicColor(mIvPropHuanti,mToolSync.tool_b == 0);
        setPicColor(mIvPropXuanti,mToolSync.tool_c == 0);
        setPicColor(mIvPropMianda,mToolSync.tool_d == 0);
        setPicColor(mIvPropShengming,mToolSync.tool_e == 0);
        setPicColor(mIvPropQucuo,mToolSync.tool_f == 0);
        setPicColor(mIvPropFuhuo,mToolSync.tool_g == 0);
    }


    /**
     * The shared filter has saturation 0, so the icon turns grey. Passing null removes any filter
     * and restores the original colours.
     */
    private void setPicColor(ImageView iv,boolean isGray){
        iv.setColorFilter(isGray?mFilter:null);
    }

    @OnClick({R.id.ll_yanchi, R.id.ll_huanti, R.id.ll_xuanti, R.id.ll_mianda, R.id.ll_shengming, R.id.ll_qucuo, R.id.ll_fuhuo})
    public void onClick(View view) {
        // Until setToolCount has stored a sync, every click is ignored.
        if(mToolSync == null)
            return;
        switch (view.getId()) {
            case R.id.ll_yanchi:
                PublicChatConnection.getInstance().sendPackets(new PSAnswerTool("tool_a", LoginManager.getUserId()));
                break;
            case R.id.ll_huanti:
                PublicChatConnection.getInstance().sendPackets(new PSAnswerTool("tool_b",LoginManager.getUserId()));
                break;
            case R.id.ll_xuanti:
                // With a zero count, tool_c is sent at once without a range. Otherwise the range
                // dialog opens, and its listener sends the packet.
                if(mToolSync.tool_c == 0){
                    PublicChatConnection.getInstance().sendPackets(new PSAnswerTool("tool_c",LoginManager.getUserId()));
                }else {
                    showSelectTypeDg();
                }
                break;
            case R.id.ll_mianda:
                PublicChatConnection.getInstance().sendPackets(new PSAnswerTool("tool_d",LoginManager.getUserId()));
                break;
            case R.id.ll_shengming:
                PublicChatConnection.getInstance().sendPackets(new PSAnswerTool("tool_e", LoginManager.getUserId()));
                break;
            case R.id.ll_qucuo:
                PublicChatConnection.getInstance().sendPackets(new PSAnswerTool("tool_f", LoginManager.getUserId()));
                break;
            case R.id.ll_fuhuo:
                PublicChatConnection.getInstance().sendPackets(new PSAnswerTool("tool_g", LoginManager.getUserId()));
                break;
        }
    }

    private void showSelectTypeDg() {
        // The dialog is built once and reused. Its listener sends tool_c together with the range
        // the user picked.
        if(mRangeDialog == null){
            mRangeDialog = new AQSelectRangeDialog(getContext(), new AQSelectRangeDialog.OnSelectListener() {
                @Override
                public void select(String range) {
                    PublicChatConnection.getInstance().sendPackets(new PSAnswerTool("tool_c", LoginManager.getUserId(),range));
                }
            });
        }
        // Skips show() while the dialog is already open, so repeated taps do not show it again.
        if(!mRangeDialog.isShowing()){
            mRangeDialog.show();
        }
    }

}
