/*
 * Payment response with a top-level pay string and a WeChat_pay object. That object carries the
 * app id, partner id, prepay id, nonce string, timestamp and signature, all kept as strings.
 */
package com.android.huiyuan.bean;

import com.base.library.net.GsonBaseProtocol;
import java.io.Serializable;

public class WinxinBean extends GsonBaseProtocol {
    private String pay;
    /**
     * Gson matches the field name exactly, so the JSON key must be WeChat_pay with this
     * capitalisation.
     */
    private WeChat_payBean WeChat_pay;

    public String getPay() {
        return pay;
    }

    public WeChat_payBean getWeChat_pay() {
        return WeChat_pay;
    }

    public static class WeChat_payBean implements Serializable {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
