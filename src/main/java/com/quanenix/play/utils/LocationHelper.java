/*
 * Gets one location fix from the Baidu LocationClient and publishes it to the app. start stops any
 * earlier client, creates a new one with the listener and options, and starts it. The first result
 * stops the client, stores longitude and latitude as strings on the QuaneNixApplication singleton,
 * calls the static callback, and logs a description. The client and callback are static, so only
 * one request is tracked at a time, and clearCallback detaches the caller while the fix still gets
 * stored.
 */
package com.quanenix.play.utils;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.Poi;
import com.quanenix.play.app.QuaneNixApplication;

import java.util.List;

public class LocationHelper {
    private static LocationClient locationClient;

    private static LocationCallback callback;

    /**
     * The new client replaces the static reference, so the earlier client is stopped first.
     */
    public static void start(Context context, LocationCallback cb) {
        stopLocationClient();
        locationClient = new LocationClient(context);
        locationClient.registerLocationListener(new LocationListener());
        // configureOptions writes to the static locationClient, so it must run after the
        // assignment above.
        configureOptions();
        locationClient.start();
        callback = cb;
    }

    private static void stopLocationClient() {
        if (locationClient != null) {
            locationClient.stop();
        }
    }

    public static void clearCallback() {
        callback = null;
    }

    private static void configureOptions() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // "bd09ll" asks for Baidu's BD-09 latitude/longitude coordinates, so the stored values are
        // in that system.
        option.setCoorType("bd09ll");
        // Asks for a fix every 1000 ms, but the listener stops the client on the first result, so
        // each start gives one fix.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);

        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    public static class LocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Stored values are overwritten from every result, including failure types, whatever
            // latitude and longitude that result carries.
            stopLocationClient();
            QuaneNixApplication.getInstance().setLongitude(String.valueOf(location.getLongitude()));
            QuaneNixApplication.getInstance().setLatitude(String.valueOf(location.getLatitude()));

            if (callback != null) {
                callback.onLocationReady();
            }

            // The rest is only a debug log built from the result type code. It has no effect on
            // the stored values or the callback.
            StringBuffer sb = new StringBuffer(256);
            sb.append("time : ");
            sb.append(location.getTime());
            sb.append("\nerror code : ");
            sb.append(location.getLocType());
            sb.append("\nlatitude : ");
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");
            sb.append(location.getLongitude());
            sb.append("\nradius : ");
            sb.append(location.getRadius());
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());
                sb.append("\nheight : ");
                sb.append(location.getAltitude());
                sb.append("\ndirection : ");
                sb.append(location.getDirection());
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");

            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                sb.append("\naddr : ");
                sb.append(location.getAddrStr());
                //运营商信息
                sb.append("\noperationers : ");
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            sb.append("\nlocationdescribe : ");
            sb.append(location.getLocationDescribe());
            List<Poi> list = location.getPoiList();
            // The POI list is logged only when the SDK supplied one, which the POI list option
            // requests.
            if (list != null) {
                sb.append("\npoilist size = : ");
                sb.append(list.size());
                for (Poi p : list) {
                    sb.append("\npoi= : ");
                    sb.append(p.getId() + " " + p.getName() + " " + p.getRank());
                }
            }
            Log.i("BaiduLocationApiDem", sb.toString());
        }

        @Override
        public void onConnectHotSpotMessage(String message, int state) {
        }
    }

    public interface LocationCallback {
        void onLocationReady();
    }

}
