/*
 * A vertical LinearLayout that shows a list of CommentItem objects, one TextView row per item,
 * rebuilt in full on every data change. Each row is one spannable string: a clickable author name,
 * an optional " 回复 " followed by a clickable reply-target name, then ": " and the content with its
 * URLs formatted. Tapping a name opens FriendDetailActivity for that member id. Taps and long
 * presses elsewhere on the row reach the item listeners only when CircleMovementMethod reports
 * that no span took the touch. The name colour and selector colour come from XML attributes.
 */
package com.android.huiyuan.wight;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.CommentItem;
import com.android.huiyuan.helper.utils.UrlUtils;
import com.android.huiyuan.view.activity.rose.FriendDetailActivity;
import com.android.huiyuan.wight.spannable.CircleMovementMethod;
import com.android.huiyuan.wight.spannable.SpannableClickable;
import com.base.library.net.MyApplication;
import com.base.library.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论列表控件
 *
 */
public class CommentListView extends LinearLayout {

    /**
     * Read in initAttrs. The one-argument constructor skips initAttrs, so these stay 0 for views
     * built only from code.
     */
    private int itemColor;
    private int itemSelectorColor;

    private List<CommentItem> mDatas;
    private LayoutInflater layoutInflater;
    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;

    public CommentListView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(CommentListView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public CommentListView.OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemLongClickListener(CommentListView.OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setDatas(List<CommentItem> comments) {
        // Null becomes an empty list, so after setDatas getDatas never returns null. The caller's
        // list itself is kept, not a copy.
        mDatas = comments == null ? new ArrayList<CommentItem>() : comments;
        notifyDataSetChanged();
    }
    public List<CommentItem> getDatas(){
        return mDatas;
    }

    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
    }

    protected void initAttrs(AttributeSet attrs) {
        // Reads indexes 0 and 1 of the PraiseListView styleable, with theme colours as defaults.
        // The TypedArray is recycled in finally even if reading throws.
        TypedArray ta = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.PraiseListView, 0, 0);

        try {
            itemColor = ta.getColor(0, getResources().getColor(R.color.text_color));
            itemSelectorColor = ta.getColor(1, getResources().getColor(R.color.colorGray));
        } finally {
            ta.recycle();
        }
    }

    public void notifyDataSetChanged() {

        // All rows are cleared first so that repeated calls do not stack duplicates. A null or
        // empty list leaves the view empty.
        this.removeAllViews();
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        LayoutParams itemLp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        for (int i = 0; i < mDatas.size(); i++) {
            View item = getView(i);
            if (item == null) {
                throw new NullPointerException("listview item layout is null, please check getView()...");
            }
            // Adding at index i keeps the rows in list order.
            this.addView(item, i, itemLp);
        }
    }

    private View getView(final int position) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(getContext());
        }
        View txtView;
        // Inflated without a parent; the row's layout params are supplied when
        // notifyDataSetChanged adds it.
        txtView = layoutInflater.inflate(R.layout.item_comment, null, false);
        final TextView textView = (TextView) txtView.findViewById(R.id.commentTv);

        // Each row gets its own instance because isPassToTv reflects the last touch on that
        // particular TextView.
        final CircleMovementMethod circleMovementMethod = new CircleMovementMethod(itemSelectorColor, itemSelectorColor);
        CommentItem commentItem = mDatas.get(position);

        commentItem.getId();

        String toName = "";
        String toId = "";
        String userName = "";
        String userId = "";

        // A non-null reply-target name marks the item as a reply, and its target's name and id are
        // filled in. Either branch sets the author fields the same way.
        if (commentItem.getToReplyUser().membername != null) {
            toName = commentItem.getToReplyUser().membername;
            toId = commentItem.getToReplyUser().member_id + "";
            userId = commentItem.getUser().member_id + "";
            userName = commentItem.getUser().membername;
        } else {
            userName = commentItem.getUser().membername;
            userId = commentItem.getUser().member_id + "";
            toName = "";
            toId = "";
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        String userId_temp = userId;
        builder.append(setClickableSpan(EmptyUtils.isEmpty(userName) ? "" : userName, userId_temp));
        // A null or empty target name skips the reply part. For example, a reply from A to B with
        // "hi" reads "A 回复 B: hi", while a plain comment from A reads "A: hi".
        if (!TextUtils.isEmpty(toName)) {
            /*正常评论，不显示 ...回复..., 仅仅显示 ：...评论内容...*/
            builder.append(" 回复 ");
            String toId_temp = toId;
            builder.append(setClickableSpan(toName, toId_temp));
        }
        builder.append(": ");
        /*格式化内容中的url地址*/
        if (commentItem.getToReplyUser().membername != null) {
            // For replies, the text shown is the target's replycontent, not the item's own
            // content.
            builder.append(UrlUtils.formatUrlString(commentItem.getToReplyUser().getReplycontent()));
        } else {
            builder.append(UrlUtils.formatUrlString(commentItem.getContent()));
        }

        textView.setText(builder);

        textView.setMovementMethod(circleMovementMethod);
        textView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The row listener fires only when the tap fell outside a name span.
                if (circleMovementMethod.isPassToTv()) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position);
                    }
                }
            }
        });
        textView.setOnLongClickListener(new OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {
                if (circleMovementMethod.isPassToTv()) {
                    if (onItemLongClickListener != null) {
                        onItemLongClickListener.onItemLongClick(position);
                    }
                    // Returning true consumes the long press; returning false lets a span touch go
                    // unhandled here.
                    return true;
                }
                return false;
            }
        });

        return txtView;
    }

    @NonNull
    private SpannableString setClickableSpan(String name, final String id) {
        SpannableString string = new SpannableString(name);
        SpannableClickable clickable = new SpannableClickable(itemColor) {
            @Override
            public void onClick(View view) {
                // An application context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is
                // needed to start the activity. The id string comes from member_id + "" and is
                // parsed back to an int.
                Intent intent=new Intent(MyApplication.getContext(), FriendDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle b=new Bundle();
                b.putInt("id", Integer.parseInt(id));
                intent.putExtras(b);
                MyApplication.getContext().startActivity(intent);
            }
        };
        /* 整个名字可点击 */
        int flag = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        // The span covers the whole name. SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended on either
        // side, such as " 回复 " or ": ", out of the clickable range.
        string.setSpan(clickable, 0, string.length(), flag);
        return string;
    }

    /**
     * The position indexes the list returned by getDatas.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

}
