/*
 * Callback that receives the item picked by a selection, typed by T.
 */
package com.dravevel.interfa;

public interface OnItemSelectedListener<T> {
    /**
     * 选中
     */
    void onSelected(T s);
}
