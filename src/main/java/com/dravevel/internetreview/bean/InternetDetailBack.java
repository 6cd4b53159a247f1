/*
 * Plain bean with two parallel groups of fields. The process* group describes who handled the
 * comment and the audit* group describes who judged that handling. Each group holds a head image,
 * name, department, duty, phone, time, status and explanation, all as strings. Only the handling
 * side adds a list of image URLs. No logic runs here; every value arrives through the setters.
 */
package com.dravevel.internetreview.bean;

import java.util.ArrayList;

/**
 * A round of rest/commentProcess/selectResetRecordList: how the comment was handled and how the
 * handling was judged before it was sent back.
 */
public class InternetDetailBack {
    private String processHeadImg;
    private String processName;
    private String processDepartment;
    private String processDuty;
    /**
     * Kept as a String, so leading zeros and separators stay as received.
     */
    private String processPhone;
    /**
     * The time is stored as received and never parsed, so sorting or comparing it needs a separate
     * conversion.
     */
    private String processTime;
    /**
     * The status is free text here; nothing checks it against a fixed set of values.
     */
    private String processStatus;
    private String processExplain;
    /**
     * Stays null when no images were set. Readers should check for null before iterating.
     */
    private ArrayList<String> processImgUrl;
    private String auditHeadImg;
    private String auditName;
    private String auditDepartment;
    private String auditDuty;
    private String auditPhone;
    private String auditTime;
    /**
     * A String like processStatus, so the two statuses can be compared as text.
     */
    private String auditStatus;
    private String auditExplain;

    public String getProcessHeadImg() {
        return processHeadImg;
    }

    public void setProcessHeadImg(String processHeadImg) {
        this.processHeadImg = processHeadImg;
    }

    public String getProcessName() {
        return processName;
    }

    public void setProcessName(String processName) {
        this.processName = processName;
    }

    public String getProcessDepartment() {
        return processDepartment;
    }

    public void setProcessDepartment(String processDepartment) {
        this.processDepartment = processDepartment;
    }

    public String getProcessDuty() {
        return processDuty;
    }

    public void setProcessDuty(String processDuty) {
        this.processDuty = processDuty;
    }

    public String getProcessPhone() {
        return processPhone;
    }

    public void setProcessPhone(String processPhone) {
        this.processPhone = processPhone;
    }

    public String getProcessTime() {
        return processTime;
    }

    public void setProcessTime(String processTime) {
        this.processTime = processTime;
    }

    public String getProcessStatus() {
        return processStatus;
    }

    public void setProcessStatus(String processStatus) {
        this.processStatus = processStatus;
    }

    public String getProcessExplain() {
        return processExplain;
    }

    public void setProcessExplain(String processExplain) {
        this.processExplain = processExplain;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by the caller show up in
     * the bean.
     */
    public ArrayList<String> getProcessImgUrl() {
        return processImgUrl;
    }

    public void setProcessImgUrl(ArrayList<String> processImgUrl) {
        this.processImgUrl = processImgUrl;
    }

    public String getAuditHeadImg() {
        return auditHeadImg;
    }

    public void setAuditHeadImg(String auditHeadImg) {
        this.auditHeadImg = auditHeadImg;
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName;
    }

    public String getAuditDepartment() {
        return auditDepartment;
    }

    public void setAuditDepartment(String auditDepartment) {
        this.auditDepartment = auditDepartment;
    }

    public String getAuditDuty() {
        return auditDuty;
    }

    public void setAuditDuty(String auditDuty) {
        this.auditDuty = auditDuty;
    }

    public String getAuditPhone() {
        return auditPhone;
    }

    public void setAuditPhone(String auditPhone) {
        this.auditPhone = auditPhone;
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditExplain() {
        return auditExplain;
    }

    public void setAuditExplain(String auditExplain) {
        this.auditExplain = auditExplain;
    }
}
