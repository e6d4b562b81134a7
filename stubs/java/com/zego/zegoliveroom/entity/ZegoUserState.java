// Stand-in for the Zego live-room SDK's ZegoUserState: a member who joined (updateFlag 1) or left (2).
package com.zego.zegoliveroom.entity;

public class ZegoUserState {
    public String userID;
    public String userName;
    public int updateFlag;
    public int roomRole;
}
