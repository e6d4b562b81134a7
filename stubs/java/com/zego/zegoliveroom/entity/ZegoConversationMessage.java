// Stand-in for the Zego live-room SDK's ZegoConversationMessage: a conversation message.
package com.zego.zegoliveroom.entity;

public class ZegoConversationMessage {
}
