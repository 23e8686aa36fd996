/*
 * Callback pair for one order click that carries a media list and another that carries a chat
 * message.
 */
package com.hyphenate.easeui.listener;

import com.hyphenate.chat.EMMessage;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public interface OrderOnclickListener {
    void easeTongyiOnclick(List<LocalMedia> list);
    void easeJujueOnclick(EMMessage message);
}
