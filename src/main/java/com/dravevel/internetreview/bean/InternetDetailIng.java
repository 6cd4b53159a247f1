/*
 * Holds the comment, the handler with an id, the assignment explanation, an urge message, the
 * handling result and two spend times (handling and assignment). Unlike InternetDetailClose and
 * InternetDetailDsp, there is no nested process record; the handling result sits directly on this
 * bean.
 */
package com.dravevel.internetreview.bean;

/**
 * data of rest/commentProcess/selectAssignResult: a comment being handled.
 */
public class InternetDetailIng {
    private CommentDataBean commentData;
    /**
     * PersonWithId, so the handler's personId is available alongside name, duty, head image and
     * phone.
     */
    private PersonDataBean personData;
    private String assignExplain;
    private String urgeMsg;
    /**
     * Plain text, separate from the Process type other stages use.
     */
    private String processResult;
    /**
     * Both spend times are strings stored as received; nothing here computes with them.
     */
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
    public static class CommentDataBean extends InternetShared.Comment {}

    /**
     * The person handling the comment.
     */
    public static class PersonDataBean extends InternetShared.PersonWithId {}
}
