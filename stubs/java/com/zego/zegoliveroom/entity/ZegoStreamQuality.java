// Stand-in for the Zego live-room SDK's ZegoStreamQuality: the quality report of a played stream.
package com.zego.zegoliveroom.entity;

public class ZegoStreamQuality {
}
