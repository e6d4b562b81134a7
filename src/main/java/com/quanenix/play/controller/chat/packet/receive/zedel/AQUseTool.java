package com.quanenix.play.controller.chat.packet.receive.zedel;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * 道具使用过来的广播情况 <br>
 *     被动推送 广播 <br>
 *     data  <br>
 *             . to_uid 			0 			道具使用对象 <br>
 *             . tool 			道具名（具体道具）<br>
 *             . filter_option					 		道具使用结果（筛选出来的选项如b，c）<br>
 *             . uid					 		使用的人id <br>
 */
public class AQUseTool extends BaseDataRecModel {

    public int to_uid;//#     道具使用对象
    public String tool;//#         道具名（具体道具）
    /**
     * The tool's result as text, for example options b and c. uid is the user who used the tool;
     * to_uid is its target.
     */
    public String filter_option;//#         道具使用结果

    public int uid;//#         使用的人id

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
