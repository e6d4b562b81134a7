/*
 * Shows a dialog of eight labelled temporary room types. Tapping one passes a type string to the
 * listener and closes the dialog. The layout is supplied by getView, and the window width is set
 * to 90 percent of the screen.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.CreateRoomBannerView;
import com.quanenix.play.utils.ScreenUtils;

public class CreateTempRoomDialog extends BaseDialog {
    @BindView(R.id.tv_nhwc)
    TextView mTvNhwc;
    @BindView(R.id.tv_sswd)
    TextView mTvSswd;
    @BindView(R.id.tv_cyjl)
    TextView mTvCyjl;
    @BindView(R.id.tv_cyjl2)
    TextView mTvCyjl2;
    @BindView(R.id.tv_zzdel)
    TextView mTvZzdel;
    @BindView(R.id.tv_lrs)
    TextView mTvLrs;
    @BindView(R.id.tv_lrs2)
    TextView mTvLrs2;
    @BindView(R.id.tv_lrs3)
    TextView mTvLrs3;
    /**
     * Receives the chosen type. While it is null, taps do nothing and the dialog stays open.
     */
    private CreateRoomBannerView.OnRoomClickListener mOnReturnTypeListener;

    public void setOnReturnTypeListener(CreateRoomBannerView.OnRoomClickListener onReturnTypeListener) {
        mOnReturnTypeListener = onReturnTypeListener;
    }

    public CreateTempRoomDialog(Context context) {
        super(context);
        // Binds against the dialog window, so the layout from getView must already be set by the
        // time super returns.
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // For example, a screen width of 1080 px gives 972; the cast drops any fraction.
        lp.width = (int) (ScreenUtils.screenWidth * 0.9);
    }


    @Override
    public View getView() {
        return getLayoutInflater().inflate(R.layout.dialog_create_temp_room, null);
    }

    /**
     * Maps each view to its type string; tv_zzdel yields mission rather than a string matching its
     * id. An id not listed leaves type empty, and the check below then skips both the callback and
     * dismiss.
     */
    @OnClick({R.id.tv_nhwc, R.id.tv_sswd, R.id.tv_cyjl, R.id.tv_cyjl2,
            R.id.tv_zzdel, R.id.tv_lrs, R.id.tv_lrs2, R.id.tv_lrs3})
    public void onViewClicked(View view) {
        String type = "";
        switch (view.getId()) {
            case R.id.tv_nhwc:
                type = "nhwc";
                break;
            case R.id.tv_sswd:
                type = "sswd";
                break;
            case R.id.tv_cyjl:
                type = "cyjl";
                break;
            case R.id.tv_cyjl2:
                type = "cyjl2";
                break;
            case R.id.tv_zzdel:
                type = "mission";
                break;
            case R.id.tv_lrs:
                type = "lrs";
                break;
            case R.id.tv_lrs2:
                type = "lrs2";
                break;
            case R.id.tv_lrs3:
                type = "lrs3";
                break;
        }
        if (mOnReturnTypeListener != null && !TextUtils.isEmpty(type)) {
            mOnReturnTypeListener.onRoomClick(type);
            dismiss();
        }
    }
}
