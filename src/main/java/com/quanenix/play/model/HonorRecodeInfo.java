/*
 * Carries head and nickname strings plus integer counters for the keys mission, lrs, sswd, draw,
 * cyjl, zjn and dz. Each counter has a getter and setter that pass the value through unchanged.
 */
package com.quanenix.play.model;

public class HonorRecodeInfo {

    /**
     * Counters are plain ints that start at 0, so a counter never set reads as 0 rather than as
     * absent.
     */
    private int mission_play;
    private String head;
    private int mission_win;
    private String nickname;
    /**
     * lrs and sswd keep wins split into _good and _bad fields and have no play count, unlike
     * mission, cyjl, zjn and dz.
     */
    private int sswd_win_bad;
    private int lrs_win_bad;
    private int lrs_win_good;
    /**
     * draw pairs draw_win with draw_answer instead of a play count.
     */
    private int draw_win;
    private int draw_answer;


    /**
     * cyjl and zjn each keep a win and a play counter, so a ratio such as 3 wins over 4 plays is
     * cyjl_win / cyjl_play. Compute it in floating point and guard the play count, since integer 3
     * / 4 gives 0 and a play count of 0 throws ArithmeticException.
     */
    private int cyjl_win;
    private int cyjl_play;

    private int zjn_win;
    private int zjn_play;


    private int sswd_win_good;
    private int dz_win;

    public int getMission_play() {
        return mission_play;
    }

    public void setMission_play(int mission_play) {
        this.mission_play = mission_play;
    }

    public int getMission_win() {
        return mission_win;
    }

    public void setMission_win(int mission_win) {
        this.mission_win = mission_win;
    }
    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getLrs_win_bad() {
        return lrs_win_bad;
    }

    public void setLrs_win_bad(int lrs_win_bad) {
        this.lrs_win_bad = lrs_win_bad;
    }

    public int getLrs_win_good() {
        return lrs_win_good;
    }

    public void setLrs_win_good(int lrs_win_good) {
        this.lrs_win_good = lrs_win_good;
    }

    public int getDraw_win() {
        return draw_win;
    }

    public void setDraw_win(int draw_win) {
        this.draw_win = draw_win;
    }

    public int getDraw_answer() {
        return draw_answer;
    }

    public void setDraw_answer(int draw_answer) {
        this.draw_answer = draw_answer;
    }

    public int getCyjl_win() {
        return cyjl_win;
    }

    public void setCyjl_win(int cyjl_win) {
        this.cyjl_win = cyjl_win;
    }

    public int getCyjl_play() {
        return cyjl_play;
    }

    public void setCyjl_play(int cyjl_play) {
        this.cyjl_play = cyjl_play;
    }

    public int getZjn_win() {
        return zjn_win;
    }

    public void setZjn_win(int zjn_win) {
        this.zjn_win = zjn_win;
    }

    public int getZjn_play() {
        return zjn_play;
    }

    public void setZjn_play(int zjn_play) {
        this.zjn_play = zjn_play;
    }


    public int getSswd_win_good() {
        return sswd_win_good;
    }

    public void setSswd_win_good(int sswd_win_good) {
        this.sswd_win_good = sswd_win_good;
    }

    public int getSswd_win_bad() {
        return sswd_win_bad;
    }

    public void setSswd_win_bad(int sswd_win_bad) {
        this.sswd_win_bad = sswd_win_bad;
    }

    public int getDz_win() {
        return dz_win;
    }

    public void setDz_win(int dz_win) {
        this.dz_win = dz_win;
    }

    public int getDz_play() {
        return dz_play;
    }

    public void setDz_play(int dz_play) {
        this.dz_play = dz_play;
    }

    /**
     * dz_play is declared after its accessors. Field position has no effect in Java, and it starts
     * at 0 like the other counters.
     */
    private int dz_play;
}
