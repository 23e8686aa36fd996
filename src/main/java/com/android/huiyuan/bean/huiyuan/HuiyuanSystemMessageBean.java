/*
 * Carries an int under data and a DateBean under date: two unrelated fields whose names differ by
 * one letter, where DateBean holds a topic title and a creation time as Strings.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;

public class HuiyuanSystemMessageBean extends GsonBaseProtocol {
    private int data;
    private DateBean date;

    public int getData() {
        return data;
    }

    public DateBean getDate() {
        return date;
    }

    public static class DateBean implements Serializable {
        private String topic_title;
        private String createtime;

        public String getTopic_title() {
            return topic_title;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
