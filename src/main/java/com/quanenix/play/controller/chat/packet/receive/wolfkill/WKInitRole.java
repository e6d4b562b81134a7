/*
 * Role-assignment packet with the player's role number and name, team counts, a countdown and the
 * uids in all_wolf. It also defines the five role constants, numbered 1 to 5, and a static lookup
 * that turns a role number into a one-character mark.
 */
package com.quanenix.play.controller.chat.packet.receive.wolfkill;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * 狼人杀-初始化角色
 *
 */
public class WKInitRole extends BaseDataRecModel
{
	/** 狼 */
	public static final int ROLE_WOLF = 1;
	/** 村民 */
	public static final int ROLE_CUNMING = 2;
	/** 猎人 */
	public static final int ROLE_HUNTER = 3;
	/** 预言 */
	public static final int ROLE_SEER = 4;
	/** 女巫 */
	public static final int ROLE_WITCH = 5;

	/**
	 * Holds one of the ROLE_ constants above, which getMarkName turns into its mark.
	 */
	public int role;

	public String role_name;
	
	public int good_num;
	
	public int bad_num;
	
	public int show_time; //倒计时时间

	@Override
	public String getKey()
	{
		return null;
	}
	
	/**
	 * Maps each of the five role constants to its one-character mark; for example,
	 * getMarkName(ROLE_HUNTER) gives "猎". Any other number, such as 0, matches no case and returns
	 * the initial empty string, never null.
	 */
	public static String getMarkName(int role)
	{
	    String mark="";
	    switch (role)
        {
            case ROLE_WOLF:
                mark= "狼";
                break;
            case ROLE_CUNMING:
                mark= "民";
                break;
            case ROLE_HUNTER:
                mark= "猎";
                break;
            case ROLE_SEER:
                mark= "预";
                break;
            case ROLE_WITCH:
                mark= "巫";
                break;
        }
        return mark;
	}

	@Override
	public int getType()
	{
		return 0;
	}
	

	//所有狼人队友
	public int[] all_wolf;
}
