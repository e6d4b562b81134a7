package com.quanenix.play.controller.chat.packet.receive.zedel;

import com.quanenix.play.controller.chat.packet.receive.BaseDataRecModel;

/**
 * 用户添加道具 <br>
 *     被动推送 广播 <br>
 *     data  <br>
 *             . to_uid 			0 			道具使用对象 <br>
 *             . tool 			道具名（具体道具）<br>
 *             . name					 		道具中文名 <br>
 *             . price		 				道具价格 <br>
 *             . id					 		道具id <br>
 *             . img					 		图片路径 <br>
 *             . buy_type					 		购买类型 <br>
 */
public class AQToolBuy extends BaseDataRecModel {

    /**
     * Broadcast to the whole room, so to_uid names the user the tool is meant for.
     */
    public int to_uid;//#     道具使用对象
    public String tool;//#         道具名（具体道具）
    public String name;//#             道具中文名
    public int price;//#         道具价格
    public int id;//#         道具id
    public String img;//#         图片路径

    /**
     * No values for buy_type are defined here; it is passed through as received.
     */
    public int buy_type;

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getKey() {
        return null;
    }
}
