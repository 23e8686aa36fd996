package com.android.huiyuan.bean.homeBean;

import java.io.Serializable;

/**
 * One comment on a dating post: who wrote it, who it answers, and the text.
 */
public class CommentItem implements Serializable {
    private String id;
    private String content;
    private User user;
    /** Empty (no membername) when the comment answers nobody. */
    private User toReplyUser = new User();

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

    /** The same member as getToReplyUser: the one this comment answers. */
    public User getUser_replyUser() {
        return toReplyUser;
    }
}
