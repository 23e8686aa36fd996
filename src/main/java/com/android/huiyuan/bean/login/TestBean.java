/*
 * Holds one row of a multi-type list. A multi-type adapter reads getItemType to pick the row's
 * layout, while the scalar fields carry the row's label, subtitle, icon resource, flags and chosen
 * value. The five bean references carry a server object that the row renders. Constant's rows
 * leave those references null, and every field its row helper does not set stays at the Java
 * default (0, false or null). All accessors are plain get/set with no validation.
 */
package com.android.huiyuan.bean.login;

import com.android.huiyuan.bean.homeBean.GuardBean;
import com.android.huiyuan.bean.huiyuan.BannerBean;
import com.android.huiyuan.bean.huiyuan.CommentListBean;
import com.android.huiyuan.bean.huiyuan.DynamicBean;
import com.github.library.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * UI row model: the fixed rows that Constant.getDataN() builds, plus holders for the reply that one row shows.
 */
public class TestBean implements Serializable, MultiItemEntity {
    /**
     * Layout selector for the multi-type adapter. Constant uses 0 and 1; for example, getData1
     * gives 0 to the system row and 1 to each conversation row.
     */
    private int itemType;
    private String name;
    private String des;
    private boolean select;
    /**
     * Despite the name, Constant's choice lists store the value to submit here: 1 for 男/是/有 and 0
     * for 女/否/无.
     */
    private int sex;
    private int on_line;
    private String city;
    /**
     * A drawable resource id, not a bitmap. Constant sets R.drawable ids for the menu rows and 0
     * for rows with no icon.
     */
    private int image;
    private int is_vip;
    private String vipTime;
    /**
     * Java serialization of a TestBean also writes these five non-transient references, so each of
     * their types must be serializable or writing the row fails.
     */
    private DynamicBean.DataBeanX.DataBean dynamicBean;
    private CommentListBean commentListBean;
    private BannerBean bannerBean;
    private GuardBean guardBean;
    private LoginBean.DataBean userinfo;

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getOn_line() {
        return on_line;
    }

    public void setOn_line(int on_line) {
        this.on_line = on_line;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getVipTime() {
        return vipTime;
    }

    public void setVipTime(String vipTime) {
        this.vipTime = vipTime;
    }

    public DynamicBean.DataBeanX.DataBean getDynamicBean() {
        return dynamicBean;
    }

    public void setDynamicBean(DynamicBean.DataBeanX.DataBean dynamicBean) {
        this.dynamicBean = dynamicBean;
    }

    public CommentListBean getCommentListBean() {
        return commentListBean;
    }

    public void setCommentListBean(CommentListBean commentListBean) {
        this.commentListBean = commentListBean;
    }

    public BannerBean getBannerBean() {
        return bannerBean;
    }

    public void setBannerBean(BannerBean bannerBean) {
        this.bannerBean = bannerBean;
    }

    public GuardBean getGuardBean() {
        return guardBean;
    }

    public void setGuardBean(GuardBean guardBean) {
        this.guardBean = guardBean;
    }

    public LoginBean.DataBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(LoginBean.DataBean userinfo) {
        this.userinfo = userinfo;
    }
}
