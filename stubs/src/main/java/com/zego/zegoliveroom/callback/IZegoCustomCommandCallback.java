// Stand-in for the Zego LiveRoom SDK's custom-command send callback.
package com.zego.zegoliveroom.callback;

public interface IZegoCustomCommandCallback {
    void onSendCustomCommand(int errorCode, String roomID);
}
