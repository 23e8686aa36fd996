/*
 * Stacks a text view and a toggle label vertically. After text is set, the line count is checked
 * on a later pass of the message loop. If it is over the limit, the text is clipped and the toggle
 * is shown. Tapping the toggle flips the expanded flag and applies the same rule again.
 */
package com.android.huiyuan.wight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可展开的文字：超过 4 行时先折叠，下方显示“全文”，点开后显示“收起”。
 */
public class ExpandTextView extends LinearLayout {

    private static final int MAX_LINES = 4;

    private final TextView mContent;
    private final TextView mToggle;
    private boolean mExpanded;

    public ExpandTextView(Context context) {
        this(context, null);
    }

    public ExpandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextColor(Color.BLACK);
        addView(mContent);
        mToggle = new TextView(context);
        mToggle.setTextColor(Color.BLUE);
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpanded = !mExpanded;
                update();
            }
        });
        addView(mToggle);
    }

    public void setText(CharSequence text) {
        mExpanded = false;
        // The line limit is lifted before the text is set, so getLineCount reports the full count
        // and not a count capped at the old limit.
        mContent.setMaxLines(Integer.MAX_VALUE);
        mContent.setText(text);
        mToggle.setVisibility(GONE);
        // This is posted because the line count is only known after layout. Read now, it could
        // still be zero.
        mContent.post(new Runnable() {
            @Override
            public void run() {
                update();
            }
        });
    }

    private void update() {
        boolean tooLong = mContent.getLineCount() > MAX_LINES;
        mToggle.setVisibility(tooLong ? VISIBLE : GONE);
        mToggle.setText(mExpanded ? "收起" : "全文");
        mContent.setMaxLines(tooLong && !mExpanded ? MAX_LINES : Integer.MAX_VALUE);
    }
}
