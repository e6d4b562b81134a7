/*
 * Shows up to four answer rows labelled A to D. A player picks one, and the chosen letter goes to
 * the chat connection as a PSZbAnswer packet. When a result arrives, the view paints the tallies
 * and the right or wrong colours. setOptionsData fills and enables the rows and records the watch
 * status. A click locks every row and sends a letter. answerResult colours rows by letter, and
 * resetUI hides them all. The two maps built in onFinishInflate link row index, letter and view,
 * so the view must have finished inflating from XML before any other method runs.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.zb.ZBResult;
import com.quanenix.play.controller.chat.packet.send.PSZbAnswer;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

public class ZBAllOptionsView extends LinearLayout {

    /**
     * Rows in index order 0 to 3, so index i in setOptionsData and resetUI lines up with the
     * letter mMapOptions.get(i).
     */
    private ZBOptionView[] mOptionViews;
    @BindView(R.id.opv_one)
    ZBOptionView mOpvOne;
    @BindView(R.id.opv_two)
    ZBOptionView mOpvTwo;
    @BindView(R.id.opv_three)
    ZBOptionView mOpvThree;
    @BindView(R.id.opv_four)
    ZBOptionView mOpvFour;

    /**
     * Letter to row; answerResult uses it to find the row for the picked letter or the correct
     * letter.
     */
    private HashMap<String, ZBOptionView> mMapViews = new HashMap<>();
    /**
     * Index to letter; the inverse of mMapViews, e.g. 2 gives "C", which gives mOpvThree.
     */
    private HashMap<Integer, String> mMapOptions = new HashMap<>();
    /**
     * Last status passed to setOptionsData; onClick reads it before sending anything.
     */
    private int status;

    public ZBAllOptionsView(Context context) {
        this(context,null);
    }

    public ZBAllOptionsView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ZBAllOptionsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are inflated here rather than in a constructor, so every bound field stays null
        // until Android finishes inflating this view from XML.
        inflate(getContext(), R.layout.view_zb_all_options,this);
        ButterKnife.bind(this);
        mOptionViews = new ZBOptionView[]{mOpvOne,mOpvTwo,mOpvThree,mOpvFour};
        mMapOptions.put(0,"A");
        mMapOptions.put(1,"B");
        mMapOptions.put(2,"C");
        mMapOptions.put(3,"D");

        mMapViews.put("A",mOpvOne);
        mMapViews.put("B",mOpvTwo);
        mMapViews.put("C",mOpvThree);
        mMapViews.put("D",mOpvFour);
    }

    /**
     * Only the first optionList.size() rows are shown, re-enabled and set back to NORMAL, e.g. a
     * two-item list shows A and B. Rows past that keep their earlier state, so resetUI hides
     * leftovers from a previous question.
     */
    public void setOptionsData(List<String> optionList, int status) {
        this.status = status;
        for (int i = 0; i < optionList.size(); i++) {
            mOptionViews[i].setVisibility(VISIBLE);
            mOptionViews[i].setClickable(true);
            mOptionViews[i].setStatus(ZBOptionView.Status.NORMAL);
            mOptionViews[i].setOption(mMapOptions.get(i),optionList.get(i));
        }
    }

    /**
     * Tallies are written to all four rows, visible or not. The picked row is painted green when
     * the server status is 2 and red otherwise. Then the correct row is painted green. A wrong
     * pick therefore leaves one red and one green row, while a right pick ends as a single green
     * row. An empty or null letter skips its step.
     */
    public void answerResult(ZBResult zbResult, String choose) {
        mOpvOne.setCount(zbResult.numA);
        mOpvTwo.setCount(zbResult.numB);
        mOpvThree.setCount(zbResult.numC);
        mOpvFour.setCount(zbResult.numD);
        if (!TextUtils.isEmpty(choose)){
            mMapViews.get(choose).setStatus(zbResult.status == 2 ? ZBOptionView.Status.RIGHT:ZBOptionView.Status.WRONG);
        }
        if (!TextUtils.isEmpty(zbResult.answer)){
            mMapViews.get(zbResult.answer).setStatus(ZBOptionView.Status.RIGHT);
        }
    }

    @OnClick({R.id.opv_one, R.id.opv_two, R.id.opv_three, R.id.opv_four})
    public void onClick(View view) {
        // status 1 means the user is only watching and may not answer
        if (status == 1){
            ToastUtils.showToast("当前为围观状态，不可作答");
            return;
        }

        // The tapped view turns CLICK and all four stop taking clicks, so only one answer
        // is sent until setOptionsData re-enables them.
        switch (view.getId()) {
            case R.id.opv_one:
                setClickable(mOpvOne,mOpvTwo,mOpvThree,mOpvFour);
                sendAnswer(mMapOptions.get(0));
                break;
            case R.id.opv_two:
                setClickable(mOpvTwo,mOpvOne,mOpvThree,mOpvFour);
                sendAnswer(mMapOptions.get(1));
                break;
            case R.id.opv_three:
                setClickable(mOpvThree,mOpvOne,mOpvTwo,mOpvFour);
                sendAnswer(mMapOptions.get(2));
                break;
            case R.id.opv_four:
                setClickable(mOpvFour,mOpvOne,mOpvTwo,mOpvThree);
                sendAnswer(mMapOptions.get(3));
                break;
        }
    }

    /**
     * Paints clickView as CLICK and turns off clicks on it and on every view in noClickViews. Only
     * setOptionsData turns clicks back on.
     */
    public void setClickable(ZBOptionView clickView, ZBOptionView... noClickViews){
        clickView.setStatus(ZBOptionView.Status.CLICK);
        clickView.setClickable(false);
        for (ZBOptionView optionView:noClickViews){
            optionView.setClickable(false);
        }
    }

    /**
     * Wraps the single letter in a one-element packet array for the shared PublicChatConnection;
     * nothing here waits for a reply.
     */
    private void sendAnswer(String choose) {
        PublicChatConnection.getInstance().sendPackets(new Packet[]{new PSZbAnswer(choose)});
    }

    /**
     * Hides every row and sets it back to NORMAL. Passing -1 makes setCount hide the tally. The
     * stored status and each row's clickable flag are left unchanged.
     */
    public void resetUI() {
        for (ZBOptionView optionView:mOptionViews){
            optionView.setVisibility(GONE);
            optionView.setStatus(ZBOptionView.Status.NORMAL);
            optionView.setCount(-1);
        }
    }
}
