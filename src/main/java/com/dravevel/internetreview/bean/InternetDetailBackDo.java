/*
 * Combines the comment (Comment fields), the handler with an id (PersonWithId), the audit result
 * text, an urge message and the spend time of the reset. The two nested beans only name the shared
 * types for this reply and add no fields.
 */
package com.dravevel.internetreview.bean;

/**
 * data of rest/commentProcess/selectResetAssignResult: a comment sent back for handling again.
 */
public class InternetDetailBackDo {
    private CommentDataBean commentData;
    /**
     * Unlike InternetDetailClose and InternetDetailDsp, this person carries personId.
     */
    private PersonDataBean personData;
    private String auditResult;
    /**
     * A primitive int, so it reads 0 when never set. A real status of 0 cannot be told apart from
     * an absent one.
     */
    private int resetProcessStatus;
    private String urgeMsg;
    /**
     * Kept as received text; it is not a number of seconds the code computes with.
     */
    private String resetSpendTime;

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

    public String getAuditResult() {
        return auditResult;
    }

    public void setAuditResult(String auditResult) {
        this.auditResult = auditResult;
    }

    public int getResetProcessStatus() {
        return resetProcessStatus;
    }

    public void setResetProcessStatus(int resetProcessStatus) {
        this.resetProcessStatus = resetProcessStatus;
    }

    public String getUrgeMsg() {
        return urgeMsg;
    }

    public void setUrgeMsg(String urgeMsg) {
        this.urgeMsg = urgeMsg;
    }

    public String getResetSpendTime() {
        return resetSpendTime;
    }

    public void setResetSpendTime(String resetSpendTime) {
        this.resetSpendTime = resetSpendTime;
    }

    /**
     * The online comment: where it was posted, its score (a whole number) and text.
     */
    public static class CommentDataBean extends InternetShared.Comment {}

    /**
     * The person handling the comment.
     */
    public static class PersonDataBean extends InternetShared.PersonWithId {}
}
