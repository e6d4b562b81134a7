/*
 * GameUser extended with score, offscore, a drawing flag and answer text.
 */
package com.quanenix.play.controller.chat.packet.receive.wait;

public class GuessGameUser extends GameUser
{

	public int score;

	public int offscore;

	public boolean isDrawing;

	public String answer;

}
