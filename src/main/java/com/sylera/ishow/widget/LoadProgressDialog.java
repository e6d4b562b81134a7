/*
 * Transparent loading dialog that shows one line of text. The constructor inflates the layout,
 * binds the text view through ButterKnife, and makes the dialog cancelable by back press and
 * outside taps. Builder stores a message and a cancel flag, then applies them to a freshly built
 * dialog after the constructor's defaults, so its values win.
 */
package com.sylera.ishow.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sylera.ishow.R;

public class LoadProgressDialog extends Dialog {


    @BindView(R.id.loading_text_tv)
    TextView loadingTextTv;

    public LoadProgressDialog(Context context) {
        super(context, R.style.dialog_transparent);
        setContentView(R.layout.dialog_loading_solnotor);
        // Binding must come after setContentView, because the views are looked up in the inflated
        // content. setLoadingText depends on this having run.
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setLoadingText(String text){
        // If Builder.setMessage was never called, the Builder passes null here.
        loadingTextTv.setText(text);
    }

    public static class Builder{

        private Context context;
        private String message;
        /**
         * Defaults to false, so build() produces a dialog that cannot be cancelled unless
         * setCancelable(true) is called.
         */
        private boolean cancelable;

        public static Builder create(Context context){
            return new Builder(context);
        }

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message){
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancel){
            this.cancelable = cancel;
            return this;
        }

        /**
         * Cancelable defaults to false here, overriding the constructor's true. A built dialog
         * ignores back and outside taps unless setCancelable(true) was called.
         */
        public LoadProgressDialog build(){
            LoadProgressDialog dialog = new LoadProgressDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            dialog.setLoadingText(message);
            return dialog;
        }

    }


}
