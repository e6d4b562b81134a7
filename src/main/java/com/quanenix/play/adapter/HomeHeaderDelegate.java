/*
 * Fills the header row of the home list. It claims items of type "head" and reads a HomeHeadInfo
 * from item.data along with its UserModel. It shows nickname, level, gold, jewel and cash counts,
 * two red-dot flags and the avatar, then binds each header button to the screen it opens. Every
 * listener starts its activity with the context given at construction. Nothing is cached between
 * binds, so each convert call rewires all listeners.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.quanenix.play.R;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.model.HomeHeadInfo;
import com.quanenix.play.model.HomeListItem;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.ui.activity.ApplyForMoneyActivity;
import com.quanenix.play.ui.activity.ChatGroupActivity;
import com.quanenix.play.ui.activity.FlWebActivity;
import com.quanenix.play.ui.activity.FollowerListActivity;
import com.quanenix.play.ui.activity.MineActivity;
import com.quanenix.play.ui.activity.RankActivity;
import com.quanenix.play.ui.activity.WZStoreActivity;
import com.quanenix.play.ui.view.WidgetHeadView;

public class HomeHeaderDelegate implements com.zhy.adapter.recyclerview.base.ItemViewDelegate<HomeListItem> {

    /**
     * Used for every activity launch from the header's buttons.
     */
    private Context context;

    public HomeHeaderDelegate(Context context){
        this.context = context;
    }

    @Override
    public boolean isForViewType(HomeListItem item, int position) {
        // item.type must be non-null; "head" items are expected to carry a HomeHeadInfo.
        return item.type.equals("head");
    }

    @Override
    public void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder, HomeListItem item, int position) {
        // With no data nothing is bound, so the view keeps the text and listeners from its
        // previous bind.
        if (item.data == null) return; //数据为空 直接返回

        HomeHeadInfo data = (HomeHeadInfo) item.data;
        // Final because the profile click listener below captures it.
        final UserModel userModel = data.getUserModel();

        String nickname = userModel.getNickname();
        holder.setText(R.id.nick_tv,nickname);

        int level = userModel.getLv();
        holder.setText(R.id.level_tv,String.valueOf(level));

        long gold = userModel.getGold();
        holder.setText(R.id.ball_tv,String.valueOf(gold));

        // Jewel arrives as a String and is shown as is, unlike level and gold, which are numbers
        // turned into text.
        String jewel = userModel.getJewel();
        holder.setText(R.id.tv_diamond_num,jewel);

        // String concatenation turns money into text, so any numeric type prints with Java's
        // default formatting.
        holder.setText(R.id.tv_cash_num,data.money+"");

        // Only the value 1 shows the follow-task dot; 0 or any other value hides it.
        holder.setVisible(R.id.iv_follower_dot, data.follow_task == 1); //关注小任务
        WidgetHeadView headView = holder.getView(R.id.header_iv);

        boolean isShowBg;
        // Without a head_bg the two-argument overload sets just the avatar; otherwise the
        // background goes in as a third argument, and isShowBg tells the view which mode applies.
        if (TextUtils.isEmpty(userModel.getHead_bg())) {
            isShowBg = false;
            headView.setHeadAndWidget(isShowBg, userModel.getHead());
        } else {
            isShowBg = true;
            headView.setHeadAndWidget(isShowBg, userModel.getHead(), userModel.getHead_bg());
        }

        // Same rule as the follow dot: shown only when getIsAward() is exactly 1.
        holder.setVisible(R.id.iv_dot, data.getIsAward() == 1); //小红点提示

        holder.setOnClickListener(R.id.ll_exchange, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exchange and equipment both open the store, on tab 1 and tab 0 respectively.
                WZStoreActivity.startWithTab(context, 1);
            }
        });

        holder.setOnClickListener(R.id.ll_equipment, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                WZStoreActivity.startWithTab(context, 0);
            }
        });

        holder.setOnClickListener(R.id.fl_welfare, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The welfare tile opens a web page at Constants.dayTaskListUrl.
                FlWebActivity.start(context, Constants.dayTaskListUrl);
            }
        });

        holder.setOnClickListener(R.id.tv_cash_num, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cash amount text itself acts as the button that starts
                // ApplyForMoneyActivity.
                ApplyForMoneyActivity.start(context);
            }
        });

        holder.setOnClickListener(R.id.m_userinfo_layout, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the UserModel captured at bind time, so the profile screen gets the same
                // object whose values are shown here.
                MineActivity.launch(context, userModel);
            }
        });
        holder.setOnClickListener(R.id.tv_store,new android.view.View.OnClickListener(){
            @Override
            public void onClick(View v){
                WZStoreActivity.start(context);
            }
        });
        holder.setOnClickListener(R.id.tv_rank, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens RankActivity with "total_rank" as its third argument.
                RankActivity.start(context , "" , "total_rank");
            }
        });
        holder.setOnClickListener(R.id.tv_chat, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started with an explicit Intent through the constructor's context.
                context.startActivity(new Intent(context, ChatGroupActivity.class));
            }
        });

        holder.setOnClickListener(R.id.tv_follower, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FollowerListActivity.launch(context,0);
            }
        });
    }

    @Override
    public int getItemViewLayoutId() {
        // This layout must contain every view id bound in convert.
        return R.layout.item_home_header;
    }
}
