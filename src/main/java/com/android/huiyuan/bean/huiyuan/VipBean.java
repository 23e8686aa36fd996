/*
 * Holds one DataBean with is_vip as an int and viptime as a String; neither has a setter, so both
 * stay as filled.
 */
package com.android.huiyuan.bean.huiyuan;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;

public class VipBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int is_vip;
        private String viptime;

        public int getIs_vip() {
            return is_vip;
        }

        public String getViptime() {
            return viptime;
        }
    }
}
