/*
 * Shows a grid of images taken from a map whose values are drawable or raw resource ids. The map
 * entries are copied into a list once, so positions follow the HashMap's iteration order.
 * displayType 0 creates plain ImageViews; any other value creates GifImageViews filled with a
 * GifDrawable. Every cell is full width and disc_25dp tall.
 */
package com.sylera.ishow.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.sylera.ishow.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class ImageGridAdapter extends BaseAdapter {
    /**
     * Order is the HashMap iteration order at construction, not insertion order; later map changes
     * are not seen.
     */
    private List<Map.Entry<String, Object>> entries;
    private int displayType = 0;// 0:静态图标的显示，其它：动态图标的显示
    private Context context;
    private float iconSize;

    public ImageGridAdapter(Context context, HashMap<String, Object> entrysSet,
                            int type) {
        // Values must be Integer resource ids, since getView casts them to int.
        Set<Map.Entry<String, Object>> set = entrysSet.entrySet();
        this.entries = new ArrayList<Map.Entry<String, Object>>(set);
        this.displayType = type;
        this.context = context;
        iconSize = context.getResources().getDimension(R.dimen.disc_25dp);
    }

    @Override
    public int getCount() {
        return entries == null ? 0 : entries.size();
    }

    public Map.Entry<String, Object> getEntry(int position) {
        return entries.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // displayType is fixed per adapter, so recycled views always match the type this adapter
        // creates.
        if (convertView == null) {
            if (displayType == 0) {
                convertView = new ImageView(context);
            } else {
                convertView = new GifImageView(context);
            }
            // -1 is MATCH_PARENT width; the height is the disc_25dp size converted to whole
            // pixels.
            convertView.setLayoutParams(new
                    AbsListView.LayoutParams(-1, (int) iconSize));
        }
        if (convertView instanceof GifImageView) {
            GifDrawable gifDrawable;
            try {
                // Decodes the GIF from the resource id; a missing resource or decoding error is
                // printed and the cell is left without a new GIF.
                gifDrawable = new GifDrawable
                        (context.getResources(),
                                (int)getEntry(position).getValue());
                ((GifImageView) convertView).setImageDrawable(gifDrawable);
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (convertView instanceof ImageView) {
            ((ImageView) convertView).setImageResource((int) getEntry(position).getValue());
        }
        return convertView;
    }
}
