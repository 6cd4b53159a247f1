package com.dravevel.smartscenicmanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.dravevel.scenic.qhls";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "scenic_qh";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "1.3.1";
}
