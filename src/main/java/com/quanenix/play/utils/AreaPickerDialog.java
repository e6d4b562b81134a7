package com.quanenix.play.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Asks for a province and a city. The code holds no table of areas, so both are typed in, shown
 * with the current values; OK hands them to the listener once both are filled in.
 */
public class AreaPickerDialog {

    public interface OnAreaSelectedListener {
        void onAreaSelected(String province, String city);
    }

    private final Activity activity;

    public AreaPickerDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String province, String city, final OnAreaSelectedListener listener) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText etProvince = new EditText(activity);
        final EditText etCity = new EditText(activity);
        etProvince.setHint("省");
        etCity.setHint("市");
        etProvince.setText(province == null ? "" : province);
        etCity.setText(city == null ? "" : city);
        layout.addView(etProvince);
        layout.addView(etCity);
        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    String p = etProvince.getText().toString().trim();
                    String c = etCity.getText().toString().trim();
                    if (!TextUtils.isEmpty(p) && !TextUtils.isEmpty(c) && listener != null) {
                        listener.onAreaSelected(p, c);
                    }
                })
                .show();
    }
}
