package com.quanenix.play.utils;

import android.text.Html;

import java.util.HashMap;

/** Html text of messages, and the table of VIP gif emoticons. */
public class HtmlTextUtil {

    public static CharSequence fromHtml(String source) {
        return Html.fromHtml(source == null ? "" : source);
    }

    /** The message as plain text, gif emoticons left out (a notification can't show them). */
    public static String toPlainText(String source) {
        String text = EmoticonSpans.GIF_PATTERN.matcher(source == null ? "" : source).replaceAll("");
        return Html.fromHtml(text).toString();
    }

    /**
     * The VIP gif emoticons by token. The code holds no such table, so there is none (null leaves
     * EmojiMaps' fallback slot open).
     */
    public static HashMap<String, Object> getVipEmojiSource() {
        return null;
    }

    public static HashMap<String, Object> getContext() {
        return getVipEmojiSource();
    }
}
