/*
 * Keeps nine string values in static fields, so every caller in the process reads and writes the
 * same single copy without creating an instance. Each field has a plain setter and getter that
 * store and return the reference unchanged, and clear() puts all of them back to "" at once.
 * Values persist until they are overwritten or cleared, so code starting a fresh collection has to
 * call clear() first, or earlier values stay visible.
 */
package com.android.huiyuan.helper.Constant;

/** 首次注册时收集的信息**/

public class ReigsterParam {

    /*** 男女、 ***/
    private static String sex_one = "";
    /*** 籍贯 ***/
    private static String fellow_two
            = "";
    /*** 工作地 ***/
    private static String work_place_three = "";
    /*** 生日 ***/
    private static String birthday_four = "";
    /*** 身高 ***/
    private static String height_five = "";
    /*** 学历 ***/
    private static String education_six = "";
    /*** 婚史 ***/
    private static String marital_statu_seven = "";
    /*** 月收入 ***/
    private static String month_income_eight = "";
    /*** 是否是登录 ***/
    private static String is_login = "";

    /**
     * is_login is a String rather than a boolean, so its meaning rests on whatever text callers
     * store; before any set and after clear() it holds "".
     */
    public static String getIs_login() {
        return is_login;
    }

    /**
     * The argument is not checked: passing null stores null, and getIs_login() then returns null
     * until the next set or clear().
     */
    public static void setIs_login(String is_login) {
        ReigsterParam.is_login = is_login;
    }

    /**
     * Getters return "" until a setter runs, also after clear().
     */
    public static String getSex_one() {
        return sex_one;
    }

    /**
     * Like every setter here, this replaces the previous value outright, and setting the same
     * value twice has no further effect.
     */
    public static void setSex_one(String sex_one) {
        ReigsterParam.sex_one = sex_one;
    }

    public static String getFellow_two() {
        return fellow_two;
    }

    public static void setFellow_two(String fellow_two) {
        ReigsterParam.fellow_two = fellow_two;
    }

    public static String getWork_place_three() {
        return work_place_three;
    }

    public static void setWork_place_three(String work_place_three) {
        ReigsterParam.work_place_three = work_place_three;
    }

    public static String getBirthday_four() {
        return birthday_four;
    }

    public static void setBirthday_four(String birthday_four) {
        ReigsterParam.birthday_four = birthday_four;
    }

    public static String getHeight_five() {
        return height_five;
    }

    public static void setHeight_five(String height_five) {
        ReigsterParam.height_five = height_five;
    }

    public static String getEducation_six() {
        return education_six;
    }

    public static void setEducation_six(String education_six) {
        ReigsterParam.education_six = education_six;
    }

    public static String getMarital_statu_seven() {
        return marital_statu_seven;
    }

    public static void setMarital_statu_seven(String marital_statu_seven) {
        ReigsterParam.marital_statu_seven = marital_statu_seven;
    }

    public static String getMonth_income_eight() {
        return month_income_eight;
    }

    public static void setMonth_income_eight(String month_income_eight) {
        ReigsterParam.month_income_eight = month_income_eight;
    }

    /**
     * Resets every field back to the initial "".
     */
    public static void clear() {
        sex_one = "";
        fellow_two = "";
        work_place_three = "";
        birthday_four = "";
        height_five = "";
        education_six = "";
        marital_statu_seven = "";
        month_income_eight = "";
        // is_login is reset along with the eight other fields, so after clear() a caller cannot
        // tell a cleared value from one that was never set.
        is_login = "";
    }

}
