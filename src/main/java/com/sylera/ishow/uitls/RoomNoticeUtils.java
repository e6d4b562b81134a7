/*
 * Maps a room notice's "chatdo" id to a text posted under event 1037. Ids 10 and 15 forward the
 * notice's own "msg", ids 13 and 14 post fixed congratulation strings, and any other id, including
 * a missing one read as 0 by optInt, is ignored.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.text.TextUtils;

import com.sylera.ishow.model.Event;

import org.json.JSONObject;

public class RoomNoticeUtils {
	
	
	
	
	/**
	 * 房间相关通知
	 */
	
	public static void handleRoomNotice(JSONObject jsonObject,Context context){
		JSONObject noticeOpt=jsonObject.optJSONObject("chatdo");
		if(null==noticeOpt||TextUtils.isEmpty(noticeOpt.toString())){
			return;
		}
		int opt=noticeOpt.optInt("id");
		
		
		switch (opt) {
		case 10:
			EventUtil.postEvent(Event.obtainEvent(1037,noticeOpt.optString("msg")));
			break;
		case 13://直播间升级
			EventUtil.postEvent(Event.obtainEvent(1037,"恭喜您通过审核,直播间升级为50人房!"));
			break;
		case 14://签约主播，转为签约主播
			EventUtil.postEvent(Event.obtainEvent(1037,"恭喜您成为签约主播,直播间升级为不限人数!"));
			break;
		case 15:
			EventUtil.postEvent(Event.obtainEvent(1037,noticeOpt.optString("msg")));
			break;

		default:
			break;
		}
		
	}

}
