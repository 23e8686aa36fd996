/*
 * A chat contact keyed by its IM user name, which is fixed at construction and has no setter.
 * Display fields (nickname, avatar, sort letter) and profile fields (education, hometown city,
 * work city, income) are filled in later through setters. The class is Serializable, so instances
 * can be passed as serializable extras.
 */
package com.hyphenate.easeui.domain;

import java.io.Serializable;

/**
 * A chat contact: the IM user name with the nickname and avatar shown for it, and the app's profile fields.
 */
public class EaseUser implements Serializable {
    private String username;
    private String nickname;
    private String avatar;
    /**
     * Written by EaseCommonUtils.setUserInitialLetter from the nickname, or from the user name
     * when there is no nickname; this class has no getter for it.
     */
    private String initialLetter;
    private String education;
    private String hometowncity;
    private String workcity;
    private String income;

    /**
     * The user name is the identity; it is the only value a new contact starts with.
     */
    public EaseUser(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setInitialLetter(String initialLetter) {
        this.initialLetter = initialLetter;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getHometowncity() {
        return hometowncity;
    }

    public void setHometowncity(String hometowncity) {
        this.hometowncity = hometowncity;
    }

    public String getWorkcity() {
        return workcity;
    }

    public void setWorkcity(String workcity) {
        this.workcity = workcity;
    }

    public void setIncome(String income) {
        this.income = income;
    }
}
