/*
 * Gathers device, network, app and install facts and packs them into a JSON profile string and a
 * user-agent string, each built once and then cached in a static field. getClientInfo calls the
 * separate getters (model, MAC, hashed unique id, screen size from ScreenUtils, SIM operator,
 * network type, OS, app version, channel meta-data) and stores each under a fixed key. The MAC
 * lookup depends on the SDK level: below M it tries WifiManager first, on N and later it walks the
 * network interfaces, and otherwise it reads wlan0 through a shell command and then the eth0 file.
 * Several getters put placeholder strings in place of empty values, so the profile fields are
 * rarely blank.
 */
package com.quanenix.play.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.json.JSONException;
import org.json.JSONObject;

public class ClientInfoUtils {
    /**
     * Each constant holds the string written as "net_type" in the profile; getNetTypeKey returns
     * it.
     */
    public enum NetType {
        NONE("net_none"),
        WIFI("wifi"),
        MOBILE("mobile");

        private String key;

        NetType(String k) {
            this.key = k;
        }
    }

    /**
     * Filled by the first getClientInfo call and never reset here, so network type, operator and
     * the other values stay as they were at that first call.
     */
    private static String cachedInfo;
    private static String cachedUserAgent;

    /**
     * The cache check comes first, so the getters below run only while cachedInfo is null or
     * empty. The screen size is read from ScreenUtils' static fields at that moment, and whatever
     * they hold then is cached with everything else.
     */
    public static String getClientInfo(Context context) {
        if (!TextUtils.isEmpty(cachedInfo)) {
            return cachedInfo;
        }
        String model = getModel(context);
        String mac = getMacAddress(context);
        String uniqid = getUniqueId(context);
        String screen = ScreenUtils.screenWidth + "x" + ScreenUtils.screenHeight;
        String op = getSimOperator(context);
        String netType = getNetTypeKey(getNetType(context));
        String os_info = getOsInfo(context);
        String version = getAppVersion(context);
        // Channel value from the manifest meta-data; getMetaData returns "" or null when it is
        // absent.
        String from = getMetaData(context, "UMENG_CHANNEL");
        JSONObject profile = new JSONObject();
        try {
            profile.put("model", model);
            profile.put("os", "android");
            profile.put("screen", screen);
            profile.put("from", from);
            profile.put("version", version);
            profile.put("uniqid", uniqid);
            profile.put("mac", mac);
            profile.put("net_type", netType);
            profile.put("os_info", os_info);
            profile.put("op", op);
            // In Android's org.json, put with a null value removes the key, so a null version,
            // channel or MAC leaves that field out of the profile.
            profile.put("pkg", context.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Cached even if a put failed, so a partial profile is kept for the life of the process.
        cachedInfo = profile.toString();
        return cachedInfo;
    }


    /**
     * Example: version "2.3.0", release "9" and model "Pixel 3" give "quanenix/2.3.0 (Linux; U;
     * android 9; Pixel 3)".
     */
    public static String getUserAgent(Context context) {
        if (TextUtils.isEmpty(cachedUserAgent)) {
            cachedUserAgent = "quanenix/%s (Linux; U; %s; %s)";
            cachedUserAgent = String.format(cachedUserAgent, getAppVersion(context), getOsInfo(context), getModel(context));
        }
        return cachedUserAgent;
    }

    /**
     * A null or empty Build.MODEL becomes "model". Every "+" is removed, so "ONE+ 7" becomes "ONE
     * 7".
     */
    public static String getModel(Context context) {
        String model = Build.MODEL;
        if (model == null || model.equals("")) {
            model = "model";
        }
        model = model.replace("+", "");
        return model;
    }

    /**
     * API 23 goes straight to the wlan0/eth0 read. Below 23, an empty WifiManager result also
     * falls through to that read. On N and later the result can be null when no interface has a
     * hardware address.
     */
    public static String getMacAddress(Context context) {
        // 6.0以下版本尝试从wifi获取
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            String wifiMac = getWifiMacAddress(context);
            if (!TextUtils.isEmpty(wifiMac)) {
                return wifiMac;
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getMacFromInterfaces();
        }

        return getWlanMacAddress();
    }

    /**
     * Reads the first line of the shell output, trimmed. The reader is closed and the process
     * destroyed in finally, whether or not the read succeeded.
     */
    private static String getWlanMacAddress() {
        String mac = "";
        Process process = null;
        LineNumberReader input = null;
        try {
            process = Runtime.getRuntime().exec(
                    "cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            input = new LineNumberReader(ir);

            String line = "";
            while (line != null) {
                line = input.readLine();
                if (line != null) {
                    mac = line.trim();
                    break;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }

        // Falls back to eth0 only when wlan0 gave nothing, including when the command threw.
        if (mac == null || "".equals(mac)) {
            try {
                String eth0mac = ClientInfoUtils.readFile("/sys/class/net/eth0/address");
                // 17 characters is six two-digit hex pairs plus five colons, so the trailing
                // newline is dropped. A shorter file throws in substring, which is caught and
                // leaves mac as "". Unlike the wlan0 value, this one is uppercased.
                eth0mac = eth0mac.toUpperCase().substring(0, 17);
                mac = eth0mac;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return mac;
    }

    /**
     * Returns "" without ACCESS_WIFI_STATE or when the call throws. A null from WifiInfo.getMacAddress is
     * passed through, and getMacAddress treats it like an empty result.
     */
    private static String getWifiMacAddress(Context context) {
        if (isWifiStatePermitted(context)) {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            try {
                return wifi.getConnectionInfo().getMacAddress();
            } catch (Exception e) {
                Log.e("----->NetInfoManager", "getMacAddress0:" + e.toString());
                return "";
            }
        }
        return "";
    }

    /**
     * 遍历网络接口，返回第一个可读的硬件地址
     */
    public static String getMacFromInterfaces() {
        // Interfaces are tried in enumeration order, and the first one whose hardware address is
        // non-empty wins. An interface whose address query throws is skipped.
        Enumeration<NetworkInterface> interfaceEnumeration = null;
        try {
            interfaceEnumeration = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }
        if (interfaceEnumeration == null) {
            return null;
        }
        while (interfaceEnumeration.hasMoreElements()) {
            NetworkInterface nif = interfaceEnumeration.nextElement();
            String mac = null;
            try {
                byte[] addr = nif.getHardwareAddress();
                mac = formatMacAddress(addr);
            } catch (SocketException e) {
                e.printStackTrace();
            }
            if (mac != null) {
                return mac;
            }
        }

        return null;
    }

    /**
     * Writes each byte as two uppercase hex digits followed by a colon, then drops the last colon.
     * For example, {0x0A, 0x1B, 0xFF} gives "0A:1B:FF". Formatter adds 256 to a negative byte, so
     * 0xFF prints as "FF" and not as a sign-extended value.
     */
    private static String formatMacAddress(byte[] raw) {
        if (raw == null || raw.length == 0) return null;
        StringBuilder sb = new StringBuilder();
        for (byte b : raw) {
            sb.append(String.format("%02X:", b));
        }
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    private static boolean isWifiStatePermitted(Context context) {
        // checkCallingOrSelfPermission also counts the permission when it belongs to the app
        // itself, and not only to a caller in an IPC.
        int permission = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_WIFI_STATE);
        if (permission == PackageManager.PERMISSION_GRANTED) {
            Log.e("----->NetInfoManager",
                    "isAccessWifiStateAuthorized:access wifi state is enabled");
            return true;
        }
        return false;
    }

    /**
     * Returns the whole file content as one string, newlines included.
     */
    public static String readFile(String filePath) throws Exception {
        FileReader fileReader = new FileReader(filePath);
        String ret = readAll(fileReader);
        fileReader.close();
        return ret;
    }

    public static String readAll(Reader reader) throws Exception {
        StringBuilder sb = new StringBuilder();
        // Reads in 4096-char chunks until read returns -1. A chunk of 0 chars appends nothing and
        // the loop goes on.
        char[] buffer = new char[1024 * 4];
        int len = reader.read(buffer);
        while (len >= 0) {
            sb.append(buffer, 0, len);
            len = reader.read(buffer);
        }
        return sb.toString();
    }

    /**
     * Result is "35" followed by the last decimal digit of the length of each of 13 Build strings,
     * 15 characters in all. Because each line starts with "", the two numbers are joined as text
     * and not added. For example, lengths 7 and 12 give "72".
     */
    public static String getDeviceId() {
        String dev_id = "35";
        dev_id += "" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10;
        dev_id += "" + Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10;
        dev_id += "" + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10;
        dev_id += "" + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10;
        dev_id += "" + Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10;
        dev_id += "" + Build.TAGS.length() % 10 + Build.TYPE.length() % 10;
        dev_id += Build.USER.length() % 10;
        return dev_id;
    }

    public static String getUniqueId(Context context) {
        String androidID = Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        // A null ANDROID_ID or MAC turns into the text "null" here. This calls getMacAddress
        // again, so getClientInfo runs the MAC lookup twice.
        String idSource = androidID + "&" + getDeviceId() + "&" + getMacAddress(context);
        idSource += "wanzi";
        return HashUtils.hash(idSource);
    }

    /**
     * "1.0.1" is returned only when the own-package lookup fails. A null versionName from the
     * package is passed through.
     */
    public static String getAppVersion(Context context) {
        String version = "1.0.1";
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            version = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    protected static String getSimOperator(Context context) {
        TelephonyManager telephonyManager = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
        // TelephonyManager.getSimOperator gives the MCC+MNC digits of the SIM; when it is empty,
        // for example with no SIM, "op" is returned instead.
        String op = telephonyManager.getSimOperator();
        if (op == null || op.equals("")) {
            op = "op";
        }
        return op;
    }

    public static String getOsInfo(Context context) {
        // Example: release "9" gives "android 9".
        String os_info = "android " + Build.VERSION.RELEASE;
        if (os_info == null || "".equals(os_info)) {
            os_info = "os_info";
        }
        return os_info;
    }

    public static NetType getNetType(Context context) {
        // 得到连接管理器对象
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // An active network that is available and not TYPE_WIFI counts as MOBILE, so types such as
        // ethernet also report MOBILE. No active network, or one that is not available, gives
        // NONE.
        if (networkInfo != null && networkInfo.isAvailable()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetType.WIFI;
            } else {
                return NetType.MOBILE;
            }
        } else {
            return NetType.NONE;
        }
    }

    public static String getNetTypeKey(NetType t) {
        return t.key;
    }

    public static String getMetaData(Context context, String key) {
        String value = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // A missing key gives null from the Bundle. A missing meta-data bundle throws a
            // NullPointerException and a non-String value throws a ClassCastException; both are
            // caught, and "" is returned.
            Object val = appInfo.metaData.get(key);
            value = (String) val;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
