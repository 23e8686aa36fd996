/*
 * An image view that handles its own touches. A press that moves further than the system touch
 * slop becomes a drag, which moves the view within its parent's bounds. A press that does not move
 * that far is delivered as a click. Subclasses react to the end of a drag through onDragEnd.
 */
package com.android.huiyuan.wight;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 可以用手指拖动的悬浮按钮，只能在父布局内移动；没有拖动时按普通点击处理。
 */
public class MovableView extends AppCompatImageView {

    private float mDownX, mDownY, mStartX, mStartY;
    private boolean mDragging;
    private final int mTouchSlop;

    public MovableView(Context context) {
        this(context, null);
    }

    public MovableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MovableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        View parent = (View) getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so the offsets stay correct while the view
                // itself moves under the finger.
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartX = getX();
                mStartY = getY();
                mDragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // Example: with a touch slop of 8 px, dx 6 and dy 6 give about 8.5 px. Dragging
                // starts, and the pressed state is dropped so no click highlight remains.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    setPressed(false);
                }
                if (mDragging) {
                    // The position is clamped between 0 and the parent size minus the view size. A
                    // view larger than its parent ends up pinned at 0, because the max is applied
                    // last.
                    setX(Math.max(0, Math.min(mStartX + dx, parent.getWidth() - getWidth())));
                    setY(Math.max(0, Math.min(mStartY + dy, parent.getHeight() - getHeight())));
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (mDragging) {
                    onDragEnd(parent);
                } else {
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** 拖动结束，默认停在松手的位置 */
    protected void onDragEnd(View parent) {
    }
}
