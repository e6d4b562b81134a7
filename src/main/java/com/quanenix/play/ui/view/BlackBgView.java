/*
 * Inflates layout_bg into itself. Its only constructor takes just a Context, so it can be built
 * only from code.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.widget.LinearLayout;

import com.quanenix.play.R;

public class BlackBgView extends LinearLayout {
    public BlackBgView(Context context) {
        super(context);
        inflate(context, R.layout.layout_bg,this);
    }

}
