/*
 * Shows a full-screen, bottom-animated popup with two choices and reports the tapped choice
 * through a boolean callback. The constructor inflates the layout, configures the window and then
 * wires three click targets. Tapping the blank area dismisses the popup. Tapping either container
 * calls the listener with true or false but leaves the popup open, so the caller decides when to
 * close it.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.sylera.ishow.R;

/**
 * 功能描述：购买守护弹窗
 */
public class BuyGuardPopup extends PopupWindow{

    private Context context;
    private LinearLayout godContainer;
    private LinearLayout kingContainer;
    /**
     * May be null, in which case taps on either container do nothing.
     */
    private GuardSelectListener listener;
    private View blankView;

    public BuyGuardPopup(Context context, GuardSelectListener listener){
        super(context);
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView(){
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_buy_guard_solnotor, null, false);
        blankView = contentView.findViewById(R.id.buy_guard_blank);
        godContainer = (LinearLayout) contentView.findViewById(R.id.buy_god_container);
        kingContainer = (LinearLayout) contentView.findViewById(R.id.bug_king_container);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // A fully transparent background gives the window a non-null background drawable, which,
        // together with outside-touchable, lets touches outside the content dismiss the popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setFocusable(true);
        setOutsideTouchable(true);

        blankView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Reports true for this container. No dismiss() follows, so the popup stays visible until
        // the caller or the blank area closes it.
        godContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onGuardSelected(true);
            }
        });
        // Reports false for this container; as with the other container, the popup is not
        // dismissed here.
        kingContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null)
                    listener.onGuardSelected(false);
            }
        });
    }

    public interface GuardSelectListener{
        public void onGuardSelected(boolean isGod);
    }
}
