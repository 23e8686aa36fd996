/*
 * Serializable user record combining identity, login, profile and membership values, plus a link
 * to another User and the text of a reply. Every field is public and also has a getter and setter,
 * so callers may use either. Four constructors fill different subsets, and the fields each one
 * skips keep Java defaults of null or 0. Because replyUser is itself a User, serializing one
 * instance also serializes the chain of users it points to.
 */
package com.android.huiyuan.bean.homeBean;

import java.io.Serializable;

public class User implements Serializable {
    public String userid;
    public User replyUser;
    public String replycontent;
    public long _id;
    public long member_id;
    public String userPhone;
    public String membername;
    public String image;
    public String token;
    public String account;
    public String password;
    public String device_number;
    public int sex;
    public long loginTime;
    /**
     * vip is a long rather than a boolean, so it can hold any numeric level; vip_name is stored
     * separately.
     */
    public long vip;
    public String vip_name;
    public long integral;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public User getReplyUser() {
        return replyUser;
    }

    public void setReplyUser(User replyUser) {
        this.replyUser = replyUser;
    }

    public String getReplycontent() {
        return replycontent;
    }

    public void setReplycontent(String replycontent) {
        this.replycontent = replycontent;
    }

    /**
     * The _id accessors follow the field name, giving get_id and set_id.
     */
    public long get_id() {
        return _id;
    }

    public void set_id(long _id) {
        this._id = _id;
    }

    public long getMember_id() {
        return member_id;
    }

    public void setMember_id(long member_id) {
        this.member_id = member_id;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getDevice_number() {
        return device_number;
    }

    public void setDevice_number(String device_number) {
        this.device_number = device_number;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public long getVip() {
        return vip;
    }

    public void setVip(long vip) {
        this.vip = vip;
    }

    public long getIntegral() {
        return integral;
    }

    public void setIntegral(long integral) {
        this.integral = integral;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    /**
     * Leaves every field at its default of null or 0.
     */
    public User() {

    }

    /**
     * Fills only member_id, account and token; every other field keeps its default.
     */
    public User(long member_id, String account, String token) {
        this.member_id = member_id;
        this.account = account;
        this.token = token;
    }

    /**
     * Unlike the (long, String, String) constructor, this one sets membername and image. An int
     * argument, as in new User(5, "a", "b"), selects this overload, while 5L selects the other.
     * The int is widened into the long member_id.
     */
    public User(int memberId, String membername, String image) {
        this.member_id = memberId;
        this.membername = membername;
        this.image = image;
    }

    /**
     * Sets every field except userid, replyUser and replycontent. The parameters list integral
     * before vip_name, but the assignments run in a different order, which does not change the
     * result.
     */
    public User(long _id, long member_id, String userPhone, String membername, String image, String token,
                String account, String password, String device_number, int sex, long loginTime, long vip,
                long integral, String vip_name) {
        this._id = _id;
        this.member_id = member_id;
        this.userPhone = userPhone;
        this.membername = membername;
        this.image = image;
        this.token = token;
        this.account = account;
        this.password = password;
        this.device_number = device_number;
        this.sex = sex;
        this.loginTime = loginTime;
        this.vip = vip;
        this.vip_name = vip_name;
        this.integral = integral;
    }
}
