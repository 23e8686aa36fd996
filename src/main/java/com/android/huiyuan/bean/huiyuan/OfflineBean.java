/*
 * Holds one DataBean with images, pay and money fields, activity text, two counts and two nested
 * lists, one of reviews and one of avatars. Reviews are MultiItemEntity rows whose item type,
 * nickname, avatar and attached OfflineBean can be set after loading. Each avatar entry wraps a
 * single String.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import com.github.library.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class OfflineBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private List<String> images;
        /**
         * is_pay is an int and money is a String, so any arithmetic on money needs parsing first.
         */
        private int is_pay;
        private String money;
        private List<ReviewBean> review;
        private String activity_title;
        private String activity_time;
        private String activity_address;
        private String activity_content;
        /**
         * count and number are separate ints with no link between them, and each is 0 when never
         * filled.
         */
        private int count;
        private int number;
        /**
         * Each element wraps one String, so callers have to map each item through getAvatar to get
         * the text.
         */
        private List<AvatarBean> avatar;

        public List<String> getImages() {
            return images;
        }

        public int getIs_pay() {
            return is_pay;
        }

        public String getMoney() {
            return money;
        }

        public List<ReviewBean> getReview() {
            return review;
        }

        public String getActivity_title() {
            return activity_title;
        }

        public String getActivity_time() {
            return activity_time;
        }

        public String getActivity_address() {
            return activity_address;
        }

        public String getActivity_content() {
            return activity_content;
        }

        public int getCount() {
            return count;
        }

        public int getNumber() {
            return number;
        }

        public List<AvatarBean> getAvatar() {
            return avatar;
        }

        public static class AvatarBean implements Serializable {
            private String avatar;

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * Serializable and MultiItemEntity. Because of the offlineBean field, Java serialization
         * of a review with that field set also depends on whether OfflineBean, through
         * GsonBaseProtocol, is serializable.
         */
        public static class ReviewBean implements Serializable, MultiItemEntity {
            private int itemType;
            private String nickname;
            private String avatar;
            private String review;
            private String createtime;
            /**
             * Holds a reference, not a copy. If it is the OfflineBean whose review list contains
             * this entry, the two objects point at each other, so code that walks fields
             * recursively must stop at objects it has already visited.
             */
            private OfflineBean offlineBean;

            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * The only way to set the value getItemType reports; it starts at 0.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getNickname() {
                return nickname;
            }

            /**
             * The nickname and avatar setters only assign their own fields; review and createtime
             * have no setters, so they keep whatever they were filled with.
             */
            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getReview() {
                return review;
            }

            public String getCreatetime() {
                return createtime;
            }

            public OfflineBean getOfflineBean() {
                return offlineBean;
            }

            public void setOfflineBean(OfflineBean offlineBean) {
                this.offlineBean = offlineBean;
            }
        }
    }
}
