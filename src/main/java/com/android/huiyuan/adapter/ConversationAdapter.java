/*
 * Binds Hyphenate chat conversations to message rows, filling in the avatar, nickname, info text,
 * unread badge, last-message digest, time and a failed-send marker. Tapping a row checks the
 * logged-in user's verification, gender and VIP flags before it opens the chat screen. The delete
 * area asks for confirmation, deletes the conversation on a background thread, and then tells the
 * listener on the main thread so the owner can remove the row.
 */
package com.android.huiyuan.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.huiyuan.R;
import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.helper.utils.DialogUtil;
import com.android.huiyuan.helper.utils.UserInfoUtils;
import com.android.huiyuan.view.activity.huiyuan.HuiyuanHomeActivity;
import com.android.huiyuan.view.activity.rose.ChatActivity;
import com.base.library.util.EmptyUtils;
import com.base.library.util.ThreadUtils;
import com.base.library.util.router.Router;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.github.library.BaseQuickAdapter;
import com.github.library.BaseViewHolder;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.listener.MyListener;
import com.hyphenate.easeui.listener.MyOnItemClickListener;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.util.DateUtils;

import java.util.Date;

public class ConversationAdapter extends BaseQuickAdapter<EMConversation, BaseViewHolder> {

    /**
     * This field hides the inherited context of the same name, so every use in this class reads
     * the value passed to the constructor.
     */
    private final Context mContext;

    /**
     * The context must be a BaseAppActivity for the row and delete clicks, or those casts throw
     * ClassCastException.
     */
    public ConversationAdapter(Context mContext) {
        super(R.layout.item_message_layout);
        this.mContext = mContext;
    }

    /**
     * Called only after a conversation has been deleted; it may stay unset, in which case deletion
     * still happens.
     */
    private MyOnItemClickListener mMyOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.mMyOnItemClickListener = myOnItemClickListener;
    }


    @Override
    protected void convert(BaseViewHolder helper, final EMConversation item) {
        TextView name_tv = helper.getView(R.id.name_tv);
        TextView desTv = helper.getView(R.id.des_tv);
        TextView timeTv = helper.getView(R.id.time_tv);
        ImageView riv_pic = helper.getView(R.id.riv_pic);
        ImageView msgState = helper.getView(R.id.msg_state);
        TextView unreadMsgNumber = helper.getView(R.id.unread_msg_number);
        TextView infoTv = helper.getView(R.id.info_tv);


        //整个item容器
        helper.getView(R.id.item_container_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseAppActivity activity = (BaseAppActivity) mContext;
                // Verification is checked first: if either flag is 0, dialog 408 is shown, and the
                // VIP check is never reached.
                if (UserInfoUtils.getUserInfo().getVerification() == 0 || UserInfoUtils.getUserInfo().getVerifications() == 0) {
                    activity.showVerificationDialog(408);
                } else {
                    // Only users with gender 1 who are not VIP get dialog 409; everyone else opens
                    // the chat with the conversation id as member_id.
                    if (UserInfoUtils.getUserInfo().getGender() == 1 && UserInfoUtils.getUserInfo().getIs_vip() == 0) {
                        activity.showVerificationDialog(409);
                    } else {
                        Router.newIntent((Activity) mContext)
                                .to(ChatActivity.class)
                                .putString("member_id", String.valueOf(item.conversationId()))
                                .launch();
                    }
                }
            }
        });


        // Returning true consumes the long press, so nothing else handles it.
        helper.getView(R.id.item_container_ll).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {


                return true;
            }
        });


        helper.getView(R.id.shangchu_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogUtil.showmyDialog((BaseAppActivity) mContext, "提示", "是否确认删除该会话",
                        "取消", "确认", new DialogUtil.OnDialogClickListener() {
                            @Override
                            public void onRight() {
                                // Deletion runs off the main thread; only the listener call is
                                // posted back to the main thread, because it may touch the list.
                                ThreadUtils.runOnSubThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        EMClient.getInstance().chatManager().deleteConversation(item.conversationId(), false);
                                        ThreadUtils.runOnMainThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (EmptyUtils.isNotEmpty(mMyOnItemClickListener)) {
                                                    // The position is read only after the delete
                                                    // finishes, so it reflects the row's place at that
                                                    // moment, or NO_POSITION if the row has already been
                                                    // unbound.
                                                    mMyOnItemClickListener.OnItemClick(v, helper.getAdapterPosition());
                                                }
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onLeft() {

                            }
                        });

            }
        });

        EaseUserUtils.setUserAvatar(mContext, item.conversationId(), riv_pic, new MyListener() {
            @Override
            public void loadImg() {

                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .placeholder(R.color.gray_bg) //图片加载出来前，显示的图片
                        .error(R.color.gray_bg) //图片加载失败后，显示的图片
                        .priority(Priority.HIGH);
                // Loading an empty string makes Glide fall back to the gray error colour, so this
                // callback paints a plain gray avatar.
                Glide.with(mContext)
                        .load("")
                        .apply(options)
                        .into(riv_pic);
            }
        });

        EaseUserUtils.setinfoText(mContext, item.conversationId(), infoTv);
        EaseUserUtils.setUserNick(item.conversationId(), name_tv, new MyListener() {
            @Override
            public void loadImg() {
                // When this callback runs, a fixed placeholder name is shown instead of a
                // nickname.
                name_tv.setText("<暂无名称>");
            }
        });

        // Rows are recycled, so the badge is hidden explicitly when the count is 0; otherwise an
        // old count could stay visible.
        if (item.getUnreadMsgCount() > 0) {
            // show unread message count
            unreadMsgNumber.setText(String.valueOf(item.getUnreadMsgCount()));
            unreadMsgNumber.setVisibility(View.VISIBLE);
        } else {
            unreadMsgNumber.setVisibility(View.GONE);
        }

        // When the conversation holds no messages, the digest, time and state views are not
        // updated here.
        if (item.getAllMsgCount() != 0) {
            // show the content of latest message
            EMMessage lastMessage = item.getLastMessage();
            // The digest is turned into a spannable with emoji images, which is why the SPANNABLE
            // buffer type is passed.
            desTv.setText(EaseSmileUtils.getSmiledText(mContext, EaseCommonUtils.getMessageDigest(lastMessage, mContext)),
                    TextView.BufferType.SPANNABLE);
            timeTv.setText(DateUtils.getTimestampString(new Date(lastMessage.getMsgTime())));
            // The red marker is shown only for a message this user sent that failed; received
            // messages and successful sends hide it.
            if (lastMessage.direct() == EMMessage.Direct.SEND && lastMessage.status() == EMMessage.Status.FAIL) {
                msgState.setVisibility(View.VISIBLE);
            } else {
                msgState.setVisibility(View.GONE);
            }
        }

    }
}
