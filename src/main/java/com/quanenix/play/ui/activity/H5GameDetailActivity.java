/*
 * Shows the detail screen for one H5 game. It takes a game code from the launch intent, posts a
 * detail request with the current user id, and fills the icon, name, summary, detail text and an
 * image gallery from the response. The gallery is a ViewPager whose pages come from the response's
 * image URLs. Selecting a page points the shared image dialog at that page's URL, so a tap on a
 * page shows the current image. The start button gets its click listener only inside a successful
 * response that has data. A failed request, or a response with no data, closes the screen.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;
import com.quanenix.play.controller.request.H5DetailRequest;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.model.H5GameDetail;
import com.quanenix.play.ui.view.dialog.H5GameImageDialog;
import com.quanenix.play.utils.ScalePageTransformer;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ToastUtils;
import com.sylera.ishow.AppSession;

import java.util.ArrayList;
import java.util.List;

public class H5GameDetailActivity extends BaseActivity {

    @BindView(R.id.vp_game_detail)
    ViewPager vpGameDetail;
    @BindView(R.id.tvGameDetail)
    TextView tvGameDetail;
    @BindView(R.id.iv_game)
    ImageView ivGame;
    @BindView(R.id.tv_game_name)
    TextView tvGameName;
    @BindView(R.id.tv_game_brief)
    TextView tvGameBrief;
    @BindView(R.id.tv_game_begin)
    TextView tvGameBegin;
    @BindView(R.id.relGallery)
    RelativeLayout relGallery;

    private String gameCode;
    /**
     * Touch-down position inside relGallery. On ACTION_UP it is compared with the up position to
     * tell a tap from a drag.
     */
    private float touchDownX, touchDownY;
    /**
     * Backing list for both the pager adapter and the dialog updates. It is filled once, in
     * onSuccess, before the adapter is set.
     */
    private List<String> galleryUrls;
    /**
     * One dialog shared by all pages. show() displays whichever image was last given to setImage.
     */
    private H5GameImageDialog imageDialog;

    /**
     * Puts the code under "GAMECODE", the key onCreate reads back.
     */
    public static void start(Context context, String gameCode) {
        Intent intent = new Intent(context, H5GameDetailActivity.class);
        intent.putExtra("GAMECODE", gameCode);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_geme_detail);
        ButterKnife.bind(this);
        setTitleText("丸子网游中心");
        imageDialog = new H5GameImageDialog(this);
        setDefaultReturnListener();
        gameCode = getIntent().getStringExtra("GAMECODE");
        galleryUrls = new ArrayList<>();
        vpGameDetail.setPageTransformer(true, new ScalePageTransformer());
        // A tap on the left or right half of the gallery pages back or forward; other touches go to the pager
        relGallery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v,MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // differ is the squared distance moved. Below 10 means under about 3.16
                        // px: dx 2, dy 2 gives 8, which is a tap; dx 3, dy 2 gives 13, which is
                        // not.
                        float differX = Math.abs(event.getX() - touchDownX);
                        float differY = Math.abs(event.getY() - touchDownY);
                        float differ = differX * differX + differY * differY;
                        if (differ < 10) {
                            // getWidth() / 2 is integer division. event.getX() is relative to
                            // relGallery, so a 301 px wide gallery splits at x = 150.
                            if (event.getX() < relGallery.getWidth() / 2) {
                                int currentItem = vpGameDetail.getCurrentItem();
                                if (currentItem > 0)
                                    vpGameDetail.setCurrentItem(currentItem - 1);
                            } else {
                                int currentItem = vpGameDetail.getCurrentItem();
                                // Moves forward only if a next page exists. With 3 URLs on page 2,
                                // 3 > 3 is false and the pager stays put.
                                if (galleryUrls.size() > currentItem + 1)
                                    vpGameDetail.setCurrentItem(currentItem + 1);
                            }
                            // Returning true ends handling here, so this up event is never passed
                            // on to the pager.
                            return true;
                        }
                        break;
                }
                // Down, move, cancel and non-tap up events all go to the pager, which keeps
                // swiping working. The pager's return value becomes this listener's.
                return vpGameDetail.dispatchTouchEvent(event);
            }
        });
        H5DetailRequest h5DetailPresenter = new H5DetailRequest(detailCallback);
        // The user id is turned into a String by appending "".
        h5DetailPresenter.post(LoginManager.getUserId() + "", gameCode);
        // Loading is shown after the request is posted; each callback dismisses it first thing.
        showLoading("加载中");
        tvGameBegin.setText(R.string.game_begin);
    }

    /**
     * Held as a field so the request can call back into this activity. The response is final
     * because the start button's listener reads it later.
     */
    private ResultListener<H5GameDetail> detailCallback = new ResultListener<H5GameDetail>() {
        @Override
        public void onSuccess(final Response<H5GameDetail> response) {
            dismissLoading();
            // No data closes the screen without a toast, unlike onFailure.
            if (null == response.getData()) {
                finish();
                return;
            }
            Glide.with(H5GameDetailActivity.this).load(response.getData().getIcon()).into(ivGame);
            tvGameName.setText(response.getData().getName());
            tvGameBrief.setText(response.getData().getSummary());
            tvGameDetail.setText(response.getData().getDetail());

            // With no image list the gallery stays empty and the dialog is never given an image.
            if (null != response.getData().getArr_img()) {
                galleryUrls.addAll(response.getData().getArr_img());

                // Setting the limit to the page count keeps every page alive, so pages are not
                // destroyed and rebuilt while paging.
                vpGameDetail.setOffscreenPageLimit(galleryUrls.size());
                // The listener is added before the adapter and before setCurrentItem(1) below, so
                // that first selection also reaches the dialog.
                vpGameDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        imageDialog.setImage(H5GameDetailActivity.this, galleryUrls.get(position));
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // Each page is a plain ImageView. The view itself is the page key, which is why
                // isViewFromObject compares by identity and destroyItem casts the key back to a
                // View.
                vpGameDetail.setAdapter(new PagerAdapter() {
                    @Override
                    public int getCount() {
                        return galleryUrls.size();
                    }

                    @Override
                    public void destroyItem(ViewGroup container, int position, Object object) {
                        container.removeView((View) object);
                    }

                    @Override
                    public Object instantiateItem(ViewGroup container, int position) {
                        ImageView iv = new ImageView(getBaseContext());
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv.setTag(galleryUrls.get(position));
                        Glide.with(H5GameDetailActivity.this).load(galleryUrls.get(position)).into(iv);
                        container.addView(iv);
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                imageDialog.show();
                            }
                        });
                        return iv;
                    }

                    @Override
                    public boolean isViewFromObject(View view, Object object) {
                        return view == object;
                    }
                });

                // With 3 or more images the pager opens on the second page, and that selection
                // sets the dialog image. With 1 or 2 images it stays on page 0, which fires no
                // selection, so the first URL is given to the dialog directly.
                if (galleryUrls.size() >= 3)
                    vpGameDetail.setCurrentItem(1);
                else if (!galleryUrls.isEmpty())
                    imageDialog.setImage(H5GameDetailActivity.this, galleryUrls.get(0));
            }

            // Until a successful response arrives, the start button has no listener, so taps on it
            // do nothing.
            tvGameBegin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A non-empty URL opens in the web view, except for the "solnotor" code. That
                    // code opens the main activity instead, whatever its URL. Other codes with an
                    // empty URL do nothing.
                    if (!TextUtils.isEmpty(response.getData().getUrl()) && !"solnotor".equals(response.getData().getGame_code())) {
                        WebViewActivity.startH5WebViewActivity(H5GameDetailActivity.this, response.getData().getUrl(), response.getData().getGame_code());
                    }
                    if ("solnotor".equals(response.getData().getGame_code())) {
                        AppSession.getInstance().openMainActivity(H5GameDetailActivity.this);
                    }
                }
            });

        }

        @Override
        public void onFailure(int result, String message) {
            dismissLoading();
            // The failure message is shown, then the screen closes.
            ToastUtils.showToast(message);
            finish();
        }
    };

}
