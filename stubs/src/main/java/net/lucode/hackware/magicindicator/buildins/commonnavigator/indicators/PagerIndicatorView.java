// Stand-in for the MagicIndicator tab-strip library: written from this project's callers, only the members they call.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

/**
 * Shared part of the indicators: keeps the two titles and the fraction between them and works out
 * the rectangle of a title or of its text.
 */
abstract class PagerIndicatorView extends View implements IPagerIndicator {

    final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final float mDensity;
    Interpolator mStartInterpolator;
    private View mFrom;
    private View mTo;
    private float mFraction;

    PagerIndicatorView(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onPositionChanged(View from, View to, float fraction) {
        mFrom = from;
        mTo = to;
        mFraction = fraction;
        invalidate();
    }

    /** The whole title, or only its centred text line. */
    static RectF bounds(View title, boolean textOnly) {
        RectF r = new RectF(title.getLeft(), title.getTop(), title.getRight(), title.getBottom());
        if (textOnly && title instanceof TextView) {
            TextView text = (TextView) title;
            float width = text.getPaint().measureText(text.getText().toString());
            Paint.FontMetrics metrics = text.getPaint().getFontMetrics();
            float height = metrics.descent - metrics.ascent;
            r.set(r.centerX() - width / 2, r.centerY() - height / 2, r.centerX() + width / 2, r.centerY() + height / 2);
        }
        return r;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mFrom == null) {
            return;
        }
        RectF from = bounds(mFrom, textOnly());
        RectF to = bounds(mTo, textOnly());
        float startFraction = mStartInterpolator == null ? mFraction : mStartInterpolator.getInterpolation(mFraction);
        RectF mark = new RectF(from.left + (to.left - from.left) * startFraction, from.top + (to.top - from.top) * mFraction,
                from.right + (to.right - from.right) * mFraction, from.bottom + (to.bottom - from.bottom) * mFraction);
        drawMark(canvas, mark);
    }

    abstract boolean textOnly();

    abstract void drawMark(Canvas canvas, RectF title);
}
