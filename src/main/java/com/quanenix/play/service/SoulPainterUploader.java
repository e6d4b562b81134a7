/*
 * Uploads a drawing for the draw-and-guess game through the shared multipart flow. It sends
 * game_id and word_id and reduces the JSON reply to its integer code.
 */
package com.quanenix.play.service;

import com.quanenix.play.model.Method;
import com.quanenix.play.utils.JsonUtils;

import java.util.HashMap;

/**
 * description：你画我猜上传图片接口
 */

@Method("app/SoulPainter/uploadDrawImg")
public class SoulPainterUploader extends ImageUploader {
    @Override
    public Object parseResponse(String response) {
        return parseCode(response);
    }

    @Override
    public HashMap<String, String> getParams(String... args) {

        HashMap<String, String> finalParams = new HashMap<>();
        // Args are read in the order game_id then word_id; fewer than two throws
        // ArrayIndexOutOfBoundsException.
        finalParams.put("game_id", args[0]);
        finalParams.put("word_id", args[1]);

        return finalParams;
    }

    public Integer parseCode(String response) {
        // Gives -1 when the reply has no usable code field.
        return JsonUtils.getIntegerOrDefault(response, "code", -1);
    }

    @Override
    public HashMap<String, String> getExtraParams() {
        // Returning null means no extra headers are added.
        return null;
    }

    @Override
    public String getUploadUrl() {
        return "http://service.gameapp.example/app/SoulPainter/uploadDrawImg";
    }
}
