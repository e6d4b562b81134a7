/*
 * An update-prompt dialog built from an inflated layout at 85% of ScreenUtils.width, with a close
 * button, an update button, and labels for the version and update notes. Callers attach the update
 * action and use setCloseBtn to decide whether closing just dismisses or finishes every activity
 * in ActivityStack. A touch outside never cancels it.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenix.play.R;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ActivityStack;

public class WPUpdateDialog extends Dialog {
    private ImageView mCloseBtn;
    private Button mUpdateBtn;
    private TextView mVerTv;
    private TextView mUpdateContentTv;

    public WPUpdateDialog(Context context) {
        super(context, R.style.dialog);

        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);

        mCloseBtn = (ImageView) view.findViewById(R.id.btn_close);
        mUpdateBtn = (Button) view.findViewById(R.id.btn_update);
        mVerTv = (TextView) view.findViewById(R.id.tv_update_ver);
        mUpdateContentTv = (TextView) view.findViewById(R.id.tv_update_content);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Only the width is changed; for example, a width of 1000 gives 850.
        attributes.width = (int) (ScreenUtils.width * 0.85);
        // By default the close button only dismisses; setCloseBtn replaces this listener.
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCanceledOnTouchOutside(false);

        setContentView(view);
    }

    public void setUpdateListener(View.OnClickListener listener) {
        if (mUpdateBtn != null) {
            mUpdateBtn.setOnClickListener(listener);
        }
    }

    /**
     * In forced mode, the close button finishes all activities and setCancelable(false) stops back
     * from dismissing. Otherwise both close and back dismiss.
     */
    public void setCloseBtn(final boolean isforce) {
        if (mCloseBtn != null) {
            mCloseBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isforce) {
                        ActivityStack.getInstance().finishAll();
                    } else {
                        dismiss();
                    }
                }
            });
            setCancelable(!isforce);
        }
    }

    public void setVerText(String ver) {
        // Null or empty text keeps whatever the layout already shows.
        if (TextUtils.isEmpty(ver)) return;
        if (mVerTv != null) {
            mVerTv.setText(ver);
        }
    }

    public void setUpdateContent(String content) {
        if (TextUtils.isEmpty(content)) return;
        if (mUpdateContentTv != null) {
            mUpdateContentTv.setText(content);
        }
    }

}
