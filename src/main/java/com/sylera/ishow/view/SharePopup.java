/*
 * A bottom share sheet with four share targets that reports the chosen target to a
 * DialogInterface.OnClickListener by index and then dismisses itself. The class implements
 * DialogInterface so that it can pass itself as the dialog argument of that callback, and cancel
 * simply dismisses. The two QQ targets are shown or hidden according to the running package name.
 * Tapping the dismiss text or the outer root area closes the sheet, while taps on the content area
 * are consumed without effect.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylera.ishow.R;

public class SharePopup extends PopupWindow implements  DialogInterface, View.OnClickListener{
    /**
     * This receives the index of the chosen target: 0 for QQ Zone, 1 for QQ, 2 for the WeChat
     * timeline and 3 for friends.
     */
    private android.content.DialogInterface.OnClickListener clickListener;

    private RelativeLayout rootLayout;

    private RelativeLayout contentLayout;

    private TextView dismissText;

    private Context context;

    LinearLayout qqZoneShare;

    LinearLayout qqShare;

    LinearLayout wechatTimeline;

    LinearLayout shareFriends;

    public SharePopup(Context context,android.content.DialogInterface.OnClickListener clickListener) {
        // The no-argument PopupWindow constructor is used; the content, size and background are
        // all set later in initViews.
        super();
        this.clickListener = clickListener;
        this.context = context;

        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.ppw_share_solnotor, null);
        rootLayout = (RelativeLayout) contentView.findViewById(R.id.rl_root);
        // The root fills the window around the content, so a tap outside the content panel lands
        // here and dismisses the sheet.
        rootLayout.setOnClickListener(this);
        contentLayout = (RelativeLayout) contentView.findViewById(R.id.rl_content);
        // Giving the content layout a click listener makes it clickable, so taps on its empty
        // parts are consumed instead of reaching the root; onClick has no branch for this id.
        contentLayout.setOnClickListener(this);
        dismissText = (TextView) contentView.findViewById(R.id.tv_dismiss);
        dismissText.setOnClickListener(this);
        initViews(contentView);

    }

    private void initViews(View contentView) {
        qqZoneShare = (LinearLayout) contentView.findViewById(R.id.qqzone_share);
        qqShare = (LinearLayout) contentView.findViewById(R.id.qq_share);
        wechatTimeline = (LinearLayout) contentView.findViewById(R.id.wechat_timeline);
        shareFriends = (LinearLayout) contentView.findViewById(R.id.share_friends);
        qqZoneShare.setOnClickListener(this);
        qqShare.setOnClickListener(this);
        wechatTimeline.setOnClickListener(this);
        shareFriends.setOnClickListener(this);

        // The content view must be set before the sheet is shown; the window then spans the parent
        // width and wraps the content height.
        this.setContentView(contentView);
		/* 设置弹出窗口特征尺寸 */
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		/* 设置可以获取焦点 */
        this.setFocusable(true);
		/* 设置弹窗动画 */
        this.setAnimationStyle(R.style.AnimBottom);
		/* 设置输入法模式 */
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		/* 设置背景透明 */
        this.setBackgroundDrawable(new ColorDrawable(0));

        // The qq_share and qqzone_share targets are shown only when the running package name is
        // exactly com.sylera.ishow, and hidden otherwise.
        if(context.getPackageName().equals("com.sylera.ishow")){
            qqShare.setVisibility(View.VISIBLE);
            qqZoneShare.setVisibility(View.VISIBLE);
        }else{
            qqZoneShare.setVisibility(View.GONE);
            qqShare.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.qqzone_share){
            // The index passed here has to match the mapping the listener expects; reordering
            // these branches changes which share the listener performs.
            clickListener.onClick(this,0);
            dismiss();
        }else if(id == R.id.qq_share){
            clickListener.onClick(this,1);
            dismiss();
        }else if(id == R.id.wechat_timeline){
            clickListener.onClick(this,2);
            dismiss();
        }else if(id == R.id.share_friends){
            clickListener.onClick(this,3);
            dismiss();
        }else if(id == R.id.tv_dismiss||
                id == R.id.rl_root){
            dismiss();
        }
    }

    @Override
    public void cancel() {
        dismiss();
    }

}
