/*
 * Shows a fixed set of drawable resources as pages, building one full-size ImageView per resource
 * id up front and reusing those views. instantiateItem adds a page's view to the container and
 * returns that same view as its key, which isViewFromObject matches by identity. destroyItem
 * removes the view again.
 */
package com.quanenix.play.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    List<View> views = new ArrayList<>();
    private Activity activity;

    public ImagePagerAdapter(int[] imgs, Activity activity) {
        this.activity = activity;
        for (int i = 0; i < imgs.length; i++) {
            ImageView imageView = createImageView(imgs[i]);
            views.add(imageView);
        }
    }

    public ImageView createImageView(int resid) {
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(resid);
        // -1, -1 are MATCH_PARENT for width and height; FIT_XY then stretches the image to fill
        // the page.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return imageView;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
