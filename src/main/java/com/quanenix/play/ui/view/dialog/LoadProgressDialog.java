/*
 * Loading dialog with one line of text. Built directly, it can be closed by the back key or an
 * outside tap; built through LoadBuilder, the text and cancelability are set in one chain.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;

/**
 * 加载窗口
 *
 */
public class LoadProgressDialog extends Dialog {

    @BindView(R.id.loading_text_tv)
    TextView loadingTextTv;
    public LoadProgressDialog(Context context) {
        super(context, R.style.dialog_loading);
        setContentView(R.layout.dialog_loading);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setText(String txt) {
        loadingTextTv.setText(txt);
    }


    /**
     * Each create call makes a new dialog from the stored values; the builder holds only the
     * context and two settings.
     */
    public static class LoadBuilder {
        private  LoadBuilder mBuilder;
        private Context mContext;

        public static LoadBuilder build(Context context){
           return new LoadBuilder(context);
        }

        private LoadBuilder(Context context){
            mContext = context;
        }

        private String txt ;
        /**
         * Defaults to false, so a built dialog cannot be closed by the user unless cancle(true) is
         * called.
         */
        private boolean isCanclable ;

        public LoadBuilder text(String txt){
            this.txt = txt ;
            return this;
        }

        public LoadBuilder cancle(boolean isCanclable){
            this.isCanclable = isCanclable ;
            return this;
        }

        /**
         * Overrides the cancel settings the constructor applied. If text was never called, null
         * reaches setText, which TextView shows as empty.
         */
        public LoadProgressDialog create(){
            LoadProgressDialog progressDialog= new LoadProgressDialog(mContext);
            progressDialog.setCancelable(isCanclable);
            progressDialog.setCanceledOnTouchOutside(isCanclable);
            progressDialog.setText(txt);
            return  progressDialog ;
        }
    }
}
