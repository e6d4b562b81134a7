/*
 * Builds styled chat text. Emoji codes written as [`name`] become CenterImageSpan images looked up
 * in EmojiMaps, names become clickable spans carrying a UserOptInfo, and icons are drawn over a
 * one-character placeholder. replaceEmojiText keeps an EditText's emoji images in step with edits.
 * The other methods build spans without keeping state. Message bodies go through filterQuickTalk,
 * then stripIncompleteEmoji, then parseEmoji.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.sylera.ishow.R;
import com.sylera.ishow.main.live.bean.UserOptInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableUtils {

    /**
     * Matches a complete code such as [`smile`]. The whole match, brackets included, is the key
     * into EmojiMaps.
     */
    public static final Pattern EMOJI_PATTERN = Pattern.compile("\\[`(\\w+)`\\]");

    /**
     * The same code without its closing bracket, used to find a code cut off at the end of the
     * text.
     */
    public static final Pattern EMOJI_PREFIX_PATTERN = Pattern.compile("\\[`(\\w+)`");

    /**
     * An opening [` followed by word characters that run to the end of the text.
     */
    public static final Pattern EMOJI_INCOMPLETE_PATTERN = Pattern.compile("\\[`[_\\w]+?$");

    /**
     * Shows emoji codes as images while text is added; on deletion drops an emoji code left at the end.
     * @param editText
     * @param s
     * @param start
     * @param before
     * @param count
     */
    public static void replaceEmojiText(EditText editText, CharSequence s, int start, int before, int count) {
        // When text grew, image spans from start to the end are removed and each complete code in
        // that tail is spanned again. Positions are shifted by start because the matcher runs on
        // the substring; for example, a code found at 0..8 after start 5 gets the span 5..13.
        if (count > before) {
            removeEmojiSpans(editText.getEditableText(), start, s.toString().length());
            Matcher matcher = EMOJI_PATTERN.matcher(s.toString().substring(start, s.toString().length()));
            if (matcher != null) {
                while (matcher.find()) {
                    String emoText = matcher.group();
                    Object res = EmojiMaps.getExtendedEmojis().get(emoText);
                    int drawableId = res != null ? (Integer) res : 0;
                    // Codes missing from the map give 0 and stay as plain text.
                    if (drawableId > 0) {
                        int lineHeight = getTextLineHeight(editText);
                        setEmojiSpan(editText.getContext(), editText.getText(), drawableId,lineHeight, start + matcher.start(), start + matcher.end());
                    }
                }
            }
        } else {
            // On deletion, or a replacement of the same length, a code opening that reaches
            // exactly the end of the text is removed from the editor. For example, deleting "]"
            // from "hi[`smile`]" leaves "hi", so a half-deleted emoji disappears at once.
            Matcher m = EMOJI_PREFIX_PATTERN.matcher(s.toString());
            while (m.find()) {
                int end = m.end();
                if (end == s.toString().length()) {
                    editText.getText().replace(m.start(), s.toString().length(), "");
                }
            }
        }
    }

    /**
     * Sizes the drawable to a size x size square and spans start..end. An id that fails to load
     * leaves the text unchanged.
     */
    public static void setEmojiSpan(Context context, Spannable spanText, int smileResourceId, int size, int start, int end) {
        Drawable smilieDrawable = loadDrawable(context, smileResourceId);
        if (smilieDrawable != null) {
            smilieDrawable.setBounds(0, 0, size, size);
            spanText.setSpan(new CenterImageSpan(smilieDrawable), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Returns null for ids of 0 or below and for any load failure, so callers must check the
     * result.
     */
    public static Drawable loadDrawable(Context context, int resourceId) {
        Drawable drawable = null;
        if (resourceId <= 0) {
            return drawable;
        }
        try {
            drawable = context.getResources().getDrawable(resourceId);
        } catch (Exception e) {
        }
        return drawable;
    }

    /**
     * Removes only CenterImageSpan instances that overlap the range; an empty range does nothing.
     */
    public static void removeEmojiSpans(Spannable spannable, int spanStart, int spanEnd) {
        if (spanStart == spanEnd)
            return;
        CenterImageSpan[] imgSpans = spannable.getSpans(spanStart, spanEnd, CenterImageSpan.class);
        for (int i = 0; i < imgSpans.length; i++)
            spannable.removeSpan(imgSpans[i]);
    }
    
    /**
     * Rounds up the top-to-bottom font height at the view's text size. It is used as the emoji
     * edge so images match one line of text.
     */
    public static int getTextLineHeight(TextView textView) {
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        int textHeight = (int) Math.ceil(fm.bottom - fm.top);
        return textHeight;
    }

    /**
     * colorId goes straight into ForegroundColorSpan, so it must be a color value, not a resource
     * id. Empty text gives null.
     */
    public static SpannableString colorText(String text, Context context, int colorId) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        SpannableString span = null;
        try {
            span = new SpannableString(text);
            span.setSpan(new ForegroundColorSpan(colorId), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            span = null;
        }
        return span;
    }


    /**
     * Draws the drawable at its intrinsic size over a one-character placeholder. Returns null when
     * the resource cannot be loaded.
     */
    public static SpannableString vipIconSpan(Context context, int drawableId) {
        SpannableString vipSpan = new SpannableString("v");
        Drawable drawable = loadDrawable(context, drawableId);
        if(drawable==null){
            return null;
        }
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        vipSpan.setSpan(new CenterImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return vipSpan;
    }

    /**
     * Scales the width by the intrinsic aspect ratio to the requested height; for example, a
     * 120x40 drawable at height 20 gets bounds 60x20.
     */
    public static SpannableString scaledDrawableSpan(Context context, Drawable drawable, int newHeight) {
        if (drawable == null) return null;
        SpannableString vipSpan = new SpannableString("v");
        float ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        int newWidth = (int) (ratio * newHeight);
        drawable.setBounds(0, 0, newWidth, newHeight);
        vipSpan.setSpan(new CenterImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return vipSpan;
    }


    /**
     * Works like scaledDrawableSpan but uses a TagImageSpan carrying tags, as the car image in
     * entry messages does.
     */
    public static SpannableString tagDrawableSpan(Context context, Drawable drawable, int newHeight, Object tags) {
        if (drawable == null) return null;
        SpannableString vipSpan = new SpannableString("v");
        float ratio = (float) drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight();
        int newWidth = (int) (ratio * newHeight);
        drawable.setBounds(0, 0, newWidth, newHeight);
        TagImageSpan imgSpan = new TagImageSpan(drawable);
        imgSpan.setTag(tags);
        vipSpan.setSpan(imgSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return vipSpan;
    }

    /**
     * Replaces "#quick_talk#" followed by one of the keys quick_msg_1 to quick_msg_8 with its
     * preset sentence. Text without the marker comes back unchanged, an unknown key gives an empty
     * string, and empty input gives "". For example, "#quick_talk#quick_msg_7" reads characters
     * 12..23, finds quick_msg_7 and is replaced in full.
     */
    public static String filterQuickTalk(String message) {
        String quick = "";
        if (TextUtils.isEmpty(message)) return quick;
        int start = message.indexOf("#quick_talk#");
        if (-1 == start) {
            quick = message;
        } else {
            // Skips the 12-character marker; the key is the next 11 characters.
            start += 12;
            int end = start + 11;
            try {
                String qred = message.substring(start, end);
                if ("quick_msg_1".equals(qred)) {
                    quick = message.replace("#quick_talk#quick_msg_1", "公告里有主播QQ群号,欢迎加入主播群!");
                } else if ("quick_msg_2".equals(qred)) {
                    quick = message.replace("#quick_talk#quick_msg_2", "点\"关注\"主播,开播随时通知你哦!");
                } else if ("quick_msg_3".equals(qred)) {
                    quick = message.replace("#quick_talk#quick_msg_3", "马上开花了!哥哥\"阳光\",\"阳光卡\"帮点一点!");
                } else if ("quick_msg_4".equals(qred)) {
                    quick = message.replace("#quick_talk#quick_msg_4", "礼物又多又好玩,豆不够这里\"点一点\"!");
                } else if ("quick_msg_5".equals(qred)) {
                    quick = message.replace("#quick_talk#quick_msg_5", "发红包,打怪兽,豆不够这里\"点一点\"!");
                } else if ("quick_msg_6".equals(qred)) {
                    quick = message.replace("#quick_talk#quick_msg_6", "主播求\"守护\",一见钟情来一个吧!");
                } else if ("quick_msg_7".equals(qred)) {
                    quick = message.replace("#quick_talk#quick_msg_7", "都有谁在呢？出来冒个泡泡!");
                } else if ("quick_msg_8".equals(qred)) {
                    quick = message.replace("#quick_talk#quick_msg_8", "请大家文明聊天，捣乱会被关小黑屋哦!");
                } else {
                    quick = "";
                }
            } catch (Exception e) {
                // the message is too short to hold a quick-talk key; keep it as it is
                quick = message;
            }
        }
        return quick;
    }

    /**
     * Removes a trailing [` plus word characters that has no closing bracket, so "hi [`smi"
     * becomes "hi ". Complete codes are untouched, and empty input gives "".
     */
    public static String stripIncompleteEmoji(String message) {
        if (TextUtils.isEmpty(message)) return "";
        String temp = message.replaceAll("\\[`\\w+?$", "");
        return new String(temp);
    }

    /**
     * Returns the message with each known complete code covered by an image sized to the disc_16sp
     * dimension. Unknown codes stay as text, and empty input gives null.
     */
    public static SpannableString parseEmoji(String message, Context context) {
        if (TextUtils.isEmpty(message)) return null;
        int height = (int) context.getResources().getDimension(R.dimen.disc_16sp);
        Matcher matcher = EMOJI_PATTERN.matcher(message);
        if (matcher != null) {
            SpannableString spannableString = new SpannableString(message);
            while (matcher.find()) {
                String emoText = matcher.group();
                Object res = EmojiMaps.getExtendedEmojis().get(emoText);
                if (res != null) {
                    int drawableId = (Integer) res;
                    if (drawableId > 0) {
                        Drawable drawable = loadDrawable(context, drawableId);
                        drawable.setBounds(0, 0, height, height);
                        if (drawable != null)
                            spannableString.setSpan(new CenterImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
            }
            return spannableString;
        }
        return null;
    }

    /**
     * Covers the whole name with a UserOptClickSpan carrying user and color. An empty name gives
     * null so callers can skip it.
     */
    public static SpannableString clickableNameSpan(String name, Context context, UserOptInfo user, int color) {
        if (TextUtils.isEmpty(name)) return null;
        SpannableString fromSpan = new SpannableString(name);
        fromSpan.setSpan(new UserOptClickSpan(context, user, color), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return fromSpan;
    }

    /**
     * Same as clickableNameSpan but uses UserOptSecondClickSpan; private messages use this one.
     */
    public static SpannableString highlightNameSpan(String name, Context context, UserOptInfo user, int color) {
        if (TextUtils.isEmpty(name)) return null;
        SpannableString fromSpan = new SpannableString(name);
        fromSpan.setSpan(new UserOptSecondClickSpan(context, user, color), 0, name.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return fromSpan;
    }

    /**
     * The bounds are fixed at 64x28 pixels whatever the drawable's size. The span covers
     * characters start..end that already exist in the builder, so the caller must have appended
     * text over that range first.
     */
    public static void appendDrawableSpan(SpannableStringBuilder builder, Drawable drawable, int start, int end) {
        drawable.setBounds(0, 0, 64, 28);
        builder.setSpan(new CenterImageSpan(drawable), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }
}
