// Stand-in for Android-PickerView 4.1 (not served by Maven Central): only the members this app calls.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Positions picked in the three option levels (this stand-in has one level; 2 and 3 are 0). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
