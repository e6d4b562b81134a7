/*
 * Sets up a live room for its LiveRoomView: joining and leaving, loading init data, room gifts and
 * fubo info, stopping the live, sharing the room, and fetching the publish address over plain
 * HTTP. Most steps send one request whose callback field hands the parsed data to a view method.
 * Failures usually toast; join failures also exit, and init or publish failures end in liveFailed.
 * The two publish-address fetches bypass the request classes and use the shared OkHttp client,
 * whose callbacks run off the main thread.
 */
package com.sylera.ishow.main.live.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sylera.ishow.base.ModelHolder;
import com.sylera.ishow.main.live.bean.IPBean;
import com.sylera.ishow.main.live.bean.JoinRoomBean;
import com.sylera.ishow.main.live.bean.LiveInitBean;
import com.sylera.ishow.main.live.bean.SubAuthorBean;
import com.sylera.ishow.main.live.request.FuboInfoRequest;
import com.sylera.ishow.main.live.request.LiveInitRequest;
import com.sylera.ishow.main.live.request.LiveStopRequest;
import com.sylera.ishow.main.live.request.RoomGiftRequest;
import com.sylera.ishow.main.live.request.UserJoinRequest;
import com.sylera.ishow.main.live.request.UserLeaveRequest;
import com.sylera.ishow.main.live.view.LiveRoomView;
import com.sylera.ishow.model.GiftCatory;
import com.sylera.ishow.model.ShareBean;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.HttpClientHolder;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.ShareListener;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class LiveRoomInitPresenter extends ModelHolder<LiveRoomView> {
    /**
     * Hands the fubo data to setFuboInfo unchecked; an error is toasted.
     */
    ResponseListener<SubAuthorBean> fuboCallback = new ResponseListener<SubAuthorBean>() {
        @Override
        public void onSuccess(ApiResponse<SubAuthorBean> response) {
            getModel().setFuboInfo(response.getData());
        }

        @Override
        public void onError(int code, String msg) {
            getModel().showToast(msg);
        }
    };

    /**
     * Drops both outcomes. leaveRoom uses it.
     */
    ResponseListener<String> emptyCallback = new ResponseListener<String>() {
        @Override
        public void onSuccess(ApiResponse<String> response) {

        }

        @Override
        public void onError(int code, String msg) {

        }
    };

    public void fetchFubo(String roomid) {
        new FuboInfoRequest(fuboCallback).executeWithParams(roomid);
    }

    /**
     * Shares the room (getShareBean) to the share sheet's target: 0 QQ zone, 1 QQ (the QQ SDK
     * tells shareListener the outcome), 2 WeChat moments, 3 WeChat friends (WeChat answers the
     * app's wxapi.WXEntryActivity, which shows it).
     */
    public void prepareLive(final Context context, final int from, final ShareListener shareListener) {
        ShareBean bean = getModel().getShareBean();
        // from 0 and 1 take the QQ path, and the return below keeps them out of the WeChat code.
        if (from < 2) {
            Bundle params = new Bundle();
            // from 0 sets "cflag" and from 1 sets "req_type", each to 1; the next four keys carry
            // the share bean's title, summary, link and image.
            params.putInt(from == 0 ? "cflag" : "req_type", 1);
            params.putString("title", bean.getTitle());
            params.putString("summary", bean.getSummary());
            params.putString("targetUrl", bean.getTargetUrl());
            params.putString("imageUrl", bean.getImgUrl());
            // context must be an Activity, because it is cast for shareToQQ.
            Tencent.createInstance("YOUR_QQ_APP_ID", context).shareToQQ((Activity) context, params, shareListener);
            return;
        }
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = bean.getTargetUrl();
        WXMediaMessage message = new WXMediaMessage(page);
        message.title = bean.getTitle();
        message.description = bean.getSummary();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp suffix gives each request its own transaction id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // from 2 posts to the timeline; 3, or any value above 2, goes to a chat session.
        req.scene = from == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true).sendReq(req);
    }

    public void joinRoom(String rid) {
        new UserJoinRequest(joinRoomCallback).executeWithParams(rid);
    }

    ResponseListener<JoinRoomBean> joinRoomCallback = new ResponseListener<JoinRoomBean>() {
        @Override
        public void onSuccess(ApiResponse<JoinRoomBean> response) {
            JoinRoomBean data = response.getData();
            getModel().joinRoomSuccess(data);
            // The flag is stored as true for every user_vip except "0", a null value included, and
            // it is written after joinRoomSuccess has run.
            PreferenceUtils.putBoolean("wx_user_vip", !"0".equals(data.getUser_vip()));
        }

        @Override
        public void onError(int code, String msg) {
            // A failed join toasts msg and then leaves the room screen through exit.
            getModel().showToast(msg);
            getModel().exit();
        }
    };

    public void fetchGiftRoom(String rid) {
        new RoomGiftRequest(giftRoomCallback).executeWithParams(rid);
    }

    ResponseListener<List<GiftCatory>> giftRoomCallback = new ResponseListener<List<GiftCatory>>() {
        @Override
        public void onSuccess(ApiResponse<List<GiftCatory>> response) {
            getModel().setGiftRoom(response.getData());
        }

        @Override
        public void onError(int code, String msg) {
            getModel().showToast(msg);
        }
    };

    public void stopLive(String rid) {
        new LiveStopRequest(stopLiveCallback).executeWithParams(rid);
    }

    ResponseListener<String> stopLiveCallback = new ResponseListener<String>() {
        @Override
        public void onSuccess(ApiResponse<String> response) {
            String path = response.getData();
            // The returned string is passed on as the path argument of stopLiveSunccess.
            getModel().stopLiveSunccess(path);
        }

        @Override
        public void onError(int code, String msg) {
            getModel().showToast(msg);
        }
    };

    public void fetchLiveInit(String rid) {
        new LiveInitRequest(liveInitCallback).executeWithParams(rid);
    }

    ResponseListener<LiveInitBean> liveInitCallback = new ResponseListener<LiveInitBean>() {
        @Override
        public void onSuccess(ApiResponse<LiveInitBean> response) {
            LiveInitBean data = response.getData();
            getModel().setLiveInit(data);

        }

        @Override
        public void onError(int code, String msg) {
            // Init failures are not toasted; msg goes to liveFailed, the same way publish-address
            // failures end.
            getModel().liveFailed(msg);
        }
    };

    /**
     * Uses OkHttp directly instead of ResponseListener. A failure ends the start through liveFailed
     * on the main thread, and the body text is passed without a status check.
     */
    public void fetchWsPublishIp(String url) {
        Request request = new Request.Builder().url(url).build();
        HttpClientHolder.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                publishIpFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // This runs on OkHttp's worker thread; unlike the failure path, it is not posted
                // to the main looper.
                getModel().setWsPublishIpData(data);
            }
        });
    }

    public void fetchDnPublishIp(String url) {
        Request request = new Request.Builder().url(url).build();
        HttpClientHolder.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                publishIpFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // The body is parsed into IPBean with JsonUtils before setDnPublishIPData, which
                // also runs on the OkHttp worker thread.
                IPBean ipBean = JsonUtils.fromJson(data, IPBean.class);
                getModel().setDnPublishIPData(ipBean);
            }
        });
    }

    /**
     * Both publish fetches end here on an IOException. OkHttp reports failures on its own thread,
     * so posting to the main looper makes liveFailed run on the UI thread.
     */
    private void publishIpFailed() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                getModel().liveFailed("服务器无响应,请检查当前网络");
            }
        });
    }

    public void leaveRoom(String rid) {
        // The reply is dropped either way, so leaving never shows an error.
        new UserLeaveRequest(emptyCallback).executeWithParams(rid);
    }
}
