/*
 * Abstract image span, drawn centred like its parent, whose tap ClickableLinkMovementMethod
 * delivers to onViewClick.
 */
package com.sylera.ishow.uitls;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 可点击的图片 span
 */
public abstract class ClickableImageSpan extends CenterImageSpan {
    public ClickableImageSpan(Drawable d) {
        super(d);
    }

    public abstract void onViewClick(View view);

}
