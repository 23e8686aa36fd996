// Stand-in for the MagicIndicator tab-strip library: written from this project's callers, only the members they call.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.animation.Interpolator;

/**
 * A filled rounded box around the selected title's text; while swiping, its left edge moves by the
 * start interpolator.
 */
public class WrapPagerIndicator extends PagerIndicatorView {

    public WrapPagerIndicator(Context context) {
        super(context);
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        mStartInterpolator = startInterpolator;
    }

    public void setFillColor(int fillColor) {
        mPaint.setColor(fillColor);
        invalidate();
    }

    @Override
    boolean textOnly() {
        return true;
    }

    @Override
    void drawMark(Canvas canvas, RectF text) {
        float padX = 10 * mDensity;
        float padY = 6 * mDensity;
        RectF box = new RectF(text.left - padX, text.top - padY, text.right + padX, text.bottom + padY);
        float radius = box.height() / 2;
        canvas.drawRoundRect(box, radius, radius, mPaint);
    }
}
