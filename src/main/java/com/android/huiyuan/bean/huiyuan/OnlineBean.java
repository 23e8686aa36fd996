/*
 * Response carrying a DataBean with three int values, online, city and work, alongside the
 * inherited GsonBaseProtocol fields.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;

public class OnlineBean extends GsonBaseProtocol {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each value is an int that defaults to 0, so an absent value reads the same as zero. Static
     * nesting lets it be created without an OnlineBean.
     */
    public static class DataBean {

        private int online;
        private int city;
        private int work;

        public int getOnline() {
            return online;
        }

        public void setOnline(int online) {
            this.online = online;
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
    }
}
