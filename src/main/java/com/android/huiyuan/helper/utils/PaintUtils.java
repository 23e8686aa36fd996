package com.android.huiyuan.helper.utils;

import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;

public class PaintUtils {

    /**
     * 获取文字baseline(解决文字的居中显示问题)
     *
     * @param rect        的范围
     * @param fontMetrics 文字的边界
     */
    public static float getTextVerticalCenter(RectF rect, Paint.FontMetrics fontMetrics) {

        //得到文字的显示高度
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        // drawText takes a baseline, so the top-to-bottom text box is centred and then bottom is
        // subtracted. The result is measured from the top of rect: height 100, top -30, bottom 10
        // gives 60.
        return rect.height() - (rect.height() - textHeight) / 2 - fontMetrics.bottom;
    }

    /**
     * 获取文字baseline(解决文字的居中显示问题)
     *
     * @param height      显示区域的高度
     * @param fontMetrics 文字的边界
     */
    public static float getTextVerticalCenter(float height, Paint.FontMetrics fontMetrics) {

        //得到文字的显示高度
        float textHeight = fontMetrics.bottom - fontMetrics.top;
        return height - (height - textHeight) / 2 - fontMetrics.bottom;
    }

    /**
     * 计算文字的宽度
     *
     * @param str 需要计算的文字
     */
    public static float getTextWidth(Paint paint,String str) {
        // Null or empty text measures 0 without calling paint.
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        return paint.measureText(str);
    }

    /**
     * 获取字符串的最大个数，针对单行文本
     *
     * @param paint     设置的画笔
     * @param str       待匹配的文字
     * @param showWidth 显示区域的大小
     */
    public static int getMaxCount(Paint paint, String str, float showWidth) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        //返回最大的个数
        return paint.breakText(str, true, showWidth, null);
    }
}
