/*
 * Holds the string keys that identify menu and analysis entries, and maps each key to an Android
 * drawable or mipmap resource id. Both maps are filled once by the static initializer when the
 * class loads, so they are ready before either lookup method runs. The home-menu map and the
 * analysis map are separate, so the same key can resolve to a different icon in each. A lookup
 * returns the stored id, or 0 when the key has no entry.
 */
package com.dravevel.slm.constant;

import android.support.v4.util.ArrayMap;

import com.dravevel.scenic.qhls.R;

import java.util.Map;

public class Constants {
    /**
     * Each key's value equals its name, so these constants match the literal keys used in the
     * home-menu map below.
     */
    public static final String cxfx = "cxfx";
    public static final String zytj = "zytj";
    public static final String xsbb = "xsbb";
    public static final String gjcgl = "gjcgl";
    public static final String rydw = "rydw";
    public static final String yjya = "yjya";
    public static final String cljcfx = "cljcfx";
    public static final String tccfx = "tccfx";
    public static final String tccsy = "tccsy";
    public static final String ykhx = "ykhx";
    public static final String spfx = "spfx";
    public static final String tsfx = "tsfx";
    public static final String xsts = "xsts";
    public static final String cxqy = "cxqy";
    public static final String jdkl = "jdkl";
    public static final String jqll = "jqll";

    public static final String ANALYSES = "http://203.0.113.10:21084/";

    /**
     * Home-menu icons; some keys share one resource, for example tccfx and tccsy both resolve to
     * home_menu_tccfx, and xxfb and newxxfb both resolve to home_menu_xxfb.
     */
    private static Map<String, Integer> resouMap = new ArrayMap<>();
    private static Map<String, Integer> analyzeIcon = new ArrayMap<>();

    static {
        resouMap.put("szjq", R.mipmap.home_btn_digitizing);
        resouMap.put("spjk", R.drawable.home_menu_spjk);
        resouMap.put("jqsb", (R.mipmap.home_btn_reported));
        resouMap.put("tsjy", R.mipmap.home_btn_complaints);
        resouMap.put("xxfb", (R.mipmap.home_menu_xxfb));
        resouMap.put("newxxfb", R.mipmap.home_menu_xxfb);
        resouMap.put("dzxg", R.drawable.home_menu_dzxg);
        resouMap.put("sphy", (R.mipmap.home_btn_videoconference));
        resouMap.put("qd", R.mipmap.home_btn_register);
        resouMap.put("yjbj", R.drawable.yjbj);
        resouMap.put("yjgl", R.mipmap.yjbj3);
        resouMap.put("ttsjqdt", R.mipmap.home_icon_map);
        resouMap.put("ykts", R.drawable.home_menu_ykts);
        resouMap.put("wpgl", R.mipmap.icon_wpgl);
        resouMap.put("xsbb", R.drawable.home_menu_xsbb);
        resouMap.put("jqll", R.drawable.home_menu_jqll);
        resouMap.put("jdkl", R.drawable.home_menu_jdkl);
        resouMap.put("xsts", R.drawable.home_menu_xsts);
        resouMap.put("spfx", R.drawable.home_home_spfx);
        resouMap.put("ykhx", R.drawable.home_menu_ykhx);
        resouMap.put("tsfx", R.drawable.home_menu_tsfx);
        resouMap.put("gjcgl", R.drawable.home_menu_gjcgl);
        resouMap.put("rydw", R.drawable.home_menu_rydw);//人员定位
        resouMap.put("cljcfx", R.drawable.home_home_cljcfx);//车辆检测分析
        resouMap.put("tccfx", R.drawable.home_menu_tccfx);//停车分析
        resouMap.put("tccsy", R.drawable.home_menu_tccfx);//停车收益
        resouMap.put("yjya", R.drawable.home_menu_yjya);//应急预案
        resouMap.put("zytj", R.drawable.home_menu_zytj);//资源统计
        resouMap.put("cxfx", R.drawable.home_menu_cxfx);

        //分析
        analyzeIcon.put(jqll, R.drawable.project_icon_jd);//景区流量
        analyzeIcon.put(jdkl, R.drawable.project_icon_liuliang);//景点客流
        analyzeIcon.put(xsts, R.drawable.project_icon_xsts);
        analyzeIcon.put(spfx, R.drawable.project_icon_spfx);
        analyzeIcon.put(ykhx, R.drawable.project_icon_ykhx);//游客画像
        analyzeIcon.put(cxqy, R.drawable.project_icon_cxqy);//游客出行
        analyzeIcon.put(xsbb, R.drawable.project_icon_xsbb);
    }


    public static int getResouIcon(String ID) {
        try {
            // For an unknown key, get returns null and unboxing it to int throws
            // NullPointerException, which the catch turns into 0, the value Android never uses as
            // a resource id.
            return resouMap.get(ID);
        } catch (Exception e) {
            return 0;
        }
    }

    public static int getAnalyzeIcon(String ID) {
        try {
            // Same fallback as the home lookup: getAnalyzeIcon("szjq") finds no entry, because
            // szjq is put only in the home-menu map, and returns 0.
            return analyzeIcon.get(ID);
        } catch (Exception e) {
            return 0;
        }
    }

}
