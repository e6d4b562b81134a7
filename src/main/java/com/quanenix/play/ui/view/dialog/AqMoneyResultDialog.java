/*
 * Shows a fullscreen result dialog for a finished round. The background is a blurred image, and
 * three horizontal lists show the users in each prize tier. The constructor binds the views, gives
 * each RecyclerView its own horizontal LinearLayoutManager and a ZbResultAdapter, sizes the window
 * to the screen, and starts the blur. setData(ZBEnd) then fills the title, the colored summary
 * lines and the three lists. Each setData call replaces the adapters' rows rather than adding to
 * them, so it can be called again with a new result.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.ZbResultAdapter;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBEnd;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ValueFormatUtils;

import jp.wasabeef.blurry.Blurry;

public class AqMoneyResultDialog extends Dialog {

    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.rv_res_one)
    RecyclerView mRvResOne;
    @BindView(R.id.tv_res_one)
    TextView mTvResOne;
    @BindView(R.id.rv_res_two)
    RecyclerView mRvResTwo;
    @BindView(R.id.tv_res_two)
    TextView mTvResTwo;
    @BindView(R.id.rv_res_three)
    RecyclerView mRvResThree;
    @BindView(R.id.tv_res_three)
    TextView mTvResThree;
    @BindView(R.id.tv_answer_person_num)
    TextView mTvAnswerPersonNum;
    @BindView(R.id.tv_answer_right_num)
    TextView mTvAnswerRightNum;
    @BindView(R.id.iv_result_bg)
    ImageView mIvResultBg;

    /**
     * One adapter per tier: adapter 1 backs mRvResOne with listA, adapter 2 backs mRvResTwo with
     * listB, and adapter 3 backs mRvResThree with listC.
     */
    private ZbResultAdapter mAqMoneyResultAdapter1;
    private ZbResultAdapter mAqMoneyResultAdapter2;
    private ZbResultAdapter mAqMoneyResultAdapter3;

    public AqMoneyResultDialog(@NonNull Context context) {
        // The dialog_fullscreen style is applied through the Dialog constructor, before any
        // content is set.
        super(context, R.style.dialog_fullscreen);
        setContentView(R.layout.activity_aq_result);
        ButterKnife.bind(this);
        // Each RecyclerView needs its own layout manager, because RecyclerView rejects a
        // LinearLayoutManager that is already attached to another one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvResOne.setLayoutManager(layoutManager);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvResTwo.setLayoutManager(layoutManager2);
        LinearLayoutManager layoutManager3 = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvResThree.setLayoutManager(layoutManager3);
        mAqMoneyResultAdapter1 = new ZbResultAdapter(context);
        mAqMoneyResultAdapter2 = new ZbResultAdapter(context);
        mAqMoneyResultAdapter3 = new ZbResultAdapter(context);
        mRvResOne.setAdapter(mAqMoneyResultAdapter1);
        mRvResTwo.setAdapter(mAqMoneyResultAdapter2);
        mRvResThree.setAdapter(mAqMoneyResultAdapter3);
        // The window's width and height are taken from ScreenUtils' static screen size, so the
        // dialog covers the whole screen.
        getWindow().getAttributes().windowAnimations = R.style.anim_dialog_input;
        getWindow().getAttributes().width = ScreenUtils.screenWidth;
        getWindow().getAttributes().height = ScreenUtils.screenHeight;

        // The resource is decoded each time a dialog is built, and Blurry draws a blurred copy of
        // it into mIvResultBg.
        Bitmap original = BitmapFactory.decodeResource(context.getResources(), R.drawable.zb_bg);
        Blurry.with(context).from(original).into(mIvResultBg);
    }

    public void setData(ZBEnd zbEnd) {
        // The period number is prefixed to the text meaning "period ended". For example, period 5
        // gives "5期结束".
        mTitleTv.setText(zbEnd.period + "期结束");

        // SpanTextBuilder chains plain text with colored spans: total_user and "¥" plus
        // total_money are colored #fff000 between plain text, for a line reading roughly "N people
        // share ¥M in prizes".
        SpannableStringBuilder builder = SpanTextBuilder.create().append("共").appendColorHex(String.valueOf(zbEnd.total_user), "#fff000")
                .append("人共享").appendColorHex("¥" + zbEnd.total_money, "#fff000")
                .append("奖金").getBuilder();
        mTvAnswerPersonNum.setText(builder);

        SpanTextBuilder btvner = SpanTextBuilder.create().append("你共答对").appendColorHex(String.valueOf(zbEnd.score), "#00b433")
                .append("题，");
        // money greater than 0 shows the formatted prize in green. Zero or a negative value
        // instead shows the text saying no prize was won this time, so the amount is never
        // printed.
        if (zbEnd.money > 0) {
            btvner.append("获得").appendColorHex(ValueFormatUtils.formatMoney(zbEnd.money), "#00b433").append("奖金");
        } else {
            btvner.append("很遗憾，无缘本次奖金");
        }
        mTvAnswerRightNum.setText(btvner.getBuilder());

        // Clearing before addAll makes each setData call replace the tier's rows.
        // notifyDataSetChanged then redraws the whole list.
        mAqMoneyResultAdapter1.getDatas().clear();
        mAqMoneyResultAdapter1.getDatas().addAll(zbEnd.listA);
        mAqMoneyResultAdapter1.notifyDataSetChanged();

        mAqMoneyResultAdapter2.getDatas().clear();
        mAqMoneyResultAdapter2.getDatas().addAll(zbEnd.listB);
        mAqMoneyResultAdapter2.notifyDataSetChanged();

        mAqMoneyResultAdapter3.getDatas().clear();
        mAqMoneyResultAdapter3.getDatas().addAll(zbEnd.listC);
        mAqMoneyResultAdapter3.notifyDataSetChanged();

        // The question counts 12, 11 and 10 are fixed in the text for tiers A, B and C. Only the
        // per-person amounts listA_money, listB_money and listC_money come from zbEnd.
        mTvResOne.setText(
                SpanTextBuilder.create().append("...等人，答对12道题，每人获得").appendColorHex(ValueFormatUtils.formatMoney(zbEnd.listA_money), "#fff000")
                        .append("奖金").getBuilder());

        mTvResTwo.setText(
                SpanTextBuilder.create().append("...等人，答对11道题，每人获得").appendColorHex(ValueFormatUtils.formatMoney(zbEnd.listB_money), "#fff000")
                        .append("奖金").getBuilder());

        mTvResThree.setText(
                SpanTextBuilder.create().append("...等人，答对10道题，每人获得").appendColorHex(ValueFormatUtils.formatMoney(zbEnd.listC_money), "#fff000")
                        .append("奖金").getBuilder());

    }

    @OnClick(R.id.iv_return)
    public void onViewClicked() {
        dismiss();
    }
}
