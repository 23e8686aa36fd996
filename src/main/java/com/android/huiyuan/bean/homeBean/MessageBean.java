/*
 * A reply envelope holding three int counters, each with a jpush suffix, which Gson fills from the
 * keys of the same names.
 */
package com.android.huiyuan.bean.homeBean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;

public class MessageBean extends GsonBaseProtocol {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        /**
         * A key missing from the reply leaves its int at 0, so 0 and absent read the same to a
         * caller.
         */
        private int new_dating_jpush;
        private int agree_apply_jpush;
        private int private_chat_jpush;

        public int getNew_dating_jpush() {
            return new_dating_jpush;
        }

        public int getAgree_apply_jpush() {
            return agree_apply_jpush;
        }

        public int getPrivate_chat_jpush() {
            return private_chat_jpush;
        }
    }
}
