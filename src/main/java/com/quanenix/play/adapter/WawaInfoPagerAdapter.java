/*
 * Pages through a list of image URLs. Each page is an inflated layout whose image Glide loads.
 * Pages are added to the container when created and removed when destroyed, and the inflated view
 * itself serves as the page key.
 */
package com.quanenix.play.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;

import java.util.List;

public class WawaInfoPagerAdapter extends PagerAdapter {
    private List<String> imageUrls;

    public WawaInfoPagerAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing instead of failing.
        if (imageUrls == null) {
            return 0;
        }
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so an identity check matches a page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout view = (LinearLayout) LayoutInflater.from(container.getContext())
                .inflate(R.layout.item_wawa_info, null);
        ImageView image = (ImageView) view.findViewById(R.id.iv_doll);
        Glide.with(container.getContext()).load(imageUrls.get(position)).into(image);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }

}
