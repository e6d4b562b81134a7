/*
 * Parses JSON text with org.json and Gson and turns parse failures into null or a caller-supplied
 * default instead of an exception. Value lookups come in two forms, from a raw string or from a
 * JSONObject, and the string forms parse first and then hand over to the JSONObject forms.
 */
package com.quanenix.play.utils;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Any value type is turned into text. For example, {"a":{"b":1}} with key "a" gives
     * "{\"b\":1}". A missing key or malformed JSON gives null, while a null response throws at
     * trim because only JSONException is caught.
     */
    public static String getJsonString(String response, String key) {
        if (key == null)
            return null;
        JSONObject jsonObject;
        Object value;
        try {
            jsonObject = new JSONObject(response.trim());
            value = jsonObject.get(key);
            return value.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    public static <T> T parseObject(String jsonData, Class<T> cls) throws NullPointerException {
        if (jsonData == null) {
            return null;
        }
        Gson gson = new Gson();
        T obj;
        try {
            // Any Gson exception, such as a type mismatch, gives null.
            obj = gson.fromJson(jsonData.trim(), cls);
        } catch (Exception ex) {
            return null;
        }
        return obj;
    }

    /**
     * 将json数组解析为对象列表
     */
    public static <T> ArrayList<T> parseArray(String jsonData, Class<T> cls) {
        // An empty string gives null, while "[]" gives an empty list.
        if (jsonData == null || "".equals(jsonData)) {
            return null;
        }
        Gson gson = new Gson();
        ArrayList<T> ret = new ArrayList<>();
        try {
            JSONArray js = new JSONArray(jsonData.trim());
            int length = js.length();
            for (int i = 0; i < length; i++) {
                // Every element must be a JSON object. A number or a JSON null element fails this
                // cast, and the whole call then returns null instead of a shorter list.
                JSONObject obj = (JSONObject) js.get(i);
                if (obj != null) {
                    ret.add(gson.fromJson(obj.toString(), cls));
                }
            }
        } catch (Exception ex) {
            return null;
        }
        return ret;
    }

    public static String getStringOrDefault(JSONObject json, String key, String defaultValue) {
        if (json == null || TextUtils.isEmpty(key))
            return defaultValue;
        try {
            // getString converts non-string values, so a value of 5 gives "5". A missing key gives
            // the default.
            return json.getString(key);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static String getStringOrDefault(String jsonStr, String key, String defaultValue) {
        if (TextUtils.isEmpty(jsonStr)) {
            return defaultValue;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            return getStringOrDefault(json, key, defaultValue);
        } catch (JSONException e) {
            return defaultValue;
        }
    }


    public static Double getDoubleOrDefault(String jsonStr, String key, double deValue){
        if (TextUtils.isEmpty(jsonStr)){
            return deValue;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(jsonStr);
            // The default is used only for empty or malformed JSON. With {"a":1.5}, key "a" gives
            // 1.5, but a missing or non-numeric key gives optDouble's NaN, not deValue.
            return json.optDouble(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return deValue;
        }
    }

    public static Long getLongOrDefault(String jsonStr,String key,long deValue){
        if(TextUtils.isEmpty(jsonStr)){
            return deValue;
        }
        JSONObject json = null;
        try {
            json = new JSONObject(jsonStr);
            // With valid JSON, a missing or non-numeric key gives optLong's 0, not deValue.
            return json.optLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return deValue;
        }
    }

    public static Integer getIntegerOrDefault(String jsonStr, String key, Integer defaultValue) {
        if (TextUtils.isEmpty(jsonStr)) {
            return defaultValue;
        }
        try {
            JSONObject json = new JSONObject(jsonStr);
            return getIntegerOrDefault(json, key, defaultValue);

        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static Integer getIntegerOrDefault(JSONObject json, String key, Integer deValue) {
        if (json == null || TextUtils.isEmpty(key))
            return deValue;
        try {
            // getInt converts numeric strings and truncates fractions, so "12" gives 12 and 3.7
            // gives 3. A missing key or a non-numeric value gives the default.
            return json.getInt(key);
        } catch (JSONException e) {
            return deValue;
        }
    }


}
