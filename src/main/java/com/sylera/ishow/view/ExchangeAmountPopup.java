/*
 * A dropdown popup that offers a fixed list of thirteen exchange amounts, from "50" to "1000000",
 * and reports the one the user taps. The constructor does all the work: it inflates the layout,
 * fills the ListView from the amounts list, sizes the window and attaches a row click handler. A
 * tap hands the chosen string to the context as an OnAmountSelectedListener and then dismisses the
 * popup.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.sylera.ishow.R;

import java.util.ArrayList;
import java.util.List;

public class ExchangeAmountPopup extends PopupWindow {

    private ListView amountList;

    private OnAmountSelectedListener listener;

    private List<String> amounts = new ArrayList<>();

    private LayoutInflater inflater;

    public ExchangeAmountPopup(Context context) {
        super(context);
        // The context is cast to the listener, so a context that does not implement
        // OnAmountSelectedListener throws ClassCastException here, before anything is inflated.
        listener = (OnAmountSelectedListener) context;
        inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.layout_pop_date_solnotor, null);
        amountList = (ListView) root.findViewById(R.id.lv_date_list);
        amountList.setBackgroundResource(R.drawable.solnotor_box_exchange);
        amounts.add("50");
        amounts.add("100");
        amounts.add("200");
        amounts.add("500");
        amounts.add("1000");
        amounts.add("2000");
        amounts.add("5000");
        amounts.add("10000");
        amounts.add("20000");
        amounts.add("50000");
        amounts.add("100000");
        amounts.add("200000");
        amounts.add("1000000");
        // The adapter shows the same list that the click handler indexes by position, so rows and
        // values stay in step only while both use this list.
        amountList.setAdapter(new ArrayAdapter<String>(context, R.layout.item_room_gift_list_solnotor, amounts));
        setContentView(root);
        setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        // The height is a fixed dimension, not wrap content, so the thirteen rows scroll once they
        // overflow it.
        setHeight(context.getResources().getDimensionPixelSize(R.dimen.dip_width_2));
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        // Setting a background drawable is what lets a PopupWindow on older Android versions close
        // on outside touches and the back key.
        setBackgroundDrawable(new BitmapDrawable());
        amountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes amounts directly; for example, tapping the fourth row
                // passes "500". The listener is called before the dismiss.
                listener.onAmountSelected(amounts.get(position));
                dismiss();
            }
        });
    }

    public interface OnAmountSelectedListener {
        void onAmountSelected(String amount);
    }
}
