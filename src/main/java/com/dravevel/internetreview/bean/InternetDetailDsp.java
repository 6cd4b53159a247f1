package com.dravevel.internetreview.bean;

import java.util.ArrayList;

/**
 * data of rest/commentProcess/selectProcessResult: a handled comment waiting for approval.
 */
public class InternetDetailDsp {
    private CommentDataBean commentData;
    private PersonDataBean personData;
    private ProcessDataBean processData;
    private String resetProcessStatus;

    public CommentDataBean getCommentData() {
        return commentData;
    }

    public void setCommentData(CommentDataBean commentData) {
        this.commentData = commentData;
    }

    public PersonDataBean getPersonData() {
        return personData;
    }

    public void setPersonData(PersonDataBean personData) {
        this.personData = personData;
    }

    public ProcessDataBean getProcessData() {
        return processData;
    }

    public void setProcessData(ProcessDataBean processData) {
        this.processData = processData;
    }

    public String getResetProcessStatus() {
        return resetProcessStatus;
    }

    public void setResetProcessStatus(String resetProcessStatus) {
        this.resetProcessStatus = resetProcessStatus;
    }

    /**
     * The online comment: where it was posted, its score (a whole number) and text.
     */
    public static class CommentDataBean {
        private String sourceImgUrl;
        private String source;
        private String score;
        private String comment;
        private String auther;
        private String commentDate;

        public String getSourceImgUrl() {
            return sourceImgUrl;
        }

        public void setSourceImgUrl(String sourceImgUrl) {
            this.sourceImgUrl = sourceImgUrl;
        }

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
     * The person handling the comment.
     */
    public static class PersonDataBean {
        private String name;
        private String dutyName;
        private String headImg;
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
     * How the comment was handled.
     */
    public static class ProcessDataBean {
        private String processResult;
        private String processExplain;
        private ArrayList<String> processImgUrl;
        private String processSpendTime;
        private String processTimeStr;
        private String auditSpendTime;
        private String resetSpendTime;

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

        public String getResetSpendTime() {
            return resetSpendTime;
        }

        public void setResetSpendTime(String resetSpendTime) {
            this.resetSpendTime = resetSpendTime;
        }
    }
}
