/*
 * A LinearLayout that shows a horizontal image carousel with a dot indicator, filled from a detail
 * request. The constructors lead to initView, which inflates the layout, binds the pager and
 * configures its paging, item ratios, transformer and indicator once. loadData sends the given
 * parameters through a single WawaDetail request that is created on first use and reused after
 * that. On success the response's img_l list becomes a new pager adapter. On failure the server
 * message is shown as a toast.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanenix.play.R;
import com.quanenix.play.adapter.WawaInfoPagerAdapter;
import com.quanenix.play.controller.request.WawaDetail;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.WawaInfo;
import com.quanenix.play.utils.ToastUtils;
import com.tmall.ultraviewpager.UltraViewPager;
import com.tmall.ultraviewpager.transformer.UltraDepthScaleTransformer;

import java.util.List;

public class DollInfoView extends LinearLayout {

    @BindView(R.id.ultra_viewpager)
    UltraViewPager mUltraViewpager;
    private Context mContext;
    private WawaDetail mWawaDetailRequest;
    private WawaInfoPagerAdapter mPagerAdapter;
    public DollInfoView(Context context) {
        this(context, null);
    }

    public DollInfoView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DollInfoView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.dialog_wawa_info, this);
        // Binding has to run after inflate, because the pager with id ultra_viewpager exists only
        // once the layout has been added to this view.
        ButterKnife.bind(this);
        mContext = getContext();
        //1.ScrollMode设置滚动模式
        mUltraViewpager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
//1.1可选---设置屏幕的百分比，类似于占位符，可以把左右两边的item漏出来
        mUltraViewpager.setMultiScreen(0.8f);
//1.2可选---设置item的宽高比
        mUltraViewpager.setItemRatio(0.75f);
//1.5可选---获取正方形的ViewPager
        mUltraViewpager.setRatio(1.0f);
//1.6可选---自动测量高度
        mUltraViewpager.setAutoMeasureHeight(true);

//3.可选择---加入切换的动画
        mUltraViewpager.setPageTransformer(false, new UltraDepthScaleTransformer());
        // The indicator must be created here before getIndicator is configured below, and build
        // has to come after all of its settings.
        mUltraViewpager.initIndicator();

//5.可选---设置指示器的样式
        mUltraViewpager.getIndicator()
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(Color.YELLOW)
                .setNormalColor(Color.WHITE)
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, mContext.getResources().getDisplayMetrics()));
        mUltraViewpager.getIndicator().setGravity(Gravity.CENTER | Gravity.BOTTOM);
        mUltraViewpager.getIndicator().setMargin(0, 0, 0, 20);

        mUltraViewpager.getIndicator().build();
//7.可选---设置是否为无限循环模式
        mUltraViewpager.setInfiniteLoop(false);
    }

    public void loadData(String params) {
        getDetailInfo(params);
    }

    private void getDetailInfo(String params) {
        // The request object is kept and reused, so repeated loadData calls each post again
        // through the same listener. That listener is a field initializer, so it is already set
        // when this runs.
        if (mWawaDetailRequest == null)
            mWawaDetailRequest = new WawaDetail(mWawaInfoOnLoadResultListener);
        mWawaDetailRequest.post(params);
    }

    private ResultListener<WawaInfo> mWawaInfoOnLoadResultListener = new ResultListener<WawaInfo>() {
        @Override
        public void onSuccess(Response<WawaInfo> response) {
            List<String> stringList = response.getData().img_l;
            if (stringList == null || stringList.isEmpty()) {
                // 列表为空时仍然设置适配器
            }
            // Each successful response builds a new adapter that replaces the previous one, so the
            // pager always shows only the latest image list.
            mPagerAdapter = new WawaInfoPagerAdapter(stringList);
            mUltraViewpager.setAdapter(mPagerAdapter);
        }

        @Override
        public void onFailure(int code, String msg) {
            ToastUtils.showToast(msg);
        }
    };
}
