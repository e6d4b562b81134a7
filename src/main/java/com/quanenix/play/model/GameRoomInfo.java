/*
 * Bean that pairs a gameCode string with an isAlert int, each with a getter and setter.
 */
package com.quanenix.play.model;

public class GameRoomInfo {
    private String gameCode;
    private int isAlert;

    public String getGameCode() {
        return gameCode;
    }

    public void setGameCode(String gameCode) {
        this.gameCode = gameCode;
    }

    public int getIsAlert() {
        return isAlert;
    }

    public void setIsAlert(int isAlert) {
        this.isAlert = isAlert;
    }
}
