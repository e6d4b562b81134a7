/*
 * Asks the user to confirm a purchase before it happens. The dialog shows the colored name
 * followed by the cost in parentheses, plus a kind label with an icon and a fixed amount chosen by
 * the isGod flag. Cancel only dismisses. Confirm passes the same isGod flag back to the listener
 * and then dismisses. Everything is built in initView, which runs from the constructor after the
 * fields are stored, because it reads those fields.
 */
package com.sylera.ishow.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sylera.ishow.R;
import com.sylera.ishow.uitls.SpannableUtils;

/**
 * 功能描述：购买守护的确认窗
 */
public class ConfirmBuyGuardDialog extends Dialog{
    private String guardName;
    private String cost;
    private boolean isGod;
    private ConfirmListener listener;
    private TextView costText;

    public ConfirmBuyGuardDialog(Context context, boolean isGod, String guardName, String cost, ConfirmListener listener) {
        super(context, R.style.dialog);

        this.isGod = isGod;
        this.guardName = guardName;
        this.cost = cost;
        this.listener = listener;
        initView();
    }

    private void initView(){

        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_confirm_buy_guard_solnotor, null);
        setContentView(contentView);

        TextView guardNameText = (TextView) contentView.findViewById(R.id.guard_name);
        costText = (TextView) contentView.findViewById(R.id.confirm_buy_cost);

        // For example, a name "A" and cost "50" render as "A(50)" with only "A" colored; a null
        // cost appears as "(null)" through string concatenation.
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append(SpannableUtils.colorText(guardName, getContext(), getContext().getResources().getColor(R.color.c_ef46a0)))
                .append("(" + cost + ")");
        guardNameText.setText(spannableString);

        TextView kindText = (TextView) contentView.findViewById(R.id.guard_kind);
        if(isGod){
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.solnotor_buy_god_icon);
            // setCompoundDrawables draws using the drawable's bounds, so the bounds are set to the
            // intrinsic size first, otherwise the icon would have zero size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            kindText.setCompoundDrawables(drawable, null, null, null);
            kindText.setText("星神守护");
            // This amount is fixed per kind and does not use the cost argument shown in the name
            // line.
            costText.setText("10000豆");
        }else{
            Drawable drawable = getContext().getResources().getDrawable(R.drawable.solnotor_buy_king_icon);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            kindText.setCompoundDrawables(drawable, null, null, null);
            kindText.setText("星王守护");
            costText.setText("3000豆");
        }

        // Dialog.findViewById searches the content view set above, so it works here only after
        // setContentView.
        View cancelButton = findViewById(R.id.confirm_buy_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        View confirmButton = findViewById(R.id.confirm_buy_ok);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss. A null listener skips the callback, but the
                // dialog still closes.
                if(listener != null)
                    listener.onConfirm(isGod);
                dismiss();
            }
        });
    }

    public interface ConfirmListener{
        public void onConfirm(boolean isGod);
    }
}
