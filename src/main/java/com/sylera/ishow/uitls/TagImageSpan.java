/*
 * Clickable image span that can carry a tag object of any type; its click handler does nothing.
 */
package com.sylera.ishow.uitls;

import android.graphics.drawable.Drawable;
import android.view.View;

public class TagImageSpan extends ClickableImageSpan {

	private Object tag;
	public void setTag(Object tag) {
		this.tag = tag;
	}
	public TagImageSpan(Drawable d) {
		super(d);
	}

	@Override
	public void onViewClick(View textView) {
	}
}
