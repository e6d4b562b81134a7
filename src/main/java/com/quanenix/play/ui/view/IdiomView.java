/*
 * Shows a four-character phrase as four columns, each a py TextView over a word TextView, inflated
 * from a layout into this LinearLayout. Every constructor runs init, which inflates the layout and
 * then binds the eight fields by id, so the fields are set before setText or setLastFoldText can
 * use them. setText fills all four columns at once, and setLastFoldText restyles only the fourth
 * word cell.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;

public class IdiomView extends LinearLayout {

    @BindView(R.id.tv_py1)
    TextView mTvPy1;
    @BindView(R.id.tv_word1)
    TextView mTvWord1;
    @BindView(R.id.tv_py2)
    TextView mTvPy2;
    @BindView(R.id.tv_word2)
    TextView mTvWord2;
    @BindView(R.id.tv_py3)
    TextView mTvPy3;
    @BindView(R.id.tv_word3)
    TextView mTvWord3;
    @BindView(R.id.tv_py4)
    TextView mTvPy4;
    @BindView(R.id.tv_word4)
    TextView mTvWord4;

    public IdiomView(Context context) {
        super(context);
        init(context);
    }

    public IdiomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public IdiomView(Context context,
                     AttributeSet attrs,
                     int defStyleAttr) {
        super(context,
                attrs,
                defStyleAttr);

        init(context);
    }

    /**
     * Passing this as the root attaches the inflated children to this view, and the bind must come
     * after the inflate so the ids can be found.
     */
    private void init(Context context) {
        LayoutInflater.from(context)
                      .inflate(R.layout.layout_idiom,
                               this);

        ButterKnife.bind(this);
    }

    /**
     * Bad input is ignored, and the old text stays. For example, py "yi,er,san,si" with word
     * "ABCD" gives one part and one char per column. "a,b,c," splits into only three parts,
     * because trailing empty strings are dropped, so it is rejected.
     */
    public void setText(String py, String word) {
        if (TextUtils.isEmpty(py) || TextUtils.isEmpty(word)) {
            return;
        }

        String[] arrayPy = py.split(",");
        // The length counts UTF-16 chars, so a character outside the Basic Multilingual Plane
        // counts as two and fails the check.
        char[] arrayWord = word.toCharArray();
        if (arrayPy.length != 4 || arrayWord.length != 4) {
            return;
        }

        mTvPy1.setText(arrayPy[0]);
        mTvPy2.setText(arrayPy[1]);
        mTvPy3.setText(arrayPy[2]);
        mTvPy4.setText(arrayPy[3]);

        mTvWord1.setText(String.valueOf(arrayWord[0]));
        mTvWord2.setText(String.valueOf(arrayWord[1]));
        mTvWord3.setText(String.valueOf(arrayWord[2]));
        mTvWord4.setText(String.valueOf(arrayWord[3]));
    }

    /**
     * getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
     * twice; isFold also switches fake bold on or off.
     */
    public void setLastFoldText(boolean isFold){
        if(isFold){
            float textSize = getResources().getDimension(R.dimen.sp_size_5);
            mTvWord4.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }else{
            float textSize = getResources().getDimension(R.dimen.sp_size_6);
            mTvWord4.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
        mTvWord4.getPaint().setFakeBoldText(isFold);
    }
}
