/*
 * Nests three parts: the comment, the handler without an id, and a process record. The process
 * record extends the shared Process fields (result, explanation, images, spend and audit times)
 * with the time it was added, audit details, a closing explanation, the closing spend time and a
 * reset status.
 */
package com.dravevel.internetreview.bean;

/**
 * data of rest/commentProcess/selectAuditResult: a closed comment.
 */
public class InternetDetailClose {
    private CommentDataBean commentData;
    /**
     * Uses Person, not PersonWithId, so no personId is available here.
     */
    private PersonDataBean personData;
    private ProcessDataBean processData;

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

    /**
     * The online comment: where it was posted, its score (a whole number) and text.
     */
    public static class CommentDataBean extends InternetShared.Comment {}

    /**
     * The person handling the comment.
     */
    public static class PersonDataBean extends InternetShared.Person {}

    /**
     * How the comment was handled, approved or closed.
     */
    public static class ProcessDataBean extends InternetShared.Process {
        /**
         * Of the audit fields, only the spend time comes from Process; the explanation, result and
         * time are declared here.
         */
        private String addTime;
        private String auditExplain;
        private String auditResult;
        private String auditTime;
        private String closedExplain;
        /**
         * Kept as text like the other spend times; nothing here sums or parses it.
         */
        private String closedSpendTime;
        /**
         * An int here, so it defaults to 0 when never set. InternetDetailDsp keeps a field of the
         * same name as a String, so values cannot be passed between the two without converting.
         */
        private int resetProcessStatus;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getAuditExplain() {
            return auditExplain;
        }

        public void setAuditExplain(String auditExplain) {
            this.auditExplain = auditExplain;
        }

        public String getAuditResult() {
            return auditResult;
        }

        public void setAuditResult(String auditResult) {
            this.auditResult = auditResult;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public String getClosedExplain() {
            return closedExplain;
        }

        public void setClosedExplain(String closedExplain) {
            this.closedExplain = closedExplain;
        }

        public String getClosedSpendTime() {
            return closedSpendTime;
        }

        public void setClosedSpendTime(String closedSpendTime) {
            this.closedSpendTime = closedSpendTime;
        }

        public int getResetProcessStatus() {
            return resetProcessStatus;
        }

        public void setResetProcessStatus(int resetProcessStatus) {
            this.resetProcessStatus = resetProcessStatus;
        }
    }
}
