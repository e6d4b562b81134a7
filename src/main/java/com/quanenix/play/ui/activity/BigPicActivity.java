/*
 * Full-screen image preview. start passes an image URL in the "image" extra, and onCreate binds
 * the view and has Glide load that URL, or a default drawable when the extra is empty. A tap on
 * either the root or the image closes the screen.
 */
package com.quanenix.play.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quanenix.play.R;

/**
 *  大图预览界面
 *
 */
public class BigPicActivity extends BaseActivity {

    @BindView(R.id.iv_bigpic)
    ImageView mIvBigpic;

    public static void start(Context context, String pic) {
        Intent intent = new Intent(context, BigPicActivity.class);
        // The key must match the one read in loadImage.
        intent.putExtra("image", pic);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bigpic);
        ButterKnife.bind(this);

        loadImage();
    }

    private void loadImage(){
        String picUrl = getIntent().getStringExtra("image");
        // A null or empty extra falls back to the bundled default drawable, so the view is never
        // left blank.
        if(TextUtils.isEmpty(picUrl)){
            Glide.with(this)
                    .load(Integer.valueOf(R.drawable.default_drawbg))
                    .into(mIvBigpic);
        }else{
            Glide.with(this)
                    .load(picUrl)
                    .into(mIvBigpic);
        }
    }

    /**
     * Both the background and the image itself are wired to the same close action.
     */
    @OnClick({ R.id.root,R.id.iv_bigpic})
    public void close() {
        finish();
    }
}
