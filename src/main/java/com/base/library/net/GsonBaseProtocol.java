package com.base.library.net;

import java.io.Serializable;

/**
 * The reply envelope every bean extends: code (200 = OK) and msg, filled by Gson.
 */
public class GsonBaseProtocol implements Serializable {
    public int code;
    public String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
