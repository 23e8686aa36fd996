/*
 * Gson-filled reply of an image upload; only its msg_code field is exposed.
 */
package com.base.library.model;

/**
 * 描述：图片上传的回复，msg_code 为 "0" 表示成功
 */
public class ImageEntity {
    private String msg_code;

    public String getMsg_code() {
        return msg_code;
    }
}
