/*
 * Holds a parent row's labels, its children and whether they are shown. ExpandAdapter reads and
 * flips the expanded flag, and copies the children into its list.
 */
package com.dravevel.adapter.expandrecycleview;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Top row of the patrol task list (planned time and point); expands to its Leve1Item children.
 */
public class Leve0Item implements MultiItemEntity {

    private final String planTime;
    private final String pointName;
    private final List<Leve1Item> subItems = new ArrayList<>();
    /**
     * Starts false, so a new parent shows collapsed with the ▼ arrow.
     */
    private boolean expanded;

    public Leve0Item(String planTime, String pointName) {
        this.planTime = planTime;
        this.pointName = pointName;
    }

    public String getPlanTime() {
        return planTime;
    }

    public String getPointName() {
        return pointName;
    }

    public void addSubItem(Leve1Item item) {
        subItems.add(item);
    }

    /**
     * Returns the live list, not a copy. ExpandAdapter inserts its items on expand and uses its
     * size to count the rows to remove on collapse.
     */
    public List<Leve1Item> getSubItems() {
        return subItems;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    @Override
    public int getItemType() {
        return ExpandAdapter.TYPE_LEVEL_0;
    }
}
