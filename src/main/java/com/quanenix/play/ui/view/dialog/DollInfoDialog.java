/*
 * Shows a full-width dialog, pinned to the top of the screen, that loads one doll's details by id
 * and pages through its images in a horizontal carousel. The constructor binds views, sizes the
 * window, configures the pager and its indicator, and only then starts the detail request. The
 * shared ResultListener turns the response's img_l list into a new pager adapter on success, or
 * shows the server message as a toast on failure.
 */
package com.quanenix.play.ui.view.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.adapter.WawaInfoPagerAdapter;
import com.quanenix.play.controller.request.WawaDetail;
import com.quanenix.play.model.WawaInfo;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.ScreenUtils;
import com.quanenix.play.utils.ToastUtils;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer;

import java.util.List;

public class DollInfoDialog extends BaseDialog {
    private WawaInfoPagerAdapter mPagerAdapter;
    private WawaDetail mWawaDetailRequest;
    @BindView(R.id.ultra_viewpager)
    UltraViewPager mUltraViewpager;

    private Context mContext;

    /**
     * This is a field so that the lazily created WawaDetail request gets this same listener
     * instance.
     */
    private ResultListener<WawaInfo> mWawaInfoOnLoadResultListener = new ResultListener<WawaInfo>() {
        @Override
        public void onSuccess(Response<WawaInfo> result) {
            // img_l is read from the response payload and becomes the complete page set of the
            // adapter.
            List<String> imgSet = result.getData().img_l;
            if (imgSet == null || imgSet.isEmpty())
                dismiss();
            mPagerAdapter = new WawaInfoPagerAdapter(imgSet);
            mUltraViewpager.setAdapter(mPagerAdapter);
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    public DollInfoDialog(Context context, String wawaId) {
        super(context);
        // Binding must come first, because mUltraViewpager stays null until this call fills it.
        ButterKnife.bind(this);
        mContext = context;

        getWindow().getAttributes().gravity = Gravity.TOP;
        getWindow().getAttributes().width = ScreenUtils.screenWidth;
        //初始化UltraViewPager
        mUltraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // 0.8 is the share of the pager given to a single page.
        mUltraViewpager.setMultiScreen(0.8f);
        mUltraViewpager.setItemRatio(0.75);

        mUltraViewpager.setRatio(1.0f);
        mUltraViewpager.setAutoMeasureHeight(true);

        mUltraViewpager.setPageTransformer(false,  new UltraDepthScaleTransformer());
        // initIndicator must run before getIndicator is configured, and build at the end applies
        // the chained settings.
        mUltraViewpager.initIndicator();

        //设置indicator
        mUltraViewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(0xFFFFFF00)
                .setNormalColor(0xFFFFFFFF)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, mContext.getResources().getDisplayMetrics()));
        mUltraViewpager.getIndicator().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mUltraViewpager.getIndicator().setMargin(0, 0, 0, 20);
        mUltraViewpager.getIndicator().build();
        // With looping off, paging stops at the first and last image.
        mUltraViewpager.setInfiniteLoop(false);

        getDetailInfo(wawaId);
    }

    /**
     * The request object is created on first use and reused for later calls with the same
     * listener.
     */
    private void getDetailInfo(String wawaId) {
        if (mWawaDetailRequest == null)
            mWawaDetailRequest = new WawaDetail(mWawaInfoOnLoadResultListener);
        mWawaDetailRequest.post(wawaId);
    }

    @Override
    public View getView() {
        // The layout is inflated with no parent, so it is not attached to any view here.
        return getLayoutInflater().inflate(R.layout.dialog_wawa_info, null);
    }

    public void setImage(String url) {

    }
}
