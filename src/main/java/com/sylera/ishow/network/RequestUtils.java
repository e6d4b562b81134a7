/*
 * Helpers that shape every API call: the action/do query string, the common body fields with
 * timestamp, seeded sign and token, and the cookie header value read back from session or
 * preferences.
 */
package com.sylera.ishow.network;

import android.text.TextUtils;

import com.sylera.ishow.AppSession;
import com.sylera.ishow.model.Method;
import com.sylera.ishow.uitls.ClientInfoUtils;
import com.sylera.ishow.uitls.HashUtils;
import com.sylera.ishow.uitls.LoginUtil;
import com.sylera.ishow.uitls.PreferenceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RequestUtils {
    /**
     * 计算签名：参数按key排序后拼接并做哈希，
     * 再与sign和timestamp拼接后的哈希组合，最后整体再做一次哈希
     */
    public static String computeSign(Map<String, String> params) {
        final List<Map.Entry<String, String>> mappingList;
        //对参数进行排序
        mappingList = new ArrayList<>(params.entrySet());
        // Keys are compared with String.compareTo, so ordering follows character codes and
        // uppercase keys sort before lowercase ones.
        Collections.sort(mappingList, new Comparator<Map.Entry<String, String>>() {
            @Override
            public int compare(Map.Entry<String, String> mapping1, Map.Entry<String, String> mapping2) {
                return mapping1.getKey().compareTo(mapping2.getKey());
            }
        });
        //遍历参数
        if (mappingList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (Map.Entry<String, String> mapping : mappingList) {
                sb.append(mapping.getKey()).append("=").append(mapping.getValue() != null ? mapping.getValue() : "").append("&");
            }
            // Drops the trailing ampersand, so {b=2, a=1} gives "a=1&b=2"; a null value appears as
            // empty text, as in "c=".
            sb.deleteCharAt(sb.length() - 1);
            //对sign和timestamp进行处理
            String sign = HashUtils.hash(HashUtils.hash(sb.toString()) + "&" + HashUtils.hash(params.get("sign") + "&" + params.get("timestamp")));
            return sign;
        } else {
            return "";
        }
    }

    public static String addMethodQuery(String url, Method method) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        StringBuilder sb = new StringBuilder(url);

        // A null method leaves the URL as is; otherwise _action "x" and _do "y" turn index.php
        // into index.php?action=x&do=y.
        if (method != null) {
            sb.append("?");
            sb.append("action");
            sb.append("=");
            sb.append(method._action());
            sb.append("&");
            sb.append("do");
            sb.append("=");
            sb.append(method._do());
        }

        return sb.toString();
    }

    public static void addCommonParams(HashMap<String, String> params){
        params.put("client_info", ClientInfoUtils.getClientInfo(AppSession.getInstance().getApplication()));
        params.put("user_hex", LoginUtil.getUserHex());

        // timestamp and sign must be in the map before computeSign runs, since the token hashes
        // every entry present, including both of them; the token itself is added afterwards and is
        // not covered.
        long time = System.currentTimeMillis();
        params.put("timestamp", String.valueOf(time));
        params.put("sign", String.valueOf(seededRandom(time)));
        params.put("token", RequestUtils.computeSign(params));
    }


    /**
     * 根据时间戳产生随机数
     */
    public static int seededRandom(long seed) {
        // The same seed always yields the same int, so sign is fully determined by the millisecond
        // timestamp.
        Random r = new Random(seed);

        return r.nextInt();
    }

    public static String getCookie(){
        String cookie = AppSession.getInstance().getHeaderUrl();
        if (TextUtils.isEmpty(cookie)){
            cookie = PreferenceUtils.getStringWithDefault("wx_http.cookie", "");
        }
        return cookie;
    }
}
