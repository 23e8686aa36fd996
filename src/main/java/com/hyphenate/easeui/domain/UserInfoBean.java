/*
 * Parsed profile response for the other chat member; EaseChatFragment reads data.nickname to build
 * its input hint.
 */
package com.hyphenate.easeui.domain;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;

public class UserInfoBean extends GsonBaseProtocol {
    /**
     * Null when the response has no data, so readers check it before use.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
