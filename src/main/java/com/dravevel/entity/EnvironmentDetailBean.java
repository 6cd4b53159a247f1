/*
 * Models an environment task detail in two parts. TaskBean holds the task's text, assignee,
 * timestamps, deal data and approval data, and TypeBean holds the workflow status code. A screen
 * reads task for the content and type.taskStatus for the stage, and either part is null until set.
 * In TaskBean, images is the only initialised field, an empty ArrayList, so a fresh bean can be
 * iterated at once. patrolPersonId is a boxed Integer, so a missing person reads null, while the
 * int fields read 0.
 */
package com.dravevel.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of rest/environment/detail: the environment task and its workflow state.
 */
public class EnvironmentDetailBean {
    /**
     * Null until set; guard it before reading any task field.
     */
    private TaskBean task;
    /**
     * Null until set; check it before reading taskStatus.
     */
    private TypeBean type;

    public TaskBean getTask() {
        return task;
    }

    public void setTask(TaskBean task) {
        this.task = task;
    }

    public TypeBean getType() {
        return type;
    }

    public void setType(TypeBean type) {
        this.type = type;
    }

    /**
     * The task with its assignment, report and approval.
     */
    public static class TaskBean {
        /**
         * A primitive int, so an unset id reads 0.
         */
        private int taskId;
        private String taskName;
        private String taskDetail;
        private String userName;
        /**
         * The assignee's duty label, kept beside userName and phone.
         */
        private String dutyName;
        private String phone;
        /**
         * The five time fields from here on (time, waitDoTime, waitAuditTime, doTime, auditTime)
         * are unparsed text and read null when never set.
         */
        private String time;
        private String waitDoTime;
        private String waitAuditTime;
        private String doTime;
        private String auditTime;
        /**
         * An int deal code with no values defined here; a missing value reads 0.
         */
        private int dealStatus;
        private String dealResult;
        private String reportedDetail;
        /**
         * Text, unlike the int dealStatus, so compare it with equals rather than ==.
         */
        private String approvalStatus;
        private String approvalDetail;
        /**
         * Starts as an empty list, so reads need no null check unless setImages stores null.
         */
        private List<String> images = new ArrayList<>();
        private String headPortrait;
        /**
         * Boxed, so null means no person; an int would have read 0 instead.
         */
        private Integer patrolPersonId;
        /**
         * Defaults to false. The getter is isHasRedoLog, following the JavaBean is- prefix for
         * booleans.
         */
        private boolean hasRedoLog;

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public void setTaskName(String taskName) {
            this.taskName = taskName;
        }

        public String getTaskDetail() {
            return taskDetail;
        }

        public void setTaskDetail(String taskDetail) {
            this.taskDetail = taskDetail;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getDutyName() {
            return dutyName;
        }

        public void setDutyName(String dutyName) {
            this.dutyName = dutyName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getWaitDoTime() {
            return waitDoTime;
        }

        public void setWaitDoTime(String waitDoTime) {
            this.waitDoTime = waitDoTime;
        }

        public String getWaitAuditTime() {
            return waitAuditTime;
        }

        public void setWaitAuditTime(String waitAuditTime) {
            this.waitAuditTime = waitAuditTime;
        }

        public String getDoTime() {
            return doTime;
        }

        public void setDoTime(String doTime) {
            this.doTime = doTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public int getDealStatus() {
            return dealStatus;
        }

        public void setDealStatus(int dealStatus) {
            this.dealStatus = dealStatus;
        }

        public String getDealResult() {
            return dealResult;
        }

        public void setDealResult(String dealResult) {
            this.dealResult = dealResult;
        }

        public String getReportedDetail() {
            return reportedDetail;
        }

        public void setReportedDetail(String reportedDetail) {
            this.reportedDetail = reportedDetail;
        }

        public String getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public String getApprovalDetail() {
            return approvalDetail;
        }

        public void setApprovalDetail(String approvalDetail) {
            this.approvalDetail = approvalDetail;
        }

        /**
         * Returns the stored list itself, so adding to it changes this bean.
         */
        public List<String> getImages() {
            return images;
        }

        /**
         * Stores the caller's list reference, so later changes to that list show through
         * getImages, and passing null removes the empty-list default.
         */
        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public Integer getPatrolPersonId() {
            return patrolPersonId;
        }

        public void setPatrolPersonId(Integer patrolPersonId) {
            this.patrolPersonId = patrolPersonId;
        }

        public boolean isHasRedoLog() {
            return hasRedoLog;
        }

        public void setHasRedoLog(boolean hasRedoLog) {
            this.hasRedoLog = hasRedoLog;
        }
    }

    /**
     * Workflow state: taskStatus 0 draft, 1 processing, 2 review, 3 done.
     */
    public static class TypeBean {
        /**
         * Defaults to 0, which the class comment maps to draft, so a TypeBean whose status was
         * never set reads as draft.
         */
        private int taskStatus;

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }
    }
}
