/*
 * Adapts a title and two drawable resource ids to the tab layout's CustomTabEntity interface, and
 * the layout reads them back through the three getters. All values are fixed in the constructor,
 * and there are no setters.
 */
package com.dravevel.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A tab of a FlycoTabLayout CommonTabLayout: its title and icons (0 for none).
 */
public class TabEntity implements CustomTabEntity {

    private String title;
    private int selectedIcon;
    private int unselectedIcon;

    public TabEntity(String title, int selectedIcon, int unselectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unselectedIcon = unselectedIcon;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unselectedIcon;
    }
}
