package com.dravevel.common;

import com.dravevel.scenic.qhls.R;

/**
 * Map marker icons of the people on the patrol and position maps, by their type.
 */
public class TagConstant {

    public static final String TYPE_MANAGER = "manager";
    public static final String TYPE_SECURITY = "security";
    public static final String TYPE_CLEANING = "cleaning";

    /**
     * The marker icon for a person type: managers blue, security staff red, cleaners green and
     * anyone else orange.
     */
    public static int getMarkerByType(String type) {
        if (TYPE_MANAGER.equals(type)) {
            return R.drawable.bg_oval_main;
        } else if (TYPE_SECURITY.equals(type)) {
            return R.drawable.bg_oval_red;
        } else if (TYPE_CLEANING.equals(type)) {
            return R.drawable.bg_oval_green;
        }
        return R.drawable.bg_oval_orange;
    }
}
