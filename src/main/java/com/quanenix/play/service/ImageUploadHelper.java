/*
 * Uploads a single image file as a multipart img part and hands the caller only the URL from the
 * UploadImgBean reply. Replies pass through ResponseTransformer and SchedulerTransformer before
 * reaching the observer. An empty path or a server error goes to the optional callback as a
 * message string.
 */
package com.quanenix.play.service;

import android.text.TextUtils;

import com.quanenix.play.model.UploadImgBean;
import com.quanenix.play.newnetwork.ApiClient;
import com.quanenix.play.newnetwork.observer.DefaultObserver;
import com.quanenix.play.newnetwork.rx.ResponseTransformer;
import com.quanenix.play.newnetwork.rx.SchedulerTransformer;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * description：通用 - 图片上传
 */

public class ImageUploadHelper {

    public static void uploadImage(String filePath, ImageUploadCallback callback) {
        // A null or empty path fails immediately with a fixed message and no request is made; a
        // non-existent file is not caught here.
        if (TextUtils.isEmpty(filePath)) {
            if (callback != null) {
                callback.onFailure("无效图片路径");
            }
            return;
        }

        File file = new File(filePath);
        // The media type is always image/jpg regardless of the actual file format.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("img", file.getName(), requestFile);

        ApiClient.getService().uploadImg(body)
                .compose(ResponseTransformer.transformResponse())
                .compose(SchedulerTransformer.ioToMainThread())
                .subscribe(new DefaultObserver<UploadImgBean>() {
                    @Override
                    public void onSuccess(UploadImgBean uploadImgBean) {
                        if (callback != null) {
                            // Only the URL leaves this class; the rest of UploadImgBean is
                            // discarded.
                            callback.onSuccess(uploadImgBean.getUrl());
                        }
                    }

                    @Override
                    public void showServerError(int code, String msg) {
                        // Base handling runs before the callback, which receives the message but
                        // not the code.
                        super.showServerError(code, msg);
                        if (callback != null) {
                            callback.onFailure(msg);
                        }
                    }
                });
    }

    /**
     * Each delivery is guarded by a null check, so passing no callback makes the upload
     * fire-and-forget.
     */
    public interface ImageUploadCallback {
        /**
         * 图片上传成功
         *
         * @param imageUrl 上传图片路径
         */
        void onSuccess(String imageUrl);

        /**
         * 图片上传失败
         *
         * @param msg 异常信息
         */
        void onFailure(String msg);
    }
}
