/*
 * Uploads an image file together with an integer user id as one multipart request through
 * ApiClient. The reply is unwrapped by ResponseTransformer and routed through SchedulerTransformer
 * before the observer sees it. An empty path or a server error reaches the optional callback as a
 * message string, and success passes the UploadBean through untyped.
 */
package com.quanenix.play.service;

import android.text.TextUtils;

import com.quanenix.play.model.UploadBean;
import com.quanenix.play.newnetwork.ApiClient;
import com.quanenix.play.newnetwork.observer.DefaultObserver;
import com.quanenix.play.newnetwork.rx.ResponseTransformer;
import com.quanenix.play.newnetwork.rx.SchedulerTransformer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description：通用 - 图片上传（附带整型参数）
 */

public class IdImageUploadHelper {

    public static void uploadImageWithId(String filePath, int uid, IdImageUploadCallback callback) {
        // A null or empty path fails at once with a fixed message and sends no request; the file's
        // existence is not checked here.
        if (TextUtils.isEmpty(filePath)) {
            if (callback != null) {
                callback.onFailure("无效图片路径");
            }
            return;
        }

        // The id travels as a plain-text part, so uid 42 becomes the body "42".
        RequestBody uidBody = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(uid));
        File file = new File(filePath);
        // The content type is always image/jpg whatever the file really holds, and the part is
        // named img with the file's own name.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part imgBody = MultipartBody.Part.createFormData("img", file.getName(), requestFile);

        ApiClient.getService().uploadPhoto(uidBody, imgBody)
                .compose(ResponseTransformer.transformResponse())
                .compose(SchedulerTransformer.ioToMainThread())
                .subscribe(new DefaultObserver<UploadBean>() {
                    @Override
                    public void onSuccess(UploadBean data) {
                        if (callback != null) {
                            callback.onSuccess(data);
                        }
                    }

                    @Override
                    public void showServerError(int code, String msg) {
                        // The superclass handling runs first, then the callback gets only the
                        // message; the code is not passed on.
                        super.showServerError(code, msg);
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }
                });
    }

    /**
     * Every delivery is guarded by a null check, so a null callback silently drops the result.
     */
    public interface IdImageUploadCallback {
        /**
         * 图片上传成功
         */
        void onSuccess(Object t);

        /**
         * 图片上传失败
         *
         * @param msg 异常信息
         */
        void onFailure(String msg);
    }
}
