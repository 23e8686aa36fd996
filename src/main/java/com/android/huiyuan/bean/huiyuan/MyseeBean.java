/*
 * Holds one page of records: DataBeanX carries current_page, total and count as ints, next to a
 * list of DataBean rows. Each row mixes several id fields with profile and order fields. Every
 * field is read-only here, so values stay at Java defaults unless filled from outside. Unlike the
 * rows in HomeListBean, these rows are Serializable but not MultiItemEntity.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;
import java.util.List;

public class MyseeBean extends GsonBaseProtocol {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX implements Serializable {
        private int current_page;
        /**
         * total and count are separate ints with no link between them in this class; both read 0
         * when never filled.
         */
        private int total;
        private int count;
        private List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getTotal() {
            return total;
        }

        public int getCount() {
            return count;
        }

        /**
         * Returns the stored list itself, so changes made through it show up in the bean; it is
         * null if never filled.
         */
        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean implements Serializable {
            /**
             * Seven int ids sit side by side, and any that was not filled reads 0, so a zero id
             * cannot be told apart from a missing one.
             */
            private int id;
            private int user_id;
            private int see_id;
            private int accept_id;
            private int attention_id;
            private int praise_id;
            private int guard_id;
            private String avatar;
            private String nickname;
            private String createtime;
            private String des;
            private String gift_image;
            private String height;
            private String income;
            private int is_vip;
            private String monologue;
            private String order_sn;
            private String professional;
            /**
             * remake is a single String here, while LogisticsBean keeps a List<String> under the
             * same name, so the two cannot be handled alike.
             */
            private String remake;
            private String state;
            /**
             * createtime and time are separate Strings; neither is derived from the other.
             */
            private String time;
            /**
             * verification and verifications are distinct ints, as in HomeListBean, and each reads
             * 0 when never filled.
             */
            private int verification;
            private int verifications;

            public int getId() {
                return id;
            }

            public int getUser_id() {
                return user_id;
            }

            public int getSee_id() {
                return see_id;
            }

            public int getAccept_id() {
                return accept_id;
            }

            public int getAttention_id() {
                return attention_id;
            }

            public int getPraise_id() {
                return praise_id;
            }

            public int getGuard_id() {
                return guard_id;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getCreatetime() {
                return createtime;
            }

            public String getDes() {
                return des;
            }

            public String getGift_image() {
                return gift_image;
            }

            public String getHeight() {
                return height;
            }

            public String getIncome() {
                return income;
            }

            public int getIs_vip() {
                return is_vip;
            }

            public String getMonologue() {
                return monologue;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getProfessional() {
                return professional;
            }

            public String getRemake() {
                return remake;
            }

            public String getState() {
                return state;
            }

            public String getTime() {
                return time;
            }

            public int getVerification() {
                return verification;
            }

            public int getVerifications() {
                return verifications;
            }
        }
    }
}
