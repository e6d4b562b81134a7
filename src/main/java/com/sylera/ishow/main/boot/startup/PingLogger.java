/*
 * Sends a message as the single parameter of a task-done request and, on success, writes the
 * server's info text to the debug log.
 */
package com.sylera.ishow.main.boot.startup;

import android.util.Log;

import com.sylera.ishow.base.ModelHolder;
import com.sylera.ishow.callback.LoadingToastView;
import com.sylera.ishow.main.boot.request.TaskDoneRequest;
import com.sylera.ishow.network.ApiResponse;
import com.sylera.ishow.network.ResponseListener;

/**
 * 发送请求并打印返回信息
 */
public class PingLogger extends ModelHolder<LoadingToastView> {
    /**
     * One listener instance serves every log call.
     */
    ResponseListener logCallback = new ResponseListener() {
        @Override
        public void onError(int errCodeInner, String errMsg) {

        }

        @Override
        public void onSuccess(ApiResponse r) {
            Log.d("=mmc=", "------" + r.getInfo());
        }
    };

    public void log(String msg) {
        new TaskDoneRequest(logCallback).executeWithParams(new String[]{msg});
    }
}
