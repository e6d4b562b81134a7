/*
 * Extends EditText so it always takes focus, even in touch mode, and passes each text change to
 * SpannableUtils for emoji replacement. While at-mode is on, a deletion inside the at message also
 * deletes everything before the edit point and ends at-mode.
 */
package com.sylera.ishow.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.sylera.ishow.uitls.SpannableUtils;

/**
 * 动态对话框的EditText输入框
 */
public class EmojiNewEditText extends EditText {

	private boolean atMode;
	private String atMsg;
	
	public EmojiNewEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public EmojiNewEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EmojiNewEditText(Context context) {
		super(context);
		init();
	}

	private void init() {
		setFocusable(true);
		setFocusableInTouchMode(true);
	}

	/**
	 * Final, so subclasses cannot skip the emoji replacement step.
	 */
	@Override
	protected final void onTextChanged(CharSequence text, int start,
			int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		SpannableUtils.replaceEmojiText(this, text, start, lengthBefore, lengthAfter); 
		if( lengthBefore > lengthAfter){
			// Only deletions count, and only when start falls inside atMsg; then text from 0 to
			// start is removed.
			if(atMode && atMsg != null && start <= atMsg.length()-1){
				getText().delete(0, start);
				atMode = false;
			}
		}
	}
	
	public void setAt(boolean isAt) {
		atMode = isAt;
	}
	
	public String getAtMsg(){
		return atMsg;
	}
	

}
