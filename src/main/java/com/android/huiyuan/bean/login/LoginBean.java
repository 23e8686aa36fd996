/*
 * Holds one DataBean with a long flat set of String, int and list fields, plus two nested types
 * for photos and for a single dynamic entry. Several near-identical names appear as separate
 * fields, such as nickname and nick_name or gender and sex. Each getter returns only its own field
 * and never falls back to its twin. Most fields are read-only; a group of int fields and the three
 * String lists have setters that only assign. PhotosImagesBean is also used by HomeListBean rows,
 * so changing it affects both.
 */
package com.android.huiyuan.bean.login;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class LoginBean extends GsonBaseProtocol {
    /**
     * Null unless filled from outside; every read of the fields below goes through getData first,
     * so check it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. With this many
     * fields, any addition or removal changes that value, and copies serialized earlier will fail
     * to load.
     */
    public static class DataBean implements Serializable {
        /**
         * id and user_id are separate ints; neither getter falls back to the other, and a field
         * that was never filled reads 0.
         */
        private int id;
        private int user_id;
        /**
         * token is a plain String with no setter; it is stored and returned exactly as filled.
         */
        private String token;
        /**
         * user_phone and mobile are separate fields, so code that reads one does not see a value
         * held only in the other.
         */
        private String user_phone;
        private String mobile;
        private String user_name;
        private String user_code;
        /**
         * nickname and nick_name are distinct, as are avatar and header_pic; each getter returns
         * only its own field, and null if that field was not filled.
         */
        private String nickname;
        private String nick_name;
        private String avatar;
        private String header_pic;
        /**
         * gender and sex are both ints and are independent of each other; a field that was never
         * filled reads 0, so a 0 cannot show whether the value was missing.
         */
        private int gender;
        private int sex;
        /**
         * age and birthday are Strings, and age is not computed from birthday.
         */
        private String age;
        private String birthday;
        /**
         * xingzuo and constellation are separate Strings, and neither getter reads the other.
         */
        private String xingzuo;
        private String constellation;
        /**
         * height and tall are separate Strings, so any comparison on them needs parsing first.
         */
        private String height;
        private String tall;
        private String weight;
        private String education;
        private String income;
        /**
         * job and professional are separate fields, as are marriage and married below.
         */
        private String job;
        private String professional;
        private String national;
        private String marriage;
        private String married;
        private String hometowncity;
        private String workcity;
        /**
         * These is_ fields are Strings, while is_vip and the other is_ flags below are ints. The
         * two groups therefore need different checks: equals on text here, and integer comparison
         * there.
         */
        private String is_car;
        private String is_house;
        private String is_children;
        private String is_want_children;
        private String is_smoke;
        private String is_drink;
        /**
         * Each o_ field except o_photo has an unprefixed field of the same name above. All of them
         * are Strings, and nothing here copies values between the two sides.
         */
        private String o_age;
        private String o_height;
        private String o_weight;
        private String o_education;
        private String o_income;
        private String o_marriage;
        private String o_married;
        private String o_hometowncity;
        private String o_workcity;
        private String o_is_children;
        private String o_is_want_children;
        private String o_is_smoke;
        private String o_is_drink;
        private String o_photo;
        /**
         * Start of the int fields. Those with setters (is_vip through state, plus message_people
         * and living_num) can be changed in memory after loading, and each setter only assigns its
         * own field.
         */
        private int is_vip;
        private int is_real;
        private int is_like;
        private int is_attention;
        private int is_hidden;
        /**
         * hidden_distance is an int, while distance below is a String; nothing here links them.
         */
        private int hidden_distance;
        private int hidden_social;
        private int state;
        /**
         * look_images_status, live_status, fate, verification and verifications have no setters
         * and keep the values they were filled with.
         */
        private int look_images_status;
        private int live_status;
        private int fate;
        private int verification;
        private int verifications;
        private int message_people;
        private int living_num;
        /**
         * A read-only int that reads 0 when never filled.
         */
        private int aibi_amount;
        /**
         * counts, vitit_num and photos_num are Strings, while dynamic_num and living_num are ints,
         * so count-like values come back in two forms.
         */
        private String counts;
        private String vitit_num;
        private String distance;
        /**
         * online is a String here, whereas RoomListBean keeps online as an int.
         */
        private String online;
        /**
         * end_date is a String, so any date handling needs parsing, and nothing here checks its
         * format.
         */
        private String end_date;
        private String check_real_desc;
        private String dating_addr;
        private String dating_activity;
        private String dating_program;
        private String qq;
        private String wechat;
        private String user_desc;
        private String monologue;
        private String real_video;
        /**
         * room_id is an int and roomName is a String. roomName is the only camel-case field name
         * in this class, so keep that exact spelling wherever the name is matched.
         */
        private int room_id;
        private String roomName;
        private String photos_num;
        private int dynamic_num;
        /**
         * Each PhotosImagesBean wraps one image String, and photos_num is not derived from the
         * size of this list.
         */
        private List<PhotosImagesBean> photos_images;
        /**
         * A single DynamicBean, not a list, and null unless filled; nothing here links dynamic_num
         * to it.
         */
        private DynamicBean dynamic;
        /**
         * one_list, two_list and three_list have setters that replace the whole list. The getters
         * return the stored list itself, so edits made through them change the bean.
         */
        private List<String> one_list;
        private List<String> two_list;
        private List<String> three_list;

        public int getId() {
            return id;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getToken() {
            return token;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public String getMobile() {
            return mobile;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_code() {
            return user_code;
        }

        public String getNickname() {
            return nickname;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getHeader_pic() {
            return header_pic;
        }

        public int getGender() {
            return gender;
        }

        public int getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getXingzuo() {
            return xingzuo;
        }

        public String getConstellation() {
            return constellation;
        }

        public String getHeight() {
            return height;
        }

        public String getTall() {
            return tall;
        }

        public String getWeight() {
            return weight;
        }

        public String getEducation() {
            return education;
        }

        public String getIncome() {
            return income;
        }

        public String getJob() {
            return job;
        }

        public String getProfessional() {
            return professional;
        }

        public String getNational() {
            return national;
        }

        public String getMarriage() {
            return marriage;
        }

        public String getMarried() {
            return married;
        }

        public String getHometowncity() {
            return hometowncity;
        }

        public String getWorkcity() {
            return workcity;
        }

        public String getIs_car() {
            return is_car;
        }

        public String getIs_house() {
            return is_house;
        }

        public String getIs_children() {
            return is_children;
        }

        public String getIs_want_children() {
            return is_want_children;
        }

        public String getIs_smoke() {
            return is_smoke;
        }

        public String getIs_drink() {
            return is_drink;
        }

        public String getO_age() {
            return o_age;
        }

        public String getO_height() {
            return o_height;
        }

        public String getO_weight() {
            return o_weight;
        }

        public String getO_education() {
            return o_education;
        }

        public String getO_income() {
            return o_income;
        }

        public String getO_marriage() {
            return o_marriage;
        }

        public String getO_married() {
            return o_married;
        }

        public String getO_hometowncity() {
            return o_hometowncity;
        }

        public String getO_workcity() {
            return o_workcity;
        }

        public String getO_is_children() {
            return o_is_children;
        }

        public String getO_is_want_children() {
            return o_is_want_children;
        }

        public String getO_is_smoke() {
            return o_is_smoke;
        }

        public String getO_is_drink() {
            return o_is_drink;
        }

        public String getO_photo() {
            return o_photo;
        }

        public int getIs_vip() {
            return is_vip;
        }

        /**
         * Only assigns is_vip; no other field changes with it.
         */
        public void setIs_vip(int is_vip) {
            this.is_vip = is_vip;
        }

        public int getIs_real() {
            return is_real;
        }

        public void setIs_real(int is_real) {
            this.is_real = is_real;
        }

        public int getIs_like() {
            return is_like;
        }

        public void setIs_like(int is_like) {
            this.is_like = is_like;
        }

        public int getIs_attention() {
            return is_attention;
        }

        public void setIs_attention(int is_attention) {
            this.is_attention = is_attention;
        }

        public int getIs_hidden() {
            return is_hidden;
        }

        public void setIs_hidden(int is_hidden) {
            this.is_hidden = is_hidden;
        }

        public int getHidden_distance() {
            return hidden_distance;
        }

        public void setHidden_distance(int hidden_distance) {
            this.hidden_distance = hidden_distance;
        }

        public int getHidden_social() {
            return hidden_social;
        }

        public void setHidden_social(int hidden_social) {
            this.hidden_social = hidden_social;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getLook_images_status() {
            return look_images_status;
        }

        public int getLive_status() {
            return live_status;
        }

        public int getFate() {
            return fate;
        }

        public int getVerification() {
            return verification;
        }

        public int getVerifications() {
            return verifications;
        }

        public int getMessage_people() {
            return message_people;
        }

        public void setMessage_people(int message_people) {
            this.message_people = message_people;
        }

        public int getLiving_num() {
            return living_num;
        }

        public void setLiving_num(int living_num) {
            this.living_num = living_num;
        }

        public int getAibi_amount() {
            return aibi_amount;
        }

        public String getCounts() {
            return counts;
        }

        public String getVitit_num() {
            return vitit_num;
        }

        public String getDistance() {
            return distance;
        }

        public String getOnline() {
            return online;
        }

        public String getEnd_date() {
            return end_date;
        }

        public String getCheck_real_desc() {
            return check_real_desc;
        }

        public String getDating_addr() {
            return dating_addr;
        }

        public String getDating_activity() {
            return dating_activity;
        }

        public String getDating_program() {
            return dating_program;
        }

        public String getQq() {
            return qq;
        }

        public String getWechat() {
            return wechat;
        }

        public String getUser_desc() {
            return user_desc;
        }

        public String getMonologue() {
            return monologue;
        }

        public String getReal_video() {
            return real_video;
        }

        public int getRoom_id() {
            return room_id;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getPhotos_num() {
            return photos_num;
        }

        public int getDynamic_num() {
            return dynamic_num;
        }

        public List<PhotosImagesBean> getPhotos_images() {
            return photos_images;
        }

        public DynamicBean getDynamic() {
            return dynamic;
        }

        public List<String> getOne_list() {
            return one_list;
        }

        /**
         * Replaces the reference, so the previous list is neither copied nor merged.
         */
        public void setOne_list(List<String> one_list) {
            this.one_list = one_list;
        }

        public List<String> getTwo_list() {
            return two_list;
        }

        public void setTwo_list(List<String> two_list) {
            this.two_list = two_list;
        }

        public List<String> getThree_list() {
            return three_list;
        }

        public void setThree_list(List<String> three_list) {
            this.three_list = three_list;
        }

        /**
         * Shared with HomeListBean rows, so adding or renaming a field here changes both.
         */
        public static class PhotosImagesBean implements Serializable {
            private String image;

            public String getImage() {
                return image;
            }
        }

        /**
         * image is a list while vedio is a single String, so this type holds several image Strings
         * but only one vedio String.
         */
        public static class DynamicBean implements Serializable {
            private List<String> image;
            private String vedio;
            private String content;

            /**
             * Returns the stored list itself, null if never filled.
             */
            public List<String> getImage() {
                return image;
            }

            public String getVedio() {
                return vedio;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
