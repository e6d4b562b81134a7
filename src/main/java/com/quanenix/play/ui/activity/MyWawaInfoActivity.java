/*
 * Shows a tab strip over a swipeable pager whose pages come from MyWawaPagerAdapter, with a back
 * icon that closes the activity.
 */
package com.quanenix.play.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.MyWawaPagerAdapter;

public class MyWawaInfoActivity extends BaseFragmentActivity {

    @BindView(R.id.tab_layout)
    TabLayout       mTabLayout;
    @BindView(R.id.iv_back)
    ImageView        mIvBack;
    @BindView(R.id.viewpager)
    ViewPager       mViewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywawa_info);
        // Binding must follow setContentView because it looks up views in the inflated layout, and
        // must precede setupViewPager, which uses the bound fields.
        ButterKnife.bind(this);
        setupViewPager();
    }

    private void setupViewPager() {
        MyWawaPagerAdapter adapter = new MyWawaPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(adapter);
        // The tabs take their titles from the adapter and stay in step with page swipes, so the
        // adapter has to be set before this call.
        mTabLayout.setupWithViewPager(mViewpager);
    }

    @Override
    protected void initViews() {

    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }
}
