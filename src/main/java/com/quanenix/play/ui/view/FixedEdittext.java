/*
 * Builds a labelled input row: a left label and an EditText inflated from view_edit. The label
 * text and row height come from XML attributes. The code-only constructor calls onFinishInflate
 * itself, so the views also exist when the row is not inflated from XML.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;

public class FixedEdittext extends LinearLayout{
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.edit)
    EditText mEdit;
    @BindView(R.id.ll_root)
    LinearLayout mLlRoot;
    private String mLeftText;
    private int mHeight;

    public FixedEdittext(Context context) {
        this(context, null);
        // A view created in code gets no onFinishInflate call from the framework, so this call
        // inflates and binds the views.
        onFinishInflate();
    }

    public FixedEdittext(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedEdittext(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FixedEdittext);
        // Index 1 of the styleable holds the label and index 0 holds the height. A missing height
        // falls back to 50 px.
        mLeftText = typedArray.getString(1);
        mHeight = typedArray.getDimensionPixelOffset(0, 50);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this, inflate(getContext(), R.layout.view_edit, this));
        mTvLeft.setText(mLeftText);
        // LayoutParams here is LinearLayout.LayoutParams, so the cast throws ClassCastException if
        // mLlRoot's params are of another type.
        LayoutParams params =  (LayoutParams) mLlRoot.getLayoutParams();
        params.height = mHeight;
        mLlRoot.setLayoutParams(params);
    }

    /**
     * Returns the text with leading and trailing whitespace removed; for example, " ab " gives
     * "ab".
     */
    public String getEtText(){
       return mEdit.getText().toString().trim();
    }

    public void setEtText(String text){
        mEdit.setText(text);
    }
}
