/*
 * Hosts the home screen's three swipeable tabs and the header icons around them. After the view is
 * inflated and bound, initPager creates the three child fragments, gives each the shared logo
 * ImageView and registers this fragment as their StateListener, then connects a ViewPager to a
 * MagicIndicator tab strip. The children's scroll callbacks come back through onScrolling and
 * onScrollIdle, which swap two header icons. onResume refreshes appInstalled, which the click
 * handler later reads to choose between launching an installed app and opening its market page.
 */
package com.sylera.ishow.main.home.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.florent37.viewanimator.ViewAnimator;
import com.sylera.ishow.AppSession;
import com.sylera.ishow.R;
import com.sylera.ishow.base.BaseFragment;
import com.sylera.ishow.callback.StateListener;
import com.sylera.ishow.main.boot.bean.UserInfoBean;
import com.sylera.ishow.main.home.request.IconClickRequest;
import com.sylera.ishow.main.mine.activity.MineBillActivity;
import com.sylera.ishow.uitls.ActivityStack;
import com.sylera.ishow.uitls.AppLauncher;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.MarketUtil;
import com.sylera.ishow.uitls.PreferenceUtils;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class HomeFragment extends BaseFragment implements StateListener{

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager_home)
    ViewPager viewPager;
    @BindView(R.id.iv_home_foid)
    ImageView ivfoid;
    @BindView(R.id.iv_home_unfoid)
    ImageView ivUnfoid;
    @BindView(R.id.iv_home_logo)
    ImageView mIvHomeLogo;

    private HomePagerAdapter pagerAdapter;

    /**
     * The length of this array fixes the tab count: fragments is sized from it and both adapters
     * count from these arrays, so adding a tab means adding a title here and a fragment in
     * initPager.
     */
    private String[] tabTitles = {"", "", ""};
    private Fragment[] fragments = new Fragment[tabTitles.length];

    private IconClickRequest iconClickRequest;
    /**
     * Re-checked on every onResume, so it reflects apps installed or removed while the user was
     * away.
     */
    private boolean appInstalled = false;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout attributes on the root view are not resolved
        // against the container.
        View view = inflater.inflate(R.layout.fragment_home_solnotor, null);
        // Binding must happen here, before onViewCreated, because initPager immediately uses
        // viewPager, magicIndicator and mIvHomeLogo.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPager();
    }

    private void initPager() {
        // Each child receives the same logo view and reports its scroll state back to this
        // fragment; MobileFragment is set up through the RecommendFragment casts, which work
        // because it extends that class.
        fragments[0] = new HotFragment();
        ((HotFragment) fragments[0]).setImageView(mIvHomeLogo);
        ((HotFragment) fragments[0]).setLoadListener(this);
        fragments[1] = new RecommendFragment();
        ((RecommendFragment) fragments[1]).setImageView(mIvHomeLogo);
        ((RecommendFragment) fragments[1]).setLoadListener(this);
        fragments[2] = new MobileFragment();
        ((RecommendFragment) fragments[2]).setImageView(mIvHomeLogo);
        ((RecommendFragment) fragments[2]).setLoadListener(this);

        // The child fragment manager ties the page fragments to this fragment's lifecycle instead
        // of the activity's.
        pagerAdapter = new HomePagerAdapter(getChildFragmentManager());
        // With the limit equal to the page count (3), all three pages stay created, and none is
        // torn down when the user swipes away from it.
        viewPager.setOffscreenPageLimit(fragments.length);
        viewPager.setAdapter(pagerAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitles == null ? 0 : tabTitles.length;
            }

            @Override
            public IPagerTitleView getTitleView( Context context, final int index) {
                // Each title fades between its normal and selected colors as the pager scrolls,
                // and tapping it jumps the pager to that index.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.parseColor(""));
                titleView.setSelectedColor(Color.parseColor(""));
                titleView.setText(tabTitles[index]);
                titleView.setTextSize(18);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator( Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(2);
                // The indicator line is fixed at 15dp, converted to pixels for the current screen
                // density.
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setColors(Color.parseColor(""));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider only needs a width: a ColorDrawable that reports 16dp as its intrinsic width
        // spaces the titles 16dp apart, and SHOW_DIVIDER_MIDDLE places it only between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(getActivity(), 16);
            }
        });

        // The helper animates the indicator with an overshoot when a page is selected; selections
        // are forwarded to it by the page-change listener below.
        final FragmentContainerHelper helper = new FragmentContainerHelper(magicIndicator);

        helper.setInterpolator(new OvershootInterpolator(2f));
        helper.setDuration(300);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                helper.handlePageSelected(position);
            }
        });

        ViewAnimator.animate().bounceIn().start();
    }


    /**
     * Serves pages directly from the fragments array, so getItem returns the same instances each
     * time and does not create new ones.
     */
    private class HomePagerAdapter extends FragmentPagerAdapter {

        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.length;
        }
    }

    @Nullable
    @OnClick({R.id.iv_sign, R.id.id_title_back_home, R.id.iv_home_foid})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_sign:
                // Nothing happens when no user with an id can be found; otherwise the bill screen
                // opens with the user's is_zb value and request code 1.
                UserInfoBean loginUser = getLoginUser();
                if (loginUser != null) {
                    startActivity(getActivity(), MineBillActivity.createIntent(getActivity(), loginUser.getIs_zb()), 1);
                }
                break;
            case R.id.id_title_back_home:
                // Closes every activity tracked by ActivityStack, not only the current one.
                ActivityStack.getInstance().finishAllActivities();
                break;
            case R.id.iv_home_logo:
                ViewAnimator.animate(v).flipHorizontal().duration(500).start();
                break;
            case R.id.iv_home_foid:
                // Open the installed app, otherwise its market page, then report the click
                if (appInstalled) {
                    AppLauncher.launchFoundApp(getContext());
                }else {
                    MarketUtil.openAppDetail(getContext());
                }
                // The request object is created on the first click and reused for every later
                // click.
                if (iconClickRequest == null) {
                    iconClickRequest = new IconClickRequest(null);
                }
                iconClickRequest.executeWithParams(new String[]{"index"});
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrolling() {
        // While a child list scrolls, the folded icon is swapped for the unfolded one; the
        // visibility check turns repeated scroll callbacks into no-ops.
        if (ivfoid.getVisibility()==View.VISIBLE) {
            ivfoid.setVisibility(View.GONE);
            ivUnfoid.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onScrollIdle() {
        // Restores the folded icon when scrolling stops, but only if it is currently hidden.
        if (ivfoid.getVisibility()==View.GONE) {
            ivfoid.setVisibility(View.VISIBLE);
            ivUnfoid.setVisibility(View.GONE);
        }
    }

    /**
     * Prefers the in-memory session user and falls back to the saved JSON only when the session
     * user is missing or has an empty nickname. Example: a session user with an empty nickname is
     * replaced by the parsed preference copy if one exists; if neither yields a non-empty user id,
     * null is returned, so callers must check for null.
     */
    public UserInfoBean getLoginUser(){
        UserInfoBean userInfoBean = AppSession.getInstance().getUserInfo();
        if (userInfoBean == null||TextUtils.isEmpty(userInfoBean.getNickname())) {
            String userJson = PreferenceUtils.getString("wx_USER_INFO");
            if (!TextUtils.isEmpty(userJson)) {
                userInfoBean = JsonUtils.fromJson(userJson, UserInfoBean.class);
            }
        }
        if (userInfoBean == null || TextUtils.isEmpty(userInfoBean.getUser_id()))
            return null;
        return userInfoBean;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume rather than once, so a click on the foid icon acts on the current
        // install state.
        appInstalled = AppLauncher.findInstalledApp(getContext());
    }
}
