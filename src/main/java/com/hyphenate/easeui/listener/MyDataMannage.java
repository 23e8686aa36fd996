/*
 * Holds one process-wide OrderOnclickListener and forwards the two order clicks to it. Only the
 * most recently set listener receives calls, and the instance lives as long as the class is
 * loaded.
 */
package com.hyphenate.easeui.listener;

import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class MyDataMannage {
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    public static MyDataMannage myDataMannage=new MyDataMannage();

    public static MyDataMannage getInstance(){
        return myDataMannage;
    }

    public OrderOnclickListener mOrderOnclickListener;

    public void setOrderOnclickListener(OrderOnclickListener orderOnclickListener) {
        this.mOrderOnclickListener=orderOnclickListener;
    }

    /**
     * Throws NullPointerException if setOrderOnclickListener has not been called first; the same
     * applies to easeTongyiOnclick.
     */
    public void easeJujueOnclick(EMMessage message){
        mOrderOnclickListener.easeJujueOnclick(message);
    }

    public void easeTongyiOnclick(List<LocalMedia> medias){
        mOrderOnclickListener.easeTongyiOnclick(medias);
    }
}
