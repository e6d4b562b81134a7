// Stand-in for the Zego live-room SDK's IZegoCustomCommandCallback: the result of sending a custom command.
package com.zego.zegoliveroom.callback;

public interface IZegoCustomCommandCallback {
    void onSendCustomCommand(int errorCode, String roomID);
}
