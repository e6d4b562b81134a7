/*
 * Full-screen advert popup that back presses and outside taps cannot dismiss; only its close
 * button or a tap on the picture closes it. setAdsData shows either a local GIF file or a remote
 * image and keeps the link that a picture tap opens in WebViewActivity.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.model.AdsInfo;
import com.quanenix.play.ui.activity.WebViewActivity;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.PrefsUtils;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.TimeFormatUtils;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class AdsDialog extends BaseDialog {

    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.iv_pic)
    GifImageView mIvPic;
    private Context mContext;
    private String mUrl;

    public AdsDialog(Context context) {
        super(context);
        mContext = context;
        getWindow().getAttributes().width = ScreenUtils.screenWidth;
        getWindow().getAttributes().height = ScreenUtils.screenHeight;
        // Not cancelable, so only the two click branches below close it.
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
    }

    @Override
    public View getView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_ad, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Needs the views bound by getView. An empty or null path loads info.img through Glide.
     * Otherwise the GIF at path is decoded, and if decoding fails the picture stays empty.
     */
    public void setAdsData(AdsInfo info, String path) {
        mUrl = info.url;
        if (TextUtils.isEmpty(path)) {
            Glide.with(mContext).load(info.img).into(mIvPic);
        } else {
            GifDrawable gifFromFile = null;
            try {
                gifFromFile = new GifDrawable(path);
                mIvPic.setImageDrawable(gifFromFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Stores today's date under a key made from the current user id. Only the close
                // button records this; a tap on the picture does not.
                PrefsUtils.putString(LoginManager.getUserId() + "", TimeFormatUtils.getTodayChinese());
                dismiss();
                break;
            case R.id.iv_pic:
                WebViewActivity.startWebViewActivity(mContext, mUrl);
                dismiss();
                break;
        }
    }

}
