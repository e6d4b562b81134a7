// Stand-in for the Zego live-room SDK's ZegoBigRoomMessage: a big-room chat message.
package com.zego.zegoliveroom.entity;

public class ZegoBigRoomMessage {
}
