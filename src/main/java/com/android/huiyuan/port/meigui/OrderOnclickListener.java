/*
 * Two click callbacks: easeTongyiOnclick takes a LocalMedia list, while easeJujueOnclick takes a
 * Hyphenate EMMessage.
 */
package com.android.huiyuan.port.meigui;

import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 环信聊天点击事件
 */
public interface OrderOnclickListener {
    void easeTongyiOnclick(List<LocalMedia> list);
    void easeJujueOnclick(EMMessage message);

}
