package com.quanenix.play.controller.chat.packet.receive.cyjl;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * One idiom row (idiom_sys, idiom_answering, idiom_right, idiom_lose): who gave it and the word
 * with its reading and meaning. state, fold and change are set by the screen to pick how the row
 * is drawn.
 */
public class IdiomInfo extends BaseDataRecModel {

    public int uid;
    public String head;
    private String word;
    private String pinyin;
    private String mean;
    private String example;
    private String source;
    private int is_auto;
    private int state;
    private boolean fold;
    private boolean change;

    public String getWord() {
        return word;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getMean() {
        return mean;
    }

    public String getExample() {
        return example;
    }

    public String getSource() {
        return source;
    }

    public int getIs_auto() {
        return is_auto;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isFold() {
        return fold;
    }

    public void setFold(boolean fold) {
        this.fold = fold;
    }

    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    @Override
    public String getKey() {
        return null;
    }

    @Override
    public int getType() {
        return TYPE_DATA;
    }
}
