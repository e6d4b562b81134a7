/*
 * Inflates a layout into this row and keeps its icon and name views, which setEnterContent then
 * fills. The one- and two-argument constructors chain to the three-argument one, so the layout is
 * inflated exactly once whichever constructor is used.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylera.ishow.R;

public class CarEnterView extends LinearLayout {

    private ImageView iconView;
    private TextView nameView;

    public CarEnterView(Context context) {
        this(context, null);
    }

    public CarEnterView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public CarEnterView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);

        inflate(getContext(), R.layout.item_car_entry_solnotor, this);

        iconView = (ImageView) findViewById(R.id.chat_car_enter_icon);
        nameView = (TextView) findViewById(R.id.chat_car_enter_name);
    }

    /**
     * Both views come from the inflated layout, so this assumes it contains those two ids.
     */
    public void setEnterContent(Bitmap iconBt, String name) {
        iconView.setImageBitmap(iconBt);
        nameView.setText(name);
    }
}
