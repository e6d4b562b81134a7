/*
 * Footer view for a RecyclerView. It inflates a layout holding a progress container and a text
 * label, and showLoading shows the progress while hiding the text.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylera.ishow.R;

/**
 * RecyclerView Footer底部视图
 */
public class BaseFooterView extends FrameLayout {
	private LinearLayout progressContainer;
	private TextView footerText;

	public BaseFooterView(Context context) {
		this(context, null);
	}

	public BaseFooterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The footer fills the parent's width and wraps its content in height.
		setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT));
		// Passing this as the root attaches the layout to the footer, so the returned view is the
		// footer itself.
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_footer_view_solnotor, this);
		progressContainer = (LinearLayout) view.findViewById(R.id.ll_progressbar);
		footerText = (TextView) view.findViewById(R.id.footer_view_tv);
	}

	/**显示加载*/
	public void showLoading() {
		progressContainer.setVisibility(VISIBLE);
		footerText.setVisibility(GONE);
	}

}
