/*
 * Formats route values for display: it turns a search-service point into a map coordinate, and
 * turns raw seconds and meters into short Chinese duration and distance strings.
 */
package com.dravevel.activity.police;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

import java.text.DecimalFormat;

public class AMapUtil {
    /**
     * 把LatLonPoint对象转化LatLng对象
     */
    public static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * 把秒转化成xx小时xx分钟
     */
    public static String getFriendlyTime(int second) {
        // Only values strictly above 3600 get an hour part, so 3600 itself yields 60分钟. For 3725
        // the result is 1小时2分钟, and leftover seconds are dropped.
        if (second > 3600) {
            int hour = second / 3600;
            int miniate = (second % 3600) / 60;
            return hour + "小时" + miniate + "分钟";
        }
        if (second >= 60) {
            int miniate = second / 60;
            return miniate + "分钟";
        }
        return second + "秒";
    }

    /**
     * 把米转化为米和公里
     */
    public static String getFriendlyLength(int meter) {
        // Above 10000 the kilometers are truncated (12345 → 12公里). Above 1000 they keep one
        // decimal (2345 → 2.3公里). Above 100 the meters round down to a multiple of 50 (275 →
        // 250米).
        if (meter > 10000) {// 10 km
            int dis = meter / 1000;
            return dis + "公里";
        }
        if (meter > 1000) {
            float dis = (float) meter / 1000;
            DecimalFormat fnum = new DecimalFormat("##0.0");
            String dstr = fnum.format(dis);
            return dstr + "公里";
        }
        if (meter > 100) {
            int dis = meter / 50 * 50;
            return dis + "米";
        }
        int dis = meter / 10 * 10;
        // Values under 10 truncate to 0, so they are shown as 10米 instead of 0米.
        if (dis == 0) {
            dis = 10;
        }
        return dis + "米";
    }
}
