/*
 * Shows how long remains until the end of the current day and finishes its Activity when closed. A
 * Timer thread computes the remaining time each second and hands the string to a main-thread
 * Handler, which writes it to mTvTime. The back key and outside taps are disabled, so the close
 * button is the way out. dismiss stops the Timer and drops queued updates before closing.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 显示距当天结束的倒计时，关闭时结束所在 Activity
 */
public class LoveEndlessDialog extends BaseDialog {

    /**
     * Message code used by the timer task and read by no other code here.
     */
    private static final int CODE_TIME_COUNT = 1001;
    @BindView(R.id.tv_close)
    ImageView mTvClose;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    private View mBaseView;
    private Activity mActivity;

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd hh:mm:ss");

    private Timer mTimer;
    private TimerTask mTimerTask;

    public LoveEndlessDialog(@NonNull Activity context) {
        super(context);
        mActivity = context;
        ButterKnife.bind(this);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Sets the window height from the px_650 dimension of the Activity's resources.
        getWindow().getAttributes().height = mActivity.getResources().getDimensionPixelSize(R.dimen.px_650);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        mTimer = new Timer();
        // The task runs on the Timer's own thread, so it only builds the string and passes it to
        // mHandler; only the main thread may touch the view.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                String s = countDowm();
                mHandler.sendMessage(mHandler.obtainMessage(CODE_TIME_COUNT, s));
            }
        };
        // The first tick comes after one second and then repeats every second; until then the time
        // view shows its layout text.
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    /**
     * Uses the device's default time zone. For example, at 13:45:30.250 the remaining time is
     * 86400000 − 49530250 = 36869750 ms, which gives "10:14:29"; the leftover 750 ms are dropped.
     */
    public String countDowm() {
        long time = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(time));
        long h = calendar.get(Calendar.HOUR_OF_DAY);
        long m = calendar.get(Calendar.MINUTE);
        long s = calendar.get(Calendar.SECOND);
        long ms = calendar.get(Calendar.MILLISECOND);

        // Milliseconds elapsed since local midnight.
        long totalCurrent = h * 60 * 60 * 1000 + m * 60 * 1000 + s * 1000 + ms;
        long totalTomorrow = 24 * 60 * 60 * 1000L;

        long total = totalTomorrow - totalCurrent;

        // Exactly at midnight, total is a full 86400000 ms, so the string reads "24:00:00".
        long hour =  total / (60 * 60 * 1000);
        long min = ((total / (60 * 1000)) - hour * 60);
        long second = (total / 1000 - hour * 60 * 60 - min * 60);

        StringBuilder builder = new StringBuilder();
        String hourS = String.valueOf(hour);
        String minS = String.valueOf(min);
        String secondS = String.valueOf(second);

        // Pads each part to two digits, so 5 hours shows as "05".
        if (hour < 10) {
            hourS = "0" + hour;
        }
        if (min < 10) {
            minS = "0" + min;
        }

        if (second < 10) {
            secondS = "0" + second;
        }

        builder.append(hourS).append(":")
                .append(minS).append(":")
                .append(secondS);

        return builder.toString();
    }


    /**
     * Field initializers run before the constructor body, so the handler exists when the timer
     * starts. With no looper argument, it is bound to the thread that builds the dialog.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mTvTime.setText((String) msg.obj);
        }
    };


    @Override
    public View getView() {
        mBaseView = getLayoutInflater().inflate(R.layout.dialog_love_endless, null, false);
        return mBaseView;
    }

    @OnClick(R.id.tv_close)
    public void onClick(View view) {

        // Dismissing first stops the timer before the Activity is finished.
        LoveEndlessDialog.this.dismiss();
        if (mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public void dismiss() {
        // Cancelling the Timer stops any further runs of the task.
        if (mTimer != null) {
            mTimer.cancel();
            mTimerTask = null;
        }

        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }

        // Drops updates that are already queued, so none of them reaches mTvTime after the dialog
        // is dismissed.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
        super.dismiss();
    }
}
