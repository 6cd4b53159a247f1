/*
 * Base64-encodes bytes into a single line with no line breaks, using Android's Base64.
 */
package com.dravevel.util;

import android.util.Base64;

/**
 * Encoding helpers.
 */
public class EncodeUtils {

    public static String base64Encode2String(byte[] input) {
        return Base64.encodeToString(input, Base64.NO_WRAP);
    }
}
