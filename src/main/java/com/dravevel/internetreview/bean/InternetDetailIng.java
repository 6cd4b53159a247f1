package com.dravevel.internetreview.bean;

/**
 * data of rest/commentProcess/selectAssignResult: a comment being handled.
 */
public class InternetDetailIng {
    private CommentDataBean commentData;
    private PersonDataBean personData;
    private String assignExplain;
    private String urgeMsg;
    private String processResult;
    private String processSpendTime;
    private String assignSpendTime;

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

    public String getAssignExplain() {
        return assignExplain;
    }

    public void setAssignExplain(String assignExplain) {
        this.assignExplain = assignExplain;
    }

    public String getUrgeMsg() {
        return urgeMsg;
    }

    public void setUrgeMsg(String urgeMsg) {
        this.urgeMsg = urgeMsg;
    }

    public String getProcessResult() {
        return processResult;
    }

    public void setProcessResult(String processResult) {
        this.processResult = processResult;
    }

    public String getProcessSpendTime() {
        return processSpendTime;
    }

    public void setProcessSpendTime(String processSpendTime) {
        this.processSpendTime = processSpendTime;
    }

    public String getAssignSpendTime() {
        return assignSpendTime;
    }

    public void setAssignSpendTime(String assignSpendTime) {
        this.assignSpendTime = assignSpendTime;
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
        private int personId;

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

        public int getPersonId() {
            return personId;
        }

        public void setPersonId(int personId) {
            this.personId = personId;
        }
    }
}
