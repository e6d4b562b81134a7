/*
 * Starts the app's boot requests. loadInitData fetches the init payload and caches its parts in
 * AppSession and in preferences, then fetches two server IP lists on background threads.
 * loadConfig fires a gift request with no listener. The splash URL lands in AppConfig.currentValue
 * for StartActivity to read. An optional BootCallback hears of failure, or of success when the
 * reply has code 1 and data present; any other reply produces no callback.
 */
package com.sylera.ishow.main.boot.startup;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.base.ModelHolder;
import com.sylera.ishow.callback.LoadingToastView;
import com.sylera.ishow.config.AppConfig;
import com.sylera.ishow.main.boot.bean.InitAppBean;
import com.sylera.ishow.main.boot.bean.Ipm;
import com.sylera.ishow.main.boot.request.CommonGiftRequest;
import com.sylera.ishow.main.boot.request.InitAppRequest;
import com.sylera.ishow.main.live.bean.IPBean;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.HttpClientHolder;
import com.sylera.ishow.network.ResponseListener;
import com.sylera.ishow.uitls.JsonUtils;
import com.sylera.ishow.uitls.PreferenceUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 获取应用初始化信息，并获取 ws / dn 服务器 ip
 */
public class BootManager extends ModelHolder<LoadingToastView> {
    public interface BootCallback {
        /**
         * when init finished
         */
        void onFinished();

        /**
         * when init failed
         */
        void onFailed(String msg);
    }

    /**
     * Optional; every call site checks it for null before notifying.
     */
    public BootCallback listener;

    /**
     * 获取应用程序基础信息
     */
    public void loadInitData() {
        new InitAppRequest(new ResponseListener() {
            @Override
            public void onError(int errCodeInner, String errMsg) {
                if (listener != null) listener.onFailed(errMsg);
            }

            @Override
            public void onSuccess(ApiResponse r) {
                // A reply with any other code, or with null data, ends here silently: nothing is
                // cached and the listener is not called.
                if (r.getCode() == 1) {
                    InitAppBean initBean = (InitAppBean) r.getData();
                    if (initBean != null) {
                        //缓存用户信息
                        AppSession.getInstance().setUserInfo(initBean.getUser_info());
                        PreferenceUtils.putString("wx_USER_INFO", JsonUtils.toJson(initBean.getUser_info()));
                        //缓存服务器地址
                        AppSession.getInstance().setIpmInfo(initBean.getIpm());
                        PreferenceUtils.putString("wx_IPM", JsonUtils.toJson(initBean.getIpm()));
                        AppSession.getInstance().setLelefanGiftIds(initBean.getLelefan_gids());
                        //缓存礼物数量
                        AppSession.getInstance().setGiftNums(initBean.getGift_nums());
                        AppSession.getInstance().setPayOptions(initBean.getPay());
                        PreferenceUtils.putString("wx_send_gift_num", JsonUtils.toJson(initBean.getGift_nums()));
                        //分享平台参数
                        AppSession.getInstance().setShareConfig(initBean.getShare_config());
                        PreferenceUtils.putString("wx_share_config", JsonUtils.toJson(initBean.getShare_config()));
                        //缓存svga 下载文件地址
                        PreferenceUtils.putString("wx_SVGA_URL", JsonUtils.toJson(initBean.getSvga_url()));
                        //获取服务器地址ip 列表

                        Ipm ipmServer = initBean.getIpm();
                        // Expects ipm and its wsget and dnget entries to be present; a null here
                        // would throw inside onSuccess.
                        String wsIpUrl = ipmServer.getWsget().getIpm_url();
                        String wsRtmp = ipmServer.getWsget().getRtmp();
                        String dnIpUrl = ipmServer.getDnget().getIpm_url();
                        String dnRtmp = ipmServer.getDnget().getRtmp();

                        // Both fetches run on their own threads, so they may finish after
                        // onFinished below.
                        loadWsIp(wsIpUrl);
                        loadDnIp(dnIpUrl);
                        //缓存rtmp服务器地址
                        String serIP = AppSession.getInstance().getWsRtmp();
                        AppSession.getInstance().setDnRtmp(dnRtmp);
                        AppSession.getInstance().setWsRtmp(wsRtmp);
                        AppSession.getInstance().setRoomTitle(serIP);
                        PreferenceUtils.putString("wx_dn_rtmp", ipmServer.getDnget().getRtmp());
                        PreferenceUtils.putString("wx_ws_rtmp", ipmServer.getWsget().getRtmp());
                        // wxget's rtmp is only stored in preferences, not in AppSession.
                        PreferenceUtils.putString("wx_rtmp", ipmServer.getWxget().getRtmp());
                        // StartActivity reads this after its 2000 ms delay as the splash image
                        // URL.
                        AppConfig.currentValue = initBean.getLoading_photo();
                        //通知初始化完成
                        if (listener != null) listener.onFinished();
                    }
                }
            }
        }).send();


    }

    public void loadConfig() {
        // Passing null sends the request with no callback for its result.
        new CommonGiftRequest(null).send();

    }

    /**
     * Fetches ipm_url and stores the raw body text as the stream URL, both in memory and in
     * preferences. call.execute blocks, so it runs on a new thread; an IOException is printed and
     * leaves both values unchanged. A malformed URL makes Request.Builder throw on the calling
     * thread, before any thread starts.
     */
    public void loadWsIp(String ipm_url) {
        Request request = new Request.Builder().url(ipm_url).build();
        final Call call = HttpClientHolder.getClient().newCall(request);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    String cc = call.execute().body().string();
                    AppSession.getInstance().setStreamUrl(cc);
                    PreferenceUtils.putString("wx_WS_IP", cc);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(runnable).start();
    }

    /**
     * Same pattern as loadWsIp, except that the body is parsed as JSON into an IPBean for
     * AppSession, while preferences keep the raw text.
     */
    public void loadDnIp(String ipm_url) {
        Request request = new Request.Builder().url(ipm_url).build();
        final Call call = HttpClientHolder.getClient().newCall(request);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    String cc = call.execute().body().string();
                    IPBean ipBean = JsonUtils.fromJson(cc, IPBean.class);
                    AppSession.getInstance().setIpBean(ipBean);
                    PreferenceUtils.putString("wx_dn_ip", cc);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        };
        new Thread(runnable).start();
    }

    public void setListener(BootCallback listener) {
        this.listener = listener;
    }
}
