package com.dravevel.entity;

import java.util.List;

/**
 * data of rest/glance/getConfig, the SLMH home configuration: the home tab's two icon URLs
 * (selected and unselected) and the menu entries (code, label and, for analysis pages, the
 * page path under Constants.ANALYSES).
 */
public class SlmhHomeBean {
    private String selectedIcon;
    private String unselectedIcon;
    private List<AnalyzeBean> menus;

    public String getSelectedIcon() {
        return selectedIcon;
    }

    public String getUnselectedIcon() {
        return unselectedIcon;
    }

    public List<AnalyzeBean> getMenus() {
        return menus;
    }
}
