/*
 * Holds a county's name, sort letter, id and parent id, all set once in the constructor with no
 * setters; parentId has no getter, so it is read only inside this class.
 */
package com.base.library.model;

/**
 * 描述：区县。pinyin 为排序用的首字母，parentId 为上一级的 id
 */
public class County {
    private String name;
    private String pinyin;
    private String id;
    private String parentId;

    public County(String name, String pinyin, String id, String parentId) {
        this.name = name;
        this.pinyin = pinyin;
        this.id = id;
        this.parentId = parentId;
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
