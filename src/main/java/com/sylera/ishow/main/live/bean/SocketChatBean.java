/*
 * Pairs a boolean flag, false until set, with styled SpannableStringBuilder text; the text is
 * stored and returned by reference, so later edits to it show through this bean.
 */
package com.sylera.ishow.main.live.bean;

import android.text.SpannableStringBuilder;

public class SocketChatBean {
    private boolean mFlag;
    private SpannableStringBuilder mText;

    public boolean ismFlag() {
        return mFlag;
    }

    public void setmFlag(boolean mFlag) {
        this.mFlag = mFlag;
    }

    public SpannableStringBuilder getmText() {
        return mText;
    }

    public void setmText(SpannableStringBuilder mText) {
        this.mText = mText;
    }
}
