// Stand-in for the lvfq PickerView wheel-picker library: written from this project's callers, only the members they call.
package com.lvfq.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.lvfq.pickerview.adapter.WheelAdapter;
import com.lvfq.pickerview.listener.OnItemSelectedListener;

/**
 * A vertical wheel of the adapter's rows (with the label after each) showing the current row in the
 * middle between two lines. Dragging or tapping a row turns it; when it stops, the listener hears
 * the new row. setCurrentItem alone does not call the listener; onItemSelected() does.
 */
public class WheelView extends View {

    private static final int VISIBLE_ROWS = 7;

    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private boolean mCyclic = true;
    /** As set by the caller; it may lie outside the adapter's rows after an adapter change. */
    private int mCurrentItem;
    private int mGravity = Gravity.CENTER;
    private String mLabel = "";
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownY;
    private float mOffset;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int currentItem) {
        mCurrentItem = currentItem;
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        invalidate();
    }

    public void setLabel(String label) {
        mLabel = label == null ? "" : label;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Tells the listener the current row. */
    public void onItemSelected() {
        if (mListener != null) {
            mListener.onItemSelected(getCurrentItem());
        }
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    /** The row index shown for index, wrapped round (cyclic) or held at the ends. */
    private int normalize(int index) {
        int n = count();
        if (n == 0) {
            return 0;
        }
        return mCyclic ? ((index % n) + n) % n : Math.max(0, Math.min(n - 1, index));
    }

    private float rowHeight() {
        return mPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (rowHeight() * VISIBLE_ROWS), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = count();
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        mPaint.setColor(0xffdddddd);
        canvas.drawLine(0, centerY - row / 2, getWidth(), centerY - row / 2, mPaint);
        canvas.drawLine(0, centerY + row / 2, getWidth(), centerY + row / 2, mPaint);
        if (n == 0) {
            return;
        }
        int center = normalize(mCurrentItem);
        int half = VISIBLE_ROWS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = center + i;
            if (mCyclic) {
                index = normalize(index);
            } else if (index < 0 || index >= n) {
                continue;
            }
            Object item = mAdapter.getItem(index);
            String text = (item == null ? "" : item.toString()) + mLabel;
            float y = centerY + i * row + mOffset;
            mPaint.setColor(i == 0 && mOffset == 0 ? 0xff333333 : 0xffaaaaaa);
            float width = mPaint.measureText(text);
            int horizontal = mGravity & Gravity.HORIZONTAL_GRAVITY_MASK;
            float x = horizontal == Gravity.LEFT || horizontal == Gravity.START ? getPaddingLeft()
                    : horizontal == Gravity.RIGHT || horizontal == Gravity.END ? getWidth() - getPaddingRight() - width
                    : (getWidth() - width) / 2;
            canvas.drawText(text, x, y - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset = event.getY() - mDownY;
                invalidate();
                return true;
            // Unlike the library's wheel, which keeps turning after a fling and then eases onto
            // the nearest row, this stub has no fling or animation. On release it moves by the
            // drag distance rounded to whole rows and snaps there at once. For example, a drag of
            // 2.6 rows upward (offset of minus 2.6 row heights) gives steps = 3.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float row = rowHeight();
                int steps;
                if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(mOffset) < row / 4) {
                    // A tap turns the tapped row to the middle.
                    steps = Math.round((event.getY() - getHeight() / 2f) / row);
                } else {
                    steps = Math.round(-mOffset / row);
                }
                mOffset = 0;
                if (steps != 0 && count() > 0) {
                    mCurrentItem = normalize(normalize(mCurrentItem) + steps);
                    invalidate();
                    onItemSelected();
                } else {
                    invalidate();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
