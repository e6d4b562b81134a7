// Stand-in for pickerview's TimePickerView.
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.listener.CustomListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A dialog holding the app's custom layout and, below it, a date wheel (Android's DatePicker); returnData
 * hands the chosen date to the OnTimeSelectListener.
 */
public class TimePickerView {
    private final Builder builder;
    private final Dialog dialog;
    private final DatePicker datePicker;
    private final View contentView;

    private TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        dialog = new Dialog(context);
        dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
        datePicker = new DatePicker(context);
        Calendar date = builder.date == null ? Calendar.getInstance() : builder.date;
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        contentView = builder.layoutRes == 0 ? null : LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
        if (contentView != null) root.addView(contentView);
        root.addView(datePicker);
        dialog.setContentView(root);
        if (builder.customListener != null && contentView != null) builder.customListener.customLayout(contentView);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void returnData() {
        if (builder.timeSelectListener == null) return;
        Calendar chosen = Calendar.getInstance();
        // clear() zeroes the time fields, so the Date is midnight of the picked day, even where
        // setType asked for hours, minutes or seconds, which the library's wheels would return.
        chosen.clear();
        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        builder.timeSelectListener.onTimeSelect(chosen.getTime(), contentView);
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener timeSelectListener;
        private int layoutRes;
        private CustomListener customListener;
        private boolean outSideCancelable = true;
        private Calendar date;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setLayoutRes(int res, CustomListener customListener) {
            this.layoutRes = res;
            this.customListener = customListener;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        /** Year, month, day, hour, minute, second: the stand-in's wheel always picks a date. */
        public Builder setType(boolean[] type) {
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /**
         * This is ignored, and so is isCenterLabel: the DatePicker neither cycles nor centres
         * labels as the library's wheels can.
         */
        public Builder isCyclic(boolean cyclic) {
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
