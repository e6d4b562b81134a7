/*
 * A settings-row layout that inflates its own child views and fills them from XML attributes. The
 * two-argument constructor copies the styled attributes into fields. onFinishInflate later
 * inflates the row layout, binds the four children through ButterKnife and applies those fields.
 * The setters write straight to the bound children, so they work only after onFinishInflate has
 * run.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;

public class MineItemView extends RelativeLayout {

    private Drawable leftDrawable;

    private Drawable rightDrawable;

    private String textTitle;

    private String rightText;

    private int textColor;

    @BindView(R.id.mine_left_icon)
    ImageView mineLeftIcon;

    @BindView(R.id.mine_text)
    TextView mineText;

    @BindView(R.id.mine_right_icon)
    TextView mineRightIcon;

    @BindView(R.id.mine_right_text)
    TextView mineRightText;

    public MineItemView(Context context) {
        super(context);
    }

    public MineItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Indices follow the styleable order: 0 is the left drawable, 1 the right drawable, 2 the
        // right text, 3 the text color and 4 the title. A missing color reads as 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MineItemView);
        leftDrawable = typedArray.getDrawable(0);
        rightDrawable = typedArray.getDrawable(1);
        textTitle = typedArray.getString(4);
        textColor = typedArray.getColor(3, 0);
        rightText = typedArray.getString(2);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Inflation must come before binding, because the bound views live in this layout and a
        // required lookup fails if any of them is absent.
        inflate(getContext(), R.layout.layout_mineitem, this);
        ButterKnife.bind(this);
        mineLeftIcon.setBackgroundDrawable(leftDrawable);
        mineRightIcon.setBackgroundDrawable(rightDrawable);
        mineText.setText(textTitle);
        // A color of 0 counts as unset and falls back to color_333333. An explicit fully
        // transparent color also equals 0, so it gets the fallback too.
        mineText.setTextColor(textColor==0?getResources().getColor(R.color.color_333333):textColor);
        mineRightText.setText(TextUtils.isEmpty(rightText)?"":rightText);
    }

    public void setText(CharSequence text) {
        mineText.setText(text);
    }

    public void setRightIconTxt(CharSequence text) {
        mineRightIcon.setText(text);
    }

    public void setRightText(String text) {
        mineRightText.setText(TextUtils.isEmpty(text) ? "" : text);
    }

    public void setRightText(String text, int res) {
        mineRightText.setText(TextUtils.isEmpty(text) ? "" : text);
        Drawable drawable= getResources().getDrawable(res);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws nothing unless the drawable has bounds, which is why the
        // minimum-size bounds are set above. The 10 is the gap in pixels between the text and the
        // icon.
        mineRightText.setCompoundDrawablePadding(10);
        mineRightText.setCompoundDrawables(null, null, drawable, null);
    }
}
