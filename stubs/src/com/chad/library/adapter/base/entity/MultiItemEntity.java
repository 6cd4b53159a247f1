// Stand-in for BRVAH 2.x (not served by Maven Central): only the members this app calls.
package com.chad.library.adapter.base.entity;

/** An item of a BaseMultiItemQuickAdapter; its type selects the layout. */
public interface MultiItemEntity {
    int getItemType();
}
