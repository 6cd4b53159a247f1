/*
 * Groups the nested types that the detail and list beans extend. CommentText holds the comment
 * text fields, and Comment adds the site image to it. Person holds the handler's contact fields,
 * and PersonWithId adds an int id to them. Process holds how a comment was handled. InternetDetail
 * and the CommentDataBean classes extend Comment, while the list's DatasBean uses only
 * CommentText. PersonWithId is used by InternetDetailBackDo and InternetDetailIng, and Person by
 * InternetDetailClose and InternetDetailDsp. Process is extended by the ProcessDataBean of
 * InternetDetailClose and InternetDetailDsp.
 */
package com.dravevel.internetreview.bean;

import java.util.ArrayList;

/**
 * Fields that several beans of rest/commentProcess and rest/commentTypeManage share.
 */
public class InternetShared {

    /**
     * The text of an online comment: where it was posted, its score (a whole number), author and date.
     */
    public static class CommentText {
        private String source;
        /**
         * Stored as a String even though the score is a whole number, so it must be parsed (and
         * can fail) before any arithmetic or numeric sort.
         */
        private String score;
        private String comment;
        /**
         * The field, getter and setter all use the spelling auther, so renaming it changes the
         * bean property name every subclass exposes.
         */
        private String auther;
        /**
         * Kept as received text; no date parsing happens here.
         */
        private String commentDate;

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getAuther() {
            return auther;
        }

        public void setAuther(String auther) {
            this.auther = auther;
        }

        public String getCommentDate() {
            return commentDate;
        }

        public void setCommentDate(String commentDate) {
            this.commentDate = commentDate;
        }
    }

    /**
     * An online comment with the image of the site it was posted on.
     */
    public static class Comment extends CommentText {
        /**
         * Added only at this level, so types that extend CommentText directly lack it.
         */
        private String sourceImgUrl;

        public String getSourceImgUrl() {
            return sourceImgUrl;
        }

        public void setSourceImgUrl(String sourceImgUrl) {
            this.sourceImgUrl = sourceImgUrl;
        }
    }

    /**
     * The person handling a comment.
     */
    public static class Person {
        private String name;
        private String dutyName;
        private String headImg;
        /**
         * A String, keeping any leading zeros or separators.
         */
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDutyName() {
            return dutyName;
        }

        public void setDutyName(String dutyName) {
            this.dutyName = dutyName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * The person handling a comment, with their id.
     */
    public static class PersonWithId extends Person {
        /**
         * An int defaulting to 0, so an unset id reads as 0.
         */
        private int personId;

        public int getPersonId() {
            return personId;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
        }
    }

    /**
     * How a comment was handled.
     */
    public static class Process {
        private String processResult;
        private String processExplain;
        /**
         * The getter returns this same list, not a copy, and it is null until set.
         */
        private ArrayList<String> processImgUrl;
        private String processSpendTime;
        /**
         * A time already formatted as text, stored as given.
         */
        private String processTimeStr;
        /**
         * Shared by every Process subclass, while InternetDetailClose declares its other audit
         * fields itself.
         */
        private String auditSpendTime;

        public String getProcessResult() {
            return processResult;
        }

        public void setProcessResult(String processResult) {
            this.processResult = processResult;
        }

        public String getProcessExplain() {
            return processExplain;
        }

        public void setProcessExplain(String processExplain) {
            this.processExplain = processExplain;
        }

        public ArrayList<String> getProcessImgUrl() {
            return processImgUrl;
        }

        public void setProcessImgUrl(ArrayList<String> processImgUrl) {
            this.processImgUrl = processImgUrl;
        }

        public String getProcessSpendTime() {
            return processSpendTime;
        }

        public void setProcessSpendTime(String processSpendTime) {
            this.processSpendTime = processSpendTime;
        }

        public String getProcessTimeStr() {
            return processTimeStr;
        }

        public void setProcessTimeStr(String processTimeStr) {
            this.processTimeStr = processTimeStr;
        }

        public String getAuditSpendTime() {
            return auditSpendTime;
        }

        public void setAuditSpendTime(String auditSpendTime) {
            this.auditSpendTime = auditSpendTime;
        }
    }
}
