/*
 * Shows a quiz question from an AQEvent as a dialog that cannot be cancelled, with its options
 * listed in a RecyclerView and a countdown that updates each second. setEventData fills in the
 * question, refills the options list that the adapter reads, and starts the timer. Picking an
 * option sends its letter through PublicChatConnection as a PSAqEventAnswer and closes the dialog,
 * as do the timer running out and the close icon. The constructor calls initView, which uses
 * mRlvOptions, so getView must already have bound the views when the constructor runs;
 * setEventData comes after construction.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.controller.chat.PublicChatConnection;
import com.quanenix.play.controller.chat.packet.receive.zedel.AQEvent;
import com.quanenix.play.controller.chat.packet.send.PSAqEventAnswer;
import com.quanenix.play.controller.chat.packet.send.Packet;
import com.quanenix.play.ui.view.AnswerView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnswerEventDialog extends BaseDialog {
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_topic)
    TextView mTvTopic;
    @BindView(R.id.rlv_options)
    RecyclerView mRlvOptions;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    private CommonAdapter<String> mAdapter;
    private List<String> mData = new ArrayList<>();
    /**
     * The adapter holds this list by reference, so setEventData clears and refills it in place
     * rather than replacing it.
     */
    private List<String> options = new ArrayList<>();
    private CountDownTimer mCountTimer;
    /**
     * Maps an adapter row position to the letter shown beside that option, which is also the value
     * sent in the answer packet: row 0 is "A", row 1 is "B", row 2 is "C".
     */
    private HashMap<Integer,String> answerOptions = new HashMap<>();
    private Context mContext;

    public AnswerEventDialog(Context context) {
        super(context);
        mContext = context;
        // Back presses and outside taps do not close it, so the dialog closes through an answer,
        // the close icon or the timer.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    public void setEventData(AQEvent event) {
        mTvTopic.setText(event.ques);
        options.clear();
        options.addAll(event.option);
        // The list was changed in place, so the adapter has to be told to redraw its rows.
        mAdapter.notifyDataSetChanged();
        mTvTime.setText(event.time+"s");
        countTime(event.time);
    }

    /**
     * Remaining milliseconds are floored to whole seconds for the label, so 7400 ms left shows
     * "7s"; at the end the label is set to "0s" and the dialog closes.
     */
    private void countTime(int time) {
        mCountTimer = new CountDownTimer(time*1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
               mTvTime.setText((millisUntilFinished/1000)+"s");
            }

            @Override
            public void onFinish() {
                mTvTime.setText("0s");
                dismiss();
            }
        };
        mCountTimer.start();
    }

    private void initView() {
        answerOptions.put(0,"A");
        answerOptions.put(1,"B");
        answerOptions.put(2,"C");

        mRlvOptions.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        mAdapter = new CommonAdapter<String>(mContext,R.layout.item_answer,options) {
            @Override
            protected void convert(ViewHolder viewHolder, String item, int pos) {
                final AnswerView view  = viewHolder.getView(R.id.av);
                // The letter comes from the row position, not from the option text, so tapping row
                // 1 sends "B" whatever that option says.
                String answer = answerOptions.get(pos);
                view.setAnswer(answer,item);
                view.setUI(0);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PSAqEventAnswer eventAnswer = new PSAqEventAnswer(answer);
                        PublicChatConnection.getInstance().sendPackets(new Packet[]{eventAnswer});
                        dismiss();
                    }
                });
            }
        };
        mRlvOptions.setAdapter(mAdapter);

    }
    /**
     * Close icon handler, wired up by AnswerEventDialog_ViewBinding.
     */
    @OnClick(R.id.iv_close)
    public void clise(){
        dismiss();
    }
    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_event, null);
        ButterKnife.bind(this,view);
        return view;
    }
    /**
     * Cancels the timer after closing so a pending onFinish cannot call dismiss again; the null
     * check covers a dialog closed before setEventData started any timer.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mCountTimer != null){
            mCountTimer.cancel();
        }
    }
}
