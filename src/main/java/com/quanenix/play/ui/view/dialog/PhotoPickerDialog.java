/*
 * Shows a full-screen picker with three buttons, and a click on any of them closes the dialog. Two
 * of the buttons also call the GameStateListener passed to the constructor. show() slides the
 * button panel up and fades it in as the dialog appears. A touch on the outer layout above the
 * first button also dismisses the dialog. The listener is stored once and never null-checked, so
 * callers must pass a real one.
 */
package com.quanenix.play.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenix.play.R;
import com.quanenix.play.interfs.GameStateListener;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;

public class PhotoPickerDialog extends Dialog implements View.OnTouchListener{
	@BindView(R.id.btn_takepic)
	TextView btnTakepic;
	@BindView(R.id.btn_album)
	TextView btnAlbum;
	@BindView(R.id.btn_cancle)
	TextView btnCancle;
	@BindView(R.id.layout_photopicker)
	RelativeLayout layoutPhotopicker;
	@BindView(R.id.layout_picker)
	LinearLayout layoutPicker;
	private GameStateListener mPhotoListener;
	/**
	 * ButterKnife.bind must follow setContentView because the bound fields are looked up in that
	 * content. The touch listener needs layoutPhotopicker to be bound already.
	 */
	public PhotoPickerDialog(Context context, GameStateListener photoListener) {
		super(context, R.style.dialog_fullscreen);
		setContentView(R.layout.dialog_select_photo);
		mPhotoListener = photoListener;
		ButterKnife.bind(this);
		setCancelable(true);
		layoutPhotopicker.setOnTouchListener(this);
	}

	@OnClick({R.id.btn_takepic,R.id.btn_album,R.id.btn_cancle})
	public void onClick(View view){
		switch (view.getId()) {
			case R.id.btn_takepic://拍照
				// Dismissing before the callback means the listener runs with the picker already
				// closed.
				dismiss();
				mPhotoListener.onOpen();
				break;
			case R.id.btn_album://相册选取
				dismiss();
				mPhotoListener.onClose();
				break;
			case R.id.btn_cancle:
				dismiss();
				break;
		}
	}

	@Override
	public void show() {
		// The panel starts 300 px below its resting place and fully transparent. It moves up over
		// 400 ms and fades in over 600 ms, so the fade ends 200 ms after the movement.
		AnimatorSet set = new AnimatorSet();
		set.playTogether(
				ObjectAnimator.ofFloat(layoutPicker, "translationY", 300f, 0f)
						.setDuration(400),
				ObjectAnimator.ofFloat(layoutPicker, "alpha", 0f, 1f).setDuration(600)
		);
		set.start();
		super.show();
	}

	/**
	 * The touch Y is measured in the outer layout's coordinates, and getY of the button is
	 * relative to the button's own parent. For example, a touch at y=100 with the button at y=400
	 * closes the dialog.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// 点击按钮区域上方时关闭
		if (motionEvent.getY() < btnTakepic.getY()){
			dismiss();
		}
		// Returning false leaves the event unconsumed, so the layout's normal touch handling still
		// runs.
		return false;
	}
}
