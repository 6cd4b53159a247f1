package com.android.daqsoft.videocall.report.common;

/**
 * Addresses of the video-call module.
 */
public class Constant {
    /** Prefix of image paths the server gives without a host. */
    public static final String IMAGE_URL = "http://files.example/";
}
