package com.dravevel.smartscenicmanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Permission name is prefixed with this build's application id.
     */
    public static final String JPUSH_MESSAGE = "com.dravevel.scenic.qhls.permission.JPUSH_MESSAGE";
  }
}
