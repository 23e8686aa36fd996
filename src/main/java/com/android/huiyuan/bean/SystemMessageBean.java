/*
 * Message summary response whose data holds four separate categories, system, apply, comments and
 * radio, each read from its own key. The four nested classes share one shape, an int count num
 * plus content and date strings, but they are distinct types, so one cannot stand in for another.
 */
package com.android.huiyuan.bean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;

public class SystemMessageBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * Each of these four is null when its key is missing from the JSON, so check for null
         * before reading num.
         */
        private System_messagesBean system_messages;
        private Apply_messagesBean apply_messages;
        private Comments_noticeBean comments_notice;
        private Radio_messagesBean radio_messages;

        public System_messagesBean getSystem_messages() {
            return system_messages;
        }

        public Apply_messagesBean getApply_messages() {
            return apply_messages;
        }

        public Comments_noticeBean getComments_notice() {
            return comments_notice;
        }

        public Radio_messagesBean getRadio_messages() {
            return radio_messages;
        }

        public static class System_messagesBean implements Serializable {
            /**
             * Gson leaves this at 0 when the key is absent, so a missing count reads the same as
             * zero.
             */
            private int num;
            private String content;
            /**
             * The date is kept as the raw string; no format is enforced here.
             */
            private String date;

            public int getNum() {
                return num;
            }

            public String getContent() {
                return content;
            }

            public String getDate() {
                return date;
            }
        }

        public static class Apply_messagesBean implements Serializable {
            /**
             * Same fields and defaults as System_messagesBean.
             */
            private int num;
            private String content;
            private String date;

            public int getNum() {
                return num;
            }

            public String getContent() {
                return content;
            }

            public String getDate() {
                return date;
            }
        }

        public static class Comments_noticeBean implements Serializable {
            private int num;
            private String content;
            private String date;

            public int getNum() {
                return num;
            }

            public String getContent() {
                return content;
            }

            public String getDate() {
                return date;
            }
        }

        public static class Radio_messagesBean implements Serializable {
            private int num;
            private String content;
            private String date;

            public int getNum() {
                return num;
            }

            public String getContent() {
                return content;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
