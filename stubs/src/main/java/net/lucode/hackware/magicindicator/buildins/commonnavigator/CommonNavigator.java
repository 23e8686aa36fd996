// Stand-in for the MagicIndicator tab-strip library: written from this project's callers, only the members they call.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of titles from the adapter, in a horizontal scroller, with the adapter's indicator drawn
 * behind them. In adjust mode the titles share the width evenly; otherwise each is as wide as its
 * text and the row scrolls so that the selected title sits at the scroll pivot.
 */
public class CommonNavigator extends FrameLayout {

    private CommonNavigatorAdapter mAdapter;
    private boolean mAdjustMode;
    private float mScrollPivotX = 0.5f;
    /** Kept for the callers; titles here change only with the pager, so there is nothing to skim. */
    private boolean mSkimOver;
    private final List<View> mTitles = new ArrayList<>();
    private IPagerIndicator mIndicator;
    private HorizontalScrollView mScrollView;
    private int mCurrentIndex;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
        if (mAdapter != null) {
            build();
        }
    }

    public void setScrollPivotX(float scrollPivotX) {
        mScrollPivotX = scrollPivotX;
    }

    public void setSkimOver(boolean skimOver) {
        mSkimOver = skimOver;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        mAdapter = adapter;
        build();
    }

    private void build() {
        removeAllViews();
        mTitles.clear();
        Context context = getContext();
        mScrollView = new HorizontalScrollView(context);
        mScrollView.setHorizontalScrollBarEnabled(false);
        mScrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        mIndicator = mAdapter.getIndicator(context);
        if (mIndicator instanceof View) {
            content.addView((View) mIndicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < mAdapter.getCount(); i++) {
            View title = (View) mAdapter.getTitleView(context, i);
            LinearLayout.LayoutParams lp = mAdjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            row.addView(title, lp);
            mTitles.add(title);
        }
        content.addView(row, new LayoutParams(mAdjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        mScrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mScrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        onPageSelected(Math.min(mCurrentIndex, Math.max(0, mTitles.size() - 1)));
    }

    /** The pager is between page position and the next one, positionOffset of the way. */
    public void onPageScrolled(int position, float positionOffset) {
        if (position < 0 || position >= mTitles.size()) {
            return;
        }
        int next = Math.min(position + 1, mTitles.size() - 1);
        for (int i = 0; i < mTitles.size(); i++) {
            float fraction = i == position ? 1f - positionOffset : i == next && next != position ? positionOffset : 0f;
            ((IPagerTitleView) mTitles.get(i)).setSelectedFraction(fraction);
        }
        if (mIndicator != null) {
            mIndicator.onPositionChanged(mTitles.get(position), mTitles.get(next), positionOffset);
        }
    }

    public void onPageSelected(int index) {
        if (index < 0 || index >= mTitles.size()) {
            return;
        }
        mCurrentIndex = index;
        onPageScrolled(index, 0f);
        final View title = mTitles.get(index);
        post(new Runnable() {
            @Override
            public void run() {
                if (!mAdjustMode && mScrollView != null) {
                    int center = title.getLeft() + title.getWidth() / 2;
                    mScrollView.smoothScrollTo((int) (center - mScrollView.getWidth() * mScrollPivotX), 0);
                }
            }
        });
    }
}
