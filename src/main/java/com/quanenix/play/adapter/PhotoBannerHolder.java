/*
 * Banner page holder that creates a square image view and loads the MyPhotoModel url into it with
 * Glide, with no fade. UpdateUI writes into the view made by createView, so createView must run
 * first.
 */
package com.quanenix.play.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.MyPhotoModel;
import com.quanenix.play.ui.view.SquareImageView;

public class PhotoBannerHolder implements Holder<MyPhotoModel> {

    private SquareImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new SquareImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, MyPhotoModel data) {
        // Glide is bound to the application context rather than the page's context.
        Glide.with(QuaneNixApplication.getInstance().getApplicationContext()).load(data.url).dontAnimate()
                .into(imageView);
    }

}
