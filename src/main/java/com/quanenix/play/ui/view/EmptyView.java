/*
 * Shows a placeholder row whose text comes from an XML attribute and is displayed in an inflated
 * layout_nodata layout.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;

public class EmptyView extends LinearLayout {
    @BindView(R.id.text)
    TextView mText;
    private String mTextStr;

    public EmptyView(Context context) {
        this(context,null);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        // Index 0 of the EmptyView styleable. It is null when the attribute is absent, and the
        // text then shows as empty.
        mTextStr = array.getString(0);
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is added and bound only here, which the framework calls after it inflates
        // this view from XML.
        inflate(getContext(),R.layout.layout_nodata,this);
        ButterKnife.bind(this);
        mText.setText(mTextStr);
    }
}
