/*
 * A photo options dialog whose four buttons each dismiss it and then report one choice to a
 * GameStateListener. The constructor sets the content, binds the views and makes the dialog
 * cancelable by the back key or a tap outside. hidenOther may then reduce it to the two capture
 * choices. show plays a slide-and-fade entrance on the picker.
 */
package com.quanenix.play.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.interfs.GameStateListener;
import com.quanenix.play.utils.ScreenUtils;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class PhotoSetDialog extends Dialog {
    @BindView(R.id.tv_major_photo)
    TextView mTvMajorPhoto;
    @BindView(R.id.tv_takepic)
    TextView mTvTakepic;
    @BindView(R.id.tv_album)
    TextView mTvAlbum;
    @BindView(R.id.tv_delelte)
    TextView mTvDelelte;
    @BindView(R.id.layout_picker)
    LinearLayout layoutPicker;
    @BindView(R.id.space)
    View mSpace;
    private GameStateListener mPhotoListener;

    public PhotoSetDialog(Context context, GameStateListener photoListener) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_photo_set);
        mPhotoListener = photoListener;
        ButterKnife.bind(PhotoSetDialog.this);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The width is 85% of ScreenUtils.screenWidth, truncated: 1080 pixels gives 918.
        attributes.width = (int) (ScreenUtils.screenWidth * 0.85);
    }

    /**
     * Leaves only the take-picture and album rows. The hidden rows are also made unclickable.
     */
    public void hidenOther() {
        mSpace.setVisibility(View.GONE);
        mTvDelelte.setVisibility(View.GONE);
        mTvMajorPhoto.setVisibility(View.GONE);
        mTvDelelte.setClickable(false);
        mTvMajorPhoto.setClickable(false);
    }

    @Override
    public void show() {
        // The picker slides in from 300 pixels to the right over 400 ms while fading in over 600
        // ms. Starting the animation before super.show means the picker is already offset and
        // transparent when the window appears.
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(
                ObjectAnimator.ofFloat(layoutPicker, "translationX", 300, 0).setDuration(400),
                ObjectAnimator.ofFloat(layoutPicker, "alpha", 0, 1).setDuration(600));
        animSet.start();
        super.show();
    }

    @OnClick({R.id.tv_major_photo, R.id.tv_takepic, R.id.tv_album, R.id.tv_delelte})
    public void onClick(View view) {
        // Each case dismisses before calling the listener, so a listener that opens another screen
        // does so with this dialog already gone. The mapping is: major photo to onReset, take
        // picture to onOpen, album to onClose, and delete to onTimeout.
        switch (view.getId()) {
            case R.id.tv_major_photo:
                dismiss();
                mPhotoListener.onReset();
                break;
            case R.id.tv_takepic:
                dismiss();
                mPhotoListener.onOpen();
                break;
            case R.id.tv_album:
                dismiss();
                mPhotoListener.onClose();
                break;
            case R.id.tv_delelte:
                dismiss();
                mPhotoListener.onTimeout();
                break;
        }
    }
}
