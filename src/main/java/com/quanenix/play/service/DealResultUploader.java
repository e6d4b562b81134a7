/*
 * Submits the result of handling a system event through the shared multipart upload flow. It sends
 * one word_id field and reduces the JSON reply to its integer code.
 */
package com.quanenix.play.service;

import com.quanenix.play.model.Method;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

/**
 * description：提交系统事件的处理结果
 */

@Method("app/event/dealResult")
public class DealResultUploader extends ImageUploader {
    @Override
    public Object parseResponse(String response) {

        // The listener gets the code boxed as Object, because the raw supertype leaves T unbound.
        return parseCode(response);
    }

    public DealResultUploader(UploadListener listener) {
        super(listener);
    }

    /**
     * @param params 参数
     */
    @Override
    public HashMap<String, String> getParams(String... params) {
        HashMap<String, String> finalParams = new HashMap<>();
        // Only the first vararg is read, so calling upload with no extra arguments throws
        // ArrayIndexOutOfBoundsException.
        finalParams.put("word_id", params[0]);
        return finalParams;
    }

    public Integer parseCode(String response) {
        // Gives -1 when the reply has no usable code field.
        return JsonUtils.getIntegerOrDefault(response, "code", -1);
    }

    @Override
    public HashMap<String, String> getExtraParams() {
        // Returning null means upload adds no request headers.
        return null;
    }

    @Override
    public String getUploadUrl() {
        return "http://service.gameapp.example/app/event/dealResult";
    }
}
