package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import com.github.library.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class DynamicBean extends GsonBaseProtocol {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        /**
         * An int that defaults to 0 if absent. The bean does not check it against any range.
         */
        private int current_page;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable, MultiItemEntity {
            /**
             * Defaults to 0 and is independent of the other fields. setItemType stores the value
             * that getItemType returns for the MultiItemEntity contract.
             */
            private int itemType;
            private int dynamic_id;
            private int user_id;
            private String nickname;
            private String avatar;
            /**
             * age, education and the city fields are strings, and age is never parsed here, so a
             * numeric check must convert it first.
             */
            private String age;
            private String education;
            private String hometowncity;
            private String workcity;
            /**
             * An int flag that defaults to 0. No range is enforced.
             */
            private int verification;
            private String content;
            /**
             * May be null or empty. getImage hands out the field itself, so a caller that edits
             * the list edits the post.
             */
            private List<String> image;
            private String vedio;
            private String address;
            private String place;
            /**
             * lat and lng are strings: Double.parseDouble("30.5") gives 30.5, but null throws
             * NullPointerException and an empty string throws NumberFormatException, so callers
             * must guard before converting.
             */
            private String lat;
            private String lng;
            private String distance;
            private String createtime;
            /**
             * admire, comment, count and attention are int counters. Their setters store the value
             * as given with no check, so a caller that decrements from 0 stores -1.
             */
            private int admire;
            private int comment;
            private int count;
            private int attention;
            /**
             * Each is_ flag is a separate int from its counter, so setIs_admire(1) does not raise
             * admire. A caller must update both to keep them in step.
             */
            private int is_admire;
            private int is_attention;
            private int is_comment;
            /**
             * topic_title and banner_image have setters, as content does, so a caller can fill or
             * overwrite these texts on an existing post.
             */
            private String topic_title;
            private String banner_image;

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public int getDynamic_id() {
                return dynamic_id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getAge() {
                return age;
            }

            public String getEducation() {
                return education;
            }

            public String getHometowncity() {
                return hometowncity;
            }

            public String getWorkcity() {
                return workcity;
            }

            public int getVerification() {
                return verification;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImage() {
                return image;
            }

            public String getVedio() {
                return vedio;
            }

            public String getAddress() {
                return address;
            }

            public String getPlace() {
                return place;
            }

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }

            public String getDistance() {
                return distance;
            }

            public String getCreatetime() {
                return createtime;
            }

            public int getAdmire() {
                return admire;
            }

            public void setAdmire(int admire) {
                this.admire = admire;
            }

            public int getComment() {
                return comment;
            }

            public void setComment(int comment) {
                this.comment = comment;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getAttention() {
                return attention;
            }

            public void setAttention(int attention) {
                this.attention = attention;
            }

            public int getIs_admire() {
                return is_admire;
            }

            public void setIs_admire(int is_admire) {
                this.is_admire = is_admire;
            }

            public int getIs_attention() {
                return is_attention;
            }

            public void setIs_attention(int is_attention) {
                this.is_attention = is_attention;
            }

            public int getIs_comment() {
                return is_comment;
            }

            public void setIs_comment(int is_comment) {
                this.is_comment = is_comment;
            }

            public String getTopic_title() {
                return topic_title;
            }

            public void setTopic_title(String topic_title) {
                this.topic_title = topic_title;
            }

            public String getBanner_image() {
                return banner_image;
            }

            public void setBanner_image(String banner_image) {
                this.banner_image = banner_image;
            }
        }
    }
}
