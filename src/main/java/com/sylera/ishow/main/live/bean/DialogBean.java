/*
 * Declares nine String getters plus the isShowKing flag; GuardBean answers each getter from its
 * own fields and always returns true for the flag.
 */
package com.sylera.ishow.main.live.bean;

public interface DialogBean {


    String getBasePhoto();

    String getBaseNickName();

    String getBaseRoomId();

    String getBaseGrade();

    String getBaseKing_level();

    String getBaseCollect();

    String getBaseGod_days();

    String getBaseGod_level();

    String getBaseKing_days();

    boolean isShowKing();



}
