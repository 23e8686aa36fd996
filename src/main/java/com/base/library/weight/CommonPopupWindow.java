/*
 * A PopupWindow whose content and options come from its Builder. The constructor inflates the
 * layout and applies size, animation and outside-touch settings. It then gives the inflated view
 * to the ViewInterface callback so the caller can bind its children. While shown, the host
 * activity's whole window is dimmed to the chosen background level, and dismiss restores full
 * opacity. Dimming works only when the Builder's context is an Activity.
 */
package com.base.library.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 描述：通用弹窗。new CommonPopupWindow.Builder(context).setView(layout)...create()，
 * 布局填充后交给 ViewInterface.getChildView 设置；显示时按背景亮度调暗 Activity 窗口，关闭时还原。
 */
public class CommonPopupWindow extends PopupWindow {
    private final Activity activity;
    private final float backgroundLevel;

    private CommonPopupWindow(Builder builder) {
        super(builder.context);
        // With a non-Activity context this stays null and the window is never dimmed.
        activity = builder.context instanceof Activity ? (Activity) builder.context : null;
        // Inflating with no root drops the layout's root params; size comes from the Builder
        // instead.
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutResId, null);
        setContentView(view);
        setWidth(builder.width);
        setHeight(builder.height);
        // 0 means no style was chosen, so the default animation is kept.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        // 有背景时点外部才能关闭
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchable);
        backgroundLevel = builder.backgroundLevel;
        if (builder.listener != null) {
            // Called last, after the content view and options are set, with the inflated root and
            // the id it came from, so one callback can serve several layouts.
            builder.listener.getChildView(view, builder.layoutResId);
        }
    }

    /**
     * The alpha applies to the whole activity window, e.g. 0.5 makes it half transparent behind
     * the popup.
     */
    private void setWindowAlpha(float alpha) {
        if (activity != null) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.alpha = alpha;
            activity.getWindow().setAttributes(params);
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The window is dimmed only after the popup is shown.
        setWindowAlpha(backgroundLevel);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        setWindowAlpha(backgroundLevel);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // dismiss restores alpha 1 whatever level was used, so the activity always ends undimmed.
        setWindowAlpha(1f);
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        /**
         * create inflates this id, so setView must be called first.
         */
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * Default 1 leaves the activity window undimmed.
         */
        private float backgroundLevel = 1f;
        private int animationStyle;
        /**
         * Default false: touches outside the popup do not close it.
         */
        private boolean outsideTouchable;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(@LayoutRes int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * 背景亮度，0 到 1，1 为不变暗
         */
        public Builder setBackGroundLevel(float level) {
            this.backgroundLevel = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
