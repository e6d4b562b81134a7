// Stand-in for the Zego live-room SDK's ZegoRoomMessage: a room chat message.
package com.zego.zegoliveroom.entity;

public class ZegoRoomMessage {
}
