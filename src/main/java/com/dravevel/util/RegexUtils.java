package com.dravevel.util;

import java.util.regex.Pattern;

/**
 * Checks of phone numbers typed into the forms.
 */
public class RegexUtils {

    /** Mainland mobile numbers by carrier prefix. */
    private static final String REGEX_MOBILE_EXACT =
            "^((13[0-9])|(14[5-9])|(15[0-35-9])|(16[2567])|(17[0-8])|(18[0-9])|(19[0-35-9]))\\d{8}$";

    /** Any 11-digit number starting with 1. */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";

    /**
     * Whether the text is a mobile number with a known carrier prefix.
     */
    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches(REGEX_MOBILE_EXACT, input);
    }

    /**
     * Whether the text looks like a mobile number: 11 digits starting with 1.
     */
    public static boolean isPhone(String input) {
        return input != null && Pattern.matches(REGEX_MOBILE_SIMPLE, input.trim());
    }
}
