package com.dravevel.internetreview.bean;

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
    public static class CommentDataBean extends InternetShared.Comment {}

    /**
     * The person handling the comment.
     */
    public static class PersonDataBean extends InternetShared.Person {}

    /**
     * How the comment was handled.
     */
    public static class ProcessDataBean extends InternetShared.Process {
        private String resetSpendTime;

        public String getResetSpendTime() {
            return resetSpendTime;
        }

        public void setResetSpendTime(String resetSpendTime) {
            this.resetSpendTime = resetSpendTime;
        }
    }
}
