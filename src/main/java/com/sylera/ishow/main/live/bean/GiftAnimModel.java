/*
 * Serializable record of one gift event: the sender's nickname and head picture, the receiver's
 * nickname, the gift's id, version and name, the count and time, and the picture and package
 * addresses. Fields are set through the long constructor, the three-argument constructor or the
 * setters, and the class has no other logic. Count and time are kept as text, while giftphonetype,
 * giftdou and giftPhoneSvga are ints.
 */
package com.sylera.ishow.main.live.bean;

import java.io.Serializable;

public class GiftAnimModel implements Serializable {
    private String giftId;//礼物id
    private String userId;//用户id
    private String giftver;//礼物版本
    private String giftName;//礼物名称

    private String amount;//数量
    /**
     * other is only stored and returned; nothing in this class reads or interprets it.
     */
    private String other;
    private String time;//时间
    private String url;//礼物图片地址
    private String senderNickName;//发送人昵称
    private String senderHead;//发送人头像
    private String toUserNickName;//收到人笔明
    private String giftPhoneAnimate;//礼物得到 png包的地址
    /**
     * giftphonetype and giftdou stay 0 unless the long constructor or their setters assign them.
     */
    private int giftphonetype;
    private int giftdou;

    private int giftPhoneSvga;


    /**
     * Leaves every String null and every int 0, so the fields are then filled through the setters.
     */
    public GiftAnimModel() {
    }

    /**
     * Sets all fifteen fields, but the parameters come in a different order from the field
     * declarations: amount is the second argument and userId the eighth. Many neighbouring
     * parameters are Strings, so arguments passed in the wrong order still compile and land in the
     * wrong fields.
     */
    public GiftAnimModel(String giftId, String amount, String other, String time, String url, int giftphonetype, String giftver, String userId, int giftdou, String giftName, String senderNickName, String toUserNickName, String senderHead, String giftPhoneAnimate,int giftPhoneSvga) {
        this.giftId = giftId;
        this.amount = amount;
        this.other = other;
        this.time = time;
        this.url = url;
        this.giftphonetype = giftphonetype;
        this.giftver = giftver;
        this.userId = userId;
        this.giftdou = giftdou;
        this.giftName = giftName;
        this.senderNickName = senderNickName;
        this.toUserNickName = toUserNickName;
        this.senderHead = senderHead;
        this.giftPhoneAnimate = giftPhoneAnimate;
        this.giftPhoneSvga = giftPhoneSvga;
    }
    /**
     * Sets only giftId, giftPhoneAnimate and giftPhoneSvga, so the other Strings stay null and
     * giftphonetype and giftdou stay 0.
     */
    public GiftAnimModel(String giftId, String giftPhoneAnimate,int giftPhoneSvga){
        this.giftId = giftId;
        this.giftPhoneAnimate = giftPhoneAnimate;
        this.giftPhoneSvga = giftPhoneSvga;
    }


    public String getGiftPhoneAnimate() {
        return giftPhoneAnimate;
    }

    public void setGiftPhoneAnimate(String giftPhoneAnimate) {
        this.giftPhoneAnimate = giftPhoneAnimate;
    }

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getGiftphonetype() {
        return giftphonetype;
    }

    public void setGiftphonetype(int giftphonetype) {
        this.giftphonetype = giftphonetype;
    }

    public String getGiftver() {
        return giftver;
    }

    public void setGiftver(String giftver) {
        this.giftver = giftver;
    }


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public int getGiftdou() {
        return giftdou;
    }

    public void setGiftdou(int giftdou) {
        this.giftdou = giftdou;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public void setToUserNickName(String toUserNickName) {
        this.toUserNickName = toUserNickName;
    }

    public String getSenderHead() {
        return senderHead;
    }

    public void setSenderHead(String senderHead) {
        this.senderHead = senderHead;
    }

    public int getGiftPhoneSvga() {
        return giftPhoneSvga;
    }

    public void setGiftPhoneSvga(int giftPhoneSvga) {
        this.giftPhoneSvga = giftPhoneSvga;
    }
}
