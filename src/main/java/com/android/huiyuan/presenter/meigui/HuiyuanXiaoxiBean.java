/*
 * Gson response model built on GsonBaseProtocol: an int count num and one nested DataBean holding
 * content and createtime strings, all exposed only through getters.
 */
package com.android.huiyuan.presenter.meigui;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;

public class HuiyuanXiaoxiBean extends GsonBaseProtocol {
    private int num;
    private DataBean data;

    public int getNum() {
        return num;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, so the nested record can be written with Java serialization, for example into
     * a Bundle, without the outer protocol object.
     */
    public static class DataBean implements Serializable {
        private String content;
        private String createtime;

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
