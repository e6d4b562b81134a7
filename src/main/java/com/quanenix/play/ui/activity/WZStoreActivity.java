/*
 * Runs a store screen that pairs a radio group of six tabs with a vertical pager of six
 * StoreRechargeFragment pages. Each page is created with a type number equal to its position.
 * Checking a button scrolls the pager to that position, and selecting a page checks its button, so
 * the two stay in step. onCreate binds views, registers on the event bus, sets up the pager,
 * optionally picking a start tab from the "tab_type" extra, and requests the balance. The balance
 * reply updates the shared user model and the diamond and wanzi counters, and an event with code
 * 4000 repeats the request.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.FragmentListPagerAdapter;
import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.controller.request.ShopWealth;
import com.quanenix.play.model.Event;
import com.quanenix.play.model.UserModel;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.ui.fragment.BaseFragment;
import com.quanenix.play.ui.fragment.StoreRechargeFragment;
import com.quanenix.play.ui.view.VerticalViewPager;
import com.quanenix.play.utils.EventBusHelper;
import com.quanenix.play.utils.JsonUtils;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 丸子商城
 */
public class WZStoreActivity extends BaseFragmentActivity implements
        ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener {


    @BindView(R.id.tv_wanzi_nm)
    TextView tvWanziNm;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.tv_change_lw)
    TextView tvChangeLw;
    @BindView(R.id.iv_return)
    ImageView mIvReturn;
    @BindView(R.id.title_tv)
    TextView mTitleTv;
    @BindView(R.id.tv_zs_num)
    TextView mTvZsNum;
    @BindView(R.id.rb_equitment)
    RadioButton mRbEquitment;
    @BindView(R.id.rb_exchange)
    RadioButton mRbExchange;
    @BindView(R.id.rb_group)
    RadioGroup mRbGroup;
    @BindView(R.id.action_tv)
    TextView mActionTv;
    @BindView(R.id.vertical_viewpager)
    VerticalViewPager mVerticalViewpager;
    @BindView(R.id.rb_widget)
    RadioButton mRbWidget;
    @BindView(R.id.rb_drawboard)
    RadioButton mRbDrawboard;
    @BindView(R.id.rb_recharge)
    RadioButton mRbRecharge;
    @BindView(R.id.rb_prop)
    RadioButton mRbProp;

    /**
     * One page per store section; the number passed to newInstance matches the fragment's position
     * in the fragments list.
     */
    private StoreRechargeFragment rechargeFragment;
    private StoreRechargeFragment equitmentFragment;
    private StoreRechargeFragment exchangeFragment;
    private StoreRechargeFragment widgetFragment;
    private StoreRechargeFragment drawboardFragment;
    private StoreRechargeFragment propFragment;


    /**
     * Filled by initViews and handed to the pager adapter in initPager, so it must be filled
     * before initPager runs.
     */
    private List<BaseFragment> fragments;
    /**
     * Created on the first balance load and reused for every reload triggered by events.
     */
    private ShopWealth balancePresenter;

    /**
     * Starts without a "tab_type" extra, so initPager reads -1 and leaves the first page showing.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, WZStoreActivity.class);
        context.startActivity(starter);
    }


    /**
     * tabtype is a page type: 0 recharge, 1 equipment, 2 prop, 4 drawboard or 5 exchange select a
     * tab; other values select none.
     */
    public static void startWithTab(Context context, int tabtype) {
        Intent starter = new Intent(context, WZStoreActivity.class);
        starter.putExtra("tab_type", tabtype);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wanzi_store);
        ButterKnife.bind(this);
        EventBusHelper.register(this);

        initTitle();
        initPager();

        loadBalance();

    }

    private void loadBalance() {
        if (balancePresenter == null) {
            balancePresenter = new ShopWealth(balanceCallback);
        }

        balancePresenter.post();
    }

    private void initPager() {
        mVerticalViewpager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager
                (), fragments));
        mVerticalViewpager.setOnPageChangeListener(this);
        // The group listener is set before the start tab is chosen below, so checking a button
        // there also moves the pager.
        mRbGroup.setOnCheckedChangeListener(this);

        int tabType = getIntent().getIntExtra("tab_type", -1);

        // Example: startWithTab(ctx, 5) checks rb_exchange, onCheckedChanged calls
        // setCurrentItem(5), and position 5 holds the fragment created with type 5.
        if (tabType == 1) {
            selectEquitmentTab();
        } else if (tabType == 5) {
            selectExchangeTab();
        } else if (tabType == 2) {
            selectPropTab();
        } else if (tabType == 0) {
            selectRechargeTab();
        } else if (tabType == 4) {
            selectDrawboardTab();
        }


    }

    private void initTitle() {
        mTitleTv.setText("丸子商城");
    }

    ResultListener balanceCallback = new ResultListener() {
        @Override
        public void onSuccess(Response response) {
            // The reply data is a JSON string; each field read falls back to "" when it is absent.
            String result = (String) response.getData();
            JsonUtils.getStringOrDefault(result, "ex_code_num", "");
            String user_jewel = JsonUtils.getStringOrDefault(result, "user_jewel", "");
            String user_gold = JsonUtils.getStringOrDefault(result, "user_gold", "");

            UserModel user = QuaneNixApplication.getInstance().getUserModel();

            if (user != null) {
                // An empty gold value leaves the stored gold unchanged, while a non-numeric one
                // makes parseInt throw. The jewel value is stored even when empty.
                if (!user_gold.isEmpty()) {
                    user.setGold(Integer.parseInt(user_gold));
                }
                user.setJewel(user_jewel);
            }

            // A grey label is followed by the value in a highlight color; an empty value leaves
            // only the label.
            SpannableStringBuilder zsNumBuilder = SpanTextBuilder
                    .create()
                    .appendColorHex("钻石:", "#666666")
                    .appendColorHex(user_jewel, "#00b4ff")
                    .getBuilder();
            mTvZsNum.setText(zsNumBuilder);

            SpannableStringBuilder lbNumBuilder = SpanTextBuilder
                    .create()
                    .appendColorHex("丸子:", "#666666")
                    .appendColorHex(user_gold, "#ffd200")
                    .getBuilder();
            tvWanziNm.setText(lbNumBuilder);
        }

        @Override
        public void onFailure(int code, String message) {
            ToastUtils.showToast(message);
        }
    };

    @Override
    protected void initViews() {
        // Creation order differs from list order, but each fragment's type still equals its list
        // position, for example exchange with type 5 at index 5.
        rechargeFragment = StoreRechargeFragment.newInstance(0);
        equitmentFragment = StoreRechargeFragment.newInstance(1);
        propFragment = StoreRechargeFragment.newInstance(2);
        exchangeFragment = StoreRechargeFragment.newInstance(5);
        widgetFragment = StoreRechargeFragment.newInstance(3);
        drawboardFragment = StoreRechargeFragment.newInstance(4);

        fragments = new ArrayList<>();
        // This order fixes the page indexes used in onCheckedChanged and onPageSelected; changing
        // it requires updating both switches.
        fragments.add(rechargeFragment);
        fragments.add(equitmentFragment);
        fragments.add(propFragment);
        fragments.add(widgetFragment);
        fragments.add(drawboardFragment);
        fragments.add(exchangeFragment);

    }

    /**
     * The arrow and the text beside the wanzi count both open BackPackActivity.
     */
    @OnClick({R.id.iv_arrow, R.id.tv_change_lw, R.id.iv_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_arrow:
            case R.id.tv_change_lw:
                startActivity(BackPackActivity.class);
                break;
            case R.id.iv_return:
                finish();
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Maps each button to its page with a smooth scroll. The resulting onPageSelected
        // re-checks the same button, which is already checked, so no further change event fires
        // and the two listeners do not loop.
        switch (checkedId) {
            case R.id.rb_drawboard:
                mVerticalViewpager.setCurrentItem(4, true);
                break;
            case R.id.rb_equitment:
                mVerticalViewpager.setCurrentItem(1, true);
                break;
            case R.id.rb_exchange:
                mVerticalViewpager.setCurrentItem(5, true);
                break;
            case R.id.rb_prop:
                mVerticalViewpager.setCurrentItem(2, true);
                break;
            case R.id.rb_recharge:
                mVerticalViewpager.setCurrentItem(0, true);
                break;
            case R.id.rb_widget:
                mVerticalViewpager.setCurrentItem(3, true);
                break;
        }
    }


    public void selectDrawboardTab() {
        mRbDrawboard.setChecked(true);
    }

    public void selectRechargeTab() {
        mRbRecharge.setChecked(true);
    }

    public void selectEquitmentTab() {
        mRbEquitment.setChecked(true);
    }

    public void selectExchangeTab() {
        mRbExchange.setChecked(true);
    }

    public void selectPropTab() {
        mRbProp.setChecked(true);
    }

    /**
     * Delivered on the main thread, so the reload and its view updates happen there; codes other
     * than 4000 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Event event) {
        switch (event.code) {
            case 4000:
                loadBalance();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to a destroyed
        // activity.
        EventBusHelper.unregister(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                mRbRecharge.setChecked(true);
                break;
            case 1:
                mRbEquitment.setChecked(true);
                break;
            case 2:
                mRbProp.setChecked(true);
                break;
            case 3:
                mRbWidget.setChecked(true);
                break;
            case 4:
                mRbDrawboard.setChecked(true);
                break;
            case 5:
                mRbExchange.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
