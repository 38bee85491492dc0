/*
 * A text view that makes ClickableSpans in its text respond to taps without a movement method.
 * Each touch is mapped to a character offset; touches over a span are kept here and fire onClick
 * on UP, and all others go to the normal TextView handling.
 */
package com.quarador.cloudcuisine.view;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字中的ClickableSpan可以点击，其余部分按普通TextView处理
 */
public class ClickableSpanTextView extends AppCompatTextView {

    public ClickableSpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ClickableSpan span = getSpanAt(event);
        if (span == null) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Only UP clicks; DOWN and MOVE over a span are still consumed below, so the base
            // class never handles them.
            span.onClick(this);
        }
        return true;
    }

    private ClickableSpan getSpanAt(MotionEvent event) {
        Layout layout = getLayout();
        // Plain text or a view not yet laid out has no span to hit, so the touch falls through to
        // the base class.
        if (!(getText() instanceof Spanned) || layout == null) {
            return null;
        }
        // Turns the touch point into layout coordinates by removing padding and adding scroll, as
        // getLineForVertical and getOffsetForHorizontal expect.
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        // The span under the character at offset (not one that only ends there)
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset + 1, ClickableSpan.class);
        // When spans overlap, the first one getSpans returns wins.
        return spans.length > 0 ? spans[0] : null;
    }
}
