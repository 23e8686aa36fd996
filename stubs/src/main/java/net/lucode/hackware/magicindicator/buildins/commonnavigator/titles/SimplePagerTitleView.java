// Stand-in for the MagicIndicator tab-strip library: written from this project's callers, only the members they call.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A text title in the normal colour, switching to the selected colour once it is more than half
 * selected.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    int mNormalColor;
    int mSelectedColor;
    float mFraction;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine();
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
        setSelectedFraction(mFraction);
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
        setSelectedFraction(mFraction);
    }

    @Override
    public void setSelectedFraction(float fraction) {
        mFraction = fraction;
        setTextColor(fraction > 0.5f ? mSelectedColor : mNormalColor);
    }
}
