/*
 * Holds a title string and a list of sub-entries. Both start null, and the setter keeps the
 * caller's list reference rather than a copy.
 */
package com.android.huiyuan.bean;

import java.util.List;

public class HeightBean {
    private String title_height;

    public String getTitle_height() {
        return title_height;
    }

    public void setTitle_height(String title_height) {
        this.title_height = title_height;
    }

    private  List<String> sub_height;

    public List<String> getSub_height() {
        return sub_height;
    }

    public void setSub_height(List<String> sub_height) {
        this.sub_height = sub_height;
    }
}
