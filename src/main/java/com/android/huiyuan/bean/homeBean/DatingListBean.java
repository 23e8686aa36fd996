/*
 * Post list response in which each DataBean is one post. A post carries author details, time and
 * place, a description, an images string, counters, int flags and several attached lists. Comments
 * come in two shapes, comment as CommentBean with nested Comment_backBean replies and comments as
 * CommentItem, and neither list is built from the other here. Counters, most flags, uploadImage,
 * comments, currentComment and position have setters so a post can change in place. JoinUser keeps
 * a reference back to a post and implements MultiItemEntity.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;
import com.github.library.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class DatingListBean extends GsonBaseProtocol {
    /**
     * Null when the data key is absent.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * The post id is an int, while CommentBean ids are strings.
         */
        private int id;
        private int user_id;
        private int type;
        private String nick_name;
        private String header_pic;
        private int is_vip;
        private String city;
        private String create_time;
        private String date_section;
        private String dating_date;
        private String dating_type_name;
        private String desc;
        private String expect;
        /**
         * All images arrive in one String, and nothing here splits it.
         */
        private String images;
        /**
         * The counts are plain ints with setters, and nothing ties them to the sizes of the lists
         * below.
         */
        private int comment_count;
        private int join_count;
        private int praise_count;
        /**
         * These flags are ints read as sent. Of the flags in this class, only is_vip and
         * prohibit_comments have no setter.
         */
        private int is_comment;
        private int is_join;
        private int is_praise;
        private int prohibit_comments;
        /**
         * Has a setter, so it can be filled in code. Gson sets it only if the JSON has an
         * uploadImage key.
         */
        private String uploadImage;
        /**
         * comment and comments are separate fields with different element types, so reading one
         * never fills the other.
         */
        private List<CommentBean> comment;
        private List<CommentItem> comments;
        private List<PraiseUser> praise_user;
        /**
         * currentComment defaults to null, and position defaults to 0 until it is set.
         */
        private CommentItem currentComment;
        private int position;
        /**
         * Null when absent. Each JoinUser may point back to a post through setDataBean.
         */
        private List<JoinUser> join_user;

        public int getId() {
            return id;
        }

        /**
         * The author's int id, the same type as the user_id in PraiseUser and JoinUser, while
         * CommentBean uses a long.
         */
        public int getUser_id() {
            return user_id;
        }

        public int getType() {
            return type;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHeader_pic() {
            return header_pic;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public String getCity() {
            return city;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDate_section() {
            return date_section;
        }

        public String getDating_date() {
            return dating_date;
        }

        public String getDating_type_name() {
            return dating_type_name;
        }

        public String getDesc() {
            return desc;
        }

        public String getExpect() {
            return expect;
        }

        public String getImages() {
            return images;
        }

        public int getComment_count() {
            return comment_count;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public int getJoin_count() {
            return join_count;
        }

        public void setJoin_count(int join_count) {
            this.join_count = join_count;
        }

        public int getPraise_count() {
            return praise_count;
        }

        public void setPraise_count(int praise_count) {
            this.praise_count = praise_count;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public int getIs_join() {
            return is_join;
        }

        public void setIs_join(int is_join) {
            this.is_join = is_join;
        }

        public int getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(int is_praise) {
            this.is_praise = is_praise;
        }

        public int getProhibit_comments() {
            return prohibit_comments;
        }

        public String getUploadImage() {
            return uploadImage;
        }

        public void setUploadImage(String uploadImage) {
            this.uploadImage = uploadImage;
        }

        public List<CommentBean> getComment() {
            return comment;
        }

        public List<CommentItem> getComments() {
            return comments;
        }

        public void setComments(List<CommentItem> comments) {
            this.comments = comments;
        }

        public List<PraiseUser> getPraise_user() {
            return praise_user;
        }

        /** The same list as getPraise_user: the members who liked it. */
        public List<PraiseUser> getPraises() {
            // Returns the very same list object, so a change made through one getter shows through
            // the other.
            return praise_user;
        }

        public CommentItem getCurrentComment() {
            return currentComment;
        }

        public void setCurrentComment(CommentItem currentComment) {
            this.currentComment = currentComment;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public List<JoinUser> getJoin_user() {
            return join_user;
        }

        /**
         * user_id and reply_to_user_id are longs here but Strings in Comment_backBean, so
         * comparing them needs a conversion. Both a content string and a comment string are read.
         */
        public static class CommentBean implements Serializable {
            private String id;
            private long user_id;
            private String name;
            private String content;
            private String comment;
            private long reply_to_user_id;
            private String reply_to_user_name;
            /**
             * Null when the key is absent. Replies go only one level deep, since Comment_backBean
             * holds no list of its own.
             */
            private List<Comment_backBean> comment_back;

            public String getId() {
                return id;
            }

            public long getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getComment() {
                return comment;
            }

            public long getReply_to_user_id() {
                return reply_to_user_id;
            }

            public String getReply_to_user_name() {
                return reply_to_user_name;
            }

            public List<Comment_backBean> getComment_back() {
                return comment_back;
            }

            /**
             * A reply under a CommentBean; every field, including the ids, is a String.
             */
            public static class Comment_backBean implements Serializable {
                private String id;
                private String user_id;
                private String nick_name;
                private String comment;
                private String reply_to_user_id;
                private String reply_to_user_name;

                public String getId() {
                    return id;
                }

                public String getUser_id() {
                    return user_id;
                }

                public String getNick_name() {
                    return nick_name;
                }

                public String getComment() {
                    return comment;
                }

                public String getReply_to_user_id() {
                    return reply_to_user_id;
                }

                public String getReply_to_user_name() {
                    return reply_to_user_name;
                }
            }
        }

        /**
         * A liker's int id and avatar, both settable, so an entry can be built in code.
         */
        public static class PraiseUser implements Serializable {
            private int user_id;
            private String header_pic;

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getHeader_pic() {
                return header_pic;
            }

            public void setHeader_pic(String header_pic) {
                this.header_pic = header_pic;
            }
        }

        /**
         * getItemType returns itemType, which consumers of MultiItemEntity read to choose a row
         * type.
         */
        public static class JoinUser implements Serializable, MultiItemEntity {
            /**
             * Defaults to 0 until setItemType is called or the JSON carries an itemType key.
             */
            private int itemType;
            private int user_id;
            private String name;
            private String header_pic;
            private String create_time;
            private String join_image;
            /**
             * Back-reference to a post. DataBean is Serializable, so serializing a JoinUser with
             * this set also writes the whole post.
             */
            private DataBean dataBean;

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getHeader_pic() {
                return header_pic;
            }

            public String getCreate_time() {
                return create_time;
            }

            public String getJoin_image() {
                return join_image;
            }

            public DataBean getDataBean() {
                return dataBean;
            }

            public void setDataBean(DataBean dataBean) {
                this.dataBean = dataBean;
            }
        }
    }
}
