/*
 * Builds styled text by appending pieces to a SpannableStringBuilder and putting a span over
 * exactly the range just appended: color, size, bold, a clickable link or an inline image. All
 * callers share one static instance, and create or createWithText replace its buffer, so a chain
 * must end with getBuilder before another chain begins. buildChatLink uses it to turn a chat
 * message with placeholders into text whose placeholders are clickable links to other screens.
 */
package com.quanenix.play.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.quanenix.play.R;
import com.quanenix.play.constants.Constants;
import com.quanenix.play.controller.chat.packet.receive.common.ChatLink;
import com.quanenix.play.ui.activity.BaseGameActivity;
import com.quanenix.play.ui.activity.RankActivity;
import com.quanenix.play.ui.activity.UserInfoActivity;
import com.quanenix.play.ui.activity.WZStoreActivity;
import com.quanenix.play.ui.activity.WebViewActivity;

import java.util.List;

public class SpanTextBuilder {
    private static SpanTextBuilder instance = new SpanTextBuilder();
    private SpannableStringBuilder builder;

    public static SpanTextBuilder create() {
        // Resetting swaps in a new buffer instead of clearing the old one, so text already
        // returned by getBuilder is not changed by later chains.
        instance.setText(null);
        return instance;
    }

    public static SpanTextBuilder createWithText(String text) {
        instance.setText(text);
        return instance;
    }

    public SpanTextBuilder append(CharSequence cs) {
        builder.append(cs);
        return this;
    }

    public void setText(String text) {
        if (TextUtils.isEmpty(text)) {
            builder = new SpannableStringBuilder();
        } else {
            builder = new SpannableStringBuilder(text);
        }
    }

    public SpanTextBuilder appendColorHex(CharSequence cs, String color) {
        return appendColor(cs, Color.parseColor(color));
    }

    public SpanTextBuilder appendSize(CharSequence cs, int size) {
        // start is taken before appending so the span covers only cs, and EXCLUSIVE_EXCLUSIVE
        // keeps text appended later from inheriting the style. If the builder holds "ab",
        // appending "cd" spans 2 to 4.
        int start = builder.length();
        int end = start + cs.length();
        builder.append(cs);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
        builder.setSpan(sizeSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanTextBuilder appendColorSize(CharSequence cs, String colorHex, int size) {
        int start = builder.length();
        int end = start + cs.length();
        builder.append(cs);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // hex value without the leading '#'.
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor(colorHex));
        builder.setSpan(colorSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(size);
        builder.setSpan(sizeSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanTextBuilder appendColor(CharSequence cs, int color) {
        int start = builder.length();
        int end = start + cs.length();
        builder.append(cs);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        builder.setSpan(colorSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanTextBuilder appendBold(CharSequence cs) {
        int start = builder.length();
        int end = start + cs.length();
        builder.append(cs);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(boldSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanTextBuilder appendClickable(CharSequence cs, final int color, final View.OnClickListener clickListener) {
        int start = builder.length();
        int end = start + cs.length();
        builder.append(cs);
        // The span only receives clicks if the TextView has a movement method such as
        // LinkMovementMethod. updateDrawState paints the range in the given color with an
        // underline.
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(color);
                ds.setUnderlineText(true);
            }
        };
        builder.setSpan(clickSpan, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanTextBuilder appendImage(Drawable drawable) {
        return appendImageScaled(drawable, 1.0F);
    }

    public SpanTextBuilder appendImageScaled(Drawable drawable, float i) {
        // Bounds must be set before the ImageSpan draws, or the drawable has zero size. A scale of
        // 0.5 on a 40x20 drawable gives 20x10.
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * i), (int) (drawable.getIntrinsicHeight() * i));
        final String replace = "[img]";

        int start = builder.length();
        // The placeholder "[img]" fills the characters the image covers, so toString of the result
        // contains that placeholder instead of the image.
        builder.append(replace);
        int end = builder.length();

        ImageSpan imageSpan = new ImageSpan(drawable);
        builder.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpannableStringBuilder getBuilder() {
        return builder;
    }

    public static SpannableStringBuilder buildChatLink(final Context context, ChatLink chatLink) {
        List<ChatLink.ReplaceInfo> replaceList = chatLink.getReplace();
        final int replaceCount = replaceList.size();
        String msg = chatLink.getMsg().trim();
        // Segments and replacements interleave by index. "Hi [replace], see [replace]" with two
        // replacements becomes "Hi ", link 0, ", see ", link 1. Split drops trailing empty
        // strings, so a message ending in a placeholder still gets its link after the last
        // segment.
        String[] msgSeg = msg.split("\\[replace\\]");
        int segCount = msgSeg.length;
        SpanTextBuilder textBuilder = SpanTextBuilder.create();
        for (int i = 0; i < segCount; i++) {
            textBuilder.append(msgSeg[i]);

            // Once replacements run out, the loop ends right after appending the current segment.
            // With one replacement and three segments, the third segment is not shown.
            if (i > replaceCount - 1) {
                break;
            }

            final ChatLink.ReplaceInfo replaceInfo = replaceList.get(i);
            int color = ContextCompat.getColor(context, R.color.color_f4b81d);
            textBuilder.appendClickable(replaceInfo.text, color, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each link type opens its own screen, and an unknown type makes the click do
                    // nothing. For "room", a game activity is finished first and the target is
                    // posted as event 12 one second later.
                    switch (replaceInfo.type) {
                        case "user_page":
                            UserInfoActivity.startUserInfo(context, replaceInfo.target);
                            break;
                        case "webview":
                            WebViewActivity.startWebViewActivity(context, replaceInfo.text, replaceInfo.target);
                            break;
                        case "shop":
                            WZStoreActivity.startWithTab(context, 1);
                            break;
                        case "recharge":
                            WZStoreActivity.startWithTab(context, 0);
                            break;
                        case "rank":
                            RankActivity.start(context, "排行榜", "total_rank");
                            break;
                        case "task":
                            WebViewActivity.startWebViewActivity(context, "福利中心", Constants.dayTaskListUrl);
                            break;
                        case "room":
                            if (context instanceof BaseGameActivity) {
                                ((BaseGameActivity) context).finish();
                            }
                            EventBusHelper.postDelayed(12, replaceInfo.target, 1000);
                            break;
                    }
                }
            });

        }
        return textBuilder.getBuilder();
    }
}
