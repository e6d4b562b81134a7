/*
 * Asks for a room id and hands it on. Join trims the text. An empty result shows the field's hint
 * as a toast and keeps the dialog open; otherwise the callback, if one is set, gets the id and the
 * dialog closes.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.interfs.VarargsCallback;
import com.quanenix.play.utils.ToastUtils;

public class SearchRoomDialog extends BaseDialog {


    @BindView(R.id.et_room_id)
    EditText mEtRoomId;
    @BindView(R.id.btn_cancle)
    Button mBtnCancle;
    @BindView(R.id.btn_join)
    Button mBtnJoin;
    private VarargsCallback mOnCallBack;

    public SearchRoomDialog(Context context) {
        super(context);
        // Binds through the dialog itself rather than through the root returned by getView, as the
        // other dialogs do.
        ButterKnife.bind(this);


    }

    public void setOnCallBack(VarargsCallback listener){
        mOnCallBack = listener;
    }

    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_enter_room, null);
    }


    @OnClick({R.id.btn_cancle, R.id.btn_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                dismiss();
                break;
            case R.id.btn_join:
                String id = mEtRoomId.getText().toString().trim();

                if (TextUtils.isEmpty(id)){
                    ToastUtils.showToast(mEtRoomId.getHint());
                    return;
                }
                if (mOnCallBack != null){
                    // Receives the trimmed string, so " 1234 " arrives as "1234".
                    mOnCallBack.onCallback(id);
                }
                dismiss();
                break;
        }
    }
}
