/*
 * Immutable data for a child row. Its item type sends it to ExpandAdapter's level-1 layout, which
 * shows the point name and planned time.
 */
package com.dravevel.adapter.expandrecycleview;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Child row of a Leve0Item: the point, its planned time and the task id.
 */
public class Leve1Item implements MultiItemEntity {

    private final String pointName;
    private final String planTime;
    private final int taskId;

    public Leve1Item(String pointName, String planTime, int taskId) {
        this.pointName = pointName;
        this.planTime = planTime;
        this.taskId = taskId;
    }

    public String getPointName() {
        return pointName;
    }

    public String getPlanTime() {
        return planTime;
    }

    public int getTaskId() {
        return taskId;
    }

    /**
     * Must match the type ExpandAdapter registered for item_expand_level1, or the row is bound to
     * the wrong layout.
     */
    @Override
    public int getItemType() {
        return ExpandAdapter.TYPE_LEVEL_1;
    }
}
