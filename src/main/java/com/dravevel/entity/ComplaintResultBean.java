/*
 * Holds a private complaint code and int id with no constructor logic or accessors, so only
 * reflection-based code can set or read them.
 */
package com.dravevel.entity;

public class ComplaintResultBean {

    private String complaintCode;
    private int id;

}
