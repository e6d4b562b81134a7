// Stand-in for the Zego live-room SDK's ZegoUser: a member of a room.
package com.zego.zegoliveroom.entity;

public class ZegoUser {
    public String userID;
    public String userName;
}
