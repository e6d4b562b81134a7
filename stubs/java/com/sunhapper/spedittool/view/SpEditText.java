// Stand-in for SpEditTool's SpEditText.
package com.sunhapper.spedittool.view;

import android.content.Context;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * An EditText that inserts "special" pieces (mentions, emoticons) at the cursor, each carrying its span, and
 * deletes such a piece whole when backspace reaches its end.
 */
public class SpEditText extends EditText {
    public SpEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inserts showText at the cursor; with rollback the character before the cursor (the one that
     * triggered the insert, e.g. "@") is removed first.
     */
    public void insertSpecialStr(CharSequence showText, boolean rollback, Object customData, Object customSpan) {
        Editable editable = getEditableText();
        int start = getSelectionStart() < 0 ? editable.length() : getSelectionStart();
        if (rollback && start > 0) {
            editable.delete(start - 1, start);
            start--;
        }
        SpannableStringBuilder piece = new SpannableStringBuilder(showText);
        if (customSpan != null) piece.setSpan(customSpan, 0, piece.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        piece.setSpan(new SpecialSpan(), 0, piece.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editable.insert(start, piece);
        setSelection(start + piece.length());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && getSelectionStart() == getSelectionEnd()) {
            Editable editable = getEditableText();
            int cursor = getSelectionStart();
            for (SpecialSpan span : editable.getSpans(cursor, cursor, SpecialSpan.class)) {
                if (editable.getSpanEnd(span) == cursor) {
                    editable.delete(editable.getSpanStart(span), cursor);
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /** Marks a special piece; the caller's data for it is not kept (nothing reads it). */
    private static final class SpecialSpan {
    }
}
