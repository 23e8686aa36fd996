/*
 * Holds one page of profile rows: the top-level object carries a DataBeanX, which pairs a page
 * number with a list of DataBean rows. Each row implements MultiItemEntity, so getItemType returns
 * whatever was last passed to setItemType, and 0 until then. Most fields have only getters and
 * nothing here assigns them, so they keep Java defaults (null or 0) unless filled from outside. A
 * few location and profile fields also have setters. Photo entries reuse
 * LoginBean.DataBean.PhotosImagesBean, so a change to that class reaches these rows too.
 */
package com.android.huiyuan.bean.huiyuan;

import com.android.huiyuan.bean.login.LoginBean;
import com.base.library.net.GsonBaseProtocol;
import com.github.library.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class HomeListBean extends GsonBaseProtocol {
    /**
     * Nothing in this class assigns it, so it stays null unless filled from outside; check it
     * before reaching into the page.
     */
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * Serializable with no serialVersionUID, so the JVM derives one from the class shape. Adding
     * or removing a field changes that value, and copies serialized earlier will no longer load.
     */
    public static class DataBeanX implements Serializable {
        /**
         * An int, so it reads 0 if never filled, and that cannot be told apart from a real page
         * numbered 0.
         */
        private int current_page;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Returns the stored list itself, not a copy: adding or removing entries through it
         * changes this bean. It is null if never filled.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Both Serializable and a MultiItemEntity, so any field added here must itself be
         * serializable for the row to serialize.
         */
        public static class DataBean implements Serializable, MultiItemEntity {
            /**
             * Starts at 0 and changes only through setItemType; no other getter reads it.
             */
            private int itemType;
            private int id;
            private String nickname;
            private String avatar;
            /**
             * Age and height are Strings, not numbers, so comparing or calculating with them needs
             * parsing first, and nothing here guarantees numeric text.
             */
            private String age;
            /**
             * Kept apart from age: setting age_interval does not change getAge, and the reverse
             * holds too; height_interval and height work the same way.
             */
            private String age_interval;
            private String height;
            private String height_interval;
            private String education;
            private String income;
            private String professional;
            private String monologue;
            private String marry_status;
            private String hometowncity;
            private String workcity;
            /**
             * The province, city, county and street group and the o_ group all have setters, so
             * code can overwrite them after loading; each setter only assigns its own field.
             */
            private String province;
            private String city;
            private String county;
            private String street;
            private String o_province;
            private String o_city;
            private String o_county;
            /**
             * lat and distance are Strings, so any numeric use of them needs parsing first.
             */
            private String lat;
            private String distance;
            /**
             * Ints with no setters: is_vip, live_status, verification and verifications read 0
             * when never filled, so a 0 cannot show whether the value was missing.
             */
            private int is_vip;
            private int live_status;
            private int verification;
            private int verifications;
            /**
             * photos_num is a String and is not derived from photos_images; nothing here links the
             * two, so they can disagree.
             */
            private String photos_num;
            /**
             * Shared type from LoginBean; getPhotos_images returns this list itself, null if never
             * filled.
             */
            private List<LoginBean.DataBean.PhotosImagesBean> photos_images;

            @Override
            public int getItemType() {
                return itemType;
            }

            /**
             * Sets the value getItemType reports and is the only way to change it.
             */
            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public int getId() {
                return id;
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

            public String getAge_interval() {
                return age_interval;
            }

            public void setAge_interval(String age_interval) {
                this.age_interval = age_interval;
            }

            public String getHeight() {
                return height;
            }

            public String getHeight_interval() {
                return height_interval;
            }

            public void setHeight_interval(String height_interval) {
                this.height_interval = height_interval;
            }

            public String getEducation() {
                return education;
            }

            public void setEducation(String education) {
                this.education = education;
            }

            public String getIncome() {
                return income;
            }

            public void setIncome(String income) {
                this.income = income;
            }

            public String getProfessional() {
                return professional;
            }

            public String getMonologue() {
                return monologue;
            }

            public String getMarry_status() {
                return marry_status;
            }

            public void setMarry_status(String marry_status) {
                this.marry_status = marry_status;
            }

            public String getHometowncity() {
                return hometowncity;
            }

            public String getWorkcity() {
                return workcity;
            }

            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getStreet() {
                return street;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public String getO_province() {
                return o_province;
            }

            public void setO_province(String o_province) {
                this.o_province = o_province;
            }

            public String getO_city() {
                return o_city;
            }

            public void setO_city(String o_city) {
                this.o_city = o_city;
            }

            public String getO_county() {
                return o_county;
            }

            public void setO_county(String o_county) {
                this.o_county = o_county;
            }

            public String getLat() {
                return lat;
            }

            public String getDistance() {
                return distance;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public int getLive_status() {
                return live_status;
            }

            public int getVerification() {
                return verification;
            }

            public int getVerifications() {
                return verifications;
            }

            public String getPhotos_num() {
                return photos_num;
            }

            public List<LoginBean.DataBean.PhotosImagesBean> getPhotos_images() {
                return photos_images;
            }
        }
    }
}
