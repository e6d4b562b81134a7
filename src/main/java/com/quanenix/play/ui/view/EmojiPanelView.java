/*
 * Builds an emoji picker panel with two pages, a basic set and a VIP set. Each page is a paged
 * grid of 3 rows by 6 columns, held in a view pager, with tab buttons and an optional send button.
 * The constructor reads the send-button flag, and onFinishInflate inflates and binds the layout.
 * initAllEmoji must then build both grids and their adapters before the panel is made VISIBLE,
 * because that visibility loads the emoji maps into the lists the adapters share and notifies
 * them. Any other visibility drops the maps and empties the lists. Both paging helpers drive the
 * same dot indicator.
 */
package com.quanenix.play.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylera.ishow.view.NoScrollViewpager;
import com.quanenix.play.R;
import com.quanenix.play.adapter.EmojiAdapter;
import com.quanenix.play.adapter.VipEmojiAdapter;
import com.quanenix.play.adapter.ViewPagerAdapter;
import com.quanenix.play.interfs.EmojiClickListener;
import com.quanenix.play.ui.view.HRLV.HorizontalPageLayoutManager;
import com.quanenix.play.ui.view.HRLV.PagingScrollHelper;
import com.quanenix.play.utils.HtmlTextUtil;
import com.sylera.ishow.uitls.EmojiMaps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

public class EmojiPanelView extends RelativeLayout{
    /**
     * Selected tab: 0 is basic and 1 is VIP. onClick ignores a tap on the tab that is already
     * selected.
     */
    private int currentItem=0;
    /**
     * Each page holds 3 × 6 = 18 emoji.
     */
    private static final int row = 3;
    private static final int colum = 6;
    @BindView(R.id.viewpager)
    NoScrollViewpager mViewpager;
    @BindView(R.id.dots)
    IndicatorView mDots;
    @BindView(R.id.line)
    View mLine;
    @BindView(R.id.iv_wx_emoji)
    ImageButton mIvNormalEmoji;
    @BindView(R.id.iv_wz_emoji)
    ImageButton mIvVipEmoji;
    @BindView(R.id.tv_send)
    TextView mTvSend;
    @BindView(R.id.rl_emoji_view)
    RelativeLayout mRlEmojiView;
    private HashMap<String, Object> mNormalFaceHashMap;
    private HashMap<String, Object> mVipFaceHashMap;
    /**
     * The adapters hold these exact list objects, so the lists are only cleared and refilled,
     * never replaced.
     */
    private List<Map.Entry<String, Object>> mNormalEmojiData = new ArrayList<>();
    private List<Map.Entry<String, Object>> mVipEmojiData = new ArrayList<>();
    private EmojiAdapter mNormalEmojiAdapter;
    private PagingScrollHelper mNormalPagingScrollHelper;
    private VipEmojiAdapter mVipEmojiAdapter;
    private PagingScrollHelper mVipPagingScrollHelper;
    /**
     * Shared by both grids, so a page change in either one moves the single dot indicator.
     */
    private PagingScrollHelper.onPageChangeListener mOnPageChangeListener = new PagingScrollHelper.onPageChangeListener() {
        @Override
        public void onPageChange(int index) {
            mDots.setCurIndicatorIndex(index);
        }
    };
    private onSendMsgListener mOnSendMsgListener;
    private EmojiClickListener mClickEmojiListener;
    private boolean mHasSendBtn;
    private int h;

    public EmojiPanelView(Context context) {
        this(context, null);
    }

    public EmojiPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiPanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EmojiPanelView);
        // Index 0 of the EmojiPanelView styleable holds the send-button flag. When the attribute
        // is absent it defaults to false, which hides the button.
        mHasSendBtn = array.getBoolean(0, false);
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The layout is inflated into this view itself and then bound; the bound fields stay null
        // until this runs.
        ButterKnife.bind(this, LayoutInflater.from(getContext()).inflate(R.layout.layout_emoji_view, this));
        mTvSend.setVisibility(mHasSendBtn ? VISIBLE : GONE);
        initData();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // The adapters are not notified when hiding, so the grids pick up fresh data on the next
        // VISIBLE call, which calls notifyDataSetChanged.
        if (visibility == View.VISIBLE){
            initEmojiData();
        }else {
            mNormalFaceHashMap = null;
            mVipFaceHashMap = null;
            if (mVipEmojiData != null) {
                mVipEmojiData.clear();
            }
            if (mNormalEmojiData != null) {
                mNormalEmojiData.clear();
            }
        }
    }

    /**
     * The lists are filled in place because the adapters hold these same list objects. A null map
     * leaves its grid empty. Each loaded list is cleared before it is refilled, so repeated VISIBLE
     * calls do not add entries twice.
     */
    private void initEmojiData(){
        mVipFaceHashMap = EmojiMaps.getFallbackMap(HtmlTextUtil.getVipEmojiSource());
        mNormalFaceHashMap = EmojiMaps.getBasicEmojis();
        if (mVipFaceHashMap != null) {
            mVipEmojiData.clear();
            mVipEmojiData.addAll(mVipFaceHashMap.entrySet());
            mVipEmojiAdapter.notifyDataSetChanged();
        }
        if (mNormalFaceHashMap != null) {
            mNormalEmojiData.clear();
            mNormalEmojiData.addAll(mNormalFaceHashMap.entrySet());
            mNormalEmojiAdapter.notifyDataSetChanged();
        }
    }
    private void initData() {
        // The basic tab starts selected, matching currentItem 0.
        mIvNormalEmoji.setSelected(true);
        mIvVipEmoji.setSelected(false);
        try {
            // The VIP tab icon is an animated GIF. If loading throws IOException, the button is
            // left without it.
            GifDrawable drawable = new GifDrawable(getResources(), R.drawable.wz_happy);
            mIvVipEmoji.setImageDrawable(drawable);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the height from the layout params, so the view must already have params. It returns
     * the set value, such as MATCH_PARENT (-1), not the measured height.
     */
    public int getH() {
        h = getLayoutParams().height;
        return h;
    }

    /**
     * Writes into the same layout params and then requests a layout, so the new height takes
     * effect on the next pass.
     */
    public void setH(int h) {
        this.h = h;
        getLayoutParams().height = this.h;
        requestLayout();
    }

    public void initAllEmoji(EmojiClickListener listener){
        // With no send listener, tapping send does nothing.
        initAllEmoji(listener, null);
    }

    /**
     * Each call builds new grids, adapters and paging helpers with the given listener. The pager
     * gets the basic grid at index 0 and the VIP grid at index 1, which matches currentItem and
     * the dot count of 2.
     */
    public void initAllEmoji(EmojiClickListener listener, onSendMsgListener sendMsgListener) {
        mClickEmojiListener = listener;
        mOnSendMsgListener = sendMsgListener;
        mDots.setCount(2);
        List<View> viewList = new ArrayList<>();
        // 初始化emoji 加载列表适配器
        viewList.add(getNormalEmojiView());
        viewList.add(getVipEmojiView());
        ViewPagerAdapter adapter = new ViewPagerAdapter(viewList);
        mViewpager.setAdapter(adapter);
    }

    /**
     * Builds a RecyclerView with a paged 3×6 horizontal layout. It attaches a PagingScrollHelper
     * that reports page changes to the shared dot listener.
     */
    private View getVipEmojiView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        HorizontalPageLayoutManager layoutManager = new HorizontalPageLayoutManager(row, colum);
        recyclerView.setLayoutManager(layoutManager);
        mVipPagingScrollHelper = new PagingScrollHelper();
        mVipPagingScrollHelper.setUpRecycleView(recyclerView);
        mVipPagingScrollHelper.setOnPageChangeListener(mOnPageChangeListener);
        // The adapter receives mVipEmojiData itself, which is why initEmojiData fills that list in
        // place.
        mVipEmojiAdapter = new VipEmojiAdapter(
                getContext(),
                R.layout.item_emoji,
                mVipEmojiData,
                mClickEmojiListener);
        recyclerView.setAdapter(mVipEmojiAdapter);
        return recyclerView;
    }

    private View getNormalEmojiView() {
        RecyclerView recyclerView = new RecyclerView(getContext());
        HorizontalPageLayoutManager layoutManager = new HorizontalPageLayoutManager(row, colum);
        recyclerView.setLayoutManager(layoutManager);
        mNormalPagingScrollHelper = new PagingScrollHelper();
        mNormalPagingScrollHelper.setUpRecycleView(recyclerView);
        mNormalPagingScrollHelper.setOnPageChangeListener(mOnPageChangeListener);
        // As with the VIP grid, the adapter shares mNormalEmojiData rather than a copy made here.
        mNormalEmojiAdapter = new EmojiAdapter(
                getContext(),
                R.layout.item_emoji,
                mNormalEmojiData,
                mClickEmojiListener
        );
        recyclerView.setAdapter(mNormalEmojiAdapter);
        return recyclerView;
    }

    @OnClick({R.id.iv_wx_emoji, R.id.iv_wz_emoji, R.id.tv_send})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_wx_emoji:
                if (currentItem != 0){
                    selectItem(true);
                }
                break;
            case R.id.iv_wz_emoji:
                if (currentItem != 1){
                    selectItem(false);
                }
                break;
            case R.id.tv_send:
                if (mOnSendMsgListener != null) {
                    mOnSendMsgListener.sendMsg();
                }
                break;
        }
    }

    /**
     * Switches the pager and the tab highlights, then returns both grids to their first page and
     * the dots to index 0, so the dots match the grid now shown.
     */
    private void selectItem(boolean isNormal){
        currentItem = isNormal?0:1;
        mIvNormalEmoji.setSelected(isNormal);
        mIvVipEmoji.setSelected(!isNormal);
        mViewpager.setCurrentItem(isNormal ? 0 : 1);
        mDots.setCurIndicatorIndex(0);
        //reset to first
        mNormalPagingScrollHelper.scrollToPosition(0);
        mVipPagingScrollHelper.scrollToPosition(0);
    }

    /**
     * Called when the send view is tapped, if a listener was given to initAllEmoji.
     */
    public interface onSendMsgListener{
        void sendMsg();
    }
}
