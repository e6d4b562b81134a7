/*
 * Holds three user ids, uid, to_uid and lose_uid, as public fields.
 */
package com.quanenix.play.controller.chat.packet.receive.douniu;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

public class DNCompareResult extends BaseDataRecModel {

    public int to_uid;
    public int uid;
    public int lose_uid;

    /**
     * Pairs the key "compare_list" with type 2, the same pairing DNGameResult uses with "rs_list".
     */
    @Override
    public String getKey() {
        return "compare_list";
    }

    @Override
    public int getType() {
        return 2;
    }

}
