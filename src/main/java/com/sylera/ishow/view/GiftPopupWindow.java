package com.sylera.ishow.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.sylera.ishow.AppSession;
import com.sylera.ishow.R;
import com.sylera.ishow.config.UmEvent;
import com.sylera.ishow.main.boot.bean.InitAppBean;
import com.sylera.ishow.main.home.bean.HomeAnchor;
import com.sylera.ishow.main.live.bean.GiftNumBean;
import com.sylera.ishow.main.live.bean.UserOptInfo;
import com.sylera.ishow.main.live.presenter.GiftPresenter;
import com.sylera.ishow.main.live.view.GiftContract;
import com.sylera.ishow.model.Gift;
import com.sylera.ishow.model.GiftCatory;
import com.sylera.ishow.model.SendGift;
import com.sylera.ishow.network.AsyncExecutor;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.LoginUtil;
import com.sylera.ishow.uitls.ToastUtil;
import com.sylera.ishow.view.dialogs.ChargeBeanDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 送礼物弹窗，有背包和普通礼物之分
 */
public class GiftPopupWindow extends PopupWindow implements View.OnClickListener,
        GiftContract.GiftView, GiftListPopup.GiftSelectListener {

    /**
     * Labels for the number menu: one per GiftNumBean name, then a trailing "其他数量" entry. Label
     * index i therefore matches numberBeans index i for every entry but the last.
     */
    List<String> numberLabels;
    /**
     * Static, so the selection is shared by every instance of this popup. It is cleared on dismiss
     * and whenever the gift or bag panel is switched.
     */
    public static Gift selectedGift;

    private boolean bagSelected;
    private boolean isMine = true;
    /**
     * Count sent with the gift; dismissal puts it back to 1.
     */
    private long sendCount = 1;
    /**
     * Flag from the chosen GiftNumBean; it is sent as "0" while empty.
     */
    private String flag;
    private DismissListener dismissListener;
    private TabView tabView;
    private List<GiftCatory> categories = new ArrayList<GiftCatory>();
    private Context context;
    private UserOptInfo targetUser;
    private GiftListPopup mineNumberMenu;
    private GiftListPopup otherNumberMenu;
    private View anchorView;
    private GiftPagerView giftPager;
    private BagPagerView bagPager;
    private TextView mineNumberView;
    private FrameLayout contentFrame;
    private TextView mineDouText;
    private TextView mineBagView;
    private TextView mineSendView;
    private TextView otherNumberView;
    private TextView otherDouText;
    private TextView otherBagView;
    private TextView otherChargeView;
    private TextView mineChargeView;
    private TextView otherNameView;
    private TextView otherSendView;
    List<GiftNumBean> numberBeans;
    private int physicalTid;
    private GiftContract.GiftPresenter presenter;
    private LinearLayout otherNumberContainer;
    private View contentView;
    private RelativeLayout numberContainer;
    private String selectedNumber;
    /**
     * The two menu keys are only compared for equality, to tell which number menu a selection came
     * from.
     */
    private final int mineMenuKey = 1052688;
    private final int otherMenuKey = 4113;
    private RelativeLayout mineBottom;
    private LinearLayout otherBottom;
    private ChargeBeanDialog chargeDialog;
    private HomeAnchor anchor;
    private OtherNumberListener otherNumberListener;

    /**
     * Builds the views, merges cached and local categories in the background, then creates the
     * presenter. Number menus are shown against the given anchor view.
     */
    public GiftPopupWindow(View anchor, Context context,
                           List<GiftCatory> localGiftCategories, DismissListener listener) {
        super(context);
        this.context = context;
        this.dismissListener = listener;
        anchorView = anchor;
        initViews(context);
        bindClickListeners();
        loadGifts(localGiftCategories);
        // refreshIfLoggedIn dereferences presenter, which is assigned only through setPresenter,
        // so it must be set by this point.
        new GiftPresenter(this);
        refreshIfLoggedIn();
        // Runs after initViews, so it overrides the setOutsideTouchable(false) made there.
        setOutsideTouchable(true);
    }

    /**
     * number must parse as a long, or Long.valueOf throws. Call this before setTargetUser, which
     * reads anchor to choose the bottom bar. Sending also needs anchor.room_id.
     */
    public void setNumberAndAnchor(String number, HomeAnchor anchor) {
        selectedNumber = number;
        mineNumberView.setText(number);
        otherNumberView.setText(number);
        sendCount = Long.valueOf(number);
        this.anchor = anchor;
    }

    private void refreshIfLoggedIn() {
        if (!TextUtils.isEmpty(LoginUtil.getUserHex())) {
            presenter.fetchDouBalance();
        }
    }

    /**
     * Categories are merged off the UI thread. If nothing was merged the popup dismisses itself;
     * otherwise tabs and pages are rebuilt. Errors are ignored.
     */
    public void loadGifts(List<GiftCatory> localGiftCategories) {
        AsyncExecutor.TaskCallback callback = new AsyncExecutor.TaskCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public Object doInBackground(Object... objs) {
                List<GiftCatory> localGiftCategories = (List<GiftCatory>) objs[0];
                mergeCategories(localGiftCategories);
                return null;
            }

            @Override
            public void onError(Exception exception) {

            }

            @Override
            public void onSuccess(Object result) {
                if (categories == null || categories.size() <= 0) {
                    dismiss();
                } else {
                    updateTabs();
                    updateGiftData();
                }

            }

            @Override
            public void onPreExecute() {

            }
        };

        AsyncExecutor.executeWithCallback(callback,localGiftCategories);
        
    }

    /**
     * Cached categories form the base, and without a cache nothing is merged and local categories
     * are dropped. The local "实物" category is appended last and its tid kept as physicalTid.
     * Another local category whose tid is already present has its gifts prepended; one with a new
     * tid is inserted at index 1. That index exists because the early return guarantees at least
     * one cached category.
     */
    private void mergeCategories(List<GiftCatory> localGiftCategories) {
        List<GiftCatory> cachedCategories = readCachedCategories();
        if (cachedCategories == null || cachedCategories.isEmpty()) return;
        categories.addAll(cachedCategories);
        // 高档礼物中的部分礼物加锁
        markLockedGifts(cachedCategories);
        markLockedGifts(localGiftCategories);
        // 添加新的礼物分类
        if (localGiftCategories != null && cachedCategories.size() > 0) {
            for (int i = 0; i < localGiftCategories.size(); i++) {
                GiftCatory gc = localGiftCategories.get(i);
                if ("实物".equals(gc.getName())) {
                    categories.add(gc);
                    physicalTid = gc.getTid();
                } else {
                    boolean exist = false;
                    for (int k = 0; k < categories.size(); k++) {
                        if (gc.getTid() == categories.get(k).getTid()) {
                            categories.get(k).getList().addAll(0, gc.getList());
                            exist = true;
                        }
                    }
                    if (!exist) {
                        categories.add(1, gc);
                    }
                }
            }
        }
    }

    /**
     * Only gifts in the "高档" category are touched. Gids 955, 956 and 960 are locked and every
     * other one is unlocked, so a repeated pass resets earlier flags. Each gid must parse as an
     * int.
     */
    private void markLockedGifts(List<GiftCatory> gifsCategories) {
        for (int j = 0; j < gifsCategories.size(); j++) {
            GiftCatory catory = gifsCategories.get(j);
            if ("高档".equals(catory.getName())) {
                List<Gift> list = catory.getList();
                for (int gi = 0; gi < list.size(); gi++) {
                    Gift gift = list.get(gi);
                    int intGid = Integer.parseInt(gift.getGid());
                    if (intGid == 955 || intGid == 956 || intGid == 960)
                        gift.setLocked(true);
                    else
                        gift.setLocked(false);
                }
            }
        }
    }

    /**
     * Null when nothing is cached, which makes the merge a no-op.
     */
    private List<GiftCatory> readCachedCategories() {
        String json = PreferenceUtils
                .getString("wx_GIFT_CATORY");
        return TextUtils.isEmpty(json) ? null
                : JsonUtils.fromJsonList(json, GiftCatory.class);
    }

    /**
     * A null or empty bean balance is shown as 0.
     */
    private void updateGiftData() {
        giftPager.showLoading();
        giftPager.setData(categories, physicalTid);
        if (null != AppSession.getInstance().getUserInfo()
                && null != AppSession.getInstance().getUserInfo().getDou()) {
            String dou = TextUtils.isEmpty(AppSession.getInstance().getUserInfo().getDou()) ? "0"
                    : AppSession.getInstance().getUserInfo().getDou();
            mineDouText.setText("豆:" + dou);
            otherDouText.setText("豆:" + dou);
        } else {
            mineDouText.setText("豆: 0");
            otherDouText.setText("豆: 0");
        }
    }

    /**
     * Any exception from the tab view is swallowed and reported as false.
     */
    private boolean updateTabs() {
        try {
            tabView.setCategories(categories);
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The popup spans the screen width and wraps its height. The bag pager is added to the frame
     * before the gift pager and starts hidden.
     */
    private void initViews(Context context) {
        contentView = LayoutInflater.from(context).inflate(
                R.layout.view_gift_solnotor, null);
        tabView = (TabView) contentView.findViewById(R.id.gif_tab_view);
        contentFrame = (FrameLayout) contentView.findViewById(R.id.gift_content);

        setContentView(contentView);
        setWidth(context.getResources().getDisplayMetrics().widthPixels);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.AnimBottom);
        setOutsideTouchable(false);
        setFocusable(false);

        bindNumberViews();
        bindOtherViews();
        initNumbers();

        setupBagPager();
        setupPagers();

        // Dismissal clears the shared selection, refreshes both pagers and returns the number to
        // the first label.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                GiftPopupWindow.selectedGift = null;
                giftPager.refreshAdapter();
                if (dismissListener != null)
                    dismissListener.onDismiss();
                bagPager.refreshCurrentPage();
                resetNumber();
            }
        });


        chargeDialog = new ChargeBeanDialog(context);
    }

    /**
     * Returns the bag pager's View visibility constant, not a boolean.
     */
    public int isBagVisible() {
        return bagPager.getVisibility();
    }

    public void clearSelection() {
        if (giftPager != null) {
            selectedGift = null;
            giftPager.refreshAdapter();
        }
    }

    private void bindNumberViews() {
        mineNumberView = (TextView) contentView.findViewById(R.id.gift_mine_number);
        numberContainer = (RelativeLayout) contentView.findViewById(R.id.gift_number_container);
        numberContainer.setOnClickListener(this);
        otherNumberContainer = (LinearLayout) contentView.findViewById(R.id.gift_other_number_container);
        otherNumberContainer.setOnClickListener(this);
        mineDouText = (TextView) contentView.findViewById(R.id.gift_mine_dou);
        mineBagView = (TextView) contentView.findViewById(R.id.gift_mine_bag);
        mineBottom = (RelativeLayout) contentView.findViewById(R.id.gift_mine_bottom);
        mineSendView = (TextView) contentView.findViewById(R.id.gift_mine_send);
        mineChargeView = (TextView) contentView.findViewById(R.id.gift_mine_charge);
    }

    private void bindOtherViews() {
        otherNumberView = (TextView) contentView.findViewById(R.id.gift_other_number);
        otherDouText = (TextView) contentView.findViewById(R.id.gift_other_dou);
        otherBagView = (TextView) contentView.findViewById(R.id.gift_other_bag);
        otherChargeView = (TextView) contentView.findViewById(R.id.gift_other_charge);
        otherNameView = (TextView) contentView.findViewById(R.id.gift_other_name);
        otherBottom = (LinearLayout) contentView.findViewById(R.id.gift_other_bottom);
        otherSendView = (TextView) contentView.findViewById(R.id.gift_other_send);
    }

    /**
     * A null user is ignored. When the target is the current anchor, the own bottom bar shows;
     * otherwise the other-user bar shows with the nickname.
     */
    public void setTargetUser(UserOptInfo user) {
        if (user == null)
            return;
        otherNameView.setText(user.getNickname());
        this.targetUser = user;
        if (null != anchor && anchor.user_id.equals(user.getId())) {
            isMine = true;
            mineBottom.setVisibility(View.VISIBLE);
            otherBottom.setVisibility(View.GONE);
        } else {
            isMine = false;
            mineBottom.setVisibility(View.GONE);
            otherBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Labels are built once. Beans come from the session first, with the "wx_send_gift_num"
     * preference as fallback. With no beans the list stays empty and no trailing entry is added.
     */
    private void initNumbers() {
        if (numberLabels == null) {
            numberLabels = new ArrayList<String>();
            numberBeans = AppSession.getInstance().getGiftNums();
            if (numberBeans == null) {
                String str = PreferenceUtils.getStringWithDefault(
                        "wx_send_gift_num", "");
                if (!TextUtils.isEmpty(str)) {
                    numberBeans = JsonUtils.fromJsonList(str, GiftNumBean.class);
                }
            }
            if (numberBeans != null && numberBeans.size() > 0) {
                for (int i = 0; i < numberBeans.size(); i++) {
                    numberLabels.add(numberBeans.get(i).getName());
                }
                // 更多的数字～
                numberLabels.add("其他数量");
            }
        }
        if (numberLabels != null && numberLabels.size() > 0) {
            mineNumberView.setText(numberLabels.get(0));
            otherNumberView.setText(numberLabels.get(0));
        }
    }

    private void bindClickListeners() {
        otherBagView.setOnClickListener(this);
        mineBagView.setOnClickListener(this);
        mineSendView.setOnClickListener(this);
        otherSendView.setOnClickListener(this);
        otherChargeView.setOnClickListener(this);
        mineChargeView.setOnClickListener(this);
    }

    /**
     * Swiping the gift pager moves the tab to that page's category. Tapping a tab jumps to that
     * category and switches back from the bag.
     */
    private void setupPagers() {
        giftPager = new GiftPagerView(context);
        giftPager.showContent();
        contentFrame.addView(giftPager);
        giftPager.addPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int i) {
                tabView.setCurrentTab(giftPager.getCategoryIndex(i));
            }

            @Override
            public void onPageScrolled(int i, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabView.setTabOnClickListener(new TabView.OnTabClickListener() {

            @Override
            public void onTabClick(int pager) {
                giftPager.selectCategory(pager);
                showGiftPanel();
            }
        });
    }

    private void setupBagPager() {
        bagPager = new BagPagerView(context);
        bagPager.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        bagPager.setVisibility(View.GONE);
        contentFrame.addView(bagPager);
    }

    @Override
    public void attachPresenter(GiftContract.GiftPresenter presenter) {
        this.presenter = presenter;
    }

    public GiftContract.GiftPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLoading() {
        bagPager.showLoadView();
    }

    @Override
    public void showGiftList(List<Gift> gift) {
        bagPager.showViewPager();
        if (gift != null && gift.size() > 0) {
            bagPager.setGiftData(gift);
        }
    }

    @Override
    public void hideLoading() {
        bagPager.getDataFail();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.gift_mine_bag://判断是否登录，登录之后判断背包界面的可见性，可见则不做处理
            case R.id.gift_other_bag:
                if (!LoginUtil.isLoggedIn()) return;
                if (bagPager.getVisibility() == View.VISIBLE) return;
                // 切换到背包
                showBagPanel();
                // Switching to the bag clears tab selection and reloads bag contents through the
                // presenter.
                tabView.clearSelectedTab();
                presenter.loadGifts();
                break;
            case R.id.gift_number_container://选择数量
            case R.id.gift_other_number_container:
                // Both number containers open the same menu under mineMenuKey, and a selection
                // there updates both number labels.
                showNumberMenu(context, v, numberLabels, mineMenuKey);
                break;
            case R.id.gift_mine_send:
                if (isLoggedIn()) {
                    sendSelectedGift();
                }
                break;
            case R.id.gift_other_send:
                if (isLoggedIn()) {
                    sendSelectedGift();
                }
                break;
            case R.id.gift_mine_charge:
            case R.id.gift_other_charge:
                // The charge dialog opens only when pay options have been loaded.
                List<InitAppBean.PayBean> prices = AppSession.getInstance().getPayOptions();
                if (null != prices && !prices.isEmpty()) {
                    chargeDialog.showPrices(prices);
                    chargeDialog.show();
                }
                break;
            case R.id.tv_send_num://自定义礼物数量
                break;
        }
    }

    public boolean isLoggedIn() {
        return LoginUtil.isLoggedIn();
    }

    /**
     * Checks run in this order: nothing selected, a gift from the physical category, a count above
     * 1 for a gift whose mult is 0 or less, then locked gifts require the VIP preference. mult
     * must parse as an int. The last argument is "1" when sending from the bag and "-1" otherwise.
     */
    private void sendSelectedGift() {
        if (selectedGift == null) {
            ToastUtil.showToast(context, "请选择礼物");
            return;
        }
        if (selectedGift.getTid().equals(String.valueOf(physicalTid))) {
            ToastUtil.showToast(context, "请选择礼物");
            return;
        }
        if (Integer.parseInt(selectedGift.getMult()) <= 0 && sendCount > 1) {
            ToastUtil.showToast(context, "该礼物一次只能赠送一个");
            return;
        }
        boolean isVip = PreferenceUtils.getBoolean("wx_user_vip");
        if (LoginUtil.isLoggedIn()) {
            if (!selectedGift.isLocked()) {//不上锁的礼物—可以赠送
                presenter.sendGift(anchor.room_id, targetUser.getId(), selectedGift.getGid(), String.valueOf(sendCount), TextUtils.isEmpty(flag) ? "0" : flag, bagSelected ? "1" : "-1");
            } else {
                if (isVip) {
                    presenter.sendGift(anchor.room_id, targetUser.getId(), selectedGift.getGid(), String.valueOf(sendCount), TextUtils.isEmpty(flag) ? "0" : flag, bagSelected ? "1" : "-1");
                } else {
                    ToastUtil.showToast(context, "限VIP使用");
                }
            }
        }
    }

    /**
     * Dropping the shared selection here means a gift picked on the other panel cannot be sent
     * from this one.
     */
    private void showBagPanel() {
        selectedGift = null;
        giftPager.setVisibility(View.GONE);
        bagPager.setVisibility(View.VISIBLE);
        bagSelected = true;
    }

    private void showGiftPanel() {
        selectedGift = null;
        giftPager.setVisibility(View.VISIBLE);
        bagPager.setVisibility(View.GONE);
        bagSelected = false;
    }

    /**
     * context must be an Activity, since GiftListPopup is given one. The menu height adds half the
     * anchor height to the base dimension.
     */
    private GiftListPopup createNumberMenu(Context context, View anchor, List<String> labels, int id) {
        int width = context.getResources().getDimensionPixelSize(R.dimen.dip_width_3);
        GiftListPopup giftPopup = new GiftListPopup((Activity) context, labels, this);
        giftPopup.setWidth(width);
        giftPopup.setHeight(context.getResources().getDimensionPixelSize(R.dimen.dip_width_2) + anchor.getHeight() / 2);
        giftPopup.setGiftId(id);
        return giftPopup;

    }

    /**
     * 右侧框show最近列表，以及其他数量
     *
     * @param context
     * @param anchor     锚点
     * @param labels     列表数据
     * @param menuKeyNum 用于判断是自己数量，还是别人数量
     */
    private void showNumberMenu(Context context, View anchor, List<String> labels, int menuKeyNum) {
        // The x position centres the menu over the anchor. For example, width 300 with the anchor
        // at x 500 and width 100 gives 500 - (150 - 50) = 400. The y offset lifts the menu by the
        // anchor height from the bottom edge.
        int width = context.getResources().getDimensionPixelSize(R.dimen.dip_width_3);
        int yoffset = anchor.getHeight();
        int[] pos = new int[]{0, 0};
        anchor.getLocationOnScreen(pos);
        // Each menu is built on first use and then reused, so its labels and height come from that
        // first call.
        if (menuKeyNum == mineMenuKey) {
            if (mineNumberMenu == null)
                mineNumberMenu = createNumberMenu(context, anchor, labels, menuKeyNum);
            mineNumberMenu.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.LEFT, pos[0] - (width / 2 - anchor.getWidth() / 2), yoffset);
        } else if (menuKeyNum == otherMenuKey) {
            if (otherNumberMenu == null)
                otherNumberMenu = createNumberMenu(context, anchor, labels, menuKeyNum);
            otherNumberMenu.showAtLocation(anchorView, Gravity.BOTTOM | Gravity.LEFT, pos[0] - (width / 2 - anchor.getWidth() / 2), yoffset);
        }
    }

    @Override
    public void onGiftSelected(int position, int id) {
        if (id == mineMenuKey) {
            if (position != numberLabels.size() - 1) {
                mineNumberView.setText(numberBeans.get(position).getNum());
                otherNumberView.setText(numberBeans.get(position).getNum());
                flag = numberBeans.get(position).getFlag();
                sendCount = Long.valueOf(numberBeans.get(position).getNum());
            } else {
                if (otherNumberListener != null)
                    otherNumberListener.onOtherNumberRequested();
            }
        }
    }

    public void setOtherNumberListener(OtherNumberListener l) {
        this.otherNumberListener = l;
    }

    /**
     * When labels exist, the first label is shown, flag is cleared and the count returns to 1.
     */
    private void resetNumber() {
        mineNumberView.setText("1");
        if (numberLabels != null && numberLabels.size() > 0) {
            mineNumberView.setText(numberLabels.get(0));
            otherNumberView.setText(numberLabels.get(0));
            flag = "";
            sendCount = 1;
        }
    }


    @Override
    public void showSendGift(SendGift gift) {
        if (gift != null) {
            if (AppSession.getInstance().getUserInfo() != null) {
                AppSession.getInstance().getUserInfo().setDou(gift.getDou());
            }
            otherDouText.setText("豆" + gift.getDou());
            mineDouText.setText("豆" + gift.getDou());
        }
        if (bagPager.getVisibility() == View.VISIBLE) {
            if (selectedGift != null) {
                int amount = selectedGift.getGnum() - Integer.parseInt(gift.getAmount());
                if (amount == 0) {
                    presenter.loadGifts();
                } else {
                    selectedGift.setGnum(amount);
                    bagPager.refreshCurrentPage();
                }
            }
        }

        // umeng room gift event
        MobclickAgent.onEvent(AppSession.getInstance().getApplication(), UmEvent.ROOM_GIFT.getValue());
    }

    @Override
    public void showMessage(String messages) {
        ToastUtil.showToast(context, messages);
    }

    @Override
    public void showGiftError(String dou) {
        if (AppSession.getInstance().getUserInfo() != null) {
            AppSession.getInstance().getUserInfo().setDou(dou);
        }
        otherDouText.setText("豆" + dou);
        mineDouText.setText("豆" + dou);
    }

    public interface DismissListener {
        void onDismiss();
    }

    public interface OtherNumberListener {
        void onOtherNumberRequested();
    }
}
