/*
 * Selectable voice-style tile that shows an icon and name taken from XML attributes, plus a status
 * image that animates while the tile is chosen. The three-argument constructor reads the
 * attributes. onFinishInflate inflates the inner layout, binds the views and applies the icon and
 * name. chooseStyle and unSelect then switch the name's background, its selected state and the
 * animation.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;

public class VoiceStyleItem extends FrameLayout {
    @BindView(R.id.iv_style_icon)
    ImageView      mIvStyleIcon;
    @BindView(R.id.tv_style_name)
    TextView       mTvStyleName;
    @BindView(R.id.iv_voice_status)
    ImageView      mIvVoiceStatus;

    private Drawable          mIconStyle;
    private String            mNameStyle;
    private AnimationDrawable mAnimDrawable;

    public VoiceStyleItem(@NonNull Context context) {
        this(context,null);
    }

    public VoiceStyleItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public VoiceStyleItem(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Indices 0 and 1 are the icon and name entries of the VoiceStyleItem styleable; when an
        // attribute is absent, the stored drawable or string is null. The TypedArray is recycled
        // as soon as both are read.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.VoiceStyleItem);
        mIconStyle = ta.getDrawable(0);
        mNameStyle = ta.getString(1);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onFinishInflate runs only when the item is inflated from XML, so an item built purely in
        // code never binds these views, and the select methods would then hit null fields.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_voice_style,this);
        ButterKnife.bind(this);

        mIvStyleIcon.setImageDrawable(mIconStyle);
        mTvStyleName.setText(mNameStyle);
        mIvVoiceStatus.setVisibility(View.INVISIBLE);
        // The status image's drawable in layout_voice_style must be an AnimationDrawable, or this
        // cast throws.
        mAnimDrawable = (AnimationDrawable) mIvVoiceStatus.getDrawable();
    }

    /**
     * Gives the name the selected background, shows the status image and starts its animation.
     */
    public void chooseStyle() {

        mTvStyleName.setBackgroundResource(R.drawable.icon_selected);
        mIvVoiceStatus.setVisibility(View.VISIBLE);
        mAnimDrawable.start();
        mTvStyleName.setSelected(true);
    }

    /**
     * With isLast true the name keeps the selected background and selected state, marking the
     * previous choice, while the animation stops and the status image is hidden. With false the
     * background becomes transparent.
     */
    public void unSelect(boolean isLast) {
        if (isLast) {
            mTvStyleName.setBackgroundResource(R.drawable.icon_selected);
        } else {
            mTvStyleName.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mTvStyleName.setSelected(isLast);
        mIvVoiceStatus.setVisibility(View.INVISIBLE);
        mAnimDrawable.stop();
    }
}
