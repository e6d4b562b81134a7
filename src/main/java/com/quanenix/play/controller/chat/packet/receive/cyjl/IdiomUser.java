/*
 * Player state for the idiom game, extending GameUser with score, state, answering order,
 * per-round score flag, answering flag and word. It declares neither getKey nor getType, yet is a
 * concrete class, so both come from GameUser, which must implement them; IdioUserEnd overrides
 * them to route award lists.
 */
package com.quanenix.play.controller.chat.packet.receive.cyjl;

import com.quanenix.play.controller.chat.packet.receive.wait.GameUser;

public class IdiomUser extends GameUser {

    private int score;//积分
    private int state;
    private boolean isAddScore;//单轮是否加过积分
    private int order;//第几轮回答
    private boolean isAnswering;//是否正在回答题目
    private String word;


    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isAddScore() {
        return isAddScore;
    }

    public void setAddScore(boolean addScore) {
        isAddScore = addScore;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public boolean isAnswering() {
        return isAnswering;
    }

    public void setAnswering(boolean answering) {
        isAnswering = answering;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
