/*
 * Maps one task-list row to plain fields for a list cell: an int eventId, the event's text fields,
 * an int status and a picture string. Every field is set by name or through its setter, and none
 * is derived from another.
 */
package com.dravevel.entity;

/**
 * A row of rest/qh/appTask/getTaskList; eventPic is a comma-separated list of image URLs.
 */
public class TaskListBean {
    /**
     * Primitive int, so a row without an id reads as 0.
     */
    private int eventId;
    private String warningType;
    private String eventContent;
    private String eventLocation;
    private String eventTime;
    private String reportPerson;
    /**
     * Primitive int as well, so a missing status also reads as 0.
     */
    private int status;
    /**
     * To show only the first image, take the text before the first comma, e.g. "a.jpg,b.jpg" gives
     * "a.jpg". Check for null or empty first.
     */
    private String eventPic;

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public String getWarningType() {
        return warningType;
    }

    public void setWarningType(String warningType) {
        this.warningType = warningType;
    }

    public String getEventContent() {
        return eventContent;
    }

    public void setEventContent(String eventContent) {
        this.eventContent = eventContent;
    }

    public String getEventLocation() {
        return eventLocation;
    }

    public void setEventLocation(String eventLocation) {
        this.eventLocation = eventLocation;
    }

    public String getEventTime() {
        return eventTime;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public String getReportPerson() {
        return reportPerson;
    }

    public void setReportPerson(String reportPerson) {
        this.reportPerson = reportPerson;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getEventPic() {
        return eventPic;
    }

    public void setEventPic(String eventPic) {
        this.eventPic = eventPic;
    }
}
