// Stand-in for FlycoTabLayout (not served by Maven Central): only the members this app calls.
package com.flyco.tablayout.listener;

/** One tab of a CommonTabLayout. An icon id of 0 means no icon. */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
