/*
 * Callback for an upload: onSuccess receives the typed result and onFailure receives an error
 * message string.
 */
package com.quanenix.play.service;

/**
 * 图片上传的回调
 */
public interface UploadListener<T> {

    void onSuccess(T data);

    void onFailure(String errorMsg);

}
