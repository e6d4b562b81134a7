/*
 * Receives taps on normal or VIP emoji, each given as a styled string plus its image span.
 */
package com.quanenix.play.interfs;

import android.text.SpannableString;
import android.text.style.ImageSpan;

public interface EmojiClickListener {
    void clickNormalEmoji(SpannableString emoji, ImageSpan tag);
    void clickVipEmoji(SpannableString emoji, ImageSpan tag);
}
