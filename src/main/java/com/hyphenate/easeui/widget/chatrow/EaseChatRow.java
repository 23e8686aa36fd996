/*
 * The base of the chat rows is a vertical LinearLayout, built in code, with a centred timestamp
 * above a content text view. The constructor builds both views, lets the subclass style
 * contentView once through onInflateView, and then calls setUpView. setUpView can be called again
 * later to show another message. Each call stores the message and position, decides whether the
 * timestamp shows by comparing with the adapter's previous item, and then calls onSetUpView so the
 * subclass can fill in the content. The message and position fields are the state the subclasses
 * read.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.DateUtils;

import java.util.Date;

/**
 * 聊天列表的一行：adapter 中 position 处的一条消息。上面是时间（与上一条消息相隔不到
 * TIME_GAP 时不显示），下面是子类设置样式的内容 contentView。
 */
public abstract class EaseChatRow extends LinearLayout {
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private static final long TIME_GAP = 5 * 60 * 1000;

    protected final Context context;
    protected final BaseAdapter adapter;
    protected EMMessage message;
    protected int position;
    protected final TextView timeStampView;
    protected final TextView contentView;

    public EaseChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context);
        this.context = context;
        this.adapter = adapter;
        setOrientation(VERTICAL);
        setPadding(dp(10), dp(5), dp(10), dp(5));
        timeStampView = new TextView(context);
        timeStampView.setTextColor(Color.GRAY);
        timeStampView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LayoutParams timeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeParams.gravity = Gravity.CENTER_HORIZONTAL;
        addView(timeStampView, timeParams);
        contentView = new TextView(context);
        contentView.setPadding(dp(10), dp(8), dp(10), dp(8));
        LayoutParams contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = dp(5);
        addView(contentView, contentParams);
        // Runs before setUpView, so the style is in place when the content is first filled. It is
        // called from this constructor, so a subclass's own field initialisers and constructor
        // body have not run yet when it executes.
        onInflateView();
        setUpView(message, position);
    }

    /**
     * 让这一行显示 position 处的消息 message
     */
    public void setUpView(EMMessage message, int position) {
        this.message = message;
        this.position = position;
        // The previous item is looked up only for 1 ≤ position ≤ count. Position 0 or any position
        // out of range leaves it null, and the time is then shown.
        Object previous = position > 0 && position <= adapter.getCount() ? adapter.getItem(position - 1) : null;
        // For example, messages at 10:00:00 and 10:04:59 are 299000 ms apart, which is under the
        // gap, so the later row hides its time. At 10:05:00 the difference equals TIME_GAP, is not
        // less, and the time shows.
        if (previous instanceof EMMessage && message.getMsgTime() - ((EMMessage) previous).getMsgTime() < TIME_GAP) {
            timeStampView.setVisibility(GONE);
        } else {
            timeStampView.setText(DateUtils.getTimestampString(new Date(message.getMsgTime())));
            timeStampView.setVisibility(VISIBLE);
        }
        onSetUpView();
    }

    /**
     * 消息的文字
     */
    protected String getMessageText() {
        // Assumes the message has a text body; any other body type makes this cast throw
        // ClassCastException.
        return ((EMTextMessageBody) message.getBody()).getMessage();
    }

    /**
     * 内容靠哪边：发出的靠右，收到的靠左
     */
    protected void alignByDirection() {
        ((LayoutParams) contentView.getLayoutParams()).gravity =
                message.direct() == EMMessage.Direct.SEND ? Gravity.END : Gravity.START;
        // Needed because the gravity was changed on the existing LayoutParams object instead of
        // being passed through setLayoutParams, which would have requested layout itself.
        contentView.requestLayout();
    }

    protected int dp(int value) {
        // Converts dp to pixels for this screen's density and truncates: 10 dp at density 1.5
        // gives 15 px, and 5 dp at 1.5 gives 7 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置 contentView 的样式（构造时调用一次）
     */
    protected abstract void onInflateView();

    /**
     * 用 message 填写 contentView
     */
    protected abstract void onSetUpView();
}
