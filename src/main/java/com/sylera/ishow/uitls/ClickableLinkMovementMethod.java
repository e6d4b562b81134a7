/*
 * Turns taps on a TextView into clicks on spans. The touch point is mapped to a character offset
 * through the view's layout. A ClickableSpan at that offset takes priority; otherwise a
 * ClickableImageSpan is used. A press highlights the span's text range and the release fires its
 * click, while a press or release elsewhere clears the highlight.
 */
package com.sylera.ishow.uitls;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 
 * 处理了 ClickableImageSpan ClickableSpan
 */
public class ClickableLinkMovementMethod extends LinkMovementMethod {

    private static ClickableLinkMovementMethod                      instance;
    /**
     * Lazily creates one shared instance that every TextView installing this method reuses.
     */
    public static ClickableLinkMovementMethod getInstance(){
        if(instance == null){
            instance = new ClickableLinkMovementMethod();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
        int action = event.getAction();
        // Only press and release are handled; other actions, such as a move, return false without
        // touching the selection.
        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // Converts view coordinates to layout coordinates by removing padding and adding
            // scroll: a tap at y 50 with top padding 10 and scroll 100 looks up layout y 140.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();
            x += widget.getScrollX();
            y += widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            ClickableSpan[] link = buffer.getSpans(offset, offset,ClickableSpan.class);
            ClickableImageSpan[] links = buffer.getSpans(offset, offset,ClickableImageSpan.class);
            ClickableImageSpan[] arr = buffer.getSpans(offset, offset,ClickableImageSpan.class);
            if (link.length != 0) {
                if (action == MotionEvent.ACTION_UP) {
                    link[0].onClick(widget);
                } else if (action == MotionEvent.ACTION_DOWN) {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]),
                            buffer.getSpanEnd(link[0]));
                }
                // Returning true consumes the event, so the TextView does nothing more with it.
                return true;
            }else if(links.length != 0){
                if(action == MotionEvent.ACTION_UP){
                    links[0].onViewClick(widget);
                }else if(action == MotionEvent.ACTION_DOWN){
                    Selection.setSelection(buffer, buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]));
                }
                return true;
            }else if(arr.length != 0){
                if(action == MotionEvent.ACTION_UP){
                    arr[0].onViewClick(widget);
                }else if(action == MotionEvent.ACTION_DOWN){
                    Selection.setSelection(buffer, buffer.getSpanStart(arr[0]),
                            buffer.getSpanEnd(arr[0]));
                }
                return true;
            }
            Selection.removeSelection(buffer);
        }
        return false;
    }
}
