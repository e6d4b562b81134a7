// Stand-in for JumpingBeans.
package net.frakbot.jumpingbeans;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.SuperscriptSpan;
import android.widget.TextView;

/**
 * Appends three dots to a TextView that jump one after another (each dot's baseline shifted up in turn,
 * redrawn every 100 ms while the view is attached).
 */
public final class JumpingBeans {
    private final TextView textView;

    private JumpingBeans(TextView textView) {
        this.textView = textView;
    }

    public static Builder with(TextView textView) {
        return new Builder(textView);
    }

    public static final class Builder {
        private final TextView textView;
        private boolean dots;

        private Builder(TextView textView) {
            this.textView = textView;
        }

        public Builder appendJumpingDots() {
            dots = true;
            return this;
        }

        public JumpingBeans build() {
            if (!dots) return new JumpingBeans(textView);
            final CharSequence text = textView.getText();
            final int start = text.length();
            final SpannableStringBuilder sb = new SpannableStringBuilder(text).append("...");
            final JumpingSpan[] spans = new JumpingSpan[3];
            for (int i = 0; i < 3; i++) {
                spans[i] = new JumpingSpan();
                sb.setSpan(spans[i], start + i, start + i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setText(sb);
            textView.post(new Runnable() {
                private int tick;

                @Override
                public void run() {
                    if (!textView.isAttachedToWindow() || textView.getText().length() != sb.length()) return;
                    // Each dot rises for one 100 ms tick out of four (tick 0 the first dot, 1 the
                    // second, 2 the third, 3 none), a stepped jump rather than the library's
                    // smoothly animated wave.
                    for (int i = 0; i < 3; i++) spans[i].up = i == tick % 4;
                    tick++;
                    textView.invalidate();
                    textView.postDelayed(this, 100);
                }
            });
            return new JumpingBeans(textView);
        }
    }

    private static final class JumpingSpan extends SuperscriptSpan {
        boolean up;

        @Override
        public void updateDrawState(TextPaint tp) {
            if (up) tp.baselineShift -= (int) (tp.ascent() / 4);
        }

        @Override
        public void updateMeasureState(TextPaint tp) {
        }
    }
}
