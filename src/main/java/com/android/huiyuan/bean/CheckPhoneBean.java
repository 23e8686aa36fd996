/*
 * Response whose data object holds one int, is_register, which Gson leaves at 0 when the key is
 * absent.
 */
package com.android.huiyuan.bean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;

public class CheckPhoneBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int is_register;

        public int getIs_register() {
            return is_register;
        }
    }
}
