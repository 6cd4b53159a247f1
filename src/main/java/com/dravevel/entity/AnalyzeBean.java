package com.dravevel.entity;

/**
 * One item of rest/glance/getSpecialModule's datas (the special-analysis modules) or of the
 * home config's menus: its code, label and page path under Constants.ANALYSES.
 */
public class AnalyzeBean {
    private String code;
    private String name;
    private String url;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
