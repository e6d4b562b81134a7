/*
 * Plain player record with id, sex, name, head, area, level and exp values; unlike the other
 * models it does not extend BaseDataRecModel.
 */
package com.quanenix.play.controller.chat.packet.receive.dsq;

public class DSQGameUser {

    public int uid;
    public int sex;
    public String nickname;
    public String head;
    public String area;
    public int dsq_lv;
    public int dsqexpnow;
    public int dsqexpnext;

}
