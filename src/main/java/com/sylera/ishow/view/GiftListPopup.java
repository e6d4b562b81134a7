/*
 * Shows the labels in a plain ListView as the popup's content. A tap closes the popup first and
 * then passes the tapped position, with the giftId last given to setGiftId, to the listener, so
 * callers set the id before showing. The popup is focusable and outside-touchable with a
 * background, so a touch outside dismisses it.
 */
package com.sylera.ishow.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import java.util.List;

/**
 * A list of labels (gift counts) over an anchor; the chosen position is reported with the id
 * this menu was given.
 */
public class GiftListPopup extends PopupWindow {

    public interface GiftSelectListener {
        void onGiftSelected(int position, int id);
    }

    /**
     * 0 until setGiftId is called; it is read at tap time, so a later call changes what the next
     * tap reports.
     */
    private int giftId;

    public GiftListPopup(Activity activity, List<String> labels, final GiftSelectListener listener) {
        super(activity);
        ListView list = new ListView(activity);
        list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, labels));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                // With a null listener the tap only dismisses.
                if (listener != null) listener.onGiftSelected(position, giftId);
            }
        });
        setContentView(list);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable is set so that outside touches dismiss the popup, which
        // PopupWindow needs on some platform versions.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setGiftId(int id) {
        giftId = id;
    }
}
