/*
 * An EditText that shows a clear icon in its right drawable slot only while it has focus and holds
 * text. init picks the icon once, either the drawableRight from XML or a system icon sized to the
 * line height. Every text or focus change re-evaluates visibility through updateClearIcon. A
 * finger lifted over the icon area empties the text, and that text change hides the icon again.
 */
package com.base.library.weight;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 描述：带清除按钮的输入框。有焦点且有文字时右边显示清除图标，点它清空。
 * 图标取布局里设的 drawableRight，没有时用系统的清除图标。
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right-hand drawable; a drawableRight from XML becomes the clear icon.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), android.R.drawable.ic_menu_close_clear_cancel);
            // The fallback icon gets explicit square bounds, one line height on each side, because
            // setCompoundDrawables draws with the bounds it is given.
            int size = getLineHeight();
            clearDrawable.setBounds(0, 0, size, size);
        }
        updateClearIcon();
    }

    private void updateClearIcon() {
        if (clearDrawable == null) {
            // 父类构造里 setText 时还没初始化
            return;
        }
        boolean visible = hasFocus() && length() > 0;
        Drawable[] drawables = getCompoundDrawables();
        // Only the right slot changes; the left, top and bottom drawables are passed back
        // untouched.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area spans from the icon's left edge to the inner padding edge, for example
        // width 400, paddingRight 10 and totalPaddingRight 60 accept x between 340 and 390, and
        // only while the icon is shown.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getTotalPaddingRight()
                && event.getX() < getWidth() - getPaddingRight()) {
            // Clearing triggers onTextChanged, which hides the icon.
            setText("");
        }
        // The event still reaches the parent class so focus and cursor handling keep working.
        return super.onTouchEvent(event);
    }
}
