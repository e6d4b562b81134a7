/*
 * Shows the user's own drawing for a word passed in the intent, next to a three-column grid of
 * other users' images for that word, and can render both into a shareable card image. onCreate
 * requires a RandomWord under "guess.word" and finishes without one. It then loads the user's
 * picture into mIvMyPic with the drawing cache on and posts OtherGuessRequest with the word id.
 * The share and save buttons both load the user's head image through Glide and post it with code 1
 * or 2 to the handler. onHandleMessage then builds an off-screen card, saves it as a file, and
 * either shares that file (1) or just reports the saved path (2).
 */
package com.quanenix.play.ui.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.quanenix.play.R;
import com.quanenix.play.adapter.DrawImageAdapter;
import com.quanenix.play.controller.request.OtherGuessRequest;
import com.quanenix.play.model.ShareInfo;
import com.quanenix.play.model.guessdraw.OtherGuess;
import com.quanenix.play.model.guessdraw.RandomWord;
import com.quanenix.play.net.Response;
import com.quanenix.play.net.ResultListener;
import com.quanenix.play.utils.BitmapUtil;
import com.quanenix.play.utils.FileUtils;
import com.quanenix.play.utils.LoginManager;
import com.quanenix.play.utils.ShareHelper2;
import com.quanenix.play.utils.SpanTextBuilder;
import com.quanenix.play.utils.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class DrawGuessOthersActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    ImageButton mBtnBack;
    @BindView(R.id.btn_draw_share)
    Button mBtnDrawShare;
    @BindView(R.id.btn_draw_save)
    Button mBtnDrawSave;
    @BindView(R.id.tv_tip_draw)
    TextView mTvTipDraw;
    @BindView(R.id.rv_other_draw)
    RecyclerView mRvOtherDraw;
    @BindView(R.id.iv_my_pic)
    ImageView mIvMyPic;
    /**
     * Non-null from the end of onCreate onward; onHandleMessage reads its word, word_id and img.
     */
    private RandomWord randomWord;

    private DrawImageAdapter adapter;

    private ResultListener<OtherGuess> otherGuessCallback = new ResultListener<OtherGuess>() {
        @Override
        public void onSuccess(Response<OtherGuess> response) {
            OtherGuess otherGuess = response.getData();
            // Puts otherGuess.word in colour #ff5129 between two fixed pieces of text.
            SpannableStringBuilder tip = SpanTextBuilder.create().append((CharSequence) "看看大家的画作，解锁画 ")
                    .appendColorHex(otherGuess.word, "#ff5129")
                    .append((CharSequence) " 的新姿势").getBuilder();
            mTvTipDraw.setText(tip);
            // Appends to the adapter's list instead of replacing it.
            adapter.getDatas().addAll(otherGuess.arr_img);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFailure(int code, String error) {
            ToastUtils.showToast(error);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_others);
        ButterKnife.bind(this);

        // Set up before any click can reach loadShareBitmap, which posts messages to this handler.
        initHandler();
        randomWord = (RandomWord) getIntent().getSerializableExtra("guess.word");
        // Without the extra there is nothing to show or request, so the activity closes before
        // building the grid.
        if(randomWord == null) {
            finish();
            return;
        }

        GridLayoutManager lm = new GridLayoutManager(this, 3);
        mRvOtherDraw.setLayoutManager(lm);
        adapter = new DrawImageAdapter(this);
        mRvOtherDraw.setAdapter(adapter);

        // Needed so that onHandleMessage can read the rendered picture back through
        // getDrawingCache.
        mIvMyPic.setDrawingCacheEnabled(true);
        Glide.with(this)
                .load(randomWord.img)
                .into(mIvMyPic);

        // The word id is sent as a string parameter of the request.
        new OtherGuessRequest(otherGuessCallback).post(String.valueOf(randomWord.word_id));
    }

    @OnClick({R.id.btn_back, R.id.btn_draw_share, R.id.btn_draw_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_draw_share:
                loadShareBitmap(1);
                break;
            case R.id.btn_draw_save:
                loadShareBitmap(2);
                break;
        }
    }

    /**
     * what is 1 for share and 2 for save. It is carried unchanged as Message.what to
     * onHandleMessage.
     */
    private void loadShareBitmap(final int what) {
        Glide.with(this)
                .load(LoginManager.getHeadUrl())
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Nothing is posted when the head image fails to load, so the tap has no
                        // visible effect.
                        super.onLoadFailed(e, errorDrawable);
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        // The bitmap travels as msg.obj, and sendToTarget delivers the message to
                        // onHandleMessage through handler.
                        Message.obtain(handler, what, resource).sendToTarget();
                    }
                });
    }

    @Override
    protected void onHandleMessage(Message msg) {
        super.onHandleMessage(msg);
        Bitmap headBitmap = (Bitmap) msg.obj;
        // A message without a bitmap is ignored.
        if(headBitmap == null) {
            return;
        }

        // Inflated with no parent and never attached, so the explicit LayoutParams below stand in
        // for the ones a parent would supply.
        View shareView = LayoutInflater.from(this).inflate(R.layout.layout_share_mydraw, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        shareView.setLayoutParams(lp);
        TextView tvNickname = (TextView) shareView.findViewById(R.id.tv_nickname);
        CircleImageView head = (CircleImageView) shareView.findViewById(R.id.iv_head);
        TextView tvTip = (TextView) shareView.findViewById(R.id.tv_tip_share);
        ImageView ivPic = (ImageView) shareView.findViewById(R.id.iv_pic);
        head.setImageBitmap(headBitmap);
        tvTip.setText(getString(R.string.draw_guess_mine_share_tip, randomWord.word));
        // Takes mIvMyPic as it is currently drawn, through the drawing cache enabled in onCreate.
        ivPic.setImageBitmap(Bitmap.createBitmap(mIvMyPic.getDrawingCache()));
        tvNickname.setText(LoginManager.getNickname());
        
        // The file name depends only on word_id, so saving the same word again reuses the same
        // name.
        String imagePath = FileUtils.saveBitmap("mydraw_" + randomWord.word_id, 
                BitmapUtil.getViewBitmap(shareView));
        // An empty or null path means the save failed, so neither sharing nor the success toast
        // happens.
        if(TextUtils.isEmpty(imagePath)) {
            ToastUtils.showToast("保存图片失败，请检查外部存储设置");
            return;
        }
        // Code 2 only reports the saved path; any other code saves the file without further
        // feedback.
        switch (msg.what) {
            case 1:
                ShareInfo shareInfo = new ShareInfo();
                // shareUrl carries a local file path here, the file that was just saved.
                shareInfo.shareUrl = imagePath;
                new ShareHelper2(this, shareInfo, 2)
                        .showDialog("分享至", false);
                // falls through: the shared image has been saved too
            case 2:
                ToastUtils.showToast("保存成功，" + imagePath);
                break;
        }
    }
}
