package com.quanenix.play.controller.chat.packet.receive.cyjl;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * idiom_start: the idiom to answer on (word, pinyin), the key that answer packets send back and
 * the number of auto answers left.
 */
public class IdiomAnswer extends BaseDataRecModel {

    private String answer_key;
    private int auto_answer_num;
    private String word;
    private String pinyin;

    public String getAnswer_key() {
        return answer_key;
    }

    public int getAuto_answer_num() {
        return auto_answer_num;
    }

    public String getWord() {
        return word;
    }

    public String getPinyin() {
        return pinyin;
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
