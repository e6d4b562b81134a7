/*
 * Converts between JSON text, Gson-mapped objects and single fields. Parse failures become return
 * values rather than exceptions: null for the parse helpers and a caller-given default for the opt
 * helpers.
 */
package com.sylera.ishow.uitls;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json Utils
 */
public class JsonUtils {

    public static String getJsonField(String sJson, String field) {
        if (field == null) {
            return null;
        }
        String value;
        try {
            JSONObject jObj = new JSONObject(sJson.trim());

            // A missing field also throws JSONException and gives null, while a nested object or a
            // number comes back as its JSON text.
            value = jObj.get(field).toString();

        } catch (JSONException e) {
            value = null;
        }
        return value;
    }

    /**
     * 将传入对象 转换为Json串
     */
    public static String toJson(Object object){
    	if(object == null)
    		return null;
    	Gson gson = new Gson();
    	return gson.toJson(object);
    }
    
    /**
     * 将传入的Json串转换为指定的对象
     */
    public static <T> T fromJson(String json, Class<T> clazz) throws NullPointerException {
        if (json == null) {
            return null;
        }
        Gson gson = new Gson();
        try {
            return gson.fromJson(json.trim(), clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 将JsonArray转换为List<T>
     */
    public static <T> ArrayList<T> fromJsonList(String json, Class<T> clazz) {
        // Null or empty text gives null, while an empty array gives an empty list.
        if (json == null || "".equals(json)) {
            return null;
        }
        Gson gson = new Gson();
        ArrayList<T> alist = new ArrayList<T>();
        try {
	        JSONArray ja = new JSONArray(json.trim());
	        int len = ja.length();
	        for (int i = 0; i < len; i++) {
	        	// Each element must be a JSON object. A single number or string in the array makes
	        	// the cast fail, and the whole call returns null.
	        	JSONObject jo = (JSONObject)ja.get(i);
	        	if(jo != null){
	        		T t = gson.fromJson(jo.toString(), clazz);
	        		alist.add(t);
	        	}
            }
        } catch (Exception e) {
            return null;
        }
        return alist;
    }

	public static String optStringFrom(JSONObject o, String name, String def) {
		// A null object, an empty name or a missing name all return def.
		if(o == null || TextUtils.isEmpty(name)) return def;
		try {
			return o.getString(name);
		} catch (JSONException e) {
		}
		return def;
	}
	
	public static String optJsonString(String json, String name, String def) {
		if(TextUtils.isEmpty(json)) return def;
		try {
			return optStringFrom(new JSONObject(json), name, def);
		} catch (JSONException e) {
		}
		return def;
	}
	
}
