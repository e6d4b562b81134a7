/*
 * Turns bracketed emoticon tokens in text into image spans that cover those same characters. Each
 * public entry point funnels into replaceMatches, which picks the pattern, the drawable kind
 * (animated or static), the span type and a square pixel size. Tokens are found by regex and
 * looked up in the extended emoji map; tokens with no entry stay as plain text. Each replace call
 * also overwrites a shared static with the difference between the measured token text width and
 * the width of the spans that replaced it.
 */
package com.quanenix.play.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ImageSpan;

import com.quanenix.play.ui.view.danmuku.model.utils.PaintUtils;
import com.quanenix.play.ui.view.gif.EqualHeightSpan;
import com.quanenix.play.ui.view.gif.RefreshGifDrawable;
import com.sylera.ishow.uitls.CenterImageSpan;
import com.sylera.ishow.uitls.EmojiMaps;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmoticonSpans {

    /**
     * Animated tokens look like [`v_name.gif`]; \w+ accepts letters, digits and underscores only,
     * so a name containing a dash or a space does not match.
     */
    public static final Pattern GIF_PATTERN   = Pattern.compile("\\[`v_\\w+\\.gif`\\]");
    public static final Pattern EMOTICON_PATTERN = Pattern.compile("\\[`x_\\w+`\\]");

    /**
     * Shared by all callers and overwritten by every replaceMatches call, so it only reflects the
     * most recent replacement.
     */
    public static int remainderWidth = 0;

    //==========================表情===========================

    public static SpannableStringBuilder parseEmoticons(Context context, String source) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(source);
        return replaceEmoticons(context, spannableStringBuilder);
    }

    public static SpannableStringBuilder replaceEmoticons(Context context, SpannableStringBuilder spannableStringBuilder) {
        // Static emoticons use fixed 50 px square bounds and a CenterImageSpan; the width flag is
        // ignored on this path.
        return replaceMatches(context, EMOTICON_PATTERN, spannableStringBuilder, false, 50, false);
    }

    //==========================动画表情===========================

    public static SpannableStringBuilder parseEmoticons(Context context, String source, int emojiMinLength) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(source);
        return replaceGifs(context, spannableStringBuilder, emojiMinLength);
    }

    public static SpannableStringBuilder replaceGifs(Context context, SpannableStringBuilder spannableStringBuilder) {
        // With no size given, GIFs default to 150 px squares.
        return replaceGifs(context, spannableStringBuilder, 150);
    }

    public static SpannableStringBuilder replaceGifs(Context context, SpannableStringBuilder spannableStringBuilder, int emojiMinLength) {
        return replaceMatches(context, GIF_PATTERN, spannableStringBuilder, true, emojiMinLength, false);
    }

    /**
     * isEqualHeight selects EqualHeightSpan instead of a plain ImageSpan for each GIF.
     */
    public static SpannableStringBuilder replaceGifs(Context context, SpannableStringBuilder spannableStringBuilder, int emojiMinLength, boolean isEqualHeight) {
        return replaceMatches(context, GIF_PATTERN, spannableStringBuilder, true, emojiMinLength, isEqualHeight);
    }

    /**
     * emoticonBounce is the side length in pixels for each drawable's bounds, and flagWidth only
     * matters when isGif is true. The builder is changed in place and then returned.
     */
    private static SpannableStringBuilder replaceMatches(Context context, Pattern p, SpannableStringBuilder stringBuilder,
                                                         boolean isGif, int emoticonBounce, boolean flagWidth) {
        // Return values are discarded; these calls run before any lookup in getExtendedEmojis
        // below.
        EmojiMaps.getFallbackMap(HtmlTextUtil.getContext());
        EmojiMaps.getBasicEmojis();
        TextPaint textPaint = PaintUtils.getPaint();
        int totleSpanWidth = 0;
        int totalEmoticonWidth = 0;
        // Matches run over a String snapshot of the text. setSpan never changes the characters, so
        // matcher.start() and matcher.end() stay valid offsets into the builder.
        Matcher matcher = p.matcher(stringBuilder.toString());
        if (matcher != null) {
            while (matcher.find()) {
                String emoticon = matcher.group();
                float w = textPaint.measureText(emoticon);
                // The compound assignment narrows the float sum back to int, truncating it. For
                // example, a total of 10 plus a width of 12.7 gives 22.
                totalEmoticonWidth += w;
                Integer emojiResId = null;
                emojiResId = (Integer) EmojiMaps.getExtendedEmojis().get(emoticon);
                // A token missing from the map, or mapped to a non-positive id, keeps its text and
                // adds nothing to totleSpanWidth, so its full measured width counts toward
                // remainderWidth.
                if (emojiResId != null && emojiResId > 0) {
                    try {
                        if (isGif) {
                            RefreshGifDrawable gif;
                            gif = new RefreshGifDrawable(context.getResources(), emojiResId);
                            gif.setBounds(0, 0, emoticonBounce, emoticonBounce);
                            // SPAN_INCLUSIVE_EXCLUSIVE means text later inserted at the token's
                            // start joins the span, but text inserted at its end does not.
                            stringBuilder.setSpan(flagWidth ? new EqualHeightSpan(gif) : new ImageSpan(gif),
                                    matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else {
                            Drawable emoviDrawable = context.getResources().getDrawable(emojiResId);
                            emoviDrawable.setBounds(0, 0, emoticonBounce, emoticonBounce);

                            if (emoviDrawable != null) {
                                CenterImageSpan imageSpan = new CenterImageSpan(emoviDrawable);
                                stringBuilder.setSpan(imageSpan, matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            }
                        }
                        // This is reached only when no exception was thrown, so a token whose
                        // drawable failed to load is not counted as replaced.
                        totleSpanWidth += emoticonBounce;
                    } catch (Exception e) {
                    }

                }
            }
        }

        // For example, two tokens measuring 80 and 90 px, each replaced by a 50 px span, give 170
        // - 100 = 70.
        remainderWidth = totalEmoticonWidth - totleSpanWidth;
        return stringBuilder;
    }

    /**
     * 判断是否含有gif表情
     */
    public static boolean containsGif(String source) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(source);
        return containsGif(spannableStringBuilder);
    }

    /**
     * This only tests for a GIF token; no spans are created and the map lookup is not consulted.
     */
    public static boolean containsGif(SpannableStringBuilder spannableStringBuilder) {
        EmojiMaps.getFallbackMap(HtmlTextUtil.getContext());
        EmojiMaps.getBasicEmojis();

        Matcher matcher = GIF_PATTERN.matcher(spannableStringBuilder.toString());
        return (matcher != null && matcher.find());
    }

}
