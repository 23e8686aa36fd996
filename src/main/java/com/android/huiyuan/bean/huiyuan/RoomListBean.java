/*
 * Holds DataBeanX, which wraps a list of DataBean rows and has no paging fields. Each row is a
 * MultiItemEntity whose item type is set through setItemType. A row carries ids, names, an avatar,
 * four int fields and a list of OtherBean entries whose ids are Strings. name, city, work and
 * online can be overwritten after loading; the other fields are read-only.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import com.github.library.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class RoomListBean extends GsonBaseProtocol {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable, MultiItemEntity {
            private int itemType;
            /**
             * id and user_id are separate ints, while OtherBean ids are Strings, so the two kinds
             * of id cannot be compared directly.
             */
            private int id;
            private int user_id;
            /**
             * name and username are distinct fields, and only name has a setter.
             */
            private String name;
            private String username;
            private String avatar;
            /**
             * city, work, online and samecity are ints that read 0 when never filled; samecity is
             * the only one of them without a setter.
             */
            private int city;
            private int work;
            private int online;
            private int samecity;
            private List<OtherBean> other;

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUsername() {
                return username;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getCity() {
                return city;
            }

            public void setCity(int city) {
                this.city = city;
            }

            public int getWork() {
                return work;
            }

            public void setWork(int work) {
                this.work = work;
            }

            public int getOnline() {
                return online;
            }

            public void setOnline(int online) {
                this.online = online;
            }

            public int getSamecity() {
                return samecity;
            }

            /**
             * Returns the stored list itself, null if never filled.
             */
            public List<OtherBean> getOther() {
                return other;
            }

            public static class OtherBean implements Serializable {
                private String id;
                private String nickname;
                private String avatar;

                public String getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public String getAvatar() {
                    return avatar;
                }
            }
        }
    }
}
