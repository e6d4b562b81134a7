/*
 * Gathers device and app facts for requests: model, OS release, version name, channel, network
 * type and a hashed device id. getUserAgent and getClientInfo build strings from the other getters
 * and keep them in static fields. Each string is built on its first successful call and then
 * reused for the life of the process, so later changes such as network type or screen size are not
 * reflected. Several getters fall back to a fixed default string when their source is empty or
 * unreadable.
 */
package com.sylera.ishow.uitls;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientInfoUtils {
    private static String clientInfoJson;
    private static String userAgent;

    /** 网络类型 */
    public enum NetType {
        NONE("net_none"),
        WIFI("wifi"),
        MOBILE("mobile");
        private String key;

        NetType(String key) {
            this.key = key;
        }
    }

    public static String getUserAgent(Context context){
        // Example: version 2.1, OS string Android 4.3 and model X1 fill the three placeholders in
        // that order, giving the version followed by (Linux; U; Android 4.3; X1).
        if(TextUtils.isEmpty(userAgent)){
            userAgent = "iShow/%s (Linux; U; %s; %s)";
            userAgent = String.format(userAgent,getVersionName(context),getOsVersion(context),getModel(context));
        }
        return userAgent;
    }
    
    public static String getClientInfo(Context context) {
        // If the JSON build failed earlier the field is still null, so the next call tries again.
        if (!TextUtils.isEmpty(clientInfoJson))
            return clientInfoJson;

        try {
            // net_type is written from the enum's key, such as wifi.
            clientInfoJson = new JSONObject().put("model", getModel(context)) // model
                    .put("screen", ScreenUtils.screenWidth + "x" + ScreenUtils.screenHeight) // 屏幕宽x高
                    .put("from", getChannel(context)) // 渠道号
                    .put("version", getVersionName(context)) // 版本名称
                    .put("uniqid", getUniqueId(context)) // 设备id
                    .put("net_type", getNetType(context).key) // 网络类型
                    .put("os_info", getOsVersion(context)) // os version 安卓版本号 Android 4.3
                    .put("pkg", "com.sylera.ishow") // android包名
                    .toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return clientInfoJson;
    }

    /** 获取手机型号 */
    public static String getModel(Context context) {
        String model = Build.MODEL;
        if (TextUtils.isEmpty(model))
            model = "model";
        return model;
    }

    /** @return 返回设备的唯一号 deviceId */
    public static String getDeviceId() {
        StringBuilder deviceId = new StringBuilder();
        // Two fixed characters followed by the last decimal digit of the length of each of 13
        // Build fields, for 15 characters in total; for example, a 12-character board name
        // contributes 2.
        deviceId.append("35").append(Build.BOARD.length() % 10).append(Build.BRAND.length() % 10).append(Build.CPU_ABI.length() % 10).append(Build.DEVICE.length() % 10).append(Build.DISPLAY.length() % 10).append(Build.HOST.length() % 10).append(Build.ID.length() % 10).append(Build.MANUFACTURER.length() % 10).append(Build.MODEL.length() % 10).append(Build.PRODUCT.length() % 10).append(Build.TAGS.length() % 10).append(Build.TYPE.length() % 10).append(Build.USER.length() % 10);
        return deviceId.toString();
    }

    /** @return 唯一设备Id，用于唯一化设备 */
    public static String getUniqueId(Context context) {
        // Joins ANDROID_ID, an ampersand, the Build-derived id and a fixed suffix, and passes the
        // whole string to HashUtils.hash.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "&" + getDeviceId() + "solnotor";
        return HashUtils.hash(deviceId);
    }

    /** 获取版本号名称 */
    public static String getVersionName(Context context) {
        String versionName;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Used only when the app's own package cannot be found.
            versionName = "1.0.1";
        }
        return versionName;
    }

    /**
     * @return os version (Android x.x) 返回Android OS的版本号 <br/>
     *         Android 4.3
     */
    public static String getOsVersion(Context context) {
        String osVersion = "Android " + Build.VERSION.RELEASE;
        if (TextUtils.isEmpty(osVersion))
            osVersion = "os_info";
        return osVersion;
    }

    /** 获取网络类型: wifi, mobile */
    public static NetType getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network counts only when an active one exists and reports itself available. Any type
        // other than Wi-Fi, not just cellular, is returned as MOBILE.
        boolean isConnected = (info != null && info.isAvailable());
        if (isConnected) {
            if (info.getType() == ConnectivityManager.TYPE_WIFI)
                return NetType.WIFI;
            return NetType.MOBILE;
        }
        return NetType.NONE;
    }

    /**
     * 获取AndroidManifest中metaData的值
     * 
     * @param context
     *            上下文对象
     * @param key
     *            metaData的key
     * @return value
     */
    public static String getMetaData(Context context, String key) {
        String metaData = "";
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A missing key yields null. A manifest without metadata, or a value that is not a
            // String, throws, and the exception is caught, leaving the empty string.
            metaData = (String) info.metaData.get(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaData;
    }

    /** 获取渠道 */
    public static String getChannel(Context context) {
        String channelname = getMetaData(context, "UMENG_CHANNEL");
        // Covers both the null and the empty result from getMetaData with a fixed default channel.
        if (TextUtils.isEmpty(channelname))
            channelname = "9002";
        return channelname;
    }

    /** @return 网络连接状态 */
    public static boolean isOnline(Context context) {
        return getNetType(context) != NetType.NONE;
    }

}
