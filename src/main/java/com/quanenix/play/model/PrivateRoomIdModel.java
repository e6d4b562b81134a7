/*
 * Immutable pair of a game code and an int type, both set once in the constructor; unlike most
 * other models it is not Serializable.
 */
package com.quanenix.play.model;

public class PrivateRoomIdModel {

    private final String gameCode;
    private final int type;

    public PrivateRoomIdModel(String gameCode, int type) {
        this.gameCode = gameCode;
        this.type = type;
    }

    public String getGameCode() {
        return gameCode;
    }

    public int getType() {
        return type;
    }
}
