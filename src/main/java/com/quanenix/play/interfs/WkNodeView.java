/*
 * Contract for one player seat in a werewolf-style game view. It shows the player's data, role,
 * marks, operation, fade and selection state, and voice timers. It exposes its location and index
 * for positioning and selection. WkNodeManager drives it through setOpt, setFadeOut, setState and
 * resetTopIv.
 */
package com.quanenix.play.interfs;

import com.quanenix.play.controller.chat.packet.receive.wolfkill.WKGameUser;
import com.quanenix.play.ui.view.werewolf.VoiceProgressView;

/**
 * Description: 狼人杀游戏中的加载头像
 */
public interface WkNodeView {
    public void reset();

    public void setMeHost(boolean me);
    public void setMark(int rid);  //手势旗帜或终票
    public void setShowMark(boolean show);  //手势旗帜或终票

    public void setData(boolean isStrongVoice, WKGameUser wkGameUser, String iconUrl);   //头像 名字 myStatus

    /**
     * WkNodeManager passes 2 to mark a seat and -1 to clear that mark.
     */
    public void setState(int state);

    public void startVoiceStatus();  //开启语音提示

    public void stopVoiceStatus();   //关闭语音提示

    public void startVoiceTimer(int time, VoiceProgressView.OnProgressListener listener);  //开始倒计时

    public void stopVoiceTimer();  //停止倒计时

    /**
     * WkNodeManager clears the shown operation by passing -1 with an empty string.
     */
    public void setOpt(int optVal, String optStr);   //狼刀  毒杀

    public void setFadeOut(boolean value); //设置有选择按钮时其余非选择玩家淡化处理

    public void resetTopIv();//重设commander

    //角色
    public void setRole(int role);

    //本地获取用户当前loc
    public float[] getLoc();

    //获取当前节点的index,用于定位和选择
    public int getLocIndex();

    public void setSelectListener(OnSeatSelectListener listener);

    public WKGameUser getUser();
}
