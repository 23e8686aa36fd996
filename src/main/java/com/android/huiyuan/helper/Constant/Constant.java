/*
 * Builds fixed TestBean lists for menus, tabs and choice pickers, and keeps a few app-wide static
 * values. Every list getter goes through row or names, so each call allocates fresh beans with an
 * empty des and select left false. A row's position in its list is the contract callers rely on,
 * and several lists must stay in step with click handlers or presenters. The static fields are
 * plain, unsynchronised globals that other classes read and write.
 */
package com.android.huiyuan.helper.Constant;

import com.android.huiyuan.R;
import com.android.huiyuan.bean.login.TestBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 固定的界面数据：菜单、资料项、标签页标题等。每次调用都返回新的列表，调用方可以随意修改。
 */
public class Constant {

    /** 屏幕宽高，由 BaseAppActivity 写入 */
    public static int screenW;
    public static int screenH;

    /** 微信登录得到的 openid、昵称、头像，登录回调写入 */
    private static String open_id = "";
    /**
     * These start as an empty string rather than null, so a getter called before the login
     * callback returns an empty value instead of null.
     */
    private static String nick_name = "";
    private static String headimg_url = "";

    public static String getOpen_id() {
        return open_id;
    }

    public static void setOpen_id(String open_id) {
        Constant.open_id = open_id;
    }

    public static String getNick_name() {
        return nick_name;
    }

    public static void setNick_name(String nick_name) {
        Constant.nick_name = nick_name;
    }

    public static String getHeadimg_url() {
        return headimg_url;
    }

    public static void setHeadimg_url(String headimg_url) {
        Constant.headimg_url = headimg_url;
    }

    /**
     * Every row is built here: des is always set to an empty string, and sex is reused as the
     * numeric value a choice list submits. Changing this helper therefore affects every list
     * below.
     */
    private static TestBean row(String name, int itemType, int image, int sex) {
        TestBean bean = new TestBean();
        bean.setName(name);
        bean.setDes("");
        bean.setItemType(itemType);
        bean.setImage(image);
        bean.setSex(sex);
        return bean;
    }

    /** 每项一个名字，类型都为 0 */
    private static List<TestBean> names(String... names) {
        List<TestBean> list = new ArrayList<>();
        // Rows follow argument order, so an entry's index in the varargs is the tab or item index
        // that callers switch on.
        for (String name : names) {
            list.add(row(name, 0, 0, 0));
        }
        return list;
    }

    /** 会员套餐（横向列表） */
    public static List<TestBean> getData() {
        return names("一个月", "三个月", "十二个月");
    }

    /** 消息页：第 0 行系统消息，其余为会话行 */
    public static List<TestBean> getData1() {
        List<TestBean> list = new ArrayList<>();
        list.add(row("系统消息", 0, 0, 0));
        // Three identical type-1 rows follow the type-0 system row, giving four rows in all, with
        // indexes 1 to 3 used for conversations.
        for (int i = 0; i < 3; i++) {
            list.add(row("消息", 1, 0, 0));
        }
        return list;
    }

    /** 动态页标签：0 同城 1 关注 2 附近 */
    public static List<TestBean> getData3() {
        return names("同城", "关注", "附近");
    }

    /** “我的”菜单，顺序与 HuiyuanHomeTabMyFragment.personOnClick 的位置一致 */
    public static List<TestBean> getData4() {
        // Fourteen rows. Inserting or moving one shifts every later index, so the click handler's
        // positions must move with it; for example, 设置 is index 13.
        List<TestBean> list = new ArrayList<>();
        list.add(row("会员中心", 0, R.drawable.wode_huiyuan, 0));
        list.add(row("呼朋唤友", 0, R.drawable.wode_yaoqing, 0));
        list.add(row("谁看过我", 0, R.drawable.wode_fangke, 0));
        list.add(row("点赞", 0, R.drawable.wode_dianzan, 0));
        list.add(row("我的关注", 0, R.drawable.wode_guanzhu, 0));
        list.add(row("我的守护", 0, R.drawable.wode_shouhu, 0));
        list.add(row("我的礼物", 0, R.drawable.wode_liwu, 0));
        list.add(row("我的余额", 0, R.drawable.wode_yue, 0));
        list.add(row("我的活动", 0, R.drawable.wode_huodong, 0));
        list.add(row("线下门店", 0, R.drawable.wode_mendian, 0));
        list.add(row("各项状态", 0, R.drawable.wode_zhuangtai, 0));
        list.add(row("欺诈鉴识", 0, R.drawable.wode_fangpian, 0));
        list.add(row("客服中心", 0, R.drawable.wode_kefu, 0));
        list.add(row("设置", 0, R.drawable.wode_shezhi, 0));
        return list;
    }

    /** 头部（类型 0）+ 列表（类型 1）两行；资料编辑页也把它们当作两个标签 */
    public static List<TestBean> getData5() {
        List<TestBean> list = new ArrayList<>();
        list.add(row("个人资料", 0, 0, 0));
        list.add(row("择偶条件", 1, 0, 0));
        return list;
    }

    /** 只有头部一行（商品详情） */
    public static List<TestBean> getData55() {
        List<TestBean> list = new ArrayList<>();
        list.add(row("商品详情", 0, 0, 0));
        return list;
    }

    /** 个人资料各项，顺序与 EditInformationPresenter.setNewData 一致 */
    public static List<TestBean> getData6() {
        // Nineteen rows, so valid indexes run from 0 to 18. Adding an item here without the
        // matching presenter change misaligns every later field.
        return names("昵称", "性别", "出生日期", "身高", "月收入", "工作地区", "家乡", "学历",
                "婚姻状况", "有无子女", "是否想要孩子", "职业", "住房情况", "购车情况", "体重",
                "是否吸烟", "是否饮酒", "民族", "何时结婚");
    }

    /** 择偶条件各项，顺序与 EditInformationPresenter.setNewDataSpouse 一致 */
    public static List<TestBean> getData7() {
        // Fourteen rows (indexes 0 to 13) in a different order from getData6; for example, 身高 is
        // index 1 here but index 3 there.
        return names("年龄", "身高", "月收入", "学历", "婚姻状况", "体重", "工作地区", "家乡",
                "有无子女", "是否想要孩子", "是否吸烟", "是否饮酒", "有无照片", "何时结婚");
    }

    /** 访客：0 谁看过我 1 我看过谁 */
    public static List<TestBean> getData8() {
        return names("谁看过我", "我看过谁");
    }

    /** 点赞：0 赞我的 1 我赞的 */
    public static List<TestBean> getData9() {
        return names("赞我的", "我赞的");
    }

    /** 关注：0 关注我的 1 我关注的 */
    public static List<TestBean> getData10() {
        return names("关注我的", "我关注的");
    }

    /** 守护：0 守护我的 1 我守护的 */
    public static List<TestBean> getData11() {
        return names("守护我的", "我守护的");
    }

    /** 礼物：0 收到的 1 送出的 */
    public static List<TestBean> getData12() {
        return names("收到的礼物", "送出的礼物");
    }

    /** 性别，sex 为提交的值：1 男 0 女 */
    public static List<TestBean> getData13() {
        List<TestBean> list = new ArrayList<>();
        // The submitted value is the reverse of the position: index 0 holds 1 and index 1 holds 0,
        // so callers should read getSex rather than the index.
        list.add(row("男", 0, 0, 1));
        list.add(row("女", 0, 0, 0));
        return list;
    }

    /** 是否饮酒，sex 为提交的值：1 是 0 否 */
    public static List<TestBean> getData14() {
        List<TestBean> list = new ArrayList<>();
        list.add(row("是", 0, 0, 1));
        list.add(row("否", 0, 0, 0));
        return list;
    }

    /** 有无照片，sex 为提交的值：1 有 0 无 */
    public static List<TestBean> getData15() {
        List<TestBean> list = new ArrayList<>();
        list.add(row("有", 0, 0, 1));
        list.add(row("无", 0, 0, 0));
        return list;
    }

    /** 直播页头部三格：0 在线 1 同乡 2 同城 */
    public static List<TestBean> getData18() {
        return names("在线", "同乡", "同城");
    }
}
