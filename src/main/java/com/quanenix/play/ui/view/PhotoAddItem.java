/*
 * A photo slot that shows a placeholder icon until an image fills its background, and remembers
 * whether it holds a photo. onFinishInflate inflates and binds the children and builds one Glide
 * target that paints loaded images onto mRlPhoto's background. The file setter and clearPhoto
 * first cancel that target, so a late URL load cannot overwrite a newer local file or a cleared
 * slot.
 */
package com.quanenix.play.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.quanenix.play.R;

import java.io.File;

public class PhotoAddItem extends RelativeLayout {

    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    @BindView(R.id.rl_photo)
    RelativeLayout mRlPhoto;
    /**
     * Set to true as soon as a load is requested, before a URL image has arrived.
     */
    private boolean hasPhoto = false;
    private ViewTarget<RelativeLayout, GlideDrawable> mViewTarget;


    public PhotoAddItem(Context context) {
        super(context);
    }

    public PhotoAddItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.view_photo, this);
        ButterKnife.bind(this);
        mViewTarget = new ViewTarget<RelativeLayout, GlideDrawable>(mRlPhoto) {

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable>
                    transition) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    // The loaded image becomes the container's background, not the ImageView's
                    // content, so it is drawn across the slot's bounds.
                    view.setBackground(resource.getCurrent());
                } else {
                    view.setBackgroundDrawable(resource.getCurrent());
                }
            }
        };
    }

    public void setIvPhoto(File file) {
        // Cancels any pending URL load so it cannot replace this file's image later.
        Glide.clear(mViewTarget);
        // createFromPath returns null for an unreadable file. That leaves the slot with no
        // background while it is still marked as having a photo.
        setBg(Drawable.createFromPath(file.getAbsolutePath()));
        // INVISIBLE hides the icon but keeps its space, so the layout does not shift.
        mIvPhoto.setVisibility(INVISIBLE);
        setHasPhoto(true);
    }

    public void setIvPhoto(String imageUrl) {
        Glide.with(getContext()).load(imageUrl).into(mViewTarget);
        mIvPhoto.setVisibility(INVISIBLE);
        setHasPhoto(true);
    }

    public void clearPhoto() {
        Glide.clear(mViewTarget);
        // The light gray background marks an empty slot.
        setBg(new ColorDrawable(Color.parseColor("#f5f5f5")));
        mIvPhoto.setVisibility(VISIBLE);
        setHasPhoto(false);
    }

    public void setBg(Drawable drawable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mRlPhoto.setBackground(drawable);
        } else {
            mRlPhoto.setBackgroundDrawable(drawable);
        }
    }

    public boolean isHasPhoto() {
        return hasPhoto;
    }

    public void setHasPhoto(boolean hasPhoto) {
        this.hasPhoto = hasPhoto;
    }
}
