// Stand-in for the MagicIndicator tab-strip library: written from this project's callers, only the members they call.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A line along the bottom of the selected title: as wide as its text in MODE_WRAP_CONTENT, as
 * wide as the whole title in any other mode.
 */
public class LinePagerIndicator extends PagerIndicatorView {

    public static final int MODE_WRAP_CONTENT = 1;

    private int mMode;

    public LinePagerIndicator(Context context) {
        super(context);
    }

    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    /** The line takes the first colour. */
    public void setColors(Integer... colors) {
        if (colors.length > 0) {
            mPaint.setColor(colors[0]);
        }
        invalidate();
    }

    @Override
    boolean textOnly() {
        return mMode == MODE_WRAP_CONTENT;
    }

    @Override
    void drawMark(Canvas canvas, RectF title) {
        float height = 3 * mDensity;
        canvas.drawRect(title.left, getHeight() - height, title.right, getHeight(), mPaint);
    }
}
