/*
 * One search-result entry: profile and dating fields held as private state, each with a getter and
 * setter, and no logic beyond storing and returning values. Flags such as sex, is_real, is_vip and
 * is_like are plain ints whose values the code never checks. distance, update_time and online are
 * kept as strings, so any parsing or formatting happens in callers.
 */
package com.android.huiyuan.bean.homeBean;

public class SearchListBean {

    private int user_id;
    /**
     * user_name is typed Object, so callers must cast it or call toString() on it, and it may be
     * null.
     */
    private Object user_name;
    private String nick_name;
    private String user_phone;
    private String header_pic;
    /**
     * Unset int fields read as 0, the same as a stored zero.
     */
    private int sex;
    private int age;
    private String xingzuo;
    private int is_real;

    /**
     * These accessors use the distance field declared further down, which Java allows.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    private int is_vip;
    private String update_time;
    private String dating_addr;
    private String dating_program;
    private String dating_activity;
    private String job;
    /**
     * images_num defaults to 0 when never set, the same as a real count of zero.
     */
    private int images_num;

    /**
     * distance is stored as text, so any number or unit in it passes through untouched.
     */
    private String distance;

    private int is_like;
    /**
     * online is a String, unlike the int flags beside it, so compare it with equals().
     */
    private String online;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * Returns whatever object was stored, with no conversion to String.
     */
    public Object getUser_name() {
        return user_name;
    }

    public void setUser_name(Object user_name) {
        this.user_name = user_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public String getHeader_pic() {
        return header_pic;
    }

    public void setHeader_pic(String header_pic) {
        this.header_pic = header_pic;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getXingzuo() {
        return xingzuo;
    }

    public void setXingzuo(String xingzuo) {
        this.xingzuo = xingzuo;
    }

    public int getIs_real() {
        return is_real;
    }

    public void setIs_real(int is_real) {
        this.is_real = is_real;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getDating_addr() {
        return dating_addr;
    }

    public void setDating_addr(String dating_addr) {
        this.dating_addr = dating_addr;
    }

    public String getDating_program() {
        return dating_program;
    }

    public void setDating_program(String dating_program) {
        this.dating_program = dating_program;
    }

    public String getDating_activity() {
        return dating_activity;
    }

    public void setDating_activity(String dating_activity) {
        this.dating_activity = dating_activity;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public int getImages_num() {
        return images_num;
    }

    public void setImages_num(int images_num) {
        this.images_num = images_num;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public String getOnline() {
        return online;
    }

    public void setOnline(String online) {
        this.online = online;
    }
}
