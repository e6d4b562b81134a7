/*
 * Loading overlay: a centered indeterminate progress bar with a fixed caption below it, optionally
 * drawn over a full-size blank view inflated from the blank_view attribute. The constructor reads
 * blank_view and load_progress_size before initViews, because initViews uses both. A
 * load_progress_drawable is applied afterwards and replaces the default drawable set in initViews.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylera.ishow.R;

public class LoadView extends RelativeLayout {
	private ProgressBar progressBar;

	/**
	 * -1 means the size attribute is absent, in which case the bar wraps its content.
	 */
	private int progressSize = -1;

	private View blankView;

	public LoadView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray;
		typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.LoadView);
		int blankViewId = typedArray.getResourceId(
				R.styleable.LoadView_blank_view, -1);
		// The -1 default marks the attribute as missing; the layout is inflated without a parent
		// and gets its params in initViews.
		if (blankViewId != -1) {
			this.blankView = LayoutInflater.from(context).inflate(blankViewId,
					null);
		}
		progressSize = typedArray.getDimensionPixelSize(
				R.styleable.LoadView_load_progress_size, -1);
		this.initViews(context);

		// 自定义progressbar样式
		Drawable drawble = typedArray
				.getDrawable(R.styleable.LoadView_load_progress_drawable);
		if (null != drawble) {
			progressBar.setIndeterminateDrawable(drawble);
		}
		// Recycled only after the drawable has been read.
		typedArray.recycle();
	}

	public LoadView(Context context) {
		this(context, null);
	}

	public LoadView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private void initViews(Context context) {
		if (blankView != null) {
			LayoutParams layoutParams = new LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			// Added first, so the progress bar and caption added later draw on top of it.
			this.addView(blankView, layoutParams);
		}
		progressBar = new ProgressBar(context);
		progressBar.setIndeterminateDrawable(getResources().getDrawable(R.drawable.solnotor_progressbar_bg));
		LayoutParams progressLayoutParams;
		if (progressSize == -1) {
			progressLayoutParams = new LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
		} else {
			progressLayoutParams = new LayoutParams(progressSize, progressSize);
		}
		progressLayoutParams.addRule(CENTER_IN_PARENT);
		// The id is required for the caption's BELOW rule.
		progressBar.setId(R.id.load_progress_bar);
		TextView text = new TextView(getContext());
		LayoutParams textParams = new LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		textParams.addRule(RelativeLayout.BELOW, R.id.load_progress_bar);
		textParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		text.setText("正在为您拼命加载中...");
		text.setTextColor(getResources().getColor(R.color.c_666666));
		// The size is given in px because getDimension already returns pixels.
		text.setTextSize(TypedValue.COMPLEX_UNIT_PX,getContext().getResources().getDimension(R.dimen.px_22_sp));

		this.addView(progressBar, progressLayoutParams);
		this.addView(text, textParams);
	}
}
