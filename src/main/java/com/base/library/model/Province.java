/*
 * Holds a province's name, sort letter and id, set once in the constructor with no setters; unlike
 * the lower levels it carries no parent id.
 */
package com.base.library.model;

/**
 * 描述：省。pinyin 为排序用的首字母
 */
public class Province {
    private String name;
    private String pinyin;
    private String id;

    public Province(String name, String pinyin, String id) {
        this.name = name;
        this.pinyin = pinyin;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getId() {
        return id;
    }
}
