/*
 * Only the end-of-drag hook is replaced. Dragging and click handling come unchanged from the
 * parent class.
 */
package com.android.huiyuan.wight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 可拖动的悬浮按钮，松手后贴到较近的左边或右边。
 */
public class MovableViewTwo extends MovableView {

    public MovableViewTwo(Context context) {
        super(context);
    }

    public MovableViewTwo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MovableViewTwo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDragEnd(View parent) {
        float right = parent.getWidth() - getWidth();
        // Compares the view's centre with the parent's centre. Example: in a parent 1080 wide, a
        // view 100 wide at x 600 has its centre at 650, so it slides to 980.
        animate().x(getX() + getWidth() / 2f < parent.getWidth() / 2f ? 0 : right).setDuration(200).start();
    }
}
