package com.android.huiyuan.bean.homeBean;

import java.io.Serializable;

/**
 * One comment on a dating post: who wrote it, who it answers, and the text.
 */
public class CommentItem implements Serializable {
    private String id;
    private String content;
    private User user;
    private User toReplyUser;
    private User user_replyUser;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public User getToReplyUser() {
        return toReplyUser;
    }

    public void setToReplyUser(User toReplyUser) {
        this.toReplyUser = toReplyUser;
    }

    public User getUser_replyUser() {
        return user_replyUser;
    }
}
