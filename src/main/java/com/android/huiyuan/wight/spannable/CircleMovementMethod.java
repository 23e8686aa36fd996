/*
 * Handles touches on a text view that holds clickable spans. A down event checks the character
 * under the finger to decide whether a span or plain text was hit, and shows a pressed colour for
 * that target. Up or cancel removes the colour, and only up fires the span's click. State from the
 * down is kept in fields until the matching up or cancel. Every event is then passed to the
 * framework's Touch helper for scrolling.
 */
package com.android.huiyuan.wight.spannable;

import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.text.method.BaseMovementMethod;
import android.text.method.Touch;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 评论文字的触摸处理：按在可点击片段上时给片段加按下底色，抬起时执行片段的点击；
 * 按在普通文字上时给整行加按下底色，并让 isPassToTv() 为 true，由 TextView 自己的点击处理。
 */
public class CircleMovementMethod extends BaseMovementMethod {

    private final int clickableSpanBgColor;
    private final int textViewBgColor;
    private ClickableSpan mPressedSpan;
    private BackgroundColorSpan mBgSpan;
    private boolean isPassToTv = true;
    private Drawable mOldBackground;

    public CircleMovementMethod(int clickableSpanBgColor, int textViewBgColor) {
        this.clickableSpanBgColor = clickableSpanBgColor;
        this.textViewBgColor = textViewBgColor;
    }

    /** 最近一次按下是否落在普通文字上（应交给 TextView 处理） */
    public boolean isPassToTv() {
        return isPassToTv;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            Layout layout = widget.getLayout();
            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll. This lets getLineForVertical and getOffsetForHorizontal find the character
            // under the finger.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int off = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            ClickableSpan[] links = buffer.getSpans(off, off, ClickableSpan.class);
            if (links.length > 0) {
                isPassToTv = false;
                // If several spans cover that offset, only the first one returned is highlighted
                // and clicked.
                mPressedSpan = links[0];
                int start = buffer.getSpanStart(mPressedSpan);
                int end = buffer.getSpanEnd(mPressedSpan);
                mBgSpan = new BackgroundColorSpan(clickableSpanBgColor);
                buffer.setSpan(mBgSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                Selection.setSelection(buffer, start, end);
            } else {
                isPassToTv = true;
                // The old background is saved here so up or cancel can put it back.
                mOldBackground = widget.getBackground();
                widget.setBackgroundColor(textViewBgColor);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Cancel only clears the highlight. The click fires only on up, and only for a span
            // pressed on the down event.
            if (mPressedSpan != null && action == MotionEvent.ACTION_UP) {
                mPressedSpan.onClick(widget);
            }
            if (mBgSpan != null) {
                buffer.removeSpan(mBgSpan);
            }
            mPressedSpan = null;
            mBgSpan = null;
            Selection.removeSelection(buffer);
            if (isPassToTv) {
                widget.setBackground(mOldBackground);
            }
        }
        return Touch.onTouchEvent(widget, buffer, event);
    }
}
