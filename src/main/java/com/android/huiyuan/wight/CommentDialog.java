/*
 * A small centred dialog that offers copy and delete actions for one comment. onCreate sets the
 * layout, narrows the window to 65% of the screen width, then wires the two text actions. Delete
 * is shown only when the logged-in user's id equals the id of the comment's user or of its reply
 * user. Copy puts the comment's content on the system clipboard. Delete does not remove anything
 * itself; it posts an EventBus event carrying the comment id, with code 14 when the comment has a
 * reply-target name and 13 otherwise. Both actions dismiss the dialog.
 */
package com.android.huiyuan.wight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.homeBean.CommentItem;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.base.library.Event.EventCenter;
import com.base.library.util.EmptyUtils;

import de.greenrobot.event.EventBus;

public class CommentDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private CommentItem mCommentItem;

    public CommentDialog(Context context, CommentItem commentItem) {
        super(context, R.style.comment_dialog);
        mContext = context;
        mCommentItem = commentItem;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_comment);
        initWindowParams();
        initView();
    }

    private void initWindowParams() {
        Window window = this.getWindow();
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display dis = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a 1080px-wide display gives a window 702px wide.
        params.width = (int) (dis.getWidth() * 0.65);
        window.setGravity(Gravity.CENTER);

        window.setAttributes(params);
    }

    private void initView() {
        TextView tvCopy = (TextView) findViewById(R.id.copyTv);
        tvCopy.setOnClickListener(this);
        TextView tvDel = (TextView) findViewById(R.id.deleteTv);
        // The first check matches the comment's own user; the else-if below matches its reply
        // user.
        if (mCommentItem != null && UserInfoUtils.getUserInfo().getUser_id() == mCommentItem.getUser().member_id) { //自己的
            tvDel.setVisibility(View.VISIBLE);
        } else if (mCommentItem != null && UserInfoUtils.getUserInfo().getUser_id() == mCommentItem.getUser_replyUser().member_id) {
            tvDel.setVisibility(View.VISIBLE);
        }else {
            tvDel.setVisibility(View.GONE);
        }

        tvDel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.copyTv) {
            if (mCommentItem != null) {
                // Copy silently does nothing when no comment was given, but it still dismisses the
                // dialog.
                ClipboardManager copy = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);// 获取系统剪贴板
                copy.setText(mCommentItem.getContent());    // 设置文本到剪贴板
            }
            this.dismiss();
        } else if (i == R.id.deleteTv) {
            // 通知删除评论或回复
            if (EmptyUtils.isNotEmpty(mCommentItem.getToReplyUser().membername)) {
                // Subscribers tell the two cases apart only by the numeric code; both carry just
                // the comment id.
                EventBus.getDefault().post(new EventCenter<>(14, mCommentItem.getId()));
            } else {
                EventBus.getDefault().post(new EventCenter<>(13, mCommentItem.getId()));
            }
            this.dismiss();
        }

    }
}
