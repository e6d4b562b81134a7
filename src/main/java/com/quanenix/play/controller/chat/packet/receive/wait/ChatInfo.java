/*
 * Chat entry built on GameUser's player fields, adding a message type, an untyped payload, two
 * display flags, num and pos, and checks against the logged-in user.
 */
package com.quanenix.play.controller.chat.packet.receive.wait;

import com.quanenix.play.app.QuaneNixApplication;
import com.quanenix.play.model.UserModel;

public class ChatInfo extends GameUser
{

	public String type;
	
	public Object msg;

	public boolean isRolled;
	
	public boolean isFade = false;

	/**
	 * Reads the current user from the application singleton on each call; with no user it returns
	 * false, otherwise it compares the inherited uid with that user's id.
	 */
	public boolean isMine()
	{
		UserModel user = QuaneNixApplication.getInstance().getUserModel();
		if (user == null)
			return false;
		return this.uid == user.getId();
	}

	/**
	 * True for any type other than "talk_roll" and "talk_all", including a null type, because
	 * equals on the string literal returns false for null.
	 */
	public boolean isAdmin()
	{
		return !"talk_roll".equals(type) && !"talk_all".equals(type);
	}
	
	public int num; //数量
	public int pos; //位置
}
