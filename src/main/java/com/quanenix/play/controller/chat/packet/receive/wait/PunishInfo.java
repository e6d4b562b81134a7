/*
 * ChatInfo extended with an array of uids, an array of question strings and an int time.
 */
package com.quanenix.play.controller.chat.packet.receive.wait;

public class PunishInfo extends ChatInfo
{

	public int[] arr_uids;
	
	public String[] arr_ques;
	
	public int time;
}
