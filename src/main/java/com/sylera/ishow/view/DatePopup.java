/*
 * Shows a dropdown list of date strings. The constructor picks one of two recent-month lists by a
 * flag and shows it in a fixed-height ListView. Tapping an item passes its string to the Context,
 * which must implement DateSelectListener, and then closes the popup.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sylera.ishow.R;
import com.sylera.ishow.uitls.DateUtil;

import java.util.List;

public class DatePopup extends PopupWindow {
    private Context context;
    private List<String> dates;
    private LayoutInflater inflater;
    private ListView listView;
    private DateSelectListener listener;

    public DatePopup(Context context, boolean isTransData){
        super(context);
        this.context = context;
        // The Context itself is the listener, so a Context that does not implement
        // DateSelectListener makes this cast throw ClassCastException at construction.
        listener = (DateSelectListener) context;
        inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.layout_pop_date_solnotor, null);
        listView = (ListView) view.findViewById(R.id.lv_date_list);
        // true selects getRecentSixMonths and false selects getRecentMonths; the same list backs
        // both the adapter and the click lookup.
        if(isTransData)
            dates = DateUtil.getRecentSixMonths();
        else
            dates = DateUtil.getRecentMonths();

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_room_gift_list_solnotor, dates);
        listView.setAdapter(adapter);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The height is a fixed dimension, so a list longer than that scrolls inside the popup.
        setHeight(context.getResources().getDimensionPixelSize(R.dimen.dip_width_2));
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        // A non-null background is needed, together with outside-touchable, for taps outside to
        // dismiss the popup.
        setBackgroundDrawable(new BitmapDrawable());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same list given to the adapter, so the reported string
                // matches the row shown.
                listener.onDateSelected(dates.get(position));
                dismiss();
            }
        });
    }

    /**
     * Always reads the first entry of getRecentMonths, whatever flag built this popup, and throws
     * if that list is empty.
     */
    public String getDefaultDate() {
        return DateUtil.getRecentMonths().get(0);
    }

    public interface DateSelectListener{
        void onDateSelected(String date);
    }
}
