// Stand-in for the FlycoRoundView library: written from this project's callers, only the members they call.
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Paints its view's background as a rounded rectangle of the given colour.
 */
public class RoundViewDelegate {

    private final View mView;

    RoundViewDelegate(View view) {
        mView = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(backgroundColor);
        shape.setCornerRadius(4 * mView.getResources().getDisplayMetrics().density);
        mView.setBackground(shape);
    }
}
