/*
 * Holds the signed-in user's profile, ids, role and type codes and location, all as strings filled
 * by name from the login reply. Because it implements Serializable and every field is a String, a
 * whole User can be put into a Bundle or Intent, or written to a stream, and read back without
 * extra code.
 */
package com.dravevel.entity;

import java.io.Serializable;

/**
 * The signed-in user, from the login reply's data.
 */
public class User implements Serializable {
    /**
     * Three separate identifiers (id, userId, personId) are kept side by side. The class does not
     * relate them, so each request must use the one it expects.
     */
    private String id;
    private String userId;
    private String personId;
    private String vcode;
    private String account;
    private String name;
    private String job;
    private String position;
    private String phone;
    private String headImg;
    private String ossKey;
    /**
     * These role and type codes are kept as text, so compare them with equals, not ==, because
     * deserialized strings are separate objects.
     */
    private String proRoleCode;
    private String environmentPersonType;
    private String appUserType;
    /**
     * The coordinates are strings, so parse them before use, e.g. Double.parseDouble("30.5"), and
     * handle null when the reply has no location.
     */
    private String latitude;
    private String longitude;
    private String scenicName;
    private String resourceCode;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }

    public String getProRoleCode() {
        return proRoleCode;
    }

    public void setProRoleCode(String proRoleCode) {
        this.proRoleCode = proRoleCode;
    }

    public String getEnvironmentPersonType() {
        return environmentPersonType;
    }

    public void setEnvironmentPersonType(String environmentPersonType) {
        this.environmentPersonType = environmentPersonType;
    }

    public String getAppUserType() {
        return appUserType;
    }

    public void setAppUserType(String appUserType) {
        this.appUserType = appUserType;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getScenicName() {
        return scenicName;
    }

    public void setScenicName(String scenicName) {
        this.scenicName = scenicName;
    }

    public String getResourceCode() {
        return resourceCode;
    }

    public void setResourceCode(String resourceCode) {
        this.resourceCode = resourceCode;
    }

    /**
     * Lists only personId, account, name and vcode, leaving out the other fourteen fields. A null
     * field prints as the word null, e.g. User{personId=null, ...}.
     */
    @Override
    public String toString() {
        return "User{personId=" + personId + ", account=" + account + ", name=" + name + ", vcode=" + vcode + "}";
    }
}
