// Stand-in for FlycoTabLayout (not served by Maven Central): only the members this app calls.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    /** A different tab was tapped. */
    void onTabSelect(int position);

    /** The current tab was tapped again. */
    void onTabReselect(int position);
}
