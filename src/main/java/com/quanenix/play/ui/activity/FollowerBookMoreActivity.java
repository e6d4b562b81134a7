/*
 * Shows a ViewPager of three step images above a list of followers from RecommendRequest,
 * displayed three at a time. onCreate builds the pager and the list and calls loadFollowers. The
 * success callback stores the whole list in followers and shows the first slice. Each press of the
 * change button calls showNextPage, which replaces the list contents with the next slice and wraps
 * followerOffset back to 0 after the last one. Clicks before data arrives, or after a null
 * response, do nothing.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.adapter.FollowerGrabAdapter;
import com.quanenix.play.controller.request.RecommendRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.FollowListInfo;
import com.quanenix.play.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 更多秘籍
 */

public class FollowerBookMoreActivity extends BaseActivity {
    @BindView(R.id.vp_book)
    ViewPager mVpBook;
    @BindView(R.id.tv_follower_tip)
    TextView mTvFollowerTip;
    @BindView(R.id.btn_follower_change)
    Button mBtnFollowerChange;
    @BindView(R.id.rv_followers)
    RecyclerView mRvFollowers;
    private FollowerGrabAdapter followerAdapter;
    /**
     * Created on the first load and reused afterwards, always reporting to followerCallback.
     */
    private RecommendRequest bookController;
    /**
     * Full list from the latest successful response. It is null until then, which is what the
     * click handler checks for.
     */
    private List<FollowListInfo.Follower> followers;
    /**
     * Start index of the next slice to show. It goes back to 0 once the final slice has been
     * shown.
     */
    private int followerOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follower_book);
        ButterKnife.bind(this);

        // step images shown in the view pager
        List<ImageView> bookImages = new ArrayList<>();
        ImageView image = new ImageView(this);
        image.setImageResource(R.drawable.miji_step_1);
        bookImages.add(image);
        image = new ImageView(this);
        image.setImageResource(R.drawable.miji_step_2);
        bookImages.add(image);
        image = new ImageView(this);
        image.setImageResource(R.drawable.miji_step_3);
        bookImages.add(image);

        BookPagerAdapter mAdapter = new BookPagerAdapter(this, bookImages);
        mVpBook.setAdapter(mAdapter);

        followerAdapter = new FollowerGrabAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRvFollowers.setLayoutManager(layoutManager);
        mRvFollowers.setAdapter(followerAdapter);
        loadFollowers();
    }

    private void loadFollowers() {
        if (bookController == null) {
            bookController = new RecommendRequest(followerCallback);
        }
        bookController.post();
    }

    private ResultListener<List<FollowListInfo.Follower>> followerCallback = new ResultListener<List<FollowListInfo.Follower>>() {
        @Override
        public void onSuccess(Response<List<FollowListInfo.Follower>> response) {
            // The list is stored even when it is null, so the click handler keeps returning early.
            followers = response.getData();
            if (followers == null) {
                return;
            }
            showNextPage();
        }

        @Override
        public void onFailure(int errorCode, String error) {
            ToastUtils.showToast(error);
        }
    };

    @OnClick(R.id.btn_follower_change)
    public void onViewClicked() {
        if (followers == null) {
            return;
        }
        //now show the next 3 items.
        showNextPage();
    }

    private void showNextPage() {
        followerAdapter.getDatas().clear();
        // Example with 7 followers: at offset 0, 7 > 3, so the end is 3 (items 0–2); offset 3
        // gives an end of 6 (items 3–5); at offset 6 only 1 is left, so the end is 7 (item 6) and
        // the offset resets to 0. An empty list gives subList(0, 0), an empty page.
        int endPosition = (followers.size() - followerOffset <= 3) ? followers.size() : followerOffset + 3;
        followerAdapter.getDatas().addAll(followers.subList(followerOffset, endPosition));
        followerAdapter.notifyDataSetChanged();
        if (endPosition == followers.size()) {
            followerOffset = 0;
        } else {
            followerOffset = endPosition;
        }
    }

    /**
     * The pages are the prebuilt ImageViews passed in, so no views are created while swiping.
     */
    class BookPagerAdapter extends PagerAdapter {

        Context context;//上下文
        List<ImageView> images;

        //把要展示的view逐个放入自定义view
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return addPageView(container, position);
        }

        public BookPagerAdapter(Context context, List<ImageView> images) {
            super();
            this.context = context;
            this.images = images;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        public ImageView addPageView(ViewGroup container, final int position) {

            // Each position reuses one ImageView instance, so it can only be added here after
            // destroyItem has removed it from the container.
            ImageView view = images.get(position);

            container.addView(view);
            return view;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as its key, so comparing by identity is
            // enough.
            return arg0 == arg1;
        }

    }
}
