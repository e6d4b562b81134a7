package com.sylera.ishow.main.live.presenter;

import android.content.Context;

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
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.HttpClientHolder;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.PreferenceUtils;
import com.sylera.ishow.uitls.ShareListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class LiveRoomInitPresenter extends ModelHolder<LiveRoomView> {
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
     * Drops both outcomes. checkLiveStatus uses it.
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

    public void prepareLive(final Context context, final int from, final ShareListener shareListener) {

    }

    public void joinRoom(String rid) {
        new UserJoinRequest(joinRoomCallback).executeWithParams(rid);
    }

    ResponseListener<JoinRoomBean> joinRoomCallback = new ResponseListener<JoinRoomBean>() {
        @Override
        public void onSuccess(ApiResponse<JoinRoomBean> response) {
            JoinRoomBean data = response.getData();
            // Data is used without a null check.
            getModel().joinRoomSuccess(data);
            // Stored as true for any value other than "0", null included.
            PreferenceUtils.putBoolean("wx_user_vip", !"0".equals(data.getUser_vip()));
        }

        @Override
        public void onError(int code, String msg) {
            getModel().showToast(msg);
            // A failed join toasts and then leaves the room.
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
            // The path is passed as received and may be null.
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
            getModel().liveFailed(msg);
        }
    };

    /**
     * Uses OkHttp directly instead of ResponseListener. Failures are dropped, and the body text is
     * passed without a status check.
     */
    public void fetchWsPublishIp(String url) {
        Request request = new Request.Builder().url(url).build();
        HttpClientHolder.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                getModel().setWsPublishIpData(data);
            }
        });
    }

    public void fetchDnPublishIp(String url) {
        Request request = new Request.Builder().url(url).build();
        HttpClientHolder.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                // The body is parsed as JSON into IPBean, and the result is passed on as returned.
                IPBean ipBean = JsonUtils.fromJson(data, IPBean.class);
                getModel().setDnPublishIPData(ipBean);
            }
        });
    }

    /**
     * Fire and forget: the response is discarded.
     */
    public void checkLiveStatus(String rid) {
        new UserLeaveRequest(emptyCallback).executeWithParams(rid);
    }
}
